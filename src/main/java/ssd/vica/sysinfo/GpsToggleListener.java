package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the GPS option.
 */
class GpsToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ GpsToggleListener constructor
    GpsToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as GpsClickListener, so the toggle and the label behave identically.
        activity.setGPS(v);
    }
    //}}}
}
