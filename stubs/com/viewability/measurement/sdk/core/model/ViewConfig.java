// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.model;

// A session's view settings; the tracker reads none of them.
public class ViewConfig {
}
