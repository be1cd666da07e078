/*
 * On click, gives a 50 ms vibration and opens the store listing for the fixed package id. The
 * behaviour is the same as RateJava8AppListener.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateJava8AppAltListener implements View.OnClickListener {
    final MoreActivity activity;
    RateJava8AppAltListener(MoreActivity activity) { this.activity = activity; }
    public void onClick(View v) {
        activity.vibrator.vibrate(50L);
        Uri uri = Uri.parse("market://details?id=" + "org.example.java8");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no app accepts the market: intent, the ActivityNotFoundException sends the user
            // to the http store page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "org.example.java8")));
        }
    }
}
