package ssd.vica.sysinfo;

import android.content.DialogInterface;

/**
 * Cancel on the permission dialog calls finish() on fragment.getActivity().
 */
class CancelPermissionListener implements DialogInterface.OnClickListener {
    final DeviceFragment fragment;

    CancelPermissionListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
