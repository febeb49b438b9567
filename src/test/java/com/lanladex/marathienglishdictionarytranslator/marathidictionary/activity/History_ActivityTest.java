/*
 * Tests the history screen against three entries inserted before it is built: apple with id 4,
 * answer with id 3 and book with id 8. It covers tapping a row to open its meaning, long press,
 * select and select all to choose rows for delete, the prefix search, and clear all. The tests
 * also check that ad items are never counted as selected.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class History_ActivityTest {

    public History_Activity history;

    @Before
    public void setUp() throws Exception {
        // The entries are inserted in this order, so every test starts from the list apple,
        // answer, book.
        Database database = TestData.openDatabase();
        database.InsertHis(4, "apple", "सफरचंद");
        database.InsertHis(3, "answer", "उत्तर,जबाब");
        database.InsertHis(8, "book", "पुस्तक,ग्रंथ");
        history = Robolectric.buildActivity(History_Activity.class).setup().get();
    }

    /**
     * Casts every item to GetSetClass, so it holds only while the list contains no ad items.
     */
    public ArrayList<String> shownWords() {
        ArrayList<String> words = new ArrayList<>();
        for (Object item : history.recyclerViewItems) {
            words.add(((GetSetClass) item).getEngWord());
        }
        return words;
    }

    /**
     * Idles the main looper for 100 ms so the RecyclerView has laid out and bound its rows, then
     * returns that row's delete check box.
     */
    public CheckBox checkBox(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return history.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clearCheckHistory);
    }

    @Test
    public void listsTheWordsOpenedWithoutTheAdsThatGotNoFill() {
        // isRect3 stays false because the inline ads got no fill, so only the three words are
        // listed, and check boxes stay hidden until a selection starts.
        assertFalse(Utils.isRect3);
        assertEquals("[apple, answer, book]", shownWords().toString());
        assertEquals(View.GONE, history.noDataText.getVisibility());
        assertEquals(View.GONE, checkBox(0).getVisibility());
    }

    @Test
    public void aTapOnARowOpensTheWordALongPressSelectsItForDelete() {
        // Called only so that the rows are laid out before row 1 is read.
        checkBox(1);
        View row = history.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // A tap opens WordMeaningActivity with the entry's id, word and meaning, and sets Utils.go
        // to 2 to record which screen opened it.
        row.performClick();
        Intent intent = TestData.started(history, WordMeaningActivity.class);
        assertEquals(3, intent.getIntExtra("MEAN_ID", 0));
        assertEquals("answer", intent.getStringExtra("MEAN_WORD"));
        assertEquals("उत्तर,जबाब", intent.getStringExtra("MEANING_WORD"));
        assertEquals(2, Utils.go);

        // A long press shows the check boxes on every row and checks the pressed row; delete then
        // removes answer from both the list and the database.
        row.performLongClick();
        assertEquals(View.VISIBLE, checkBox(0).getVisibility());
        assertTrue(checkBox(1).isChecked());
        history.findViewById(R.id.delete).performClick();
        assertEquals("[apple, book]", shownWords().toString());
        assertEquals(2, history.database.getHistory().size());
    }

    @Test
    public void prefixSearchListsMatchesThatOpenTheWord() {
        history.searchEditText.setText("AN");
        HistoryListSearch_adapter adapter = (HistoryListSearch_adapter) history.recycler_viewsearch.getAdapter();
        assertEquals(1, adapter.getItemCount());
        HistoryListSearch_adapter.CustomViewHolder row = adapter.createViewHolder(new FrameLayout(history), 0);
        adapter.bindViewHolder(row, 0);
        row.rowLayout.performClick();
        Intent intent = TestData.started(history, WordMeaningActivity.class);
        assertEquals(3, intent.getIntExtra("MEAN_ID", 0));
        assertEquals("उत्तर,जबाब", intent.getStringExtra("MEANING_WORD"));
    }

    @Test
    public void deletesTheCheckedRowsOnly() {
        // Select shows the check boxes with none checked; clicking row 1's box checks it.
        history.findViewById(R.id.select).performClick();
        assertEquals(View.VISIBLE, checkBox(0).getVisibility());
        checkBox(1).performClick();
        // scrolled away and back: the row is bound again and keeps its check
        history.adapter.notifyDataSetChanged();
        assertTrue(checkBox(1).isChecked());
        history.findViewById(R.id.delete).performClick();
        assertEquals("[apple, book]", shownWords().toString());
        assertEquals(2, history.database.getHistory().size());
    }

    @Test
    public void selectAllDeletesAllButTheUnchecked() {
        // Select all checks every row; unchecking row 0 holds after a rebind, so delete keeps only
        // apple.
        history.findViewById(R.id.selectAll).performClick();
        checkBox(0).performClick();
        history.adapter.notifyDataSetChanged();
        assertFalse(checkBox(0).isChecked());
        history.findViewById(R.id.delete).performClick();
        assertEquals("[apple]", shownWords().toString());
    }

    @Test
    public void theSelectionSkipsTheAdRows() {
        // An ad inserted at position 0 shifts the words to positions 1 to 3; with the word now at
        // position 2 checked, one item is selected, and select all then checks the three words but
        // not the ad.
        history.recyclerViewItems.add(0, new com.facebook.ads.AdView(history, "fb-rect-03", com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250));
        ((GetSetClass) history.recyclerViewItems.get(2)).checked = true;
        assertEquals(1, history.adapter.getSelectedItems().size());
        history.findViewById(R.id.selectAll).performClick();
        assertEquals(3, history.adapter.getSelectedItems().size());
    }

    @Test
    public void clearAllEmptiesTheHistory() {
        // Clear all empties both the stored history and the list, and shows the no-data text.
        history.findViewById(R.id.clearAll).performClick();
        assertEquals(0, history.database.getHistory().size());
        assertEquals(0, history.recyclerViewItems.size());
        assertEquals(View.VISIBLE, history.noDataText.getVisibility());
    }
}
