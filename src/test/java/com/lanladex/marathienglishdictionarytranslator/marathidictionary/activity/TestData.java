package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the bundled database as the app copies it, and the screen an activity opened.
 */
public final class TestData {

    public static Database openDatabase() throws Exception {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.createDataBase();
        database.openDataBase();
        return database;
    }

    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
