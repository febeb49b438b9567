/*
 * Lists language names in upper case in a RecyclerView, with each row as wide as the screen and
 * one eleventh of that in height. Tapping a row passes its position to the hosting
 * OnlineTranslateWordActivity. The SectionIndexer methods group rows by first letter for fast
 * scrolling.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TranslateLangScrollAdapter extends RecyclerView.Adapter<TranslateLangScrollAdapter.MyViewHolder> implements SectionIndexer {
    public String[] languages;
    public ArrayList<Integer> mSectionPositions;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lang;
        public RelativeLayout layout;

        public MyViewHolder(View view) {
            super(view);
            lang = view.findViewById(R.id.title);
            layout = view.findViewById(R.id.relative);
        }
    }


    /**
     * The click handler casts context to OnlineTranslateWordActivity, so this adapter must be
     * created with that activity.
     */
    public TranslateLangScrollAdapter(Context context, String[] languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lang_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // For example, a 1080 px wide screen gives rows 98 px tall, since 1080 / 11 is rounded
        // down.
        RelativeLayout.LayoutParams relativeParams3 = new RelativeLayout.LayoutParams(Utils.getScreenWidth(), Utils.getScreenWidth() / 11);
        relativeParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.layout.setLayoutParams(relativeParams3);


        holder.lang.setText(getLanguage(position).toUpperCase());
        // The position is read when the tap happens, so it follows later moves; it can be -1
        // (RecyclerView.NO_POSITION) if the row is no longer bound.
        holder.lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((OnlineTranslateWordActivity) context).TranslateLangPosition(holder.getAdapterPosition());
            }
        });

    }

    private String getLanguage(int position) {
        return languages[position];
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    @Override
    public Object[] getSections() {
        // Sections follow first appearance, not alphabetical order: {"hindi", "english", "hausa"}
        // gives H and E with start positions 0 and 1. The 26 is only an initial capacity.
        List<String> sections = new ArrayList<>(26);
        // Rebuilt only here, so getSections must run before getPositionForSection can use it.
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = languages.length; i < size; i++) {
            String section = String.valueOf(languages[i].charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position is reported as section 0, whatever letter it starts with.
        return 0;
    }
}
