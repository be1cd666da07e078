/*
 * Counts screen.secondBarProgress down by one every 30 ms while it is at least target. Each step
 * posts a ProgressDecrementUpdater through screen.handler, and the sleep blocks whichever thread
 * runs this. From 80 with target 30, it posts 51 times and leaves the field at 29.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class ProgressDecrementRunnable implements Runnable {
    final ProgressScreen screen;
    final int target;

    ProgressDecrementRunnable(ProgressScreen progressScreen, int target) {
        this.screen = progressScreen;
        this.target = target;
    }

    public void run() {
        try {
            while (screen.secondBarProgress >= target) {
                screen.handler.post(new ProgressDecrementUpdater(this));
                try {
                    // Any exception from the sleep, an interrupt included, falls to the Exception
                    // clause below. It is logged, and the loop still decrements and goes on.
                    Thread.sleep(30);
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
                screen.secondBarProgress--;
            }
        } catch (ActivityNotFoundException anfe) {
            // Only exceptions from the loop test or the post reach here; they end the count early
            // and are logged under the tag "exception".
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
