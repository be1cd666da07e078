package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the WiFi option.
 */
class WiFiToggleListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ WiFiToggleListener constructor
    WiFiToggleListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Same call as WiFiClickListener, so the toggle and the label behave identically.
        activity.setWiFi(v); 
    }
    //}}}
}
