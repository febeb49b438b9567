/*
 * Tests that typing in the search box lists matching words from the copied database, that tapping
 * one opens its meaning, and that clearing the box empties the list.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingAPrefixListsTheWordsAndATapOpensTheMeaning() throws Exception {
        TestData.openDatabase();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // "Ra" matches two words, with rainbow second; tapping that row opens WordMeaningActivity
        // with rainbow's id 30, its word and its meaning.
        search.searchEditText.setText("Ra");
        assertEquals(2, search.adapter.getCount());
        assertEquals("rainbow", search.adapter.getItem(1).getWord());

        search.adapter.getView(1, null, search.listView).performClick();
        Intent intent = TestData.started(search, WordMeaningActivity.class);
        assertEquals(30, intent.getIntExtra("MEAN_ID", 0));
        assertEquals("rainbow", intent.getStringExtra("MEAN_WORD"));
        assertEquals("इंद्रधनुष्य", intent.getStringExtra("MEANING_WORD"));

        // An empty box clears the list rather than listing every word.
        search.searchEditText.setText("");
        assertEquals(0, search.adapter.getCount());
    }
}
