package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the mute sound option.
 */
class SoundMuteClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ SoundMuteClickListener constructor
    SoundMuteClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms first, then passes the clicked view to setSoundMute on the activity.
        activity.setSoundMute(v);  
    }
    //}}}
}
