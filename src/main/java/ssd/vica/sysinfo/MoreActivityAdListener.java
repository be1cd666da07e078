package ssd.vica.sysinfo;

import com.google.android.gms.ads.AdListener;

class MoreActivityAdListener extends AdListener {
    final MoreActivity activity;
    MoreActivityAdListener(MoreActivity activity){ this.activity = activity; }
    /**
     * Forwards onAdLoaded() straight to activity.handleAdCallback(). This listener keeps no state
     * of its own.
     */
    @Override
    public void onAdLoaded() { activity.handleAdCallback(); }
}
