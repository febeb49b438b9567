/*
 * Word screen. It takes the word id and text from the intent, loads every dictionary row with that
 * word into a pager opened on the row whose id matches, and moves the word to a fresh history
 * entry. Its public methods speak, share, copy and favourite; favouriting updates the database and
 * the in-memory rows. A search box over the pager queries the dictionary on each change. Back
 * opens the screen named by Utils.go before finishing, and onDestroy releases the speech engine
 * and the database.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.SearchWord;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a word and its meaning (MEAN_ID, MEAN_WORD and, where the caller has it, MEANING_WORD),
 * records it in the history, and speaks, shares, copies or favourites it.
 */
public class WordMeaningActivity extends Activity {

    public Database database;
    public int wordId;
    public String word, meaning;
    /**
     * Every row with this word, in the pager's order; FavUpdateWord edits them in place.
     */
    public ArrayList<GetSetClass> words;
    public ViewPager viewPager;
    public WordDetailsPagerAdapter pagerAdapter;
    public TextToSpeech textToSpeech;
    public EditText searchEditText;
    public ListView listView;
    // Utils.go: 0 search, 1 favourites, 2 history, 3 all words of the day, 4 home
    public Class<?>[] screens = {SearchActivity.class, Favourite_Activity.class, History_Activity.class,
            AllWordOfTheDayActivityFB.class, StartAppActivity.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_meaning_activity);

        // Defaults to 0 when the extra is missing; then no row matches and the first page shows.
        wordId = getIntent().getIntExtra("MEAN_ID", 0);
        word = getIntent().getStringExtra("MEAN_WORD");
        meaning = getIntent().getStringExtra("MEANING_WORD");

        // the splash has copied the database
        database = new Database(this);
        database.openDB();
        // GetAllMeaningsByWord closes the database, so it is opened again after it.
        words = database.GetAllMeaningsByWord(word);
        database.openDB();

        int page = 0;
        // The last row whose id equals wordId sets the page and replaces meaning with the database
        // value; with no match the page stays 0 and meaning stays as the intent sent it, possibly
        // null.
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getId() == wordId) {
                page = i;
                meaning = words.get(i).getEngMeaning();
            }
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new WordDetailsPagerAdapter(this, words, 0);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(page);

        // one history row a word
        database.SingleClearHis(wordId);
        // Because the id is cleared first, a word viewed twice appears once, re-inserted as a
        // fresh row.
        database.InsertHis(wordId, word, meaning);

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });

        searchEditText = (EditText) findViewById(R.id.editSearch);
        listView = (ListView) findViewById(R.id.searchList);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // The results cover the word while there is text to search for.
                String text = cs.toString().trim();
                // An empty or all-space box skips the query and hides the result list.
                ArrayList<SearchWord> results = text.length() == 0 ? new ArrayList<SearchWord>() : database.SearchAllEnglishWord(text);
                listView.setAdapter(new AutocompleteCustomArrayAdapter1(WordMeaningActivity.this, R.layout.search_list_item, results));
                listView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void EngSpeak(String word) {
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
    }

    public void Share(String word, String meaning) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares "word : meaning" as plain text through the system chooser.
        intent.putExtra(Intent.EXTRA_TEXT, word + " : " + meaning);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void Copy(String word, String meaning) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the word, and its text is "word : meaning", as in Share.
        clipboard.setPrimaryClip(ClipData.newPlainText(word, word + " : " + meaning));
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the word a favourite, as the pager's filled icon shows; type is not used.
     */
    public void FavUpdateWord(int id, int type, String word) {
        database.updateFavourite(id, 1);
        // Every loaded row with this id is updated, so the pager shows the favourite without a
        // reload.
        for (GetSetClass item : words) {
            if (item.getId() == id) {
                item.setFavourite(1);
            }
        }
    }

    /**
     * Goes back to the screen that opened the word (Utils.go), which then shows what changed here.
     */
    @Override
    public void onBackPressed() {
        // Utils.go must be 0 to 4. The target screen starts fresh, then this activity finishes.
        startActivity(new Intent(this, screens[Utils.go]));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        textToSpeech.shutdown();
        // Closes the connection reopened after GetAllMeaningsByWord.
        database.closeDB();
        super.onDestroy();
    }
}
