/*
 * Keeps a single boolean in the "welcome" preferences file.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the welcome tutorial has been shown.
 */
public class PreferenceManager {

    public SharedPreferences preferences;

    public PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("welcome", Context.MODE_PRIVATE);
    }

    public boolean FirstLaunch() {
        // The default is true, so a fresh install reads as a first launch until false is saved.
        return preferences.getBoolean("FirstLaunch", true);
    }

    public void setFirstTimeLaunch(boolean firstLaunch) {
        // apply writes to disk in the background; the in-memory value changes at once.
        preferences.edit().putBoolean("FirstLaunch", firstLaunch).apply();
    }
}
