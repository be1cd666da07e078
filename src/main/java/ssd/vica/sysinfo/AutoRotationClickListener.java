package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the auto rotation option.
 */
class AutoRotationClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AutoRotationClickListener constructor
    AutoRotationClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then passes the clicked view to setAutoRotation. The toggle listener
        // does the same.
        activity.setAutoRotation(v);
    }
    //}}}
}
