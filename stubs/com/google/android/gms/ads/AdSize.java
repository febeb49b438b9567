// Plain stand-in for the Google Mobile Ads SDK: no ad is ever served ("no fill").
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Carries no size; the SDK's BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
