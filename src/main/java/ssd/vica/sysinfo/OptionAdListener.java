package ssd.vica.sysinfo;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that hands the ad callback to the activity.
 */
class OptionAdListener extends AdListener
{
    final OptionActivity activity;

    //{{{ OptionAdListener() constructor
    OptionAdListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onAdLoaded() method
    @Override
    public void onAdLoaded()
    {
        // Overrides onAdLoaded() of AdListener and forwards it unchanged to the activity's
        // handleAdCallback.
        activity.handleAdCallback();
    }
    //}}}
}
