package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the sound on option.
 */
class SoundOnClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ SoundOnClickListener constructor
    SoundOnClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        // Unlike the other option listeners, no 50 ms vibration comes before the setter call.
        activity.setSoundOn(v);   
    }
    //}}}
}
