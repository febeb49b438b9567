/*
 * Binds the activity's shared list, in which each item is either a WordOfDay or a Facebook AdView.
 * Word rows show the capitalized word, its first synonym and its day and month; ad rows place the
 * item's AdView into an empty container. recyclerViewItems is the very list object the activity
 * fills, so additions there appear here after a change notice. getFilter can swap in a
 * substring-matched list of words. Tapping a word sets Utils.go to 3 and opens WordMeaningActivity
 * with the word's id, text and synonyms.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single list mixes WordOfDay rows with Facebook AdView objects. The view type is chosen from
 * the position and the class of the item, so a filtered list of words shows no ad slots.
 */
public class AllWordOfTheDayRecyclerViewAdapterFB extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * recyclerViewItems and filterRecyclerViewItems both start as the list passed in; the filter
     * later points recyclerViewItems at other lists.
     */
    public final Context context;
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int BANNER_AD_VIEW_TYPE = 1;
    public List<Object> recyclerViewItems = new ArrayList<>();
    public List<Object> filterRecyclerViewItems = new ArrayList<>();
    public List<WordOfDay> filterList = new ArrayList<>();
    /**
     * Kept between binds, so a month field outside "01" to "12" shows the month of the previously
     * bound row.
     */
    public String monthName;

    public AllWordOfTheDayRecyclerViewAdapterFB(Context context, List<Object> recyclerViewItems) {

        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.filterRecyclerViewItems = recyclerViewItems;
    }

    /**
     * An empty constraint restores the original mixed list. Any other constraint keeps the words
     * whose lowercased text contains it, so "and" matches "Bandage". The filtered list holds only
     * words, so it has no ad rows.
     */
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();

                if (charString.isEmpty()) {
                    recyclerViewItems = filterRecyclerViewItems;
                } else {

                    ArrayList<WordOfDay> filteredList = new ArrayList<>();
                    for (WordOfDay wordOfDay : AllWordOfTheDayActivityFB.wordOfDays) {

                        if (wordOfDay.getEnglish().toLowerCase().contains(charString)) {
                            filteredList.add(wordOfDay);
                        }
                    }
                    filterList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = charString.isEmpty() ? filterRecyclerViewItems : filterList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter result and redraws every row.
                recyclerViewItems = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // While isRect1 is set, every multiple of ITEMS_PER_AD that holds an ad is an ad slot. If
        // ITEMS_PER_AD were 4, positions 0, 4 and 8 would be ads. This matches how addBannerAds
        // fills the list.
        if (Utils.isRect1 && position % Utils.ITEMS_PER_AD == 0 && recyclerViewItems.get(position) instanceof AdView) {
            return BANNER_AD_VIEW_TYPE;
        }

        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Ad rows and word rows are bound in separate try blocks; a failure is printed and leaves
        // the row as it was.
        if (getItemViewType(position) == BANNER_AD_VIEW_TYPE) {
            try {
                AdViewHolder adHolder = (AdViewHolder) holder;
                AdView adView = (AdView) recyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) adHolder.itemView;

                // The AdViewHolder recycled by the RecyclerView may be a different
                // instance than the one used previously for this position. Clear the
                // AdViewHolder of any subviews in case it has a different
                // AdView associated with it, and make sure the AdView for this position doesn't
                // already have a parent of a different recycled AdViewHolder.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Add the banner ad to the ad view.
                adCardView.addView(adView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
                WordOfDay wordOfDay = (WordOfDay) recyclerViewItems.get(position);

                String englishNew = wordOfDay.getEnglish();
                // Capitalizes the first letter and lowercases the rest: "hELLO" becomes "Hello".
                // An empty word throws here, and the exception is caught below.
                String simpleEnglish = englishNew.substring(0, 1).toUpperCase()+englishNew.substring(1).toLowerCase();

                viewHolder.englishWord.setText(simpleEnglish);
                // With no synonyms the word itself is shown; otherwise only the first
                // comma-separated part, so "big,large" shows "big".
                if (wordOfDay.getSynonyms().equalsIgnoreCase("")) {
                    viewHolder.synonymsText.setText(simpleEnglish);
                } else {
                    String[] meaning = wordOfDay.getSynonyms().split(",");
                    viewHolder.synonymsText.setText(meaning[0]);
                } String[] date = wordOfDay.getDate().split("/");
                String dt = date[0];
                String mn = date[1];
                String yr = date[2];
                if (mn.equals("01")){
                    monthName = "JAN";
                }else if (mn.equals("02")){
                    monthName = "FEB";
                }else if (mn.equals("03")){
                    monthName = "MAR";
                }else if (mn.equals("04")){
                    monthName = "APR";
                }else if (mn.equals("05")){
                    monthName = "MAY";
                }else if (mn.equals("06")){
                    monthName = "JUNE";
                }else if (mn.equals("07")){
                    monthName = "JULY";
                }else if (mn.equals("08")){
                    monthName = "AUG";
                }else if (mn.equals("09")){
                    monthName = "SEPT";
                }else if (mn.equals("10")){
                    monthName = "OCT";
                }else if (mn.equals("11")){
                    monthName = "NOV";
                }else if (mn.equals("12")){
                    monthName = "DEC";
                }
                viewHolder.dateText.setText(dt+", "+monthName);
                // The click reads the item at position when tapped, so it uses whatever list is
                // shown at that moment.
                viewHolder.clickableLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.go=3;
                        int wordId = ((WordOfDay) recyclerViewItems.get(position)).getWordId();
                        String meanWord = ((WordOfDay) recyclerViewItems.get(position)).getEnglish();
                        String meaningWord = ((WordOfDay) recyclerViewItems.get(position)).getSynonyms();

                        Intent intent = new Intent(context, WordMeaningActivity.class);
                        intent.putExtra("MEAN_ID", wordId);
                        intent.putExtra("MEAN_WORD", meanWord);
                        intent.putExtra("MEANING_WORD", meaningWord);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates a word row or an ad container for the two types getItemViewType returns; any other
     * type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == MENU_ITEM_VIEW_TYPE) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View menuItemLayoutView = inflater.inflate(R.layout.allwordofdaylist_view, parent, false);
            viewHolder = new MenuItemViewHolder(menuItemLayoutView);
        } else if (viewType == BANNER_AD_VIEW_TYPE) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View bannerLayoutView = inflater.inflate(R.layout.banner_ad_container, parent, false);
            viewHolder = new AdViewHolder(bannerLayoutView);
        }
        return viewHolder;
    }

    /**
     * Caches the text views and the clickable layout of a word row so binding does not search the
     * view tree again.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public TextView englishWord;
        public TextView synonymsText;
        public TextView dateText;
        public LinearLayout clickableLayout;

        public MenuItemViewHolder(View itemView) {
            super(itemView);

            englishWord = itemView.findViewById(R.id.allEngWord);
            synonymsText = itemView.findViewById(R.id.allSynonyms);
            dateText = itemView.findViewById(R.id.allDate);
            clickableLayout = itemView.findViewById(R.id.linearLayout);
            LinearLayout layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * The {@link AdViewHolder} class.
     * A ViewHolder for a banner ad view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the container; onBindViewHolder moves the item's AdView into it each time.
         */
        public AdViewHolder(View view) {
            super(view);
        }
    }
}
