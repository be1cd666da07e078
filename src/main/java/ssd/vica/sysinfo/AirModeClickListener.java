package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the airplane mode option.
 */
class AirModeClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AirModeClickListener constructor
    AirModeClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        // Vibrates 50 ms, then hands the clicked view to setAirMode. The toggle listener does the
        // same.
        activity.vibrator.vibrate(50); 
        activity.setAirMode(v);
        
    }
    //}}}
}
