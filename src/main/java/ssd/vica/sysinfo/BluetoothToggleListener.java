package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the Bluetooth option.
 */
class BluetoothToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ BluetoothToggleListener constructor
    BluetoothToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as BluetoothClickListener, so the toggle and the label stay consistent.
        activity.setBluetooth(v);
    }
    //}}}
}
