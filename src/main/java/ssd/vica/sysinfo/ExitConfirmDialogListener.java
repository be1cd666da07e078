/*
 * Handles the exit confirmation dialog for MoreActivity. Both buttons give a 50 ms vibration;
 * positive shows a short thank-you toast and finishes the activity, and negative cancels the
 * dialog.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;
import android.widget.Toast;

class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
    final MoreActivity activity;
    ExitConfirmDialogListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, matches no case and gets no vibration or
        // action.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.vibrator.vibrate(50L);
                Toast.makeText(activity, "Thanks for using Smart Hardware Info", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.vibrator.vibrate(50L);
                dialog.cancel();
                break;
        }
    }
}
