/*
 * Checks the More apps screen and the Like screen. The tests cover every listing link, both
 * answers to the back dialog, the ad banner, and LikeApp's close, pro-version and rate buttons.
 * The two listing tests differ only in the schemes passed to installViewer and in the link prefix
 * they expect.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.checkActivities;
import static ssd.vica.sysinfo.AppTestSupport.installViewer;
import static ssd.vica.sysinfo.AppTestSupport.nextStarted;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAndLikeTest {

    /**
     * This array runs in parallel with LISTINGS: clicking view i must open package i. A text and
     * its Get button share one package, while the Cookbook and Recipe entries have only a text.
     */
    private static final int[] LISTING_VIEWS = {R.id.textMainApp, R.id.btnGetMainApp, R.id.textBatteryMagicPro,
            R.id.btnGetBatteryMagicPro, R.id.textCookbookMagic, R.id.textFlashMagic, R.id.btnGetFlashMagic,
            R.id.textJava8, R.id.btnGetJava8, R.id.textOptimizerPro, R.id.btnGetOptimizerPro, R.id.textRamCleaner,
            R.id.btnGetRamCleaner, R.id.textSystemDetailsPro, R.id.btnGetSystemDetailsPro, R.id.textUssdCodes,
            R.id.btnGetUssdCodes, R.id.textRecipe};
    private static final String[] LISTINGS = {"org.example.main", "org.example.main", "com.example.batterymagicpro",
            "com.example.batterymagicpro", "com.example.cookbookmagic", "com.example.flashmagic", "com.example.flashmagic",
            "org.example.java8", "org.example.java8", "com.example.optimizerpro", "com.example.optimizerpro",
            "com.example.ramcleaner", "com.example.ramcleaner", "com.example.systemdetailspro",
            "com.example.systemdetailspro", "com.example.ussdcodes", "com.example.ussdcodes", "com.example.recipeapp"};

    private static void assertListingsOpenAt(String prefix) {
        // One activity serves every click. Each click's started intent is checked straight after
        // it.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        for (int i = 0; i < LISTING_VIEWS.length; i++) {
            more.findViewById(LISTING_VIEWS[i]).performClick();
            Intent listing = nextStarted(more);
            assertEquals(Intent.ACTION_VIEW, listing.getAction());
            assertEquals(prefix + LISTINGS[i], listing.getDataString());
        }
    }

    @Test
    public void eachListingOpensInTheStoreApp() {
        checkActivities();
        installViewer("com.example.store", "market");
        assertListingsOpenAt("market://details?id=");
    }

    @Test
    public void eachListingOpensOnTheWebWithoutAStoreApp() {
        checkActivities();
        installViewer("com.example.browser", "http", "https");
        assertListingsOpenAt("http://play.google.com/store/apps/details?id=");
    }

    @Test
    public void backDialogYesThanksAndCloses() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(more.isFinishing());
        assertEquals("Thanks for using Smart Hardware Info", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDialogNoStays() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(more.isFinishing());
        // The negative answer only dismisses the dialog and leaves the activity running.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsAdListenerShowsTheBanner() {
        // The AdView stub posts onAdLoaded to the main looper. The test expects that callback to
        // have run, and shown the banner, by the time setup() returns.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MoreActivity.class).setup().get().banner.getVisibility());
    }

    @Test
    public void likeCloseCloses() {
        LikeApp like = Robolectric.buildActivity(LikeApp.class).setup().get();
        like.findViewById(R.id.btnClose).performClick();
        assertTrue(like.isFinishing());
    }

    @Test
    public void likeProVersionAndRateOpenTheirListingsAndClose() {
        // buttons, listings and toasts are parallel arrays.
        int[] buttons = {R.id.btnProVersion, R.id.btnRate};
        String[] listings = {"market://details?id=com.example.systemdetailspro", "market://details?id=ssd.vica.sysinfo"};
        String[] toasts = {"Thanks for your interest in the pro version!", "Thanks for rating us!"};
        for (int i = 0; i < buttons.length; i++) {
            // A new LikeApp is built each round, because every click finishes the one it was made
            // on.
            LikeApp like = Robolectric.buildActivity(LikeApp.class).setup().get();
            like.findViewById(buttons[i]).performClick();
            assertEquals(listings[i], nextStarted(like).getDataString());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(like.isFinishing());
        }
    }
}
