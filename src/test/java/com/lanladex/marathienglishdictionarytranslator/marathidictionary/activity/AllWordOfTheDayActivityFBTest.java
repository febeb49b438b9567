/*
 * Tests the word-of-the-day list screen against six words seeded into the copied database. It
 * checks how the list looks when the inline ads get no fill, when an ad preference is stored and
 * when there is no network. It also checks the list's filter and the prefix and voice searches
 * that open a word's meaning. Utils.isRect1 is static, so a test that sets it resets it for the
 * tests that follow.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllWordOfTheDayActivityFBTest {

    @Before
    public void setUp() throws Exception {
        // Seeds six rows with ids 1 to 6, meanings meaning0 to meaning5, and a date string built
        // from the index.
        Database database = TestData.openDatabase();
        String[] words = {"apple", "answer", "book", "cat", "dog", "eye"};
        for (int i = 0; i < words.length; i++) {
            database.WordOfDay(i + 1, words[i], "meaning" + i, "0" + (i + 1) + "/05/2026,Friday");
        }
    }

    @Test
    public void inlineAdsThatGetNoFillLeaveAListOfWordsAndTheBanner() {
        // setup() runs the main looper, where the stand-in's "no fill" arrives
        AllWordOfTheDayActivityFB all = Robolectric.buildActivity(AllWordOfTheDayActivityFB.class).setup().get();
        // isRect1 false after setup shows that the inline ad slots were dropped when they got no
        // fill, leaving only the six words in the list.
        assertFalse(Utils.isRect1);
        assertEquals(6, all.recyclerViewItems.size());
        for (Object item : all.recyclerViewItems) {
            assertTrue(item instanceof WordOfDay);
        }
        assertEquals(View.VISIBLE, all.startAdLayout.getVisibility());
    }

    @Test
    public void anotherFlagShowsOnlyTheBanner() {
        // Storing Fb_Rect_01 as "fb-rect-01,1" in MyPref changes which ads the screen places: the
        // list stays at six words and the ad container holds one child.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("Fb_Rect_01", "fb-rect-01,1").commit();
        AllWordOfTheDayActivityFB all = Robolectric.buildActivity(AllWordOfTheDayActivityFB.class).setup().get();
        assertEquals(6, all.recyclerViewItems.size());
        assertEquals(1, all.adContainer.getChildCount());
        assertEquals(View.VISIBLE, all.startAdLayout.getVisibility());
    }

    @Test
    public void offlineEveryRowIsAWord() {
        // A null active network makes the app see no connection; even with isRect1 forced true,
        // the list holds just the six words and row 0 uses MENU_ITEM_VIEW_TYPE.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Utils.isRect1 = true;
        AllWordOfTheDayActivityFB all = Robolectric.buildActivity(AllWordOfTheDayActivityFB.class).setup().get();
        assertEquals(6, all.recyclerViewItems.size());
        assertEquals(AllWordOfTheDayRecyclerViewAdapterFB.MENU_ITEM_VIEW_TYPE, all.adapter.getItemViewType(0));
    }

    @Test
    public void theListFilterShowsItsMatchesAsWordsAndAnEmptyTextBringsBackTheList() throws Exception {
        AllWordOfTheDayActivityFB all = Robolectric.buildActivity(AllWordOfTheDayActivityFB.class).setup().get();
        Utils.isRect1 = true; // as while the inline ads are filled
        // Of the six words only answer matches "an", so one item remains, typed as a word row even
        // though isRect1 is true; the empty text then brings back all six.
        TestData.filter(all.adapter.getFilter(), "an");
        assertEquals(1, all.adapter.getItemCount());
        assertEquals(AllWordOfTheDayRecyclerViewAdapterFB.MENU_ITEM_VIEW_TYPE, all.adapter.getItemViewType(0));
        TestData.filter(all.adapter.getFilter(), "");
        assertEquals(6, all.adapter.getItemCount());
        // Reset because the field is static and would otherwise carry into later tests.
        Utils.isRect1 = false;

        // book is stored in lower case, so finding it from "B" shows that this lookup ignores
        // case.
        ArrayList<WordOfDay> found = all.database.SearchWordOfTheDay("B");
        assertEquals(1, found.size());
        assertEquals("book", found.get(0).getEnglish());
    }

    @Test
    public void prefixAndVoiceSearchListTheMatchesThatOpenTheirMeaning() {
        AllWordOfTheDayActivityFB all = Robolectric.buildActivity(AllWordOfTheDayActivityFB.class).setup().get();
        // "A" matches apple and answer, shown in the search list; the row bound at position 1
        // reads "Answer", so search rows show the English word capitalised.
        all.searchEditText.setText("A");
        assertEquals(View.VISIBLE, all.recycler_viewsearch.getVisibility());
        assertEquals(2, all.searchAdapter.getItemCount());
        AllWordOfDayListSearch_adapter.CustomViewHolder row = all.searchAdapter.createViewHolder(new FrameLayout(all), 0);
        all.searchAdapter.bindViewHolder(row, 1);
        assertEquals("Answer", row.englishView.getText().toString());
        // The click opens WordMeaningActivity with MEAN_ID 2, the id that answer was seeded with.
        row.container.performClick();
        Intent intent = TestData.started(all, WordMeaningActivity.class);
        assertEquals(2, intent.getIntExtra("MEAN_ID", 0));

        // The speak button starts speech recognition for a result; returning "Cat" as the first
        // result replaces the search, leaving the single match cat.
        all.findViewById(R.id.rhistorySpeak).performClick();
        Intent voice = shadowOf(all).getNextStartedActivityForResult().intent;
        shadowOf(all).receiveResult(voice, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Cat"))));
        assertEquals(1, all.searchAdapter.getItemCount());
        assertEquals("cat", all.searchAdapter.word_list.get(0).getEnglish());

        // Emptying the box shows the full list again, and back opens StartAppActivity.
        all.searchEditText.setText("");
        assertEquals(View.VISIBLE, all.recyclerView.getVisibility());
        all.onBackPressed();
        TestData.started(all, StartAppActivity.class);
    }
}
