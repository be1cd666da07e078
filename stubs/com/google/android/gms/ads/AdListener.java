/*
 * Stand-in for the ads service's listener. The ads service is not rebuilt: a() is the ad-loaded
 * callback that the app's ad listeners override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }
}
