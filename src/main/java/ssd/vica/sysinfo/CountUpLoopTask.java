/*
 * Counts screen.countValue up to limit, mirroring the count-down loop: each step posts a
 * CountUpUpdateTask to screen.handler, sleeps 30 ms, then increments the shared counter, which the
 * posted task reads whenever the handler runs it.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class CountUpLoopTask implements Runnable {
    final ProgressScreen screen;
    final int limit;
    CountUpLoopTask(ProgressScreen screen, int limit) {
        this.screen = screen;
        this.limit = limit;
    }
    public void run() {
        try {
            // Inclusive bound: starting at 0 with limit 100 gives 101 posts, about three seconds,
            // and ends with countValue at 101. A start already above limit posts nothing.
            while (screen.countValue <= limit) {
                screen.handler.post(new CountUpUpdateTask(this));
                try {
                    Thread.sleep(30L);
                } catch (ActivityNotFoundException e) {
                    Log.e("exception", "" + e);
                } catch (IllegalStateException e) {
                    Log.e("exception", "" + e);
                } catch (IllegalArgumentException e) {
                    Log.e("exception", "" + e);
                } catch (SecurityException e) {
                    Log.e("exception", "" + e);
                } catch (NullPointerException e) {
                    Log.e("exception", "" + e);
                } catch (Exception e) {
                    Log.e("exception", "" + e);
                }
                // The increment happens even when the sleep was cut short, since exceptions from
                // it are only logged.
                screen.countValue++;
            }
        } catch (ActivityNotFoundException e) {
            Log.e("exception", "" + e);
        } catch (IllegalStateException e) {
            Log.e("exception", "" + e);
        } catch (IllegalArgumentException e) {
            Log.e("exception", "" + e);
        } catch (SecurityException e) {
            Log.e("exception", "" + e);
        } catch (NullPointerException e) {
            Log.e("exception", "" + e);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
    }
}
