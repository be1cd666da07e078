/*
 * Click handler on AnimatedSplashActivity that vibrates the host's vibrator for 50 ms and then
 * passes host.getActivity() to SocialLinks.rateApp.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class VibrateSecondClickListener implements View.OnClickListener {
    final AnimatedSplashActivity host;
    VibrateSecondClickListener(AnimatedSplashActivity host) { this.host = host; }
    public void onClick(View v) {
        // Any exception thrown by the vibration or the rateApp call is caught and logged under the
        // tag "exception", so the handler always returns normally instead of propagating it.
        try {
            host.vibrator.vibrate(50L);
            SocialLinks.rateApp(host.getActivity());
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
