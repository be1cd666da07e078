package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 2 minute screen timeout option.
 */
class ScreenTime2mClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime2mClickListener constructor
    ScreenTime2mClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 2 minute timeout through the activity with the clicked
        // view.
        activity.setScreenTime2m(v);
    }
    //}}}
}
