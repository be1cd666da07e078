/*
 * OK-button handler for the permission dialog built in DeviceFragment.onResume. It asks the system
 * for the listed permissions on the fragment, and the answer arrives in
 * DeviceFragment.onRequestPermissionsResult.
 */
package ssd.vica.sysinfo;

import android.content.DialogInterface;
import android.os.Build;

import java.util.List;

class AllowPermissionListener implements DialogInterface.OnClickListener {
    final DeviceFragment fragment;
    final List permissions;

    AllowPermissionListener(DeviceFragment deviceFragment, List list) {
        this.fragment = deviceFragment;
        this.permissions = list;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23, so on older systems OK does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 must match the case handled in DeviceFragment's
            // onRequestPermissionsResult.
            fragment.requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 1);
        }
    }
}
