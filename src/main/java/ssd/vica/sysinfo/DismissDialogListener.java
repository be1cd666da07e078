package ssd.vica.sysinfo;

import android.content.DialogInterface;

/**
 * Listener class for a dialog button that dismisses the dialog.
 */
class DismissDialogListener implements DialogInterface.OnClickListener
{
    final OptionActivity activity;
    
    //{{{ DismissDialogListener constructor
    DismissDialogListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // Dismisses for any button because which is not checked, so one instance can serve every
        // button.
        dialogInterface.dismiss();
    }
    //}}}
}
