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
    public ArrayList<WordOfDay> recipe_list = new ArrayList<WordOfDay>();
    public ArrayList<WordOfDay> filter_recipe_list = new ArrayList<WordOfDay>();
    public Context mContext;
    //adapter contructor
    public AllWordOfDayListSearch_adapter(Context context, ArrayList<WordOfDay> recipe_list) {

        this.recipe_list = recipe_list;
        this.filter_recipe_list = recipe_list;
        this.mContext = context;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allwordofdaylist_view, null);
        CustomViewHolder vh = new CustomViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        final WordOfDay e = recipe_list.get(position);

        String engWord = e.getEnglish().toString();
        String engWords = engWord.substring(0, 1).toUpperCase() + engWord.substring(1).toLowerCase();
        holder.englishView.setText(engWords);

        if (e.getSynonyms().equalsIgnoreCase("")) {
            holder.synonymsView.setText(engWords);
        } else {
            String str1 = e.getSynonyms();
            String[] parts = str1.split(",");
            String meanings = parts[0];
            holder.synonymsView.setText(meanings);
        }


        String string = e.getDate();
        String[] parts = string.split("/");
        String day = parts[0];
        String month = parts[1];
        String year = parts[2];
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
        holder.dateView.setText(day + "" + monthName);


        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.go = 3;

                int word_id = recipe_list.get(position).getWordId();
                String word = recipe_list.get(position).getEnglish();
                String meaning = recipe_list.get(position).getSynonyms();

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
        return recipe_list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView englishView, synonymsView, dateView;
        public LinearLayout container;


        public CustomViewHolder(View view) {
            super(view);
            englishView = (TextView) view.findViewById(R.id.allEngWord);
            synonymsView = (TextView) view.findViewById(R.id.allSynonyms);
            dateView = (TextView) view.findViewById(R.id.allDate);
            container = (LinearLayout) view.findViewById(R.id.linearLayout);
            LinearLayout mCantOpen1 = (LinearLayout) view.findViewById(R.id.layout);


        }
    }


}
