/*
 * Stand-in for the ads service's listener. The ads service is not rebuilt: onAdLoaded() is the
 * callback that the app's ad listeners override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * This is empty, as in the ads library, but the library's listener also has failure, open and
     * close callbacks.
     */
    public void onAdLoaded() {
    }
}
