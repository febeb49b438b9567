/*
 * Shows SearchWord results as rows with only the word text, and opens WordMeaningActivity with the
 * word's id, text and meaning when a row is tapped. A new row view is inflated only when no
 * recycled view is passed in. It uses the layout inflater of the context cast to SearchActivity,
 * so the adapter must be created with a SearchActivity. Both the row text and the click data are
 * read from searchWords by the bound position, not through getItem.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.SearchWord;

import java.util.ArrayList;

public class AutocompleteCustomArrayAdapter extends ArrayAdapter<SearchWord> {

    public Context context;
    public int layoutId;
    public ArrayList<SearchWord> searchWords;

    public AutocompleteCustomArrayAdapter(
            Context context,
            int resource, ArrayList<SearchWord> objects) {
        super(context, resource, objects);
        layoutId = resource;
        this.context = context;
        searchWords = objects;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            // Recycled views keep their inflated layout, so only the text and the listener are
            // rebound.
            if (convertView == null) {
                LayoutInflater mInflater = (((SearchActivity) context).getLayoutInflater());
                convertView = mInflater.inflate(layoutId, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.dEng);
            textView.setText(searchWords.get(position).getWord());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh listener is attached on every bind, so a recycled row opens the word at its
        // current position and not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Sets the shared Utils.go value to 0 before the next screen starts.
                    Utils.go = 0;
                    int word_id = searchWords.get(position).getId();
                    String word_name = searchWords.get(position).getWord();
                    String word_mean = searchWords.get(position).getMeaning();

                    Intent intent = new Intent(context, WordMeaningActivity.class);
                    intent.putExtra("MEAN_ID", word_id);
                    intent.putExtra("MEAN_WORD", word_name);
                    intent.putExtra("MEANING_WORD", word_mean);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }



}
