package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the auto sync option.
 */
class AutoSyncClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ AutoSyncClickListener constructor
    AutoSyncClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as AutoSyncToggleListener, so the label and the toggle stay consistent.
        activity.setAutoSync(v);   
    }
    //}}}
}
