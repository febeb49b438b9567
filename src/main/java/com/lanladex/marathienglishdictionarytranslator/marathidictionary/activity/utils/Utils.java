/*
 * Static fields hold state that every screen reads and writes, and the two methods read the size
 * of the whole device display from the system resources rather than from any one window.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils;

import android.content.res.Resources;

/**
 * Shared screen state: which screen opened the word meaning (go, wordGo), whether each list
 * places rectangle ads inline (isRect1..3), and the screen size.
 */
public class Utils {

    /**
     * Plain static ints with no setter logic, so whichever screen wrote last decides the value the
     * next screen reads.
     */
    public static int go, wordGo;
    public static boolean isRect1, isRect2, isRect3;
    // an inline ad at every ITEMS_PER_AD-th position of a list
    public static final int ITEMS_PER_AD = 5;

    /**
     * Uses the system's display metrics, so the result is in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
