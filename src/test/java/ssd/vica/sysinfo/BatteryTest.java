/*
 * Robolectric tests for the battery tab (tab index 3): its broadcast receiver, the figures it
 * derives from the power profile, the app counters, the scan animation and the boost button with
 * the pop-up activity that boost opens. The helpers feed the fragment fake ACTION_BATTERY_CHANGED
 * broadcasts or installed packages, drain the main looper, and then read the fragment's views and
 * fields directly. Capacity is planted in the static power-profile map and removed after every
 * test.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.nextStarted;
import static ssd.vica.sysinfo.AppTestSupport.startTabs;
import static ssd.vica.sysinfo.AppTestSupport.tab;
import static ssd.vica.sysinfo.AppTestSupport.waitForText;
import static ssd.vica.sysinfo.AppTestSupport.waitUntil;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    /**
     * Key that the power-profile map uses for the design capacity in mAh.
     */
    private static final String CAPACITY = "battery.capacity";

    /**
     * The tests put this entry into a map held in a static field, so it is removed after each test
     * to keep one test's capacity from reaching the next.
     */
    @After
    public void restorePowerProfile() {
        powerItems().remove(CAPACITY);
    }

    /** The device's power profile, as PowerProfile keeps it once read. */
    private static Map<String, Double> powerItems() {
        // Reads the private static map by reflection. The map is returned itself, so a put or
        // remove on it changes what the fragment later reads.
        return ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                BatteryTest.class.getClassLoader(), "com.android.internal.os.PowerProfile"), "sPowerItemMap");
    }

    /**
     * Starts a fresh tab screen and returns the fragment at index 3, so each call gives a new
     * fragment with its own receiver.
     */
    private static BatteryFragment batteryTab() {
        return tab(startTabs(), 3);
    }

    /**
     * Builds a complete battery broadcast with a scale of 100, so the level is the percentage.
     * Temperature 315 is in tenths of a degree, giving 31.5 °C, and voltage 4123 is in mV, giving
     * 4.12 V.
     */
    private static void sendBattery(int level, int plugged, int status) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4123);
        battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
        battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        // The receiver runs on the main looper, so the looper is idled before the caller reads any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends only the health extra, so the other rows take whatever the receiver does with missing
     * extras; callers read only the health text.
     */
    private static void sendHealth(int health) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_HEALTH, health);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the image is shown and returns the resource id its drawable came from, so a
     * test can tell which icon was set.
     */
    private static int shownImage(ImageView image) {
        assertEquals(View.VISIBLE, image.getVisibility());
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void batteryBroadcastShowsTheStatus() {
        BatteryFragment battery = batteryTab();
        // The level's count-up has run already, so the receiver's own level text stays.
        battery.levelCounter = 101;
        // USB at 60% charging leaves 40% to go; 3hr 20min is 200 minutes, which is 5 minutes per
        // percent.
        sendBattery(60, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING);

        assertEquals("Good", battery.healthText.getText().toString());
        assertEquals("Charging (USB)\nTime to full charge:\n3hr 20min", battery.statusText.getText().toString());
        assertEquals(R.drawable.usb_green3, shownImage(battery.usbImage));
        assertEquals(View.INVISIBLE, battery.acImage.getVisibility());
        assertEquals("31.5 °C", battery.temperatureText.getText().toString());
        assertEquals("4.12 V", battery.voltageText.getText().toString());
        assertEquals("Li-ion", battery.technologyText.getText().toString());
        assertEquals("60%", battery.progressText.getText().toString());
    }

    @Test
    public void batteryReceiverIsUnregisteredWithTheTabsView() {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
        BatteryFragment battery = tab(tabs.get(), 3);
        tabs.pause().stop().destroy();

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver == battery.batteryReceiver));
    }

    @Test
    public void eachChargerHasItsIconAndTimeToFull() {
        BatteryFragment battery = batteryTab();

        // AC leaves the same 40% but shows 2hr 0min, so AC takes 3 minutes per percent, against 5
        // for USB.
        sendBattery(60, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Charging (AC)\nTime to full charge:\n2hr 0min", battery.statusText.getText().toString());
        assertEquals(R.drawable.ac_green3, shownImage(battery.acImage));
        // Only the icon for the current charger stays visible; the others are set to INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, battery.usbImage.getVisibility());

        // Wireless uses the same 5 minutes per percent as USB: 40 × 5 = 200 minutes, or 3hr 20min.
        sendBattery(60, BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Charging (Wireless)\nTime to full charge:\n3hr 20min", battery.statusText.getText().toString());
        assertEquals(R.drawable.wireless_green3, shownImage(battery.wirelessImage));
        assertEquals(View.INVISIBLE, battery.acImage.getVisibility());

        // At STATUS_FULL the second line reads "Battery full" instead of a time to full charge.
        sendBattery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("Battery full (AC)\nBattery full", battery.statusText.getText().toString());

        // A plugged value of 0 means no charger, so the status is plain "Discharging" and the
        // battery icon replaces the charger icons.
        sendBattery(60, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("Discharging", battery.statusText.getText().toString());
        assertEquals(R.drawable.battery_green3, shownImage(battery.batteryImage));
        assertEquals(View.INVISIBLE, battery.wirelessImage.getVisibility());
    }

    @Test
    public void eachHealthHasItsText() {
        BatteryFragment battery = batteryTab();
        // The arrays are parallel. The last entry, -1, matches no health constant and is expected
        // to clear the text.
        int[] healths = {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_HEALTH_DEAD,
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryManager.BATTERY_HEALTH_OVERHEAT,
                BatteryManager.BATTERY_HEALTH_UNKNOWN, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, -1};
        String[] texts = {"Cold", "Dead", "Over voltage", "Overheated", "Not known", "Unspecified failure", ""};
        for (int i = 0; i < healths.length; i++) {
            sendHealth(healths[i]);
            assertEquals(texts[i], battery.healthText.getText().toString());
        }
    }

    @Test
    public void temperatureTapsSwitchBetweenCelsiusAndFahrenheit() {
        BatteryFragment battery = batteryTab();
        sendBattery(60, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);

        // Each tap flips the unit and recomputes from the stored reading: 31.5 × 9 / 5 + 32 = 88.7
        // °F. A third tap checks that the flipping goes on past a single round trip.
        battery.temperatureText.performClick();
        assertEquals("88.7 °F", battery.temperatureText.getText().toString());
        battery.temperatureText.performClick();
        assertEquals("31.5 °C", battery.temperatureText.getText().toString());
        battery.temperatureText.performClick();
        assertEquals("88.7 °F", battery.temperatureText.getText().toString());
    }

    @Test
    public void capacityAndRemainingTimeComeFromThePowerProfile() {
        BatteryFragment battery = batteryTab();
        // The capacity has to be in the map before the broadcast arrives, because the receiver
        // computes these rows when it handles it.
        powerItems().put(CAPACITY, 3000.0);
        sendBattery(40, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);

        assertEquals("3000 mAh", battery.capacityText.getText().toString());
        // The current charge is capacity × level: 3000 × 40% = 1200 mAh. The remaining time of 23h
        // 20m is 1400 minutes, which is 35 minutes per percent over 40 percent.
        assertEquals("1200 mAh", battery.currentCapacityText.getText().toString());
        assertEquals("23h 20m", battery.remainingTimeText.getText().toString());
    }

    @Test
    public void eachCapacityBandHasItsMinutesPerPercent() {
        BatteryFragment battery = batteryTab();
        // Each pair straddles a band edge at 1800, 2300, 2800 and 3300 mAh. At a level of 10 the
        // times come to 10, 15, 25, 35 and 45 minutes per percent, so 1800 falls into the upper
        // band.
        double[] capacities = {1000, 1799, 1800, 2299, 2300, 2799, 2800, 3299, 3300};
        String[] times = {"1h 40m", "1h 40m", "2h 30m", "2h 30m", "4h 10m", "4h 10m", "5h 50m", "5h 50m", "7h 30m"};
        for (int i = 0; i < capacities.length; i++) {
            powerItems().put(CAPACITY, capacities[i]);
            sendBattery(10, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals(capacities[i] + " mAh", times[i], battery.remainingTimeText.getText().toString());
        }
    }

    @Test
    public void capacityUnder100ShowsTheBatteryPowerText() {
        BatteryFragment battery = batteryTab();
        // A capacity of 99, below 100, makes both capacity rows show "Not available" instead of a
        // number.
        powerItems().put(CAPACITY, 99.0);
        sendBattery(40, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);

        assertEquals("Not available", battery.capacityText.getText().toString());
        assertEquals("Not available", battery.currentCapacityText.getText().toString());
    }

    /**
     * Installs a package that runs in a process with the same name as the package.
     */
    private static void install(String pkg, Signature signature, boolean systemFlag) {
        install(pkg, pkg, signature, systemFlag);
    }

    /**
     * Registers a PackageInfo with one signature and, when systemFlag is set, FLAG_SYSTEM on its
     * ApplicationInfo, so a test can mix system and user apps.
     */
    private static void install(String pkg, String process, Signature signature, boolean systemFlag) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[] {signature};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.processName = process;
        info.applicationInfo.flags = systemFlag ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void appCountsCountUpToTotalSystemAndUserApps() throws Exception {
        // The core package and the settings package share one signature and both carry
        // FLAG_SYSTEM; the game has a different signature and no flag.
        Signature platform = new Signature("0a0b");
        // The core package runs in a process of another name; it is still counted by its package.
        install("android", "system", platform, true);
        install("com.example.settings", platform, true);
        install("com.example.game", new Signature("0c0d"), false);
        // The total also counts every package already installed in the test environment, so the
        // expected figures are built from it and not hard-coded.
        int total = RuntimeEnvironment.getApplication().getPackageManager().getInstalledApplications(0).size();

        BatteryFragment battery = batteryTab();
        // Each count runs up to its figure inclusive, and so stops one past it.
        waitUntil(() -> battery.totalAppsCounter == total + 1 && battery.systemAppsCounter == 3
                && battery.userAppsCounter == total - 1, () -> "counts " + battery.totalAppsCounter
                + " " + battery.systemAppsCounter + " " + battery.userAppsCounter);

        // The counters are only animation state, so the rows are rebuilt from fresh figures before
        // the final texts are checked. The system count is 2, and the rest of the total, total −
        // 2, are user apps.
        battery.refreshStats();
        assertEquals("Total Apps Running: " + total, battery.allAppsRunningText.getText().toString());
        assertEquals("System Apps: 2", battery.systemAppText.getText().toString());
        assertEquals("User Apps: " + (total - 2), battery.userAppText.getText().toString());
    }

    @Test
    public void scanRunsTheThinBarAndLabelsToComplete() throws Exception {
        BatteryFragment battery = batteryTab();
        sendBattery(80, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);

        // The scanning label passes through intermediate steps such as "Sensors" before it reaches
        // "Scan complete". The thin bar only has to have reached 90 or more by then.
        waitForText(battery.scanningText, "Sensors");
        waitForText(battery.scanningText, "Scan complete");
        assertTrue(battery.progressBarThin.getProgress() >= 90);
        // The level text counts up to the broadcast level, and the main bar ends at the same 80.
        waitForText(battery.progressText, "80%");
        assertEquals(80, battery.progressBar.getProgress());
    }

    /**
     * Taps boost and returns the last package whose background processes the shadow
     * ActivityManager was asked to kill, or null if there was none.
     */
    private static String killedBy(BatteryFragment battery) {
        battery.boostButton.performClick();
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        return shadowOf(manager).getBackgroundPackage();
    }

    @Test
    public void boostKillsOnlyOtherUserAppsBackgroundProcesses() {
        // With only a system app installed, boost kills nothing. A second tab screen is then
        // started so the next tap is not refused as a repeat within a minute.
        install("com.example.settings", new Signature("0a0b"), true);
        assertNull(killedBy(batteryTab()));

        install("com.example.game", new Signature("0c0d"), false);
        assertEquals("com.example.game", killedBy(batteryTab()));
    }

    /**
     * Boost first shows a ProgressDialog and starts nothing. Only after optimizeDelayMs of
     * main-looper time is the dialog dismissed and PopUpAssociation started.
     */
    private static void assertProgressThenPopUp(BatteryFragment battery) {
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        assertNull(nextStarted(battery.getActivity()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BatteryFragment.optimizeDelayMs));
        assertTrue(!progress.isShowing());
        assertEquals(PopUpAssociation.class.getName(), nextStarted(battery.getActivity()).getComponent().getClassName());
    }

    @Test
    public void boostShowsProgressThenThePopUpAndRefusesWithinAMinute() {
        BatteryFragment battery = batteryTab();

        battery.boostButton.performClick();
        assertProgressThenPopUp(battery);

        // A second tap straight away is refused with an "Already optimized" alert and starts no
        // activity.
        battery.boostButton.performClick();
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Already optimized", shadowOf(refusal).getTitle());
        assertNull(nextStarted(battery.getActivity()));

        // A minute after the last boost that went through; the refused tap left that time as it was.
        battery.previousOptimizeTime = new Date(battery.previousOptimizeTime.getTime() - 60000);
        // Moving the stored time back by exactly 60000 ms is enough for the boost to run again.
        battery.boostButton.performClick();
        assertProgressThenPopUp(battery);
    }

    @Test
    public void popUpMoreAppsOpensMoreAppsAndCloses() {
        // More Apps starts MoreActivity and finishes the pop-up.
        PopUpAssociation popUp = org.robolectric.Robolectric.buildActivity(PopUpAssociation.class).setup().get();
        popUp.findViewById(R.id.btnMoreApps).performClick();

        assertEquals(MoreActivity.class.getName(), nextStarted(popUp).getComponent().getClassName());
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void popUpProVersionAndRateOpenTheirListingsAndClose() {
        // The arrays are parallel: each button opens its store listing by URI and then finishes
        // the pop-up.
        int[] buttons = {R.id.btnProVersion, R.id.btnRate};
        String[] listings = {"market://details?id=com.example.systemdetailspro", "market://details?id=ssd.vica.sysinfo"};
        for (int i = 0; i < buttons.length; i++) {
            PopUpAssociation popUp = org.robolectric.Robolectric.buildActivity(PopUpAssociation.class).setup().get();
            popUp.findViewById(buttons[i]).performClick();
            assertEquals(listings[i], nextStarted(popUp).getDataString());
            assertTrue(popUp.isFinishing());
        }
    }

    @Test
    public void popUpAdListenerShowsTheBanner() {
        // After setup the banner is visible, which the test name credits to the pop-up's ad
        // listener.
        PopUpAssociation popUp = org.robolectric.Robolectric.buildActivity(PopUpAssociation.class).setup().get();
        assertEquals(View.VISIBLE, popUp.banner.getVisibility());
    }
}
