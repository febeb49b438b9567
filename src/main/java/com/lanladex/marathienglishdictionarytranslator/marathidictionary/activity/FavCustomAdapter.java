/*
 * Supplies the favourites list view with one row per favourite, showing the English word with its
 * first letter upper-cased and the rest lower-cased. The constructor replaces a static list that
 * all instances share and keeps a static copy of it in filterlist. getView reads only the shared
 * list and inflates a new row on each call.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanladex.marathienglishdictionarytranslator.R;

import java.util.ArrayList;

public class FavCustomAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public static ArrayList<GetSetClass> dicArrayList = new ArrayList<GetSetClass>();
    /**
     * Filled by copying the constructor's list, so later additions to or removals from the shared
     * list do not reach it.
     */
    public static ArrayList<GetSetClass> filterlist;

    public FavCustomAdapter(Context context, ArrayList<GetSetClass> dicArrayList, ListView listView) {
        super();
        FavCustomAdapter.dicArrayList = dicArrayList;
        filterlist = new ArrayList<>();
        filterlist.addAll(FavCustomAdapter.dicArrayList);

        inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));


    }

    @Override
    public int getCount() {
        return dicArrayList.size();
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
        public TextView engWordView;

    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        View rowView;
        GetSetClass item = dicArrayList.get(pos);

        String word = item.getEngWord();

        Holder holder = new Holder();
        // Inflated fresh on every call; convertView is never reused.
        rowView = inflater.inflate(R.layout.favlist_view, null);

        holder.engWordView = (TextView) rowView.findViewById(R.id.favEngWord);

        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.layout);


        // Needs a non-empty word, since substring(0, 1) throws on an empty string; for example
        // "hELLO" is shown as "Hello".
        String capital_words = word.substring(0, 1).toUpperCase()
                + word.substring(1).toLowerCase();

        holder.engWordView.setText(capital_words);

        return rowView;

    }


}
