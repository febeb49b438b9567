/*
 * Tests WordMeaningActivity opened by word id and English word. It covers the pager of word pages,
 * the history row each opening records, the share, copy, speak and favourite buttons, the search
 * box with its list of matches, and where back leads. Every test opens the activity through open,
 * which readies the bundled database first. The ids come from that bundled data: 22 is "language",
 * 33 "run" and 34 "runner".
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordMeaningActivityTest {

    // as Favourite_Activity opens it, without MEANING_WORD
    public static WordMeaningActivity open(int id, String word) throws Exception {
        // The database has to be ready before the activity reads the word.
        TestData.openDatabase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordMeaningActivity.class)
                .putExtra("MEAN_ID", id).putExtra("MEAN_WORD", word);
        return Robolectric.buildActivity(WordMeaningActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheWordAndRecordsItInHistoryOnce() throws Exception {
        WordMeaningActivity meaning = open(34, "runner");
        // The shown word is the first child the pager builds.
        View page = meaning.viewPager.getChildAt(0);
        assertEquals("runner", ((TextView) page.findViewById(R.id.txtEngWord)).getText().toString());
        // The synonyms text begins with the word's first Marathi meaning.
        assertTrue(((TextView) page.findViewById(R.id.txtEngSynonym1)).getText().toString().startsWith("धावपटू"));

        // Opening the same word a second time must not add another history row.
        open(34, "runner");
        // Read through the first activity's handle, which sees the row that either opening wrote.
        ArrayList<GetSetClass> history = meaning.database.getHistory();
        assertEquals(1, history.size());
        assertEquals(34, history.get(0).getId());
        assertEquals("runner", history.get(0).getEngWord());
        // A history row keeps the id, the English word and the first meaning.
        assertEquals("धावपटू", history.get(0).getHinWord());
    }

    @Test
    public void shareCopySpeakAndFavourite() throws Exception {
        WordMeaningActivity meaning = open(22, "language");
        View page = meaning.viewPager.getChildAt(0);

        // Share wraps a text intent in a chooser, and the shared text is the word, " : " and its
        // meaning.
        page.findViewById(R.id.rWordShare).performClick();
        Intent chooser = shadowOf(meaning).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("language : भाषा", share.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the same text on the clipboard and shows a "Copied" toast.
        page.findViewById(R.id.rWordCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) meaning.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("language : भाषा", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.rWordSpeak).performClick();
        assertEquals("language", shadowOf(meaning.textToSpeech).getLastSpokenText());

        // Favouriting stores the word and swaps this page's icon to the filled drawable.
        page.findViewById(R.id.rWordFav).performClick();
        assertEquals("language", meaning.database.getFavouriteWords().get(0).getEngWord());
        ImageView icon = page.findViewById(R.id.enUnFav);
        // getCreatedFromResId tells which resource the drawable was loaded from.
        assertEquals(R.drawable.ic_favourite_fill, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void itsSearchBoxListsMatchesThatOpenTheirMeaning() throws Exception {
        WordMeaningActivity meaning = open(22, "language");
        // setText fires the box's text watcher, which fills and shows the list; "mo" matches three
        // words, and the first is "moon".
        meaning.searchEditText.setText("mo");
        assertEquals(View.VISIBLE, meaning.listView.getVisibility());
        assertEquals(3, meaning.listView.getAdapter().getCount());

        // getView builds the row together with its click handling, and tapping it opens another
        // WordMeaningActivity for that word.
        meaning.listView.getAdapter().getView(0, null, meaning.listView).performClick();
        assertEquals("moon", TestData.started(meaning, WordMeaningActivity.class).getStringExtra("MEAN_WORD"));
    }

    @Test
    public void favouriteFillsTheIconOfTheTappedPage() throws Exception {
        // "run" has two pages, run and runner; the pager builds runner after the shown run
        WordMeaningActivity meaning = open(33, "run");
        View run = meaning.viewPager.getChildAt(0), runner = meaning.viewPager.getChildAt(1);
        assertEquals("runner", ((TextView) runner.findViewById(R.id.txtEngWord)).getText().toString());
        // Only the tapped page's icon changes; the neighbouring runner page keeps ic_favourite.
        run.findViewById(R.id.rWordFav).performClick();
        assertEquals(R.drawable.ic_favourite_fill, shadowOf(((ImageView) run.findViewById(R.id.enUnFav)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_favourite, shadowOf(((ImageView) runner.findViewById(R.id.enUnFav)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backOpensTheScreenThatOpenedTheWord() throws Exception {
        // Utils.go is a static that the back press reads: 1 leads to Favourite_Activity and 2 to
        // History_Activity.
        Utils.go = 1;
        WordMeaningActivity meaning = open(22, "language");
        meaning.onBackPressed();
        TestData.started(meaning, Favourite_Activity.class);
        assertTrue(meaning.isFinishing());

        Utils.go = 2;
        meaning = open(22, "language");
        meaning.onBackPressed();
        TestData.started(meaning, History_Activity.class);
    }
}
