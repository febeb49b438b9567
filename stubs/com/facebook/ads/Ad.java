// Plain stand-in for the Facebook Audience Network SDK: an ad asked to load tells its listener onError ("no fill").
package com.facebook.ads;

/**
 * Declares nothing, while the SDK's Ad declares methods such as loadAd and destroy.
 */
public interface Ad {
}
