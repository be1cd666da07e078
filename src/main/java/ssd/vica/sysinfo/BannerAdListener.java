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
     * Forwards the AdListener callback a() to TabActivity.onAdEvent.
     */
    @Override
    public void a()
    {
        activity.onAdEvent();
    }
}
