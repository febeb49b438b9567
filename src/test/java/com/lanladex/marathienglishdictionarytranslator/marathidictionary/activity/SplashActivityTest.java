/*
 * Drives Splash_activity under Robolectric against a local SettingsServer that answers the "ad"
 * and "apps" paths. The tests check that the word list loads, that the ad settings land in the
 * MyPref preferences, and that the recommended apps fill Confingurationfile. They also check that
 * WelcomeScreen opens only once main-looper time moves on, with three seconds being enough. setUp
 * resets the static fields that Splash_activity and Confingurationfile keep between tests and
 * makes AsyncTask work run inline, so the loading finishes inside activity setup. The third test
 * queues that work instead and runs it after the activity is destroyed.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A new server for each test; its url(path) values become the endpoints the splash fetches.
     */
    public SettingsServer server;

    @Before
    public void setUp() throws Exception {
        server = new SettingsServer();
        // Replaces whatever these static URLs held, so both fetches reach this server.
        Confingurationfile.Adjson_url = server.url("ad");
        Confingurationfile.Recommedation_url = server.url("apps");
        // These statics keep their values from an earlier test unless reset here; a null wordData
        // lets each test see its own load.
        Confingurationfile.isload_data = false;
        Confingurationfile.app_data.clear();
        Confingurationfile.separated = new String[0];
        Splash_activity.wordData = null;
        // AsyncTask work now runs on the calling thread as soon as it is executed, so the loaders
        // complete during setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashLoadsTheWordsSavesTheSettingsAndOpensWelcome() {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // Runs only the main-thread work that is already due, such as the task results, without
        // moving the clock, so the delayed start has not fired yet.
        shadowOf(Looper.getMainLooper()).idle();

        // The word list has 44 entries, and the first is "abandon".
        assertEquals(44, Splash_activity.wordData.size());
        assertEquals("abandon", Splash_activity.wordData.get(0).getEngWord());
        SharedPreferences prefs = splash.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Each ad setting from the response is saved as a string under its own key, here the id
        // followed by ",0".
        assertEquals("fb-rect-01,0", prefs.getString("Fb_Rect_01", null));
        assertEquals("ca-app-pub-0000000000000000/3001,0", prefs.getString("Admob_Rewarded_01", null));
        assertEquals("60000", prefs.getString("update_time_duration", null));
        // The apps response lists two apps, and separated holds their package names in the same
        // order.
        assertEquals(2, Confingurationfile.app_data.size());
        assertEquals("com.example.gujaratidictionary", Confingurationfile.app_data.get(1).get_pkg());
        assertArrayEquals(new String[]{"com.example.hindidictionary", "com.example.gujaratidictionary"}, Confingurationfile.separated);

        // Nothing is started before the delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moving the fake clock three seconds fires the delayed start of WelcomeScreen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestData.started(splash, WelcomeScreen.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashFetchesNothingAndStillOpensWelcome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline and makes neither fetch.
        shadowOf(cm).setActiveNetworkInfo(null);

        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(44, Splash_activity.wordData.size());
        // No settings were saved and isload_data stays false, yet the words still load and
        // WelcomeScreen still opens.
        assertTrue(splash.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(Confingurationfile.isload_data);
        assertTrue(Confingurationfile.app_data.isEmpty());
        TestData.started(splash, WelcomeScreen.class);
    }

    @Test
    public void leavingBeforeTheDelayOpensNothingAndTheLoaderStillFillsTheWords() {
        // Background tasks are collected here instead of run, so they can be run after the
        // activity is gone.
        ArrayList<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<Splash_activity> controller = Robolectric.buildActivity(Splash_activity.class).setup();
        // Takes the activity through the end of its life before any queued task has run.
        controller.pause().stop().destroy();
        // The loader then runs for a destroyed activity and still has to fill the static wordData.
        for (Runnable task : background) {
            task.run();
        }
        // Even after the delay has passed, a destroyed splash starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(44, Splash_activity.wordData.size());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
