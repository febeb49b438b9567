/*
 * Gives the activity tests their shared steps. openDatabase builds a new Database on the
 * Robolectric application and creates and opens it. started checks the next activity Robolectric
 * recorded as started. filter waits for a Filter's asynchronous result by pumping the main looper.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the bundled database as the app copies it, the screen an activity opened, and a
 * filter run to its result.
 */
public final class TestData {

    public static Database openDatabase() throws Exception {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.createDataBase();
        database.openDataBase();
        return database;
    }

    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // after the one checked last.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Compares class names, so only the exact screen matches, not a subclass of it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // the filtering runs on the filter's own thread, the result comes back on the main looper
    public static void filter(Filter filter, String text) throws InterruptedException {
        final boolean[] done = {false};
        filter.filter(text, count -> done[0] = true);
        // Waits up to 500 rounds of 10 ms, about five seconds, running main-looper work each round
        // so the completion callback can fire; on timeout it returns without failing.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
