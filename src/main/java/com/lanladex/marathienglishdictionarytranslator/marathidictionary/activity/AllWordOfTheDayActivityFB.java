/*
 * Shows every word-of-the-day entry read from the local database in a list, with a search box that
 * swaps that list for one holding only words starting with the typed text, and a voice button that
 * fills the search box. onCreate binds the views, loads the rows into wordOfDays, filterList and
 * recyclerViewItems, then calls loadAdView, which reads stored flags to choose between Facebook
 * rectangle ads placed inside the list and a single banner below it. The adapter decides which
 * rows are ads from Utils.isRect1, so loadAdView must set that flag before the adapter is
 * attached. If any in-list ad fails to load, the list is rebuilt from the database without ads.
 * The static wordOfDays list is also read by the adapter's filter.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.customview.RippleView;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class AllWordOfTheDayActivityFB extends Activity implements View.OnClickListener{

    public InterstitialAd interstitialAd;
    public String[] interstitialIds = {};
    public String[] bannerIds = {};

    public RelativeLayout adContainer, rAdLayout, startAdLayout, adViewLayout;
    public boolean timerFinished;
    /**
     * Created and started by loadAds to count down the interstitial delay; timerFinished becomes
     * true when it ends.
     */
    public static CountDownTimer timer;
    /**
     * Holds WordOfDay items and, when in-list ads are on, Facebook AdView items; the same list
     * object is handed to each adapter, so it must be cleared before any refill.
     */
    public List<Object> recyclerViewItems = new ArrayList<>();

    public com.facebook.ads.AdView bannerAdView;
    /**
     * Each array comes from a stored comma-separated string: index 0 is the ad id and index 1 is a
     * flag, where "0" turns that ad on.
     */
    public String[] fbBannerIds = {}, startAppIds = {}, fbRectIds = {};

    public RelativeLayout speakLayout;
    public RippleView clearRipple;
    public RecyclerView recyclerView, recycler_viewsearch;
    public AllWordOfTheDayRecyclerViewAdapterFB adapter;
    /**
     * wordOfDays keeps every word for searching; filterList is refilled on each keystroke and is
     * the list the search adapter shows.
     */
    public static ArrayList<WordOfDay> wordOfDays, filterList;
    public SharedPreferences prefs, dictPrefs;
    public String language;
    public Database database;
    public ImageView backImage;
    public EditText searchEditText;
    public AllWordOfDayListSearch_adapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_wordoftheday_activity);

        FindId();

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        database = new Database(this);

        // Words are loaded before loadAdView because addBannerAds spaces its ads by the size of
        // recyclerViewItems; with an empty list only one ad would be placed, at position 0.
        AllWords();

        loadAdView();

        // Built after loadAdView so the adapter sees any ad items and the current Utils.isRect1;
        // when the banner branch already set an adapter, this replaces it with a new one over the
        // same list.
        adapter = new AllWordOfTheDayRecyclerViewAdapterFB(this, recyclerViewItems);
        recyclerView.setAdapter(adapter);

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("WordOfTheDay Screen")
                .putContentType("WordOfTheDay Screen")
                .putContentId("07"));

        dictPrefs = getSharedPreferences("dictPref", MODE_PRIVATE);
        // Sent to the speech recognizer as its language in promptSpeechInput.
        language = "en"; //English

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // When user changed the Text
                try {
                    // A word matches when its first textlength characters equal the query,
                    // ignoring case: "ab" matches "Abandon" but not "Cab". Words shorter than the
                    // query are skipped, which keeps substring within range.
                    int textlength = searchEditText.getText().toString().length();
                    String searchText = searchEditText.getText().toString();
                    filterList.clear();
                    clearRipple.setVisibility(View.VISIBLE);
                    for (int i = 0; i < wordOfDays.size(); i++) {
                        String word = wordOfDays.get(i).getEnglish().toString();

                        if (textlength <= word.length()) {

                            if (searchText.equalsIgnoreCase(word.substring(0, textlength))) {

                                filterList.add(wordOfDays.get(i));
                            }
                        }
                    }

                    // Empty text returns to the full list and hides the clear button, which is
                    // shown for any other text.
                    if (searchText.length() == 0) {
                        recycler_viewsearch.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        clearRipple.setVisibility(View.GONE);

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        recycler_viewsearch.setVisibility(View.VISIBLE);
                        // A new search adapter is made on every change, over the same filterList
                        // object.
                        searchAdapter = new AllWordOfDayListSearch_adapter(AllWordOfTheDayActivityFB.this, filterList);
                        recycler_viewsearch.setAdapter(searchAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }

    /**
     * Copies each word-of-the-day row into wordOfDays, filterList and recyclerViewItems. The two
     * static lists are only created when the cursor has at least one row. Any exception is
     * printed, and the lists keep whatever was added before it.
     */
    public void AllWords() {
        try {
            // The database is prepared and opened before WordOfTheDay() is queried.
            database.createDataBase();
            database.openDataBase();
            Cursor cursor = database.WordOfTheDay();
            if (cursor.moveToFirst()) {
                wordOfDays = new ArrayList<>();
                filterList = new ArrayList<>();
                do {

                    // Column indexes are looked up by name for each row, so the order of columns
                    // in the query does not matter.
                    int idColumnIndex = cursor.getColumnIndex("id");
                    int id = cursor.getInt(idColumnIndex);

                    int wordIdColumnIndex = cursor.getColumnIndex("id_word");
                    int wordId = cursor.getInt(wordIdColumnIndex);

                    int engWordColumnIndex = cursor.getColumnIndex("eng_word");
                    String engWord = cursor.getString(engWordColumnIndex);

                    int engSynColumnIndex = cursor.getColumnIndex("eng_synonyms");
                    String engSyn = cursor.getString(engSynColumnIndex);

                    int dateWordColumnIndex = cursor.getColumnIndex("date_word");
                    String date = cursor.getString(dateWordColumnIndex);

                    int favColumnIndex = cursor.getColumnIndex("fav_word");
                    int fav = cursor.getInt(favColumnIndex);

                    WordOfDay wordOfDay = new WordOfDay(id, wordId, engWord, engSyn,
                            date, fav);
                    wordOfDays.add(wordOfDay);
                    filterList.add(wordOfDay);
                    // recyclerViewItems is appended to, not replaced, so the ad-failure path
                    // clears it before calling this again.
                    recyclerViewItems.add(wordOfDay);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, sends clicks on back, clear and speak to onClick, and hides the soft
     * keyboard.
     */
    public void FindId() {

        backImage = findViewById(R.id.ivBack);
        ListView listView = findViewById(R.id.favListView);

        recyclerView = findViewById(R.id.recycler_view);
        recycler_viewsearch = (RecyclerView) findViewById(R.id.recycler_viewsearch);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each of the two lists needs its own layout manager; only the main list is marked
        // fixed-size.
        recycler_viewsearch.setLayoutManager(new LinearLayoutManager(this));

        backImage = findViewById(R.id.ivBack);
        searchEditText = findViewById(R.id.editHistorySearch);

        clearRipple = findViewById(R.id.rhistoryClear);
        speakLayout = findViewById(R.id.rhistorySpeak);

        clearRipple.setOnClickListener(this);
        speakLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    private void loadAdView() {

        // Stored values have the form "id,flag"; each default ends in ",0", so with nothing stored
        // the flags read as on.
        String fabookBan = prefs.getString("Fb_Ban_06", "YOUR_FB_BANNER_PLACEMENT_ID,0");
        String appBan = prefs.getString("St_Ban_06", "YOUR_STARTAPP_APP_ID,0");

        fbBannerIds = fabookBan.split(",");
        startAppIds = appBan.split(",");

        String fbRect = prefs.getString("Fb_Rect_01", "YOUR_FB_RECT_PLACEMENT_ID,0");
        fbRectIds = fbRect.split(",");

        // Both ad SDKs are initialized before any ad view is created below.
        AudienceNetworkAds.initialize(getApplicationContext());
        StartAppSDK.init(this, startAppIds[0], false);
        StartAppAd.disableSplash();
        // StartApp automatic interstitials need at least 60 seconds and 3 activity changes between
        // ads.
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(60)
                .setActivitiesBetweenAds(3));

        adContainer = findViewById(R.id.rel_adview);
        rAdLayout = findViewById(R.id.rAd);
        startAdLayout = findViewById(R.id.startAd);

        // A flag of "0" puts rectangle ads inside the list, but only when the device is online;
        // offline, no ads are added. Any other flag shows a single banner in the bottom container
        // instead. The adapter types the ad positions as ads while isRect1 is set.
        Utils.isRect1 = fbRectIds[1].equals("0") && isOnline();
        if (fbRectIds[1].equals("0")) {
            if (isOnline()){
                addBannerAds();
                loadBannerAds();
            }
        } else {
            // Banner mode: the list has no ad items, and loadBanner places one Facebook banner in
            // the bottom container.
            adapter = new AllWordOfTheDayRecyclerViewAdapterFB(AllWordOfTheDayActivityFB.this, recyclerViewItems);
            recyclerView.setAdapter(adapter);
            loadBanner();
        }
    }

    /**
     * Puts a 50-high Facebook banner into adContainer and loads it. The listener then decides
     * whether the rAd layout or the StartApp layout is visible.
     */
    public void loadBanner() {
        // Instantiate an AdView view
        bannerAdView = new com.facebook.ads.AdView(this, fbBannerIds[0], com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd();

        bannerAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // On failure the StartApp layout replaces rAd, but only if the StartApp flag is
                // "0"; otherwise the layouts stay as they were.
                if (startAppIds[1].equals("0")) {
                    rAdLayout.setVisibility(View.GONE);
                    startAdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // After a load, rAd is shown when the Facebook banner flag is "0"; if it is not,
                // the StartApp layout is used instead, again only when its flag is "0".
                if (fbBannerIds[1].equals("0")) {
                    rAdLayout.setVisibility(View.VISIBLE);
                } else {
                    if (startAppIds[1].equals("0")) {
                        rAdLayout.setVisibility(View.GONE);
                        startAdLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Sets up an AdMob interstitial and banner from stored strings. The interstitial string has
     * three fields: id, flag and a delay in milliseconds. With the default "…,0,60000", the
     * interstitial is requested and a 60-second timer starts, ticking once a second, after which
     * timerFinished is true.
     */
    private void loadAds() {

        String admobInterstitial = prefs.getString("Admob_Int_01", "YOUR_ADMOB_INTERSTITIAL_ID,0,60000");
        String admobBanner = prefs.getString("Admob_Ban_01","YOUR_ADMOB_BANNER_ID,0");

        interstitialIds = admobInterstitial.split(",");
        bannerIds = admobBanner.split(",");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialIds[0]);

        // The interstitial is only requested when its flag is "0"; it is created either way.
        if (interstitialIds[1].equals("0")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(bannerIds[0]);

        adViewLayout = findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder().addTestDevice("13998991AAB51D552FF7560E92725CF")
                .addTestDevice("72184699CAD75FAC790CE373E5EED4")
                .addTestDevice("6543F9780C3AACFF729A7476A5043C48")
                .addTestDevice("07F531B77311252759112EE547CDACA8")
                .addTestDevice("4BBA8C04BA97F6E27E70704601A6A788")
                .build();

        adView.loadAd(request);
        adViewLayout.addView(adView);

        // The banner is always requested, but its layout is only made visible when its flag is "0"
        // and the device is online.
        if (bannerIds[1].equals("0") && isOnline()) {
            adViewLayout.setVisibility(View.VISIBLE);
        }

        // The interstitial string must have a third field; with only two, this index throws.
        long c_time = Long.parseLong(interstitialIds[2]);
        timer = new CountDownTimer(c_time, 1000) {

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
            }

            public void onFinish() {
                timerFinished = true;
            }
        }.start();
    }

    /**
     * Inserts a Facebook rectangle AdView every ITEMS_PER_AD positions, starting at 0. The size
     * grows with each insert, and the loop bound is checked again each time. If ITEMS_PER_AD were
     * 4 and there were 8 words, ads would go to 0 (size 9), 4 (size 10) and 8 (size 11), then stop
     * at 12, leaving three words between ads.
     */
    private void addBannerAds() {

        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= recyclerViewItems.size(); i += Utils.ITEMS_PER_AD) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, fbRectIds[0], com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            recyclerViewItems.add(i, adView);
        }
    }

    /**
     * Starts the one-at-a-time loading chain at the first ad, position 0.
     */
    private void loadBannerAds() {
        loadBannerAd(0);
    }

    /**
     * Loads the ad at index; when it loads, the listener calls this again with index +
     * ITEMS_PER_AD, the same spacing addBannerAds used. The chain stops once index passes the end
     * of the list.
     */
    private void loadBannerAd(final int index) {

        if (index >= recyclerViewItems.size()) {
            return;
        }

        Object item = recyclerViewItems.get(index);
        if (!(item instanceof com.facebook.ads.AdView)) {
            // Thrown when the item at an ad position is not an AdView, meaning the list was not
            // built by addBannerAds.
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final com.facebook.ads.AdView adView = (com.facebook.ads.AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.

        adView.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                loadBannerAd(index + Utils.ITEMS_PER_AD);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // A single failed ad ends in-list ads. isRect1 is cleared so the adapter stops
                // typing rows as ads, a bottom banner is loaded, the list is rebuilt from the
                // database without AdView items, and a new adapter is attached so every row type
                // is computed again.
                Utils.isRect1 = false;
                loadBanner();

                // Cleared first because AllWords only appends.
                recyclerViewItems.clear();
                AllWords();

                adapter = new AllWordOfTheDayRecyclerViewAdapterFB(AllWordOfTheDayActivityFB.this, recyclerViewItems);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load the banner ad.

        adView.loadAd();
    }

    /**
     * Clears the search only when it holds non-blank text; setting the text fires the watcher,
     * which brings back the full list.
     */
    private void onClose() {
        String searchText = searchEditText.getText().toString();
        if (searchText != null && TextUtils.getTrimmedLength(searchText) > 0) {
            searchEditText.setText(null);
            searchEditText.clearFocus();
        }
    }

    /**
     * Clears the search box, then launches speech recognition with request code 100, which
     * onActivityResult checks. If no recognizer app exists, a toast is shown instead.
     */
    private void promptSpeechInput() {
        searchEditText.setText(null);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AllWordOfTheDayActivityFB.this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Only the first recognized result is used. setText fires the watcher, so the
                // search runs at once, and the cursor is then moved to the end.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchEditText.setText(result.get(0).toString().trim());
                    searchEditText.setSelection(searchEditText.getText().toString().length());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // StartAppActivity is started before this activity finishes.
        startActivity(new Intent(AllWordOfTheDayActivityFB.this, StartAppActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.rhistoryClear:
                // The keyboard is hidden before the text is cleared; the cleared text makes the
                // watcher show the full list again.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                searchEditText.setText(null);
                break;
            case R.id.rhistorySpeak:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                promptSpeechInput();
                break;
            case R.id.buttonClear:
                onClose();
                break;
        }
    }
}
