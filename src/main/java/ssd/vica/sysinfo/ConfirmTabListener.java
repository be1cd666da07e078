package ssd.vica.sysinfo;

import android.content.DialogInterface;

/**
 * Dialog listener that goes back to the tab screen
 */
class ConfirmTabListener implements DialogInterface.OnClickListener
{
    final OptionActivity activity;
    
    ConfirmTabListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }

    //{{{ onClick() method
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {   
        // turnIntent receives TabActivity before finishBackToStruct runs. Any button triggers
        // both, since which is ignored.
        activity.turnIntent(TabActivity.class);
        activity.finishBackToStruct();
    }
    //}}}
}
