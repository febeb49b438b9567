package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.SectionIndexer;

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
        OnlineTranslateWordActivity translate = Robolectric.buildActivity(OnlineTranslateWordActivity.class).setup().get();
        RecyclerView list = translate.findViewById(R.id.recycler_view);
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(23, ((ListView) translate.findViewById(R.id.searchList)).getAdapter().getCount());

        TranslateLangScrollAdapter.MyViewHolder row = (TranslateLangScrollAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("BENGALI", row.lang.getText().toString());
        row.lang.performClick();
        assertEquals("Bengali", translate.selectedLanguage);
        assertEquals("Translate: Bengali", translate.selectedText.getText().toString());
    }

    @Test
    public void theSectionsAreTheFirstLetters() {
        OnlineTranslateWordActivity translate = Robolectric.buildActivity(OnlineTranslateWordActivity.class).setup().get();
        SectionIndexer indexer = (SectionIndexer) ((RecyclerView) translate.findViewById(R.id.recycler_view)).getAdapter();
        assertArrayEquals(new Object[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "M", "N", "P", "R", "S", "T", "U"}, indexer.getSections());
        assertEquals(2, indexer.getPositionForSection(1));
        assertEquals(14, indexer.getPositionForSection(11));
    }
}
