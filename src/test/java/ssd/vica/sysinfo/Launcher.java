/*
 * Runs the app the way a device would and leaves PNGs and printed text for a reader. It resolves
 * the manifest's launcher intent and starts that activity, then advances the main looper past the
 * splash's delay. Next it starts whatever activity the splash asked for and visits each pager page
 * in turn. Each page is drawn twice, two seconds apart in both real and looper time, so the second
 * frame shows animations and counters part way through. The two frames share one bitmap, and each
 * draw first sets the window's drawing time to the looper clock.
 */
package ssd.vica.sysinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: mvn -B test -Dtest=Launcher). It does the host's part: launches the
 * manifest's launcher activity, lets the splash's delay pass, starts what the splash asked for,
 * then selects each tab, writes a PNG of the window to target/screens/ and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // The intent comes from the package manager, so the first activity is the one the manifest
        // marks as launcher rather than one named in this code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        // The splash test expects nothing to have started at 2900 ms and the start to happen by
        // 3000 ms, so 3000 ms is just enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // This gives null if the splash started nothing, and the next line would then throw
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash " + launch.getComponent().getShortClassName() + " started "
                + next.getComponent().getShortClassName() + ", finishing: " + splash.isFinishing());
        Activity tabs = start(next);

        File screens = new File("target/screens");
        // The result is ignored because mkdirs gives false when the folder already exists. Without
        // the folder, FileOutputStream would throw FileNotFoundException.
        screens.mkdirs();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Passing false switches pages at once, with no smooth scroll left running into the
            // frames.
            pager.setCurrentItem(i, false);
            View window = tabs.getWindow().getDecorView();
            // The bitmap takes the laid-out size of the decor view. createBitmap throws if either
            // side is 0.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            frame(window, bitmap);
            // Real time passes with the looper's, so the app's counting threads keep pace with it.
            for (int step = 0; step < 20; step++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            frame(window, bitmap);
            String title = String.valueOf(pager.getAdapter().getPageTitle(i));
            // The file is named from the page index and title, e.g. "0-Home.png". A null title
            // gives "null".
            try (FileOutputStream out = new FileOutputStream(new File(screens, i + "-" + title + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== tab " + title);
            // The lookup uses the tag FragmentPagerAdapter gives each fragment it adds. If no
            // fragment has that tag, findFragmentByTag gives null and getView() throws.
            printTexts(((android.support.v4.app.FragmentActivity) tabs).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView());
        }
    }

    /** Draws a frame as the host's renderer does, at the clock's time, so view animations run. */
    private static void frame(View window, Bitmap bitmap) throws ReflectiveOperationException {
        // View.getDrawingTime() reads mAttachInfo.mDrawingTime, and view animations take their
        // time from it. Setting it to uptimeMillis, which follows the looper clock here, makes
        // animations advance with idleFor. On a detached window, info is null and the next line
        // throws.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(window);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        // Erasing to transparent keeps the second frame from drawing over the first.
        bitmap.eraseColor(0);
        window.draw(new Canvas(bitmap));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // forName throws ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so views are laid out and
        // delayed work is posted.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A TextView that is not shown falls through to the else branch, which it fails, so hidden
        // text is skipped. Buttons are TextViews, so their labels print too, depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
