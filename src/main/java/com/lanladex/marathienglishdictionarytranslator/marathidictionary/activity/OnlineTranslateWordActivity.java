/*
 * Shows the languages in a RecyclerView with a letter index beside it and a searchable ListView
 * over the same array. Each index letter scrolls the list to the position the adapter reports for
 * its section. TranslateLangPosition stores the chosen language and shows it in the header text.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        final TranslateLangScrollAdapter adapter = new TranslateLangScrollAdapter(this, languages);
        recyclerView.setAdapter(adapter);

        // one letter a section; a tap scrolls the list so that the section starts at the top
        LinearLayout sectionIndex = findViewById(R.id.sectionIndex);
        Object[] sections = adapter.getSections();
        for (int i = 0; i < sections.length; i++) {
            // The click listener captures a final copy made on each pass, so every letter keeps
            // its own section number.
            final int section = i;
            TextView letter = new TextView(this);
            letter.setText(sections[i].toString());
            // setPadding takes pixels, not dp.
            letter.setPadding(16, 4, 16, 4);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offset 0 puts the section's first item at the top edge, rather than just
                    // scrolling it into view.
                    layoutManager.scrollToPositionWithOffset(adapter.getPositionForSection(section), 0);
                }
            });
            sectionIndex.addView(letter);
        }

        ListView listView = findViewById(R.id.searchList);
        listView.setAdapter(new AutocompleteLangArrayAdapter(this, R.layout.search_list_item, languages));
    }

    /**
     * position must be an index into languages; selectedLanguage stays null until a language is
     * chosen.
     */
    public void TranslateLangPosition(int position) {
        selectedLanguage = languages[position];
        selectedText.setText(getString(R.string.translate) + ": " + selectedLanguage);
    }
}
