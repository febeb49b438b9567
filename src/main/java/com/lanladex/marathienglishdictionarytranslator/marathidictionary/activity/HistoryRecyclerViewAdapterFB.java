/*
 * Feeds a history RecyclerView whose list mixes AdView objects with GetSetClass words, and lets
 * the user select rows for removal. getItemViewType decides which rows are ads by position alone,
 * so the caller must place an AdView at each of those positions. onCreateViewHolder inflates an ad
 * container or a word row to match, and onBindViewHolder either moves the AdView into its
 * container or fills in the word row. Selection state lives in each item's checked field together
 * with the static isLongPressed, isChecked1 and checkPostion; getSelectedItems reads these along
 * with History_Activity.remove.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecyclerViewAdapterFB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int BANNER_AD_VIEW_TYPE = 1;
    /**
     * When true (select all), binding shows every row checked that was not unchecked since;
     * otherwise the stored checked.
     */
    public static boolean isChecked1 = false;
    /**
     * Static and shared by every instance. Once a long press sets it, every word row bound
     * afterwards shows its checkbox.
     */
    public static boolean isLongPressed;
    /**
     * Positions whose checkbox was switched off. The checkbox listener adds them without a
     * contains check, so a position may appear more than once. The list is static, and each new
     * adapter starts it empty.
     */
    public static ArrayList<Integer> checkPostion;
    public final Context context;
    public List<Object> recyclerViewItems = new ArrayList<>();
    /**
     * Overwritten on every word-row bind, so they hold the last bound row's words; the listeners
     * read the captured item instead.
     */
    public String engWord, hinWord;

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {


        public TextView engWordView;
        public TextView hinWordView;
        public CheckBox checkBox;

        public MenuItemViewHolder(View view) {
            super(view);


            engWordView = view.findViewById(R.id.hisEngWord);
            hinWordView = view.findViewById(R.id.hisHinWord);
            LinearLayout layout = view.findViewById(R.id.layout);

            ImageView clearView = view.findViewById(R.id.clearHistory);
            checkBox = view.findViewById(R.id.clearCheckHistory);


        }

    }


    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);

        }

    }

    public HistoryRecyclerViewAdapterFB(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        // Replacing the static list here clears unchecked positions left over from any earlier
        // adapter.
        checkPostion = new ArrayList<>();


    }

    @Override
    public int getItemViewType(int position) {
        // Example: if Utils.ITEMS_PER_AD were 5 and Utils.isRect3 true, positions 0, 5 and 10
        // would be ads. With isRect3 false, every row is a word row.
        return (Utils.isRect3 && position % Utils.ITEMS_PER_AD == 0) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hislist_view, parent, false);

            return new MenuItemViewHolder(view);

        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);

        return new AdViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) != MENU_ITEM_VIEW_TYPE) {
            try {
                AdViewHolder bannerHolder = (AdViewHolder) holder;
                // Throws ClassCastException if a word sits here. The catch below only prints it,
                // leaving the container untouched.
                AdView adView = (AdView) recyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                // The container may still hold the ad from an earlier bind of this recycled
                // holder, so it is emptied first.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // A view can have only one parent, and addView throws if it already has one, so
                // the ad is detached from wherever it was last shown.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                final GetSetClass data;
                data = (GetSetClass) recyclerViewItems.get(position);
                int id = data.getId();
                engWord = data.getEngWord();
                hinWord = data.getHinWord();

                // The tag is set before any setChecked call. Listeners look up the item through
                // getTag, so they act on this row's item and not the one the recycled holder last
                // showed.
                menuItemViewHolder.checkBox.setTag(position);

                menuItemViewHolder.checkBox.setChecked(data.checked);

                if (isLongPressed) {
                    menuItemViewHolder.checkBox.setVisibility(View.VISIBLE);

                } else {
                    menuItemViewHolder.checkBox.setVisibility(View.GONE);

                }


                menuItemViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Only unchecks are recorded. Checking the box again does not remove the
                        // position, so getSelectedItems then falls back to the item's checked
                        // field.
                        if (!isChecked) {
                            checkPostion.add(position);
                        }
                        getItemAt((Integer) buttonView.getTag()).checked = isChecked;
                    }
                });


                // The new listener is attached, so this runs it: item.checked becomes the shown state,
                // and when false the position goes into checkPostion.
                if (isChecked1 && !checkPostion.contains(position)) {
                    menuItemViewHolder.checkBox.setChecked(true);
                } else {
                    menuItemViewHolder.checkBox.setChecked(data.checked);
                }

                // engWord must be non-empty; "hELLo" is shown as "Hello".
                String capital_words = engWord.substring(0, 1).toUpperCase() + engWord.substring(1).toLowerCase();

                menuItemViewHolder.engWordView.setText(capital_words);
                menuItemViewHolder.hinWordView.setText(hinWord);

                // A tap opens the word, as HistoryListSearch_adapter's rows do.
                menuItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Utils.go = 2;
                        Intent intent = new Intent(context, WordMeaningActivity.class);
                        intent.putExtra("MEAN_ID", data.getId());
                        intent.putExtra("MEAN_WORD", data.getEngWord());
                        intent.putExtra("MEANING_WORD", data.getHinWord());
                        context.startActivity(intent);
                    }
                });
                // A long press shows the checkboxes, with this row checked; the other rows are
                // bound again, this one keeps its check.
                menuItemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        isLongPressed = true;
                        // Rebinds every other row so they show their checkboxes. With 10 items and
                        // position 3, the ranges cover 0 to 2 and 4 to 9, leaving this row's
                        // holder as it is.
                        notifyItemRangeChanged(0, position);
                        notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
                        menuItemViewHolder.checkBox.setVisibility(View.VISIBLE);
                        menuItemViewHolder.checkBox.setChecked(true);
                        return true;
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {

        return recyclerViewItems.size();

    }

    public Object getItem(int position) {
        return recyclerViewItems.get(position);
    }

    public GetSetClass getItemAt(int position) {
        // Throws ClassCastException when the position holds an ad.
        return (GetSetClass) getItem(position);
    }


    /**
     * In remove mode, items never unchecked count as selected whatever checked says; otherwise
     * only items with checked true. Ad items are skipped.
     */
    public ArrayList<GetSetClass> getSelectedItems() {
        // Built as an ArrayList, so the casts on return succeed. An empty or ad-only list gives an
        // empty result.
        List<GetSetClass> selectedItems = new ArrayList<>();
        if (History_Activity.remove) {
            for (int i = 0; i < recyclerViewItems.size(); i++) {
                if (!(recyclerViewItems.get(i) instanceof GetSetClass)) {
                    continue;
                }
                GetSetClass item = (GetSetClass) recyclerViewItems.get(i);
                // To check selected items
                if (checkPostion.contains(i)) {
                    if (item.checked) {
                        selectedItems.add(item);
                    }
                } else {
                    selectedItems.add(item);
                }
            }
            return (ArrayList<GetSetClass>) selectedItems;
        } else {
            for (Object item : recyclerViewItems) {
                // To check selected items
                if (item instanceof GetSetClass && ((GetSetClass) item).checked) {
                    selectedItems.add((GetSetClass) item);
                }
            }
            return (ArrayList<GetSetClass>) selectedItems;
        }
    }

}
