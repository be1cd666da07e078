/*
 * On click, vibrates for 50 ms through MoreActivity's vibrator and opens the store listing for the
 * fixed package id with a market: URI.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateFlashMagicListener implements View.OnClickListener {
    final MoreActivity activity;
    RateFlashMagicListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "com.example.flashmagic");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException from the market: intent switches to the http store page
            // for the same id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.flashmagic")));
        }
    }
}
