package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 30 second screen timeout option.
 */
class ScreenTime30sClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime30sClickListener constructor
    ScreenTime30sClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 30 second timeout through the activity with the clicked
        // view.
        activity.setScreenTime30s(v);
    }
    //}}}
}
