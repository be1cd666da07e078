/*
 * Passes each successful banner ad load to TabActivity.onAdEvent; the other AdListener callbacks
 * are not overridden.
 */
package ssd.vica.sysinfo;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{
    final TabActivity activity;

    BannerAdListener(TabActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the AdListener callback onAdLoaded() to TabActivity.onAdEvent.
     */
    @Override
    public void onAdLoaded()
    {
        activity.onAdEvent();
    }
}
