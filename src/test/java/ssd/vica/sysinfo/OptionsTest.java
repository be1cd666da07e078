/*
 * Drives OptionActivity against Robolectric's shadows of Wi-Fi, Bluetooth, audio, master sync and
 * Settings.System. Each control's effect is read back from the system state it changes. Switch
 * images are compared by the drawable resource they were created from. Before every test, @Before
 * grants BLUETOOTH_CONNECT and builds a fresh activity, so no state carries over between tests
 * through the field. The exit dialog's three buttons and the brightness dialog's floor and
 * apply-on-lift behaviour are checked separately.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.nextStarted;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    private OptionActivity options;

    @Before
    public void openOptions() {
        // The permission is granted before the activity is built, so the screen's Bluetooth calls
        // run with the permission newer Android levels require for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        options = Robolectric.buildActivity(OptionActivity.class).setup().get();
    }

    private void click(int id) {
        options.findViewById(id).performClick();
    }

    private int shownSwitch(int imageId) {
        // getCreatedFromResId gives the resource the ImageView's drawable was loaded from, so
        // images can be compared by id.
        return shadowOf(((ImageView) options.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private int systemSetting(String name) {
        // -1 is the default and marks a setting that was never written.
        return Settings.System.getInt(options.getContentResolver(), name, -1);
    }

    @Test
    public void wifiBluetoothAutoRotateAndAutoSyncSwitchAndShowIt() {
        WifiManager wifi = (WifiManager) options.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The starting states are recorded because each test click flips a state. The checks then
        // compare against the opposite of the start, not against fixed values.
        boolean wifiWas = wifi.isWifiEnabled();
        boolean bluetoothWas = bluetooth.isEnabled();
        boolean syncWas = ContentResolver.getMasterSyncAutomatically();
        boolean rotationWas = systemSetting(Settings.System.ACCELEROMETER_ROTATION) == 1;

        click(R.id.textWiFi);
        click(R.id.textBluetooth);
        click(R.id.textAutoRotation);
        click(R.id.textAutoSync);
        assertEquals(!wifiWas, wifi.isWifiEnabled());
        assertEquals(!bluetoothWas, bluetooth.isEnabled());
        assertEquals(!rotationWas, systemSetting(Settings.System.ACCELEROMETER_ROTATION) == 1);
        assertEquals(!syncWas, ContentResolver.getMasterSyncAutomatically());
        int[] images = {R.id.imgWiFi, R.id.imgBluetooth, R.id.imgAutoRotation, R.id.imgAutoSync};
        boolean[] was = {wifiWas, bluetoothWas, rotationWas, syncWas};
        for (int i = 0; i < images.length; i++) {
            // For example, with Wi-Fi off at the start, the text click turns it on and the image
            // shows switch_on6. The image click then turns it off again and shows switch_off6.
            assertEquals(was[i] ? R.drawable.switch_off6 : R.drawable.switch_on6, shownSwitch(images[i]));
            click(images[i]);
            assertEquals(was[i] ? R.drawable.switch_on6 : R.drawable.switch_off6, shownSwitch(images[i]));
        }
        // After the text click and the image click, each state is back where it began.
        assertEquals(wifiWas, wifi.isWifiEnabled());
        assertEquals(bluetoothWas, bluetooth.isEnabled());
        assertEquals(rotationWas, systemSetting(Settings.System.ACCELEROMETER_ROTATION) == 1);
        assertEquals(syncWas, ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void gpsMobileDataAndAirplaneModeOpenTheirSettingsPages() {
        // views and pages are parallel arrays, and a row's text and image open the same settings
        // page.
        int[] views = {R.id.textGps, R.id.imgGps, R.id.textMobileData, R.id.imgMobileData, R.id.textAirMode, R.id.imgAirMode};
        String[] pages = {Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                Settings.ACTION_DATA_ROAMING_SETTINGS, Settings.ACTION_DATA_ROAMING_SETTINGS,
                Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS};
        for (int i = 0; i < views.length; i++) {
            click(views[i]);
            assertEquals(pages[i], nextStarted(options).getAction());
        }
    }

    @Test
    public void ringerModesAndScreenTimeoutsAreSet() {
        AudioManager audio = (AudioManager) options.getSystemService(Context.AUDIO_SERVICE);
        click(R.id.btnSoundMute);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        click(R.id.btnSoundVibrate);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        click(R.id.btnSoundOn);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        int[] buttons = {R.id.btnTime15s, R.id.btnTime30s, R.id.btnTime1m, R.id.btnTime2m, R.id.btnTime10m, R.id.btnTime30m};
        // The timeouts are in milliseconds: 15 s is 15000 and 30 min is 1800000.
        int[] timeouts = {15000, 30000, 60000, 120000, 600000, 1800000};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(timeouts[i], systemSetting(Settings.System.SCREEN_OFF_TIMEOUT));
        }
    }

    @Test
    public void brightnessNeverGoesUnder20AndAppliesWhenTheFingerLifts() {
        // Starting at 100 makes a later write visible as a change.
        Settings.System.putInt(options.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        click(R.id.btnBrightness);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the SeekBar itself.
        SeekBar seekBar = (SeekBar) shadowOf(dialog).getView();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // 255 matches the 0–255 range of the system brightness setting.
        assertEquals(255, seekBar.getMax());

        // Progress 10 is below the floor, so brightness is clamped to 20, while the system setting
        // keeps 100 until the finger lifts.
        seekBar.setProgress(10);
        assertEquals(20, options.brightness);
        assertEquals(100, systemSetting(Settings.System.SCREEN_BRIGHTNESS));
        listener.onStopTrackingTouch(seekBar);
        assertEquals(20, systemSetting(Settings.System.SCREEN_BRIGHTNESS));
        // The window's brightness is a 0–1 fraction: 20 / 255 is about 0.0784.
        assertEquals(20 / 255f, options.getWindow().getAttributes().screenBrightness, 0.0001f);

        // 200 is above the floor and is applied as it stands.
        seekBar.setProgress(200);
        listener.onStopTrackingTouch(seekBar);
        assertEquals(200, systemSetting(Settings.System.SCREEN_BRIGHTNESS));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchImagesTakeEachOthersPlace() {
        options.switchOnImage.performClick();
        assertEquals(View.INVISIBLE, options.switchOnImage.getVisibility());
        assertEquals(View.VISIBLE, options.switchOffImage.getVisibility());

        options.switchOffImage.performClick();
        assertEquals(View.VISIBLE, options.switchOnImage.getVisibility());
        assertEquals(View.INVISIBLE, options.switchOffImage.getVisibility());
    }

    private AlertDialog backDialog() {
        options.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitDialogYesThanksAndCloses() {
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(options.isFinishing());
        assertEquals(options.getString(R.string.thanksExit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogNoStays() {
        AlertDialog dialog = backDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(options.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogHomeGoesBackToTheTabScreen() {
        // The neutral (Home) answer starts TabActivity and finishes the options screen.
        backDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabActivity.class.getName(), nextStarted(options).getComponent().getClassName());
        assertTrue(options.isFinishing());
    }

    @Test
    public void adListenerShowsTheBanner() {
        assertEquals(View.VISIBLE, options.banner.getVisibility());
    }
}
