package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;

/**
 * Lists the languages to translate into; a tap on one chooses it.
 */
public class OnlineTranslateWordActivity extends Activity {

    public String[] languages;
    public String selectedLanguage;
    public TextView selectedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_translate_activity);

        languages = getResources().getStringArray(R.array.languages);
        selectedText = findViewById(R.id.txtLang);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TranslateLangScrollAdapter(this, languages));

        ListView listView = findViewById(R.id.searchList);
        listView.setAdapter(new AutocompleteLangArrayAdapter(this, R.layout.search_list_item, languages));
    }

    public void TranslateLangPosition(int position) {
        selectedLanguage = languages[position];
        selectedText.setText(getString(R.string.translate) + ": " + selectedLanguage);
    }
}
