/*
 * Handles the buttons of TabActivity's exit confirmation dialog. The positive button thanks the
 * user with a short toast and finishes the activity; the negative one only cancels the dialog.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;
import android.widget.Toast;

class ExitDialogListener2 implements DialogInterface.OnClickListener
{
    final TabActivity activity;

    ExitDialogListener2(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any other button id, such as the neutral button, is ignored without vibrating.
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                // Yes button clicked activity exits
                activity.vibrator.vibrate(50);
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.thanksExit),
                    Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // No button clicked dialog dismiss
                activity.vibrator.vibrate(50);
                dialog.cancel();
                break;
        }
    }
}
