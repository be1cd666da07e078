package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the vibrate sound option.
 */
class SoundVibrateClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ SoundVibrateClickListener constructor
    SoundVibrateClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms first, then passes the clicked view to setSoundVibrate on the activity.
        activity.setSoundVibrate(v);   
    }
    //}}}
}
