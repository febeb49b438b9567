/*
 * Shows the stored word history in a RecyclerView whose item list mixes history rows with Audience
 * Network ad views placed at fixed steps while inline ads are on. onCreate reads the ad flag,
 * resets the static selection flags and loads the list. loadBannerAd then loads those ads one at a
 * time; on any failure it switches ads off and rebuilds the list without them. Typing shows a
 * second list filtered from historyWords, which holds no ads. Delete and clear all change the
 * database first, then reset selection and reload, so the list always mirrors the stored history.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The words looked up so far, with inline rectangle ads when the "Fb_Rect_03" flag is "0" and the
 * device is online. Rows can be selected and deleted, or the whole history cleared.
 */
public class History_Activity extends Activity implements View.OnClickListener {

    /**
     * Set by "select all": every row counts as selected unless it was unchecked since.
     */
    public static boolean remove;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public Database database;
    public SharedPreferences prefs;
    /**
     * Index 0 is the placement id given to each ad view; index 1 is the flag compared with "0".
     */
    public String[] fbRectIds = {};
    /**
     * Mixes GetSetClass rows with AdView objects; loadBannerAd relies on the ads sitting at
     * multiples of ITEMS_PER_AD.
     */
    public List<Object> recyclerViewItems = new ArrayList<>();
    /**
     * Ad-free list that the search filter reads.
     */
    public ArrayList<GetSetClass> historyWords;
    public RecyclerView recyclerView, recycler_viewsearch;
    public HistoryRecyclerViewAdapterFB adapter;
    public EditText searchEditText;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // the splash has copied the database
        database = new Database(this);
        database.openDB();

        recyclerView = findViewById(R.id.recycler_view);
        recycler_viewsearch = findViewById(R.id.recycler_viewsearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recycler_viewsearch.setLayoutManager(new LinearLayoutManager(this));
        noDataText = findViewById(R.id.noData);
        searchEditText = findViewById(R.id.editHistorySearch);
        findViewById(R.id.select).setOnClickListener(this);
        findViewById(R.id.selectAll).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.clearAll).setOnClickListener(this);

        // "id,flag", as in AllWordOfTheDayActivityFB
        fbRectIds = prefs.getString("Fb_Rect_03", "YOUR_FB_RECT_PLACEMENT_ID,0").split(",");
        AudienceNetworkAds.initialize(getApplicationContext());
        // Utils.isRect3 is static, so this choice is shared; onError below can turn it off, and it
        // stays off until the next onCreate sets it again.
        Utils.isRect3 = fbRectIds[1].equals("0") && isOnline();
        // The static flags can be left over from an earlier visit, so they are reset before the
        // first adapter is built.
        ClearSelection();
        LoadHistory();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // case-insensitive prefix match, as on the other screens
                String searchText = cs.toString();
                ArrayList<GetSetClass> filterList = new ArrayList<>();
                for (GetSetClass word : historyWords) {
                    // With ignoreCase true, only the first searchText.length() characters are
                    // compared: "ap" matches "Apple", and a word shorter than the typed text never
                    // matches.
                    if (word.getEngWord().regionMatches(true, 0, searchText, 0, searchText.length())) {
                        filterList.add(word);
                    }
                }
                // An empty box brings back the full list; otherwise a new filtered adapter is
                // built on every change.
                if (searchText.length() == 0) {
                    recycler_viewsearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    recycler_viewsearch.setVisibility(View.VISIBLE);
                    recycler_viewsearch.setAdapter(new HistoryListSearch_adapter(History_Activity.this, filterList));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as online; with no active network the inline
        // ads stay off.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Reloads the history into the list, with an ad at every ITEMS_PER_AD-th position while
     * isRect3 is set.
     */
    public void LoadHistory() {
        historyWords = database.getHistory();
        recyclerViewItems.clear();
        recyclerViewItems.addAll(historyWords);
        noDataText.setVisibility(historyWords.isEmpty() ? View.VISIBLE : View.GONE);
        if (Utils.isRect3) {
            // Each insert grows the list, so i walks over the final positions. If ITEMS_PER_AD
            // were 4 with 5 words, ads go to 0 (size 6) and 4 (size 7), and i=8 stops the loop.
            // The loop always stops at the first step past the last item, the same index at which
            // loadBannerAd's chain returns.
            for (int i = 0; i <= recyclerViewItems.size(); i += Utils.ITEMS_PER_AD) {
                recyclerViewItems.add(i, new com.facebook.ads.AdView(this, fbRectIds[0], com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250));
            }
        }
        // recyclerViewItems was cleared above, so the new adapter sees only the rows and ads built
        // in this call.
        adapter = new HistoryRecyclerViewAdapterFB(this, recyclerViewItems);
        recyclerView.setAdapter(adapter);
        if (Utils.isRect3) {
            // The chain starts only when ads were inserted, which keeps the AdView cast in
            // loadBannerAd valid.
            loadBannerAd(0);
        }
    }

    /**
     * Loads the ads one after another; the first failure turns inline ads off and reloads the list
     * without them.
     */
    private void loadBannerAd(final int index) {
        if (index >= recyclerViewItems.size()) {
            return;
        }
        // index is always a multiple of ITEMS_PER_AD, where LoadHistory put an AdView.
        com.facebook.ads.AdView adView = (com.facebook.ads.AdView) recyclerViewItems.get(index);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The next ad is requested only after this one loads, so at most one load is in
                // flight.
                loadBannerAd(index + Utils.ITEMS_PER_AD);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Clearing the flag before LoadHistory means the rebuild inserts no ads and starts
                // no new chain, so one failure ends the loading.
                Utils.isRect3 = false;
                LoadHistory();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    /**
     * Resets the three static selection flags shared with HistoryRecyclerViewAdapterFB; they
     * outlive the activity, which is why onCreate calls this too.
     */
    public void ClearSelection() {
        HistoryRecyclerViewAdapterFB.isLongPressed = false;
        HistoryRecyclerViewAdapterFB.isChecked1 = false;
        remove = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select:
                // shows or hides the rows' checkboxes
                HistoryRecyclerViewAdapterFB.isLongPressed = !HistoryRecyclerViewAdapterFB.isLongPressed;
                // Rebinds every row so it follows the new flag.
                adapter.notifyDataSetChanged();
                break;
            case R.id.selectAll:
                // Select all turns selection mode on and marks every row through the static flags,
                // then rebinds.
                HistoryRecyclerViewAdapterFB.isLongPressed = true;
                HistoryRecyclerViewAdapterFB.isChecked1 = true;
                remove = true;
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                // Rows are deleted one by one by word id before the selection is reset, so
                // getSelectedItems still sees the current selection.
                for (GetSetClass item : adapter.getSelectedItems()) {
                    database.SingleClearHis(item.getId());
                }
                ClearSelection();
                LoadHistory();
                break;
            case R.id.clearAll:
                // Empties the history table; the reload then shows the no-data text.
                database.ClearHis();
                ClearSelection();
                LoadHistory();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes the connection opened in onCreate.
        database.closeDB();
        super.onDestroy();
    }
}
