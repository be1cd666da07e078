package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 30 minute screen timeout option.
 */
class ScreenTime30mClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime30mClickListener constructor
    ScreenTime30mClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 30 minute timeout through the activity with the clicked
        // view.
        activity.setScreenTime30m(v);
    }
    //}}}
}
