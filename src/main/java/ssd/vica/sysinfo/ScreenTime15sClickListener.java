package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 15 second screen timeout option.
 */
class ScreenTime15sClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime15sClickListener constructor
    ScreenTime15sClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 15 second timeout through the activity with the clicked
        // view.
        activity.setScreenTime15s(v);    
    }
    //}}}
}
