/*
 * Counts screen.countValue down toward limit, posting a CountDownUpdateTask to screen.handler each
 * step so the count bar and percent label are redrawn on the handler's thread, then sleeping 30
 * ms. The counter lives on ProgressScreen and is shared with the update task, which reads it when
 * it runs, not when it is posted.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class CountDownLoopTask implements Runnable {
    final ProgressScreen screen;
    final int limit;
    CountDownLoopTask(ProgressScreen screen, int limit) {
        this.screen = screen;
        this.limit = limit;
    }
    public void run() {
        try {
            // The bound is inclusive: from countValue 100 with limit 0 it posts 101 updates over
            // about three seconds and leaves countValue at -1. A start already below limit posts
            // nothing.
            while (screen.countValue >= limit) {
                screen.handler.post(new CountDownUpdateTask(this));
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
                // The decrement runs even when the sleep was cut short, because exceptions from
                // the sleep are only logged.
                screen.countValue--;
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
