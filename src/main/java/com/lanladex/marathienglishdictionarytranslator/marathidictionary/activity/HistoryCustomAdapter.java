/*
 * Shows history words in a RecyclerView, each row with the English word capitalised and its
 * translation beside it, and the row's checkbox always hidden and unchecked. The constructor
 * stores the given list in the static dicArrayList and copies its elements into the static
 * filterlist. Binding and the item count read only dicArrayList.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanladex.marathienglishdictionarytranslator.R;

import java.util.ArrayList;

public class HistoryCustomAdapter extends RecyclerView.Adapter<HistoryCustomAdapter.MyViewHolder> {


    /**
     * Static, so every instance shares it, and each new adapter replaces it with the list passed
     * in. The reference is kept, not copied.
     */
    public static ArrayList<GetSetClass> dicArrayList = new ArrayList<>();
    public static ArrayList<GetSetClass> filterlist;
    public String engWord, hinWord;

    public HistoryCustomAdapter(Context c, ArrayList<GetSetClass> arrayList) {

        dicArrayList = arrayList;
        // filterlist gets its own ArrayList holding the same elements, so items later added to or
        // removed from dicArrayList do not show up in it.
        filterlist = new ArrayList<GetSetClass>();
        filterlist.addAll(dicArrayList);

        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Typeface newFont1 = Typeface.createFromAsset(c.getAssets(), "translatefont/Effra Bold.ttf");
        Typeface newFont2 = Typeface.createFromAsset(c.getAssets(), "translatefont/Martel-DemiBold.ttf");

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hislist_view, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.checkBox.setTag(position);
        final GetSetClass data;
        data = dicArrayList.get(position);

        int id = data.getId();
        engWord = data.getEngWord();
        hinWord = data.getHinWord();
        // engWord must be non-empty or substring(0, 1) throws. For example "hELLo" becomes
        // "Hello": the first letter goes upper case and the rest lower case.
        String capital_words = engWord.substring(0, 1).toUpperCase() + engWord.substring(1).toLowerCase();


        holder.engWordView.setText(capital_words);

        // Compares against the text "null", not a null reference, so hinWord must be non-null. A
        // stored "null" falls back to showing the English word in both views.
        if (hinWord.equalsIgnoreCase("null")) {
            holder.hinWordView.setText(capital_words);
        } else {
            holder.hinWordView.setText(hinWord);
        }
    }

    @Override
    public int getItemCount() {
        return dicArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is only reused
        // for that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView engWordView;
        public TextView hinWordView;
        public CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);


            engWordView = view.findViewById(R.id.hisEngWord);
            hinWordView = view.findViewById(R.id.hisHinWord);
            LinearLayout layout = view.findViewById(R.id.layout);

            ImageView clearView = view.findViewById(R.id.clearHistory);
            checkBox = view.findViewById(R.id.clearCheckHistory);

            checkBox.setVisibility(View.GONE);

            checkBox.setChecked(false);


        }

    }
}
