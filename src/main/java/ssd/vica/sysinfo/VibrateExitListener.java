/*
 * A click handler that calls vibrate(50) on app.vibrator and then finish() on the LikeApp it
 * holds.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class VibrateExitListener implements View.OnClickListener {

    final LikeApp app;

    VibrateExitListener(LikeApp likeApp) {
        this.app = likeApp;
    }

    public void onClick(View view) {
        try {
            // Both calls share one try. If vibrate throws, finish() is skipped, the exception is
            // only logged under the tag "exception", and the screen stays open.
            app.vibrator.vibrate(50);
            app.finish();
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
