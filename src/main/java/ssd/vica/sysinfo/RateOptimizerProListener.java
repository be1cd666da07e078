/*
 * On click, vibrates for 50 ms and opens the store listing for the fixed package id through a
 * market: URI started from MoreActivity.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateOptimizerProListener implements View.OnClickListener {
    final MoreActivity activity;
    RateOptimizerProListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "com.example.optimizerpro");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no app accepts the market: intent, the ActivityNotFoundException makes it open
            // the same id as an http store page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.optimizerpro")));
        }
    }
}
