/*
 * Dialog button handler that cancels its dialog, whatever button id it receives.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}
