package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the auto rotation option.
 */
class AutoRotationToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AutoRotationToggleListener constructor
    AutoRotationToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then passes the clicked view to setAutoRotation. The click listener does
        // the same.
        activity.setAutoRotation(v);
    }
    //}}}
}
