/*
 * Binds favourite words to recycler view rows and opens the word's meaning screen when a row is
 * tapped. Each row shows the capitalised English word and the first comma-separated meaning. The
 * constructor's list backs both the item count and the binding. onCreateViewHolder inflates the
 * row layout, and CustomViewHolder looks up that row's views once.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;

public class FavouriteListSearch_adapter extends RecyclerView.Adapter<FavouriteListSearch_adapter.CustomViewHolder> {
    public ArrayList<GetSetClass> word_list = new ArrayList<>();
    public ArrayList<GetSetClass> filter_word_list = new ArrayList<>();
    public Context mContext;


    public FavouriteListSearch_adapter(Context context, ArrayList<GetSetClass> wordList) {
        this.word_list = wordList;
        // Both fields point at the same list object, so a change made through either one is seen
        // by the other.
        this.filter_word_list = wordList;
        this.mContext = context;

    }


    @Override
    public int getItemCount() {
        return word_list.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int position) {
        GetSetClass item = word_list.get(position);
        final int id = item.getId();
        final String word = item.getEngWord();


        final String hword = item.getEngMeaning();

        // Needs a non-empty word; for example "aPPLE" is shown as "Apple".
        String capital_words = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();

        customViewHolder.engWordView.setText(capital_words);
        // With an empty meaning, the word itself fills the meaning view; otherwise a meaning of
        // "fruit,food" shows only "fruit".
        if(hword.equalsIgnoreCase("")){
            customViewHolder.meaningView.setText(capital_words);
        }else {
            String[] meanings = hword.split(",");
            customViewHolder.meaningView.setText(meanings[0]);
        }


        customViewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.go = 1;
                // Word and meaning are read from the list again when the row is tapped, while the
                // id is the value captured at bind time.
                String word = word_list.get(position).getEngWord();
                String hword = word_list.get(position).getEngMeaning();
                Intent intent = new Intent(mContext, WordMeaningActivity.class);
                intent.putExtra("MEAN_ID", id);
                intent.putExtra("MEAN_WORD", word);
                intent.putExtra("MEANING_WORD", hword);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.favlist_view, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView engWordView, meaningView;
        public LinearLayout rowLayout;

        public CustomViewHolder(View view) {
            super(view);
            this.engWordView = (TextView) view.findViewById(R.id.favEngWord);
            this.meaningView = (TextView) view.findViewById(R.id.favHinWord);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }


}
