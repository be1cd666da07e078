package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the Bluetooth option.
 */
class BluetoothClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ BluetoothClickListener constructor
    BluetoothClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as BluetoothToggleListener, so the label and the toggle stay consistent.
        activity.setBluetooth(v);
    }
    //}}}
}
