/*
 * Handles the two buttons of the exit confirmation dialog. Positive gives a short vibration, a
 * thank-you toast and finishes the activity; negative vibrates and cancels the dialog.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Listener class that deals with what happens if a user wishes to 
 * exit.
 */
class ExitDialogListener implements DialogInterface.OnClickListener
{
    final OptionActivity activity;

    //{{{ ExitDialogListener constructor
    ExitDialogListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any other button value, such as a neutral button, matches no case and does nothing.
        switch (which)
        {
            case  DialogInterface.BUTTON_POSITIVE:
                activity.vibrator.vibrate(50); 
                // exit
                Toast.makeText(activity, activity.getString(R.string.thanksExit), Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case  DialogInterface.BUTTON_NEGATIVE:
                activity.vibrator.vibrate(50); 
                dialog.cancel();
                break;
        }
    }
    //}}}
}
