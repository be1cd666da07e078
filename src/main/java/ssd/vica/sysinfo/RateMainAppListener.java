/*
 * On click, vibrates for 50 ms through MoreActivity's vibrator, then opens the store listing for
 * the fixed package id with a market: URI.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateMainAppListener implements View.OnClickListener {
    final MoreActivity activity;
    RateMainAppListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "org.example.main");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException from the market: intent means the same package id is
            // opened as an http store page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "org.example.main")));
        }
    }
}
