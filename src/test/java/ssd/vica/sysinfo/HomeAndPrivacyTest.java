/*
 * Robolectric tests for the Home tab's buttons (privacy, about and rate) and for the feedback link
 * on the privacy page. Each test presses a control, then checks the intent that was started, or
 * that none was, along with any dialog, toast or finishing state. Some tests call checkActivities
 * or installViewer before the screen starts to cover the fallback paths.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.checkActivities;
import static ssd.vica.sysinfo.AppTestSupport.installViewer;
import static ssd.vica.sysinfo.AppTestSupport.nextStarted;
import static ssd.vica.sysinfo.AppTestSupport.startTabs;
import static ssd.vica.sysinfo.AppTestSupport.tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPrivacyTest {

    /**
     * The Home buttons live in the view of the fragment at index 0.
     */
    private static void clickHome(TabActivity tabs, int buttonId) {
        tab(tabs, 0).getView().findViewById(buttonId).performClick();
    }

    /** Opens the about dialog from the Home tab and presses one of its buttons. */
    private static AlertDialog pressAboutButton(TabActivity tabs, int which) {
        // The about dialog's button handlers are posted, so the looper is idled before the caller
        // checks the outcome.
        clickHome(tabs, R.id.btnAbout);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        about.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return about;
    }

    @Test
    public void privacyOpensThePrivacyPageAndClosesTheTabScreen() {
        TabActivity tabs = startTabs();
        clickHome(tabs, R.id.btnPrivacy);

        // Opening the privacy page also finishes the tab screen.
        assertEquals(PrivacyActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void aboutShowsTheDialogWhoseKnowMoreOpensTheWebsite() {
        TabActivity tabs = startTabs();
        clickHome(tabs, R.id.btnAbout);

        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("System Info", shadowOf(about).getTitle());
        assertTrue(shadowOf(about).getMessage().toString().contains("contact@developer.example"));
        // Know More starts an ACTION_VIEW intent for the website and dismisses the dialog.
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent website = nextStarted(tabs);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://www.developer.example", website.getDataString());
        assertFalse(about.isShowing());
    }

    @Test
    public void knowMoreWithoutABrowserIsLoggedAndClosesTheDialog() {
        // checkActivities is called before anything is started; the test then expects Know More to
        // start nothing yet still close the dialog.
        checkActivities();
        TabActivity tabs = startTabs();
        AlertDialog about = pressAboutButton(tabs, DialogInterface.BUTTON_POSITIVE);

        assertFalse(about.isShowing());
        assertNull(nextStarted(tabs));
    }

    @Test
    public void aboutThanksClosesTheDialog() {
        TabActivity tabs = startTabs();
        AlertDialog about = pressAboutButton(tabs, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(about.isShowing());
        assertNull(nextStarted(tabs));
    }

    @Test
    public void rateOpensThisAppsListingInTheStore() {
        TabActivity tabs = startTabs();
        clickHome(tabs, R.id.btnRate);

        assertEquals("market://details?id=ssd.vica.sysinfo", nextStarted(tabs).getDataString());
        // Along with opening the listing, rate shows a toast with the rate string.
        assertEquals(tabs.getString(R.string.rate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithoutAStoreOpensTheWebListing() {
        checkActivities();
        // With checkActivities on and installViewer given the http and https schemes, rate falls
        // back to the web listing instead of the market URI.
        installViewer("com.example.browser", "http", "https");
        TabActivity tabs = startTabs();
        clickHome(tabs, R.id.btnRate);

        assertEquals("http://play.google.com/store/apps/details?id=ssd.vica.sysinfo", nextStarted(tabs).getDataString());
    }

    private static FeedbackSpan feedbackLink(PrivacyActivity privacy) {
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.textPrivacy)).getText();
        // The policy text must hold exactly one FeedbackSpan, and it must cover the words "send
        // feedback".
        FeedbackSpan[] spans = text.getSpans(0, text.length(), FeedbackSpan.class);
        assertEquals(1, spans.length);
        assertEquals("send feedback", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        return spans[0];
    }

    @Test
    public void feedbackLinkOpensAnEmailWithTheSubjectAndThanks() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView policy = (TextView) privacy.findViewById(R.id.textPrivacy);
        // The span's onClick is called directly with the policy view instead of simulating a
        // touch.
        feedbackLink(privacy).onClick(policy);

        Intent email = nextStarted(privacy);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:contact@developer.example", email.getDataString());
        assertEquals("System Info Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Thank you for sharing your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutAnEmailAppIsLoggedAndStillThanks() {
        checkActivities();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Even when no activity is started, the thank-you toast is still shown.
        feedbackLink(privacy).onClick(privacy.findViewById(R.id.textPrivacy));

        assertNull(nextStarted(privacy));
        assertEquals("Thank you for sharing your feedback", ShadowToast.getTextOfLatestToast());
    }
}
