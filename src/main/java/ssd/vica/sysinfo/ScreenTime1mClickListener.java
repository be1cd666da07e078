package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 1 minute screen timeout option.
 */
class ScreenTime1mClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime1mClickListener constructor
    ScreenTime1mClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 1 minute timeout through the activity with the clicked
        // view.
        activity.setScreenTime1m(v);
    }
    //}}}
}
