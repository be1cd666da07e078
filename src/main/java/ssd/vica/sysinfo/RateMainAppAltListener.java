/*
 * On click, gives a 50 ms vibration and opens the store listing for the fixed package id. The
 * behaviour is the same as RateMainAppListener.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateMainAppAltListener implements View.OnClickListener {
    final MoreActivity activity;
    RateMainAppAltListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "org.example.main");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If the market: scheme has no handler, the ActivityNotFoundException leads to the
            // http store page for the same id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "org.example.main")));
        }
    }
}
