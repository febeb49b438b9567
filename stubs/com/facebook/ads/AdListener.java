// Plain stand-in for the Facebook Audience Network SDK: an ad asked to load tells its listener onError ("no fill").
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
