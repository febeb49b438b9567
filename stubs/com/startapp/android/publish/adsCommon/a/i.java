// Stand-in for the StartApp ad SDK part that the viewability tracking (com.b.a.a.a) names; outside code, written from its callers.
package com.startapp.android.publish.adsCommon.a;

// The ad unit a session belongs to; the tracker reads nothing of it.
public class i {
}
