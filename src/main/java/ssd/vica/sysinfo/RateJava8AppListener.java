/*
 * On click, vibrates for 50 ms and opens the store listing for the fixed package id through a
 * market: URI started from MoreActivity.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateJava8AppListener implements View.OnClickListener {
    final MoreActivity activity;
    RateJava8AppListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "org.example.java8");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When the market: intent finds no handler, the same id is opened as an http store
            // page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "org.example.java8")));
        }
    }
}
