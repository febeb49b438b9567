/*
 * Feeds a recycler view from one list that mixes favourite entries with Facebook banner ad views,
 * choosing each row's type from its position. getItemViewType marks a position as an ad slot when
 * Utils.isRect2 holds and the position is a multiple of Utils.ITEMS_PER_AD. onCreateViewHolder
 * then builds either an empty ad container or a word row. onBindViewHolder either moves the stored
 * AdView into the container or fills the row with the capitalised word and its meaning. The caller
 * must put AdView objects at ad positions and GetSetClass objects everywhere else, because each
 * position is cast according to its type.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRecyclerViewAdapterFB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * Holds AdView objects at ad positions and GetSetClass entries at all other positions.
     */
    public List<Object> recyclerViewItems = new ArrayList<Object>();
    public final Context context;

    public FavouriteRecyclerViewAdapterFB(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public TextView engWordView, meaningView, hiddenView;

        public MenuItemViewHolder(View view) {
            super(view);
            this.engWordView = (TextView) view.findViewById(R.id.favEngWord);
            this.meaningView = (TextView) view.findViewById(R.id.favHinWord);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While Utils.isRect2 is true, position 0 is always an ad slot, because 0 modulo any
        // non-zero count is 0.
        return (Utils.isRect2) && position % Utils.ITEMS_PER_AD == 0 ? BANNER_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // BANNER_AD_VIEW_TYPE falls through into default, so every type other than
        // MENU_ITEM_VIEW_TYPE is bound as an ad.
        switch (getItemViewType(position)) {
            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                try {
                    AdViewHolder bannerHolder = (AdViewHolder) viewHolder;
                    AdView adView = (AdView) recyclerViewItems.get(position);
                    ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;

                    // A recycled container may still hold an earlier ad, so it is emptied first.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // A view can have only one parent, so the ad is detached from any previous
                    // container first; otherwise addView would throw IllegalStateException.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the banner ad to the ad view.
                    adCardView.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MENU_ITEM_VIEW_TYPE:
                try {
                    MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
                    // The cast holds only if the caller stored a GetSetClass at this word
                    // position; any exception in this block is printed and the row stays unbound.
                    GetSetClass menuItem = (GetSetClass) recyclerViewItems.get(position);

                    String word = menuItem.getEngWord();
                    String capital_words = word.substring(0, 1).toUpperCase()
                            + word.substring(1).toLowerCase();

                    menuItemHolder.engWordView.setText(capital_words);
                    // When the meaning is empty, the capitalised word is shown in both views.
                    if (menuItem.getEngMeaning().equalsIgnoreCase("")) {
                        menuItemHolder.meaningView.setText(capital_words);
                    } else {
                        menuItemHolder.meaningView.setText(menuItem.getEngMeaning());
                    }
                    menuItemHolder.hiddenView.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // Word rows are inflated against the parent without being attached, so the layout
                // params from favlist_view apply.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favlist_view, viewGroup, false);
                return new MenuItemViewHolder(view);
            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                // Every type other than MENU_ITEM_VIEW_TYPE gets the empty banner container, which
                // onBindViewHolder fills later.
                View bannerView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.banner_ad_container, viewGroup, false);
                return new AdViewHolder(bannerView);
        }
    }
}
