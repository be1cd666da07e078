package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the auto sync option.
 */
class AutoSyncToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AutoSyncToggleListener constructor
    AutoSyncToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as AutoSyncClickListener, so the toggle and the label stay consistent.
        activity.setAutoSync(v);   
    }
    //}}}
}
