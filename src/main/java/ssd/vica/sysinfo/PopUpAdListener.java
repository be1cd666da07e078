package ssd.vica.sysinfo;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that hands the ad callback to the pop-up.
 */
class PopUpAdListener extends AdListener
{
    final PopUpAssociation popUp;

    //{{{ PopUpAdListener() constructor
    PopUpAdListener(PopUpAssociation popAssociation)
    {
        popUp = popAssociation;
    }
    //}}}

    //{{{ onAdLoaded() method
    @Override
    public void onAdLoaded()
    {
        // Overrides onAdLoaded() of AdListener and forwards it unchanged to the pop-up's
        // handleAdCallback.
        popUp.handleAdCallback();
    }
    //}}}
}
