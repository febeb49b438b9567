/*
 * ListView adapter that shows each WordOfDay as a row. A row holds the English word in a bold face
 * with only its first letter capitalised, the synonyms, and an italic label of day plus month
 * abbreviation. The list lives in a static field, so constructing any adapter replaces the list
 * that every instance reads. getView inflates a fresh row on each call without using convertView,
 * and loads both typefaces from assets each time. getItem and getItemId both return the position
 * rather than the item.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;

import java.util.ArrayList;

public class AllWordOfDayAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public Context context;
    public String monthName;
    public static ArrayList<WordOfDay> wordOfDays;
    public Typeface boldfont, italicfont;

    public AllWordOfDayAdapter(Context activity, ArrayList<WordOfDay> wordOfDays) {
        super();
        this.context = activity;
        // Writes the static field through an instance reference, which affects all instances.
        this.wordOfDays = wordOfDays;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return wordOfDays.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {

        public TextView englishWord;
        public TextView date, synonyms;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The Holder is local to this call and only gathers the row's views for the setup below.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.allwordofdaylist_view, null);

        holder.englishWord = (TextView) rowView.findViewById(R.id.allEngWord);
        holder.synonyms = rowView.findViewById(R.id.allSynonyms);
        holder.date = rowView.findViewById(R.id.allDate);


        final LinearLayout container = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.layout);

        holder.date.setAlpha(0.9f);
        holder.synonyms.setAlpha(0.9f);

        // Loading Font Face
        boldfont = Typeface.createFromAsset(context.getAssets(), "translatefont/Effra Bold.ttf");
        italicfont = Typeface.createFromAsset(context.getAssets(), "translatefont/Effra Italic.ttf");

        // Applying font
        holder.englishWord.setTypeface(boldfont);

        holder.date.setTypeface(italicfont);
        String firstName = wordOfDays.get(position).getEnglish().toString();
        // Example: "hELLO" becomes "Hello". An empty English string makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        String firstNames = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();

        holder.englishWord.setText(firstNames);
        holder.synonyms.setText(wordOfDays.get(position).getSynonyms());

        String string = wordOfDays.get(position).getDate();
        // The date must have at least three slash-separated parts, day/month/year; fewer makes the
        // indexing throw ArrayIndexOutOfBoundsException.
        String[] parts = string.split("/");
        String day = parts[0];
        String month = parts[1];
        String year = parts[2];
        // Only months 05, 06, 07, 09 and 12 map to text, and the other listed months give an empty
        // string. monthName is a field, so a month outside 01–12 keeps the value from the
        // previously built row.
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
        // Day and month are joined with no separator; for example, day "15" with month "09" shows
        // "15SEPT".
        holder.date.setText(day + "" + monthName);


        return rowView;
    }
}
