// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core;

public final class Clock {

    // Milliseconds, from a clock that never goes back
    public static double currentTime() {
        return System.nanoTime() / 1000000.0;
    }
}
