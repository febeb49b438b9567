/*
 * Tests the online translate screen's two language lists. The upper RecyclerView shows the 23
 * language names in upper case with a column of first letters for jumping, and the lower ListView
 * can be filtered. A tap in either list sets selectedLanguage and the "Translate: " label.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineTranslateWordActivityTest {

    @Test
    public void listsTheLanguagesAndATapChoosesOne() {
        // Both lists show the same 23 languages.
        OnlineTranslateWordActivity translate = Robolectric.buildActivity(OnlineTranslateWordActivity.class).setup().get();
        RecyclerView list = translate.findViewById(R.id.recycler_view);
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(23, ((ListView) translate.findViewById(R.id.searchList)).getAdapter().getCount());

        // The upper list shows names in upper case, while selectedLanguage keeps the capitalised
        // name used in the label.
        TranslateLangScrollAdapter.MyViewHolder row = (TranslateLangScrollAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("BENGALI", row.lang.getText().toString());
        row.lang.performClick();
        assertEquals("Bengali", translate.selectedLanguage);
        assertEquals("Translate: Bengali", translate.selectedText.getText().toString());

        // the lower list chooses too
        ListView lower = translate.findViewById(R.id.searchList);
        // Row 9 of the lower list is Hindi; the row is built by getView outside any layout pass,
        // and its own click still updates the label.
        lower.getAdapter().getView(9, null, lower).performClick();
        assertEquals("Translate: Hindi", translate.selectedText.getText().toString());
    }

    @Test
    public void theFilteredLowerListShowsAndChoosesItsMatches() throws Exception {
        OnlineTranslateWordActivity translate = Robolectric.buildActivity(OnlineTranslateWordActivity.class).setup().get();
        ListView lower = translate.findViewById(R.id.searchList);
        AutocompleteLangArrayAdapter adapter = (AutocompleteLangArrayAdapter) lower.getAdapter();
        // Only Tamil matches "Ta", so the filtered list has one row, and clicking it chooses
        // Tamil.
        TestData.filter(adapter.getFilter(), "Ta");
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, lower);
        assertEquals("Tamil", ((TextView) row.findViewById(R.id.dEng)).getText().toString());
        row.performClick();
        assertEquals("Tamil", translate.selectedLanguage);
    }

    @Test
    public void theFirstLettersScrollTheListToTheirSection() {
        OnlineTranslateWordActivity translate = Robolectric.buildActivity(OnlineTranslateWordActivity.class).setup().get();
        SectionIndexer indexer = (SectionIndexer) ((RecyclerView) translate.findViewById(R.id.recycler_view)).getAdapter();
        // There is one section per first letter that occurs, 18 in all, so letters such as L and O
        // are absent; section 1, B, starts at position 2 and section 11, M, at 14.
        assertArrayEquals(new Object[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "M", "N", "P", "R", "S", "T", "U"}, indexer.getSections());
        assertEquals(2, indexer.getPositionForSection(1));
        assertEquals(14, indexer.getPositionForSection(11));

        // the letter column: a tap on "M" brings Malayalam to the top of the list
        ViewGroup letters = translate.findViewById(R.id.sectionIndex);
        assertEquals(18, letters.getChildCount());
        TextView m = (TextView) letters.getChildAt(11);
        assertEquals("M", m.getText().toString());
        m.performClick();
        // Idling lets the scroll run, after which position 14, Malayalam, is the first visible
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = translate.findViewById(R.id.recycler_view);
        assertEquals(14, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("MALAYALAM", ((TranslateLangScrollAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(14)).lang.getText().toString());
    }
}
