/*
 * Tests StartAppActivity, the home screen, against the bundled database: its word-of-the-day
 * pager, the actions on a card, and the navigation drawer. On each launch, home adds at most one
 * word-of-the-day entry for today, using the next word id after those already stored. The pager
 * lists the newest entries first, at most ten of them, and a see-all text leads to the full list.
 * setUp clears the static word list and readies the database before any activity reads it.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

    /**
     * Today's date in the form the app stores: day/month/year, then a comma and the English
     * weekday name; Locale.ENGLISH keeps the weekday name the same on any device locale.
     */
    public static final String TODAY = new SimpleDateFormat("dd/MM/yyyy,EEEE", Locale.ENGLISH).format(new Date());

    @Before
    public void setUp() throws Exception {
        // wordData is static, so it is cleared here to keep another test's load out of this one.
        Splash_activity.wordData = null;
        TestData.openDatabase();
    }

    @Test
    public void homeAddsTodaysWordOnceAndShowsIt() {
        StartAppActivity home = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        // An empty word-of-day table gets exactly one entry, word id 1 ("abandon"), dated today.
        assertEquals(1, home.wordOfDays.size());
        assertEquals("abandon", home.wordOfDays.get(0).getEnglish());
        assertEquals(TODAY, home.wordOfDays.get(0).getDate());
        TextView shown = home.viewPager.getChildAt(0).findViewById(R.id.txtEngWord);
        // The card shows the word with its first letter capitalised.
        assertEquals("Abandon", shown.getText().toString());

        // A second launch on the same day adds no entry.
        StartAppActivity again = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        assertEquals(1, again.wordOfDays.size());
    }

    @Test
    public void homeTakesTheNextUnusedWordAndShowsTheLatestTen() throws Exception {
        Database database = TestData.openDatabase();
        // Stores twelve earlier entries with ids 1 to 12; id % 9 + 1 gives the days 2 to 9 and
        // then 1 to 4, and the leading "0" keeps every day two digits long.
        for (int id = 1; id <= 12; id++) {
            database.WordOfDay(id, "w" + id, "", "0" + (id % 9 + 1) + "/01/2026,Monday");
        }
        StartAppActivity home = Robolectric.buildActivity(StartAppActivity.class).setup().get();

        // With thirteen entries stored, only the ten newest are listed, newest first.
        assertEquals(10, home.wordOfDays.size());
        // Today's word takes id 13, the one after the twelve already used.
        assertEquals(13, home.wordOfDays.get(0).getWordId());
        assertEquals(12, home.wordOfDays.get(1).getWordId());
        // On the last of the ten pages the see-all text is visible, and tapping it opens
        // AllWordOfTheDayActivityFB.
        home.viewPager.setCurrentItem(9);
        assertEquals(View.VISIBLE, home.adapter.allSeeText.getVisibility());
        home.adapter.allSeeText.performClick();
        TestData.started(home, AllWordOfTheDayActivityFB.class);
    }

    @Test
    public void cardOpensTheMeaningSpeaksAndFavourites() {
        StartAppActivity home = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        View card = home.viewPager.getChildAt(0);
        // laid out on the default screen, the button row fits in the card the adapter sizes
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup speak = card.findViewById(R.id.speak), favourite = card.findViewById(R.id.wordFav);
        assertTrue(card.findViewById(R.id.txtEngWord).getHeight() > 0);
        // If the first child's bottom is no lower than the group's height, the icon inside is not
        // clipped.
        assertTrue(speak.isShown() && speak.getHeight() >= speak.getChildAt(0).getBottom());
        assertTrue(favourite.isShown() && favourite.getHeight() >= favourite.getChildAt(0).getBottom());

        // Tapping the card opens WordMeaningActivity with the word's id, its English word and its
        // Marathi meanings as extras.
        card.performClick();
        Intent intent = TestData.started(home, WordMeaningActivity.class);
        assertEquals(1, intent.getIntExtra("MEAN_ID", 0));
        assertEquals("abandon", intent.getStringExtra("MEAN_WORD"));
        assertEquals("सोडून देणे,त्याग करणे", intent.getStringExtra("MEANING_WORD"));

        // The shadow records the text that text-to-speech was last asked to say.
        speak.performClick();
        assertEquals("abandon", shadowOf(home.textToSpeech).getLastSpokenText());

        // Favouriting writes the word to the favourites table and sets fav to 1 on the shown
        // word-of-day entry.
        favourite.performClick();
        assertEquals(1, home.database.getFavouriteWords().size());
        assertEquals("abandon", home.database.FavWordOfTheDay().get(0).getEngWord());
        assertEquals(1, home.wordOfDays.get(0).getFav());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        StartAppActivity home = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        // Rows are counted from 0, and performItemClick goes through the list's item-click
        // listener.
        assertEquals(5, home.drawerList.getAdapter().getCount());
        shadowOf(home.drawerList).performItemClick(2);
        TestData.started(home, History_Activity.class);
        shadowOf(home.drawerList).performItemClick(4);
        TestData.started(home, OnlineTranslateWordActivity.class);
    }
}
