package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the WiFi option.
 */
class WiFiClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ WiFiClickListener constructor
    WiFiClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as WiFiToggleListener, so the label and the toggle behave identically.
        activity.setWiFi(v); 
    }
    //}}}
}
