/*
 * Tests the favourites screen against the copied database. Entries marked as favourites are listed
 * and can be filtered by typing or by voice, and a tap opens the word's meaning. An empty list
 * shows a layout that leads to search, and the favourite table's insert and delete are checked
 * directly.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import com.lanladex.marathienglishdictionarytranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Favourite_ActivityTest {

    @Test
    public void listsTheFavouritesFiltersThemAndOpensOne() throws Exception {
        // Marks entries 4, 2 and 8 as favourites; the screen lists exactly these three and hides
        // the empty-state layout.
        Database database = TestData.openDatabase();
        database.updateFavourite(4, 1);
        database.updateFavourite(2, 1);
        database.updateFavourite(8, 1);
        Favourite_Activity favourites = Robolectric.buildActivity(Favourite_Activity.class).setup().get();
        assertEquals(3, favourites.listView.getAdapter().getCount());
        assertEquals(View.GONE, favourites.noDataLayout.getVisibility());
        // the rows are laid out beside the (unfilled) banner
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has run, the banner is shown and all three rows are laid out with a
        // height.
        assertTrue(favourites.findViewById(R.id.adView).isShown());
        assertEquals(3, favourites.listView.getChildCount());
        assertTrue(favourites.listView.getChildAt(2).getHeight() > 0);

        // "ap" narrows the list to apple, and the static FavCustomAdapter.dicArrayList holds the
        // filtered rows.
        favourites.searchInput.setText("ap");
        assertEquals(1, favourites.listView.getAdapter().getCount());
        assertEquals("apple", FavCustomAdapter.dicArrayList.get(0).getEngWord());

        // voice search: the recogniser's first result fills the box
        favourites.speakButton.performClick();
        Intent voice = shadowOf(favourites).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // The recogniser returns "book " and "look"; only the first is used, with its trailing
        // space trimmed, and the list filters down to book.
        shadowOf(favourites).receiveResult(voice, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("book ", "look"))));
        assertEquals("book", favourites.searchInput.getText().toString());
        assertEquals(1, favourites.listView.getAdapter().getCount());

        // The single remaining row opens WordMeaningActivity with the id 8 and the word book.
        shadowOf(favourites.listView).performItemClick(0);
        Intent intent = TestData.started(favourites, WordMeaningActivity.class);
        assertEquals(8, intent.getIntExtra("MEAN_ID", 0));
        assertEquals("book", intent.getStringExtra("MEAN_WORD"));

        // Clearing the search restores all three favourites, and back then opens StartAppActivity.
        favourites.clearButton.performClick();
        assertEquals(3, favourites.listView.getAdapter().getCount());
        favourites.onBackPressed();
        TestData.started(favourites, StartAppActivity.class);
    }

    @Test
    public void withoutFavouritesShowsTheEmptyStateWhoseGoOpensSearch() throws Exception {
        // With no favourites the list is empty and the empty-state layout is visible and laid out;
        // its go layout opens SearchActivity.
        TestData.openDatabase();
        Favourite_Activity favourites = Robolectric.buildActivity(Favourite_Activity.class).setup().get();
        assertEquals(0, favourites.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, favourites.noDataLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.noDataLayout.getHeight() > 0);
        assertTrue(favourites.goLayout.getHeight() > 0);
        favourites.goLayout.performClick();
        TestData.started(favourites, SearchActivity.class);
    }

    @Test
    public void favouriteRowsAreWrittenToAndDeletedFromTheCopiedDatabase() throws Exception {
        Database database = TestData.openDatabase();
        // A return other than -1 means the insert succeeded; the database is reopened before each
        // count so that database.db can be queried, and the FAV_TABLE count goes from 1 to 0 after
        // favDelete.
        assertTrue(database.InsertFav(4, 1, "apple", "सफरचंद") != -1);
        database.openDataBase();
        assertEquals(1, DatabaseUtils.queryNumEntries(database.db, Database.FAV_TABLE));
        database.favDelete(4);
        database.openDataBase();
        assertEquals(0, DatabaseUtils.queryNumEntries(database.db, Database.FAV_TABLE));
    }
}
