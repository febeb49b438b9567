// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.utils;

import android.view.View;

public final class ViewUtils {

    // A view that draws: visible and not see-through
    public static boolean isTrackable(View view) {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0;
    }

    // A view on screen: it and all its parents visible, in a window
    public static boolean isVisible(View view) {
        return view.isShown();
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
