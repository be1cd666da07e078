package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the GPS option.
 */
class GpsClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ GpsClickListener constructor
    GpsClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as GpsToggleListener, so the label and the toggle behave identically.
        activity.setGPS(v);
    }
    //}}}
}
