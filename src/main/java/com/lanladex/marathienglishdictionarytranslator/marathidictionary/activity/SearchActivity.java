/*
 * Queries the database on every change of the search box and swaps in a new list adapter with the
 * results. The database connection lasts from onCreate to onDestroy.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.SearchWord;

import java.util.ArrayList;

/**
 * Lists the dictionary words that start with the typed text; a tap opens the word's meaning.
 */
public class SearchActivity extends Activity {

    public Database database;
    public EditText searchEditText;
    public ListView listView;
    public AutocompleteCustomArrayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        // the splash has copied the database
        database = new Database(this);
        database.openDB();

        searchEditText = (EditText) findViewById(R.id.editSearch);
        listView = (ListView) findViewById(R.id.searchList);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // An empty box lists nothing.
                String text = cs.toString().trim();
                // Trimming first means a box of spaces counts as empty and skips the query; any
                // other text queries the database on every keystroke, and a new adapter replaces
                // the old one.
                ArrayList<SearchWord> words = text.length() == 0 ? new ArrayList<SearchWord>() : database.SearchAllEnglishWord(text);
                adapter = new AutocompleteCustomArrayAdapter(SearchActivity.this, R.layout.search_list_item, words);
                listView.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the connection opened in onCreate.
        database.closeDB();
        super.onDestroy();
    }
}
