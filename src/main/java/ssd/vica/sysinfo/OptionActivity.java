/*
 * Gathers quick settings on one screen. WiFi, Bluetooth, auto rotation and auto sync are switched
 * in place. GPS, mobile data and airplane mode open the system page for them, while ringer mode
 * and screen timeout are written directly and brightness goes through a seek bar dialog. onResume
 * reads every state again and redraws the option images through showSwitch. Each call that the
 * system may refuse sits in a try, so a failure is logged instead of ending the activity.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

/**
 * Quick settings: each option's label and toggle image switch it or open its settings page, and
 * the image shows whether it is on.
 */
public class OptionActivity extends Activity
{
    Vibrator        vibrator;
    /** The screen brightness, 0..255, that the brightness dialog starts from and sets. */
    int             brightness;
    ContentResolver contentResolver;
    Window          window;
    ImageView       switchOnImage, switchOffImage;
    AdView          banner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);

        vibrator        = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        contentResolver = getContentResolver();
        window          = getWindow();
        // Read once at creation, with 255 used when the setting has no value; the brightness
        // dialog starts its seek bar from this field.
        brightness      = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        switchOnImage   = (ImageView) findViewById(R.id.imgSwitchOn);
        switchOffImage  = (ImageView) findViewById(R.id.imgSwitchOff);

        // Every option has two views, its label and its switch image, and each view gets its own
        // listener class.
        findViewById(R.id.textWiFi).setOnClickListener(new WiFiClickListener(this));
        findViewById(R.id.imgWiFi).setOnClickListener(new WiFiToggleListener(this));
        findViewById(R.id.textBluetooth).setOnClickListener(new BluetoothClickListener(this));
        findViewById(R.id.imgBluetooth).setOnClickListener(new BluetoothToggleListener(this));
        findViewById(R.id.textGps).setOnClickListener(new GpsClickListener(this));
        findViewById(R.id.imgGps).setOnClickListener(new GpsToggleListener(this));
        findViewById(R.id.textMobileData).setOnClickListener(new MobileDataClickListener(this));
        findViewById(R.id.imgMobileData).setOnClickListener(new MobileDataToggleListener(this));
        findViewById(R.id.textAirMode).setOnClickListener(new AirModeClickListener(this));
        findViewById(R.id.imgAirMode).setOnClickListener(new AirModeToggleListener(this));
        findViewById(R.id.textAutoRotation).setOnClickListener(new AutoRotationClickListener(this));
        findViewById(R.id.imgAutoRotation).setOnClickListener(new AutoRotationToggleListener(this));
        findViewById(R.id.textAutoSync).setOnClickListener(new AutoSyncClickListener(this));
        findViewById(R.id.imgAutoSync).setOnClickListener(new AutoSyncToggleListener(this));

        findViewById(R.id.btnSoundOn).setOnClickListener(new SoundOnClickListener(this));
        findViewById(R.id.btnSoundVibrate).setOnClickListener(new SoundVibrateClickListener(this));
        findViewById(R.id.btnSoundMute).setOnClickListener(new SoundMuteClickListener(this));
        findViewById(R.id.btnTime15s).setOnClickListener(new ScreenTime15sClickListener(this));
        findViewById(R.id.btnTime30s).setOnClickListener(new ScreenTime30sClickListener(this));
        findViewById(R.id.btnTime1m).setOnClickListener(new ScreenTime1mClickListener(this));
        findViewById(R.id.btnTime2m).setOnClickListener(new ScreenTime2mClickListener(this));
        findViewById(R.id.btnTime10m).setOnClickListener(new ScreenTime10mClickListener(this));
        findViewById(R.id.btnTime30m).setOnClickListener(new ScreenTime30mClickListener(this));
        findViewById(R.id.btnBrightness).setOnClickListener(new OptionActionListener(this));
        switchOnImage.setOnClickListener(new SwitchOffClickListener(this));
        switchOffImage.setOnClickListener(new SwitchOnClickListener(this));

        // The banner stays as the layout sets it until handleAdCallback makes it visible.
        banner = (AdView) findViewById(R.id.adBanner);
        banner.setAdListener(new OptionAdListener(this));
        banner.loadAd();
    }

    /** Shows each option's state again, as a settings page may have changed it meanwhile. */
    @Override
    protected void onResume()
    {
        super.onResume();
        // One try covers all seven readings, so a reading that throws leaves every image after it
        // unchanged. For example, a device with no Bluetooth gives a null default adapter, and the
        // resulting NullPointerException skips GPS and the rest.
        try
        {
            showSwitch(R.id.imgWiFi, wifiManager().isWifiEnabled());
            showSwitch(R.id.imgBluetooth, BluetoothAdapter.getDefaultAdapter().isEnabled());
            showSwitch(R.id.imgGps, ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER));
            showSwitch(R.id.imgMobileData, Settings.Secure.getInt(contentResolver, Settings.Secure.DATA_ROAMING, 0) == 1);
            showSwitch(R.id.imgAirMode, Settings.System.getInt(contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) == 1);
            showSwitch(R.id.imgAutoRotation, Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
            showSwitch(R.id.imgAutoSync, ContentResolver.getMasterSyncAutomatically());
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    /**
     * Chooses switch_on6 for true and switch_off6 for false. The id must name an ImageView, or the
     * cast throws ClassCastException.
     */
    void showSwitch(int imageId, boolean on)
    {
        ((ImageView) findViewById(imageId)).setImageResource(on ? R.drawable.switch_on6 : R.drawable.switch_off6);
    }

    /**
     * Fetched from the application context and looked up again on every call rather than kept in a
     * field.
     */
    WifiManager wifiManager()
    {
        return (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void setWiFi(View view)
    {
        try
        {
            WifiManager wifi = wifiManager();
            // The new state is the opposite of the current one. The image shows that requested
            // state without checking the boolean that setWifiEnabled returns.
            boolean on = !wifi.isWifiEnabled();
            wifi.setWifiEnabled(on);
            showSwitch(R.id.imgWiFi, on);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public void setBluetooth(View view)
    {
        try
        {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Same toggle as WiFi: enable when off, disable when on. Both calls only start the
            // change, so isEnabled can still report the old state right after.
            boolean on = !adapter.isEnabled();
            if (on)
            {
                adapter.enable();
            }
            else
            {
                adapter.disable();
            }
            showSwitch(R.id.imgBluetooth, on);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public void setAutoRotation(View view)
    {
        // Any stored value other than 1 counts as off, so the toggle writes 1, while a stored 1
        // writes 0. The image changes only when putSystemSetting reports success, so a refused
        // write leaves the old state showing.
        boolean on = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
        if (putSystemSetting(Settings.System.ACCELEROMETER_ROTATION, on ? 1 : 0))
        {
            showSwitch(R.id.imgAutoRotation, on);
        }
    }

    public void setAutoSync(View view)
    {
        // Flips the global sync master switch. The image is set to the requested state without
        // reading the setting back.
        boolean on = !ContentResolver.getMasterSyncAutomatically();
        ContentResolver.setMasterSyncAutomatically(on);
        showSwitch(R.id.imgAutoSync, on);
    }

    /* Apps can't switch these themselves, so the system's settings page opens. */

    public void setGPS(View view)
    {
        openSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void setMobData(View view)
    {
        openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS);
    }

    public void setAirMode(View view)
    {
        openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    /**
     * A missing settings screen throws ActivityNotFoundException, which is logged, so the click
     * then does nothing.
     */
    void openSettings(String action)
    {
        try
        {
            startActivity(new Intent(action));
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public void setSoundOn(View view)
    {
        setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    public void setSoundVibrate(View view)
    {
        setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    public void setSoundMute(View view)
    {
        setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * Any exception from setRingerMode, such as a refused change, is logged and the ringer mode
     * stays as it was.
     */
    void setRingerMode(int mode)
    {
        try
        {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public void setScreenTime15s(View view)
    {
        // Timeouts are in milliseconds: 15000 is 15 s. The other buttons pass 30000, 60000,
        // 120000, 600000 and 1800000, which are 30 s, 1 min, 2 min, 10 min and 30 min.
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 15000);
    }

    public void setScreenTime30s(View view)
    {
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    public void setScreenTime1m(View view)
    {
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    public void setScreenTime2m(View view)
    {
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 120000);
    }

    public void setScreenTime10m(View view)
    {
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 600000);
    }

    public void setScreenTime30m(View view)
    {
        putSystemSetting(Settings.System.SCREEN_OFF_TIMEOUT, 1800000);
    }

    /** Writing system settings needs the user's leave to modify them; a refusal is logged. */
    boolean putSystemSetting(String name, int value)
    {
        try
        {
            // putInt reports whether the value was stored. A SecurityException from a missing
            // permission lands in the catch and becomes false, which setAutoRotation uses to keep
            // its image.
            return Settings.System.putInt(contentResolver, name, value);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
            return false;
        }
    }

    /** The brightness dialog: a seek bar over 0..255 at the current brightness. */
    public void handleOptionClick()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        SeekBar seekBar = new SeekBar(this);
        // A maximum of 255 matches the SCREEN_BRIGHTNESS range, so progress maps one to one onto
        // the setting; a stored 128 starts the thumb at about half.
        seekBar.setMax(255);
        seekBar.setProgress(brightness);
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this, builder));
        builder.setTitle(R.string.brightness)
                .setView(seekBar)
                .setPositiveButton(R.string.btnOk, new DismissDialogListener(this))
                .show();
    }

    @Override
    public void onBackPressed()
    {
        // Reuses the shared exit dialog and adds a third, neutral button that goes to
        // ConfirmTabListener, while Yes and No share ExitDialogListener.
        TabActivity.exitDialog(this, new ExitDialogListener(this))
                .setNeutralButton(R.string.home, new ConfirmTabListener(this))
                .show();
    }

    /**
     * Starts an explicit intent for cls from this activity, without finishing this one.
     */
    void turnIntent(Class cls)
    {
        startActivity(new Intent(this, cls));
    }

    /**
     * Only finishes this activity, which returns to the screen that opened it.
     */
    void finishBackToStruct()
    {
        finish();
    }

    /**
     * Makes the ad banner visible; nothing else in this class changes its visibility.
     */
    public void handleAdCallback()
    {
        banner.setVisibility(View.VISIBLE);
    }
}
