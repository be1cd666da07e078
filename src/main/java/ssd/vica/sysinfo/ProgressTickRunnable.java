/*
 * Calls screen.refresh() and then posts itself to screen.refreshHandler with a 1000 ms delay.
 * After the first post, this gives a refresh about once a second.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class ProgressTickRunnable implements Runnable {
    final ProgressScreen screen;

    ProgressTickRunnable(ProgressScreen progressScreen) {
        this.screen = progressScreen;
    }

    public void run() {
        try {
            screen.refresh();
            // Rescheduling comes after refresh(). If refresh() throws, this post is skipped, the
            // exception is logged, and the ticking stops.
            screen.refreshHandler.postDelayed(this, 1000);
        } catch (ActivityNotFoundException anfe) {
            Log.e("exception", "" + anfe);
        } catch (IllegalStateException iSEx) {
            Log.e("exception", "" + iSEx);
        } catch (IllegalArgumentException illEx) {
            Log.e("exception", "" + illEx);
        } catch (SecurityException secEx) {
            Log.e("exception", "" + secEx);
        } catch (NullPointerException npEx) {
            Log.e("exception", "" + npEx);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
    }
}
