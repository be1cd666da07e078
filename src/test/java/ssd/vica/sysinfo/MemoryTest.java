/*
 * Checks the Memory page, the fragment at tab index 5, against faked readings: ActivityManager
 * memory info is set through its shadow, and StatFs figures are registered per directory. Bars
 * count up to their figures instead of jumping, so assertions wait on the bar texts before reading
 * progress. The live RAM and CPU bars are expected to take new readings on each looper second
 * while the activity is resumed. Each new reading runs in a move thread (ramMove, cpuMove), which
 * settle() waits out before the next reading is made.
 */
package ssd.vica.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static ssd.vica.sysinfo.AppTestSupport.startTabs;
import static ssd.vica.sysinfo.AppTestSupport.tab;
import static ssd.vica.sysinfo.AppTestSupport.waitForText;
import static ssd.vica.sysinfo.AppTestSupport.waitUntil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {

    /** The device's memory: RAM in use is (total - available) * 100 / total. */
    private static void setRam(long total, long available) {
        // For example, setRam(1000, 400) gives (1000 - 400) * 100 / 1000 = 60.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private static void tick() {
        // This advances the paused main looper by one second, which runs whatever the screen
        // posted for that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void ramAndStorageBarsCountUpToTheirFigures() throws Exception {
        setRam(1000, 400);
        // The arguments are path, block count, free blocks and available blocks. The data
        // directory has 25 of 100 blocks available, so 75% is used; a count based on free blocks
        // would give 50, not the expected 75. External storage has 150 of 200 available, giving
        // 25%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 25);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200, 150, 150);

        ProgressScreen memory = tab(startTabs(), 5);

        waitForText(memory.firstBarText, "60%");
        waitForText(memory.percentText, "75%");
        waitForText(memory.thirdPercentText, "25%");
        assertEquals(60, memory.firstBar.getProgress());
        assertEquals(75, memory.progressBar.getProgress());
        assertEquals(25, memory.thirdProgressBar.getProgress());
    }

    @Test
    public void figuresThatCantBeReadLeaveTheirBars() throws Exception {
        // A total of 0 cannot give a percentage. The data directory has no stats registered here,
        // and the test expects both of those bars to stay blank at 0.
        setRam(0, 0);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200, 150, 150);

        ProgressScreen memory = tab(startTabs(), 5);

        // Waiting for the storage bar first makes sure the screen's counting has run before the
        // blank bars are checked.
        waitForText(memory.thirdPercentText, "25%");
        assertEquals("", memory.firstBarText.getText().toString());
        assertEquals("", memory.percentText.getText().toString());
        assertEquals(0, memory.firstBar.getProgress());
        assertEquals(0, memory.progressBar.getProgress());
    }

    /** Waits until the live bars' moves have ended, as a new reading waits for that. */
    private static void settle(ProgressScreen memory) throws InterruptedException {
        // This is true only once each move is either null or finished.
        waitUntil(() -> !(memory.ramMove != null && memory.ramMove.isAlive())
                && !(memory.cpuMove != null && memory.cpuMove.isAlive()), () -> "moves ended");
    }

    @Test
    public void liveRamBarFollowsNewReadingsEverySecondWhileResumed() throws Exception {
        setRam(1000, 400);
        // The controller is kept so the activity can be paused later in the test.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        ProgressScreen memory = tab(controller.get(), 5);
        waitForText(memory.secondBarText, "60%");
        settle(memory);

        // A reading of 1000 total and 700 available gives (1000 - 700) * 100 / 1000 = 30.
        setRam(1000, 700);
        tick();
        waitForText(memory.secondBarText, "30%");
        assertEquals(30, memory.secondBar.getProgress());
        settle(memory);

        setRam(1000, 500);
        tick();
        waitForText(memory.secondBarText, "50%");
        settle(memory);

        // While paused, two ticks with a 90% reading must leave lastRam at the last resumed value,
        // 50, and start no move.
        controller.pause();
        setRam(1000, 100);
        tick();
        tick();
        assertEquals(50, memory.lastRam);
        assertFalse(memory.ramMove.isAlive());
    }

    @Test
    public void unchangedRamReadingLeavesTheLiveBar() throws Exception {
        setRam(1000, 400);
        ProgressScreen memory = tab(startTabs(), 5);
        settle(memory);
        Thread move = memory.ramMove;

        tick();
        // An unchanged 60% reading starts no new thread, so the same Thread object remains.
        assertSame(move, memory.ramMove);
        assertEquals(60, memory.lastRam);
    }

    @Test
    public void liveCpuBarFollowsTheLoadDownAndUp() throws Exception {
        ProgressScreen memory = tab(startTabs(), 5);
        settle(memory);

        // From a higher last reading the bar counts down to the new one, from a lower one up.
        memory.lastCpu = 101;
        memory.countValue = 101;
        memory.refresh();
        // lastCpu is read after refresh(), so the expected text is whatever the host load reads
        // now. 101 is above any percentage, so the count has to go down.
        waitForText(memory.countPercentText, memory.lastCpu + "%");
        settle(memory);

        // -1 is below any reading, so this time the bar has to count up.
        memory.lastCpu = -1;
        memory.countValue = 0;
        memory.refresh();
        waitForText(memory.countPercentText, memory.lastCpu + "%");
    }
}
