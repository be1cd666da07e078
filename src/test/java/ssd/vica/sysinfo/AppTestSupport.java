package ssd.vica.sysinfo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests: starting the tab screen, waiting for the app's threads, apps to resolve intents. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static TabActivity startTabs() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // pager and its fragments exist on return.
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    /** The fragment that the tab screen's pager holds at a position. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(TabActivity tabs, int position) {
        // FragmentPagerAdapter tags each fragment as "android:switcher:" plus the pager id, ":"
        // and the position. The cast is unchecked, so a wrong T fails only where the result is
        // used.
        return (T) tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** Runs the main looper often while the app's threads count, until the condition holds. */
    static void waitUntil(BooleanSupplier condition, Supplier<String> what) throws InterruptedException {
        // Up to 2000 rounds with a 5 ms sleep, so at least about 10 s before failing. Each round
        // first runs the main looper tasks that the app's threads have posted.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        }
        fail(what.get() + " not reached");
    }

    static void waitForText(TextView view, String text) throws InterruptedException {
        waitUntil(() -> text.contentEquals(view.getText()), () -> "\"" + text + "\" (now \"" + view.getText() + "\")");
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From here on, an intent that no installed app takes fails to start, as on a device. */
    static void checkActivities() {
        // By default Robolectric records a started intent even when no app handles it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Installs an app that opens ACTION_VIEW links of a scheme (market, http). */
    static void installViewer(String pkg, String... schemes) {
        // The filter needs CATEGORY_DEFAULT, because an implicit intent passed to startActivity
        // always carries that category.
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
