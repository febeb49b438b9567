// Plain stand-in for the Google Mobile Ads SDK: no ad is ever served ("no fill").
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // No fill: nothing is ever shown.
    public void loadAd(AdRequest request) {
    }
}
