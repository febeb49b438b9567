/*
 * Lists history words in a RecyclerView, each row showing the capitalised English word and, in
 * red, its translation, with the date view hidden. Tapping a row sets Utils.go to 2 and opens
 * WordMeaningActivity with that word's id, English word and translation as extras. Binding and
 * counting read only word_list; filter_word_list refers to the same list object.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;

public class HistoryListSearch_adapter extends RecyclerView.Adapter<HistoryListSearch_adapter.CustomViewHolder> {

    public Context mContext;
    public ArrayList<GetSetClass> word_list = new ArrayList<>();
    public ArrayList<GetSetClass> filter_word_list = new ArrayList<>();

    public HistoryListSearch_adapter(Context context, ArrayList<GetSetClass> wordList) {
        super();
        this.word_list = wordList;
        // Both fields hold the same list object, so a change made through either one is seen by
        // the other.
        this.filter_word_list = wordList;
        this.mContext = context;


    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allwordofdaylist_view, null);

        return new CustomViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final GetSetClass getSetClass = word_list.get(position);
        String engWord = getSetClass.getEngWord();
        String hinWord = getSetClass.getHinWord();


        holder.synonymsView.setTextColor(Color.parseColor("#ff6c6c"));
        // engWord must be non-empty; "wORD" is shown as "Word".
        String capital_words = engWord.substring(0, 1).toUpperCase() + engWord.substring(1).toLowerCase();
        holder.engWordView.setText(capital_words);

        // An empty translation shows the English word instead. Because the constant comes first, a
        // null hinWord does not throw here; it is passed on to setText.
        if ("".equals(hinWord)) {
            holder.synonymsView.setText(capital_words);
        } else {
            holder.synonymsView.setText(hinWord);
        }
        holder.dateView.setVisibility(View.GONE);


        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Utils.go = 2;

                // Reads the row again from word_list at the position captured at bind time, not
                // from the bound getSetClass. The extras therefore come from whatever the list
                // holds at that index when the row is tapped.
                int id = word_list.get(position).getId();
                String engWord = word_list.get(position).getEngWord();
                String hinWord = word_list.get(position).getHinWord();

                Intent intent = new Intent(mContext, WordMeaningActivity.class);
                intent.putExtra("MEAN_ID", id);
                intent.putExtra("MEAN_WORD", engWord);
                intent.putExtra("MEANING_WORD", hinWord);

                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts word_list only, so the row count follows the list passed to the constructor.
        return word_list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView engWordView;
        public TextView synonymsView, dateView;

        public LinearLayout rowLayout;

        /**
         * Finds each row view once per holder, so binding only has to set text and colour.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);


            engWordView = itemView.findViewById(R.id.allEngWord);
            synonymsView = itemView.findViewById(R.id.allSynonyms);

            dateView = itemView.findViewById(R.id.allDate);
            rowLayout = itemView.findViewById(R.id.linearLayout);
            LinearLayout layout = itemView.findViewById(R.id.layout);


        }


    }
}
