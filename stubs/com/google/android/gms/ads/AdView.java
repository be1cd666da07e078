/*
 * Stand-in for the ads service's banner. The ads service is not rebuilt: this view stands where a
 * banner goes and shows nothing; loadAd() fetches nothing and reports a load to its listener on
 * the main looper, so the screens' ad handlers run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        final AdListener current = listener;
        if (current != null) {
            // This always reports a load, for any listener set when it is called; the library can
            // report a failed load instead.
            new Handler(Looper.getMainLooper()).post(current::onAdLoaded);
        }
    }
}
