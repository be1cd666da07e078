/*
 * On click, gives a 50 ms vibration and opens the store listing for the fixed package id. The
 * behaviour is the same as RateFlashMagicListener.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateFlashMagicAltListener implements View.OnClickListener {
    final MoreActivity activity;
    RateFlashMagicAltListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "com.example.flashmagic");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When nothing handles the market: scheme, the same package id is opened as an http
            // store page after ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.flashmagic")));
        }
    }
}
