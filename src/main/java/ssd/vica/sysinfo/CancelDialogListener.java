/*
 * Closes the alert that BoostClickListener shows when boost is tapped within a minute of the last
 * accepted optimize.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final BoostClickListener clickListener;

    CancelDialogListener(BoostClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
