package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the airplane mode option.
 */
class AirModeToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AirModeToggleListener constructor
    AirModeToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as AirModeClickListener, so the toggle and the label behave identically.
        activity.setAirMode(v);
    }
    //}}}
}
