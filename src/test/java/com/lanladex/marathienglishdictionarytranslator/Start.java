/*
 * Runs the app under Robolectric both as a JUnit test and from the command line through main. It
 * points the two configuration URLs at a local SettingsServer and launches the splash activity. It
 * then follows each activity the current one started until one starts nothing, and prints that
 * last screen's class name and its visible texts. main exits with 0 only when the test passed,
 * printing each failure's trace first.
 */
package com.lanladex.marathienglishdictionarytranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.Confingurationfile;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.Splash_activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import settingsserver.SettingsServer;

/**
 * The start: runs the app under Robolectric from its launcher activity, with the settings server
 * stand-in on loopback, follows the screens the app opens by itself and prints the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        SettingsServer server = new SettingsServer();
        // Both URL fields are reassigned before any activity is built, pointing them at paths on
        // the local server.
        Confingurationfile.Adjson_url = server.url("ad");
        Confingurationfile.Recommedation_url = server.url("apps");
        // Runs each AsyncTask's background work synchronously on the calling thread, so its result
        // is ready by the time the looper is next idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Activity activity = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // Three seconds of main-looper time let delayed messages run before the started activities
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each newly built activity's own started intents are read in turn; the loop ends at the
        // first activity that starts none, and that one is the screen printed.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Prints a TextView only if it and its ancestors are visible, some part of it is on screen
        // and its text is not empty; ViewGroups are then searched depth-first in child order.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
