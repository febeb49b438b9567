/*
 * RecyclerView adapter for WordOfDay rows, using the same row layout as the ListView adapter. It
 * binds the capitalised English word and the first comma-separated synonym, or the word itself
 * when synonyms are empty. It also binds a day-plus-month label. Tapping a row sets Utils.go to 3
 * and opens WordMeaningActivity with the word's id, word and full synonyms. word_list and
 * filter_word_list start as the same list object, and binding and counting read only word_list.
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
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;

public class AllWordOfDayListSearch_adapter extends RecyclerView.Adapter<AllWordOfDayListSearch_adapter.CustomViewHolder> {
    public String monthName;
    public ArrayList<WordOfDay> word_list = new ArrayList<WordOfDay>();
    public ArrayList<WordOfDay> filter_word_list = new ArrayList<WordOfDay>();
    public Context mContext;
    //adapter contructor
    public AllWordOfDayListSearch_adapter(Context context, ArrayList<WordOfDay> word_list) {

        this.word_list = word_list;
        // Both fields point at the caller's list, so a change through either is seen by the other
        // until one is reassigned.
        this.filter_word_list = word_list;
        this.mContext = context;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent and is not attached here; the RecyclerView adds it
        // when the holder is used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allwordofdaylist_view, null);
        CustomViewHolder vh = new CustomViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // position is fixed for this binding and is reused by the click listener below.
        final WordOfDay wordOfDay = word_list.get(position);

        String engWord = wordOfDay.getEnglish().toString();
        // Example: "wORD" becomes "Word". An empty English string throws
        // StringIndexOutOfBoundsException at substring(0, 1).
        String engWords = engWord.substring(0, 1).toUpperCase() + engWord.substring(1).toLowerCase();
        holder.englishView.setText(engWords);

        // Comparing with "" via equalsIgnoreCase is an emptiness test. A null synonyms value would
        // throw NullPointerException here.
        if (wordOfDay.getSynonyms().equalsIgnoreCase("")) {
            holder.synonymsView.setText(engWords);
        } else {
            // Example: "quick, fast" shows "quick", the text before the first comma, untrimmed.
            String[] parts = wordOfDay.getSynonyms().split(",");
            String meanings = parts[0];
            holder.synonymsView.setText(meanings);
        }


        String string = wordOfDay.getDate();
        // The date is read as day/month/year; fewer than three slash-separated parts throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = string.split("/");
        String day = parts[0];
        String month = parts[1];
        String year = parts[2];
        // Only 05, 06, 07, 09 and 12 produce text, and other listed months produce an empty
        // string. A month outside 01–12 leaves monthName at the value from the last bound row,
        // because it is a field shared across bindings.
        if (month.equals("01")) {
            monthName = "";
        } else if (month.equals("02")) {
            monthName = "";
        } else if (month.equals("03")) {
            monthName = "";
        } else if (month.equals("04")) {
            monthName = "";
        } else if (month.equals("05")) {
            monthName = "MAY";
        } else if (month.equals("06")) {
            monthName = "JUNE";
        } else if (month.equals("07")) {
            monthName = "JULY";
        } else if (month.equals("08")) {
            monthName = "";
        } else if (month.equals("09")) {
            monthName = "SEPT";
        } else if (month.equals("10")) {
            monthName = "";
        } else if (month.equals("11")) {
            monthName = "";
        } else if (month.equals("12")) {
            monthName = "DEC";
        }
        // The day and month are joined without a separator, so day "15" with month "09" shows
        // "15SEPT".
        holder.dateView.setText(day + "" + monthName);


        // The listener reads word_list at click time using the bound position, so it reflects the
        // list's contents then, not at binding.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the shared static Utils.go to 3 before the activity is started.
                Utils.go = 3;

                int word_id = word_list.get(position).getWordId();
                String word = word_list.get(position).getEnglish();
                // The intent carries the full synonyms string, not only the first entry shown in
                // the row.
                String meaning = word_list.get(position).getSynonyms();

                Intent intent = new Intent(mContext, WordMeaningActivity.class);
                intent.putExtra("MEAN_ID", word_id);
                intent.putExtra("MEAN_WORD", word);
                intent.putExtra("MEANING_WORD", meaning);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return word_list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView englishView, synonymsView, dateView;
        public LinearLayout container;


        public CustomViewHolder(View view) {
            super(view);
            // Views are looked up once per created holder and reused on each onBindViewHolder
            // call.
            englishView = (TextView) view.findViewById(R.id.allEngWord);
            synonymsView = (TextView) view.findViewById(R.id.allSynonyms);
            dateView = (TextView) view.findViewById(R.id.allDate);
            container = (LinearLayout) view.findViewById(R.id.linearLayout);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);


        }
    }


}
