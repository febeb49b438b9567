// Plain stand-in for the Facebook Audience Network SDK: an ad asked to load tells its listener onError ("no fill").
package com.facebook.ads;

public class AdSize {

    /**
     * These sizes hold no dimensions, unlike the SDK's.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
