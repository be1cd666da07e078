/*
 * A click handler that calls vibrate(50) on app.vibrator, then SocialLinks.rateApp(app), then
 * app.finish().
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class VibrateShareExitListener implements View.OnClickListener {

    final LikeApp app;

    VibrateShareExitListener(LikeApp likeApp) {
        this.app = likeApp;
    }

    public void onClick(View view) {
        try {
            app.vibrator.vibrate(50);
            // finish() runs only after rateApp returns normally. An exception from it or from
            // vibrate is logged under the tag "exception", and the LikeApp stays open.
            SocialLinks.rateApp(app);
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
