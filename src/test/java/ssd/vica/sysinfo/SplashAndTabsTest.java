/*
 * Follows the app from the splash to the six-page tab screen. It checks the splash's timing on the
 * looper clock and each page's title and fragment class. It checks the floating menu's open state
 * and the clickability of its buttons. It also covers the Facebook link chosen by the installed
 * app's version, sharing to WhatsApp or the dialog shown without it, the exit dialog and the
 * options menu.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.checkActivities;
import static ssd.vica.sysinfo.AppTestSupport.nextStarted;
import static ssd.vica.sysinfo.AppTestSupport.startTabs;
import static ssd.vica.sysinfo.AppTestSupport.tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashAndTabsTest {

    @Test
    public void splashOpensTheTabScreenAfterItsDelayAndCloses() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // Nothing has started by 2900 ms, and by 3000 ms the start has happened, so the delay ends
        // somewhere between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TabActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabScreenOpensEachOfItsSixTabs() {
        TabActivity tabs = startTabs();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        // titles and fragments are parallel arrays; page 0, "Home", holds AnimatedSplashActivity.
        String[] titles = {"Home", "Device", "OS", "Battery", "Display", "Memory"};
        Class<?>[] fragments = {AnimatedSplashActivity.class, DeviceFragment.class, OsInfoFragment.class,
                BatteryFragment.class, DisplayFragment.class, ProgressScreen.class};

        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            pager.setCurrentItem(i, false);
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(fragments[i], tab(tabs, i).getClass());
            assertTrue(tab(tabs, i).getView().isShown());
        }
    }

    @Test
    public void floatingMenuOpensAndClosesWithItsButtonsClickableOnlyWhileOpen() {
        TabActivity tabs = startTabs();
        // The menu starts closed with its buttons not clickable, so buttons that are not on screen
        // cannot take taps.
        assertFalse(tabs.menuOpen);
        assertFalse(tabs.firstMenuButton.isClickable());
        assertFalse(tabs.secondMenuButton.isClickable());

        tabs.toggleIcon.performClick();
        assertTrue(tabs.menuOpen);
        assertTrue(tabs.firstMenuButton.isClickable());
        assertTrue(tabs.secondMenuButton.isClickable());

        // The panel toggles the menu just as the icon does, in both directions.
        tabs.menuPanel.performClick();
        assertFalse(tabs.menuOpen);
        assertFalse(tabs.firstMenuButton.isClickable());
        assertFalse(tabs.secondMenuButton.isClickable());

        tabs.menuPanel.performClick();
        assertTrue(tabs.menuOpen);
        tabs.toggleIcon.performClick();
        assertFalse(tabs.menuOpen);
    }

    /**
     * This installs a package named com.facebook.katana with the given versionCode in the shadow
     * package manager.
     */
    private static void installFacebook(int versionCode) {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
    }

    /**
     * The menu is opened first so the button is clickable. The click must close the menu again and
     * leave a VIEW intent, whose data is returned.
     */
    private static String clickFacebook(TabActivity tabs) {
        tabs.toggleIcon.performClick();
        tabs.firstMenuButton.performClick();
        assertFalse(tabs.menuOpen);
        assertFalse(tabs.firstMenuButton.isClickable());
        assertFalse(tabs.secondMenuButton.isClickable());
        Intent view = nextStarted(tabs);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void facebookOpensTheWebPageWithoutTheApp() {
        // With no Facebook package installed, the web page link is opened.
        assertEquals("https://www.facebook.com/developerpage", clickFacebook(startTabs()));
    }

    @Test
    public void facebookOpensThePageInTheAppByItsVersion() {
        // Together with the next test, this pins the boundary: 3002850 gets the facewebmodal link
        // and 3002849 gets the page link.
        installFacebook(3002850);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/developerpage", clickFacebook(startTabs()));
    }

    @Test
    public void facebookBeforeVersion3002850OpensThePageLink() {
        installFacebook(3002849);
        assertEquals("fb://page/000000000000000", clickFacebook(startTabs()));
    }

    @Test
    public void shareSendsTextToWhatsApp() {
        TabActivity tabs = startTabs();
        tabs.toggleIcon.performClick();
        tabs.secondMenuButton.performClick();

        // The share must be aimed at com.whatsapp, as plain text carrying a store link, and must
        // close the menu.
        Intent share = nextStarted(tabs);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        assertFalse(tabs.menuOpen);
        assertFalse(tabs.secondMenuButton.isClickable());
    }

    @Test
    public void shareWithoutWhatsAppShowsTheDialog() {
        checkActivities();
        TabActivity tabs = startTabs();
        tabs.toggleIcon.performClick();
        tabs.secondMenuButton.performClick();

        // With checkActivities in force, the share starts nothing and shows the dialog instead.
        assertNull(nextStarted(tabs));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("WhatsApp is not installed", shadowOf(dialog).getTitle());
        assertEquals(tabs.getString(R.string.whatsapp_message), ((TextView) shadowOf(dialog).getView()).getText().toString());
    }

    @Test
    public void exitDialogYesThanksAndCloses() {
        TabActivity tabs = startTabs();
        tabs.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tabs.isFinishing());
        assertEquals(tabs.getString(R.string.thanksExit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogNoStays() {
        TabActivity tabs = startTabs();
        tabs.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tabs.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionsMenuOpensOptionsMoreAppsAndLike() {
        TabActivity tabs = startTabs();
        Class<?>[] screens = {OptionActivity.class, MoreActivity.class, LikeApp.class};
        for (int i = 0; i < screens.length; i++) {
            // clickMenuItem passes i as the item id. The screen is therefore expected to map ids
            // 0, 1 and 2 to Options, More apps and Like, and to report each item as handled.
            assertTrue(shadowOf(tabs).clickMenuItem(i));
            assertEquals(screens[i].getName(), nextStarted(tabs).getComponent().getClassName());
        }
    }

    @Test
    public void adListenersShowTheBanner() {
        // The banner turns visible only once the ad stub's posted onAdLoaded has run.
        assertEquals(View.VISIBLE, startTabs().banner.getVisibility());
    }
}
