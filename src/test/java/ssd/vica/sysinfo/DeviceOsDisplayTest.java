/*
 * Robolectric tests for the Device (index 1), OS (index 2) and Display (index 4) tabs. Each test
 * sets ShadowBuild fields, permissions, telephony or screen qualifiers before the tab screen is
 * started, because the fragments fill their rows when they are created. The tests then compare the
 * TextViews against the planted values or against host JVM properties. Several tests also drive
 * the READ_PHONE_STATE permission dialog and its request result by hand.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.startTabs;
import static ssd.vica.sysinfo.AppTestSupport.tab;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceOsDisplayTest {

    /**
     * Reads a row's text by id; the id must belong to a TextView, or the cast fails.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceTabShowsTheDevicesRows() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");
        ShadowBuild.setProduct("phone7");
        ShadowBuild.setBoard("board9");
        ShadowBuild.setFingerprint("acme/phone7:15/ID1/1:user/release-keys");
        ShadowBuild.setRadioVersion("BB-1.0");
        // Subtracting the clock's current elapsed time makes the uptime exactly 93784 s. That is
        // 86400 (1 day) + 7200 (2 hours) + 180 (3 minutes) + 4 seconds, the string expected below.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(93784).minusMillis(android.os.SystemClock.elapsedRealtime()));

        View page = tab(startTabs(), 1).getView();

        // The manufacturer is shown in upper case.
        assertEquals("ACME", text(page, R.id.textManufacturer));
        assertEquals("Phone 7 (phone7)", text(page, R.id.textModel));
        // The bitness suffix is accepted either way, so the test passes on 32-bit and 64-bit hosts
        // alike.
        assertTrue(text(page, R.id.textBoard).matches("board9 \\[(32|64)-bit\\]"));
        assertEquals(Build.DISPLAY, text(page, R.id.textBuild));
        assertEquals("acme/phone7:15/ID1/1:user/release-keys", text(page, R.id.textFinger));
        assertEquals(Build.BOOTLOADER, text(page, R.id.textBootloader));
        assertEquals("BB-1.0", text(page, R.id.textBaseband));
        assertEquals(Build.HOST, text(page, R.id.textHost));
        assertEquals(Build.SERIAL, text(page, R.id.textSerial));
        assertEquals("en_US (English)", text(page, R.id.textCountry));
        assertEquals("1 days 2 hours 3 minutes 4 seconds", text(page, R.id.textSystemUptime));
    }

    private static void setImeis(String first, String second) {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Slots 0 and 1 receive the two IMEIs, which the tab joins with a newline.
        shadowOf(phone).setDeviceId(0, first);
        shadowOf(phone).setDeviceId(1, second);
    }

    @Test
    public void imeiIsShownWhenPhoneStateIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        setImeis("111", "222");

        View page = tab(startTabs(), 1).getView();
        assertEquals("111\n222", text(page, R.id.textImei));
    }

    @Test
    public void oneImeiIsShownOnceWhenBothSlotsMatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        setImeis("111", "111");

        // When both slots report the same value, the row shows it once with no newline.
        assertEquals("111", text(tab(startTabs(), 1).getView(), R.id.textImei));
    }

    /** Starts the tab screen without the permission, clicks OK and answers the request. */
    private static TabActivity answerPermissionRequest(int result) {
        // The IMEIs are set before the screen starts. Without the permission the row stays empty
        // while the "Permission Needed" dialog is up.
        setImeis("111", "222");
        TabActivity tabs = startTabs();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Needed", shadowOf(dialog).getTitle());
        assertEquals("", text(tab(tabs, 1).getView(), R.id.textImei));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler is run by idling the main looper, and only then does the
        // shadow record the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(tabs).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant must be in place before the result is delivered, because the activity then
            // reads the IMEIs, which need the permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // The result is passed to the activity by a direct call, using the recorded request code
        // and permissions.
        tabs.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        return tabs;
    }

    @Test
    public void okThenGrantedShowsTheImei() {
        TabActivity tabs = answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals("111\n222", text(tab(tabs, 1).getView(), R.id.textImei));
        assertFalse(tabs.isFinishing());
    }

    @Test
    public void okThenDeniedCloses() {
        assertTrue(answerPermissionRequest(PackageManager.PERMISSION_DENIED).isFinishing());
    }

    @Test
    public void cancelCloses() {
        TabActivity tabs = startTabs();
        // Cancel on the permission dialog finishes the tab screen without making any request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tabs.isFinishing());
    }

    @Test
    public void osTabShowsTheSystemsRows() {
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setId("AP4A.1");
        ShadowBuild.setFingerprint("acme/phone7:15/AP4A.1/1:user/release-keys");
        ShadowBuild.setVersionSecurityPatch("2025-01-05");

        View page = tab(startTabs(), 2).getView();

        // At the default SDK level of 35 the name map has no entry, so the row reads "UnKnown".
        assertEquals("UnKnown", text(page, R.id.textOSName));
        assertEquals("15", text(page, R.id.textOSVersion));
        assertEquals("35", text(page, R.id.textOSSdk));
        assertEquals(Build.BOOTLOADER, text(page, R.id.textOSBotloader));
        // The kernel and VM rows come from system properties, which under Robolectric belong to
        // the host JVM.
        assertEquals(System.getProperty("os.name"), text(page, R.id.textOSKernel));
        assertEquals(System.getProperty("os.version"), text(page, R.id.textOSKernelVersion));
        assertEquals(System.getProperty("java.vm.version"), text(page, R.id.textOSDalvik));
        assertEquals("AP4A.1", text(page, R.id.textOSBuildid));
        assertEquals("acme/phone7:15/AP4A.1/1:user/release-keys", text(page, R.id.textOSFinger));
        assertEquals("2025-01-05", text(page, R.id.textOSPatch));
        assertEquals(new OsInfoFragment().formatBuildTime(Build.TIME), text(page, R.id.textOSBuildTime));
    }

    @Test
    public void osNameComesFromTheApiLevelsMap() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by every later test, so it is put back in finally even
        // if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            assertEquals("Oreo", text(tab(startTabs(), 2).getView(), R.id.textOSName));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void buildTimeIsFormattedOnA24HourClock() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is pinned to UTC so the formatted hour is the same on every machine.
        // Hour 14 shows that a 24-hour pattern is in use.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2018 03 05 14:07:09", new OsInfoFragment().formatBuildTime(1520258829000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void displayTabShowsTheScreensMetrics() {
        View page = tab(startTabs(), 4).getView();

        assertEquals("4.6 inches", text(page, R.id.textDisplaySize));
        assertEquals("720 x 1280 pixels", text(page, R.id.textDisplayResolution));
        assertEquals("60.0 Hz", text(page, R.id.textDisplayRefresh));
        assertEquals("320 dpi", text(page, R.id.textDisplayDensity));
        assertEquals("x: 320.0\ny: 320.0", text(page, R.id.textDisplayPixel));
        assertTrue(text(page, R.id.textDisplaygVersion).startsWith("GL version: "));
    }

    @Test
    public void gpuStringsFromTheGlCallbackReachTheirTextsOnTheMainThread() throws Exception {
        DisplayFragment display = tab(startTabs(), 4);
        // The proxy answers every GL call from its first argument, so the vendor, renderer and
        // version queries each return their own string.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    switch ((Integer) args[0]) {
                        case GL10.GL_VENDOR: return "Acme GPU Co";
                        case GL10.GL_RENDERER: return "Acme R9";
                        default: return "OpenGL ES 3.2";
                    }
                });
        // The callback runs on a separate thread, as it would on the GL thread. join makes sure it
        // has finished before the checks.
        Thread glThread = new Thread(() -> display.onSurfaceCreated(gl, null));
        glThread.start();
        glThread.join();
        // The text is still empty after join, which shows the callback posts its updates to the
        // main looper rather than setting views from its own thread.
        assertEquals("", display.vendorText.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Acme GPU Co", display.vendorText.getText().toString());
        assertEquals("Acme R9", display.gpuText.getText().toString());
        assertEquals("OpenGL ES 3.2", display.openglText.getText().toString());
        // Once the strings are read, the GL surface view is hidden with GONE.
        assertEquals(View.GONE, display.glView.getVisibility());
    }
}
