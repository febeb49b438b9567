/*
 * Checks the WelcomeScreen tutorial. The next button pages through it, and done shows only on the
 * last page and opens StartAppActivity. Skipping clears the first-launch flag kept in preferences,
 * so later launches start home at once and finish.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    @Test
    public void nextPagesThroughTheTutorialAndDoneOpensHome() {
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // Done is hidden on the first page.
        assertEquals(View.GONE, welcome.doneButton.getVisibility());

        // Three taps move the pager from page 0 to the last page, 3, where done takes the place of
        // next.
        for (int i = 0; i < 3; i++) {
            welcome.nextButton.performClick();
        }
        assertEquals(3, welcome.pager.getCurrentItem());
        assertEquals(View.VISIBLE, welcome.doneButton.getVisibility());
        assertEquals(View.GONE, welcome.nextButton.getVisibility());

        welcome.doneButton.performClick();
        TestData.started(welcome, StartAppActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void afterSkipLaterLaunchesGoStraightHome() {
        WelcomeScreen first = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // A fresh install counts as a first launch.
        assertTrue(first.preferences.FirstLaunch());
        first.skipButton.performClick();
        TestData.started(first, StartAppActivity.class);
        // Skipping is enough to clear the first-launch flag.
        assertFalse(first.preferences.FirstLaunch());

        // Because the flag is already cleared, this launch starts home during setup and finishes
        // itself.
        WelcomeScreen later = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        TestData.started(later, StartAppActivity.class);
        assertTrue(later.isFinishing());
    }
}
