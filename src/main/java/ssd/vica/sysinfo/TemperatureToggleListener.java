package ssd.vica.sysinfo;

import android.view.View;

class TemperatureToggleListener implements View.OnClickListener
{
    final BatteryStatusReceiver screen;
    final String fahrenheitText;
    final float celsius;

    TemperatureToggleListener (BatteryStatusReceiver screen, String fahrenheitText,float celsius)
    {
        this.screen = screen;
        this.fahrenheitText = fahrenheitText;
        this.celsius = celsius;
    }


    @Override
    public void onClick (View view)
    {
        // While celsiusShown is true the next click shows the Fahrenheit text and clears it;
        // otherwise it shows Celsius and sets it, so clicks alternate units.
        if (screen.fragment.celsiusShown)
        {
            screen.fragment.temperatureText.setText(fahrenheitText + " " + "\u00B0F");
            screen.fragment.celsiusShown = false;
        }
        else {
            screen.fragment.temperatureText.setText(celsius + " " + "\u00B0C");
            screen.fragment.celsiusShown = true;
        }
    }
}
