/*
 * Shows the saved favourite words in a list that narrows as the user types or speaks a search
 * term, and opens a word's meaning screen on tap. onCreate loads the ad settings, opens the
 * database, fills favouriteWords and filteredWords and wires up the clear, speak, back and go
 * controls. Each text change rebuilds filteredWords by case-insensitive prefix match over
 * favouriteWords and installs a new adapter over it; empty text instead reloads all favourites.
 * The static obj_FavouriteActivity points at the most recently created instance. onDestroy closes
 * the database and cancels the timer that loadAds starts.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.customview.RippleView;

import java.sql.SQLException;
import java.util.ArrayList;

public class Favourite_Activity extends Activity implements
        View.OnClickListener {
    public ListView listView;
    public EditText searchInput;

    public Typeface boldTypeface;

    public RelativeLayout search;

    public Database database;

    /**
     * All favourites as last loaded from the database; the search filter reads from this list.
     */
    public ArrayList<GetSetClass> favouriteWords;
    /**
     * Entries that match the current search text; the item click listener indexes into it, so it
     * must line up with the list on screen.
     */
    public ArrayList<GetSetClass> filteredWords;


    /**
     * The interstitial setting split on commas into ad unit id, enabled flag and wait time in
     * milliseconds.
     */
    public String[] interstitialAdConfig = new String[0];
    public String[] bannerAdConfig = new String[0];
    public static CountDownTimer timer;
    /**
     * Becomes true once the interstitial wait set in loadAds has run out.
     */
    public boolean countdownFinished;
    public RelativeLayout goLayout, noDataLayout, foundLayout;
    public static Favourite_Activity obj_FavouriteActivity;
    public FavCustomAdapter favCustomAdapter;

    // for voice search
    public String languageCode;
    public RippleView clearButton, speakButton;

    /**
     * Returns the instance stored by the latest onCreate, or null before any onCreate has run.
     */
    public static Favourite_Activity getinstance() {
        return obj_FavouriteActivity;
    }

    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;
    public RelativeLayout adContainer;

    /**
     * Reads both ad settings from preferences, builds the interstitial and banner ads and starts
     * the timer; it must run after setContentView, because it looks up the banner container by id.
     */
    private void loadAds() {
        // stored values: "<ad unit id>,<enabled flag>[,<interstitial wait in ms>]"
        String adInterstitial = preferences.getString("Admob_Int_03", "ca-app-pub-0000000000000000/0000000000,0,60000");
        String adBanner = preferences.getString("Admob_Ban_03", "ca-app-pub-0000000000000000/0000000000,0");
        // Both stored values must have at least the parts read below: three for the interstitial
        // and two for the banner.
        interstitialAdConfig = adInterstitial.split(",");
        bannerAdConfig = adBanner.split(",");

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdConfig[0]);

        // A flag of "0" enables loading; any other value leaves the interstitial unloaded.
        if (interstitialAdConfig[1].equals("0")) {
            // Create ad request for the interstitial ad.
            AdRequest interstitialRequest = new AdRequest.Builder().build();

            // Begin loading the interstitial ad.
            interstitialAd.loadAd(interstitialRequest);
        }

        // Create the banner ad view.
        AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAdConfig[0]);


        adContainer = (RelativeLayout) findViewById(R.id.adView);
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("13998991AAB51D552FF7560E92725CF");
        adRequestBuilder.addTestDevice("72184699CAD75FAC790CE373E5EED4");
        adRequestBuilder.addTestDevice("6543F9780C3AACFF729A7476A5043C48");
        adRequestBuilder.addTestDevice("07F531B77311252759112EE547CDACA8");

        // Start loading the ad.
        adView.loadAd(adRequestBuilder.build());

        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);
        // The banner is always created and loaded, but its container is made visible only when the
        // flag is "0" and a network is connected or connecting.
        if (bannerAdConfig[1].equals("0") && isOnline()) {
            adContainer.setVisibility(View.VISIBLE);
        }

        // With the default setting the wait is 60000 ms, so countdownFinished turns true after one
        // minute; ticks arrive every second.
        long adShowWaitTime = Long.parseLong(interstitialAdConfig[2]);

        timer = new CountDownTimer(adShowWaitTime, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
            }

            public void onFinish() {
                countdownFinished = true;
            }
        }.start();
    }

    /**
     * Clears the search text and drops focus only when the text holds something other than
     * whitespace; empty or blank text is left as it is.
     */
    private void onClose() {
        String text = searchInput.getText().toString();
        if (text == null) {
            // no text to clear ...
            return;
        } else if (TextUtils.getTrimmedLength(text) > 0) {
            searchInput.setText(null);
            searchInput.clearFocus();
            return;
        }

    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Emptying the field runs the text watcher, which reloads the full list.
        searchInput.setText(null);
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            // Request code 100 is the one that onActivityResult checks for the recognised text.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when an active network exists and is connected or connecting; false when there is no
     * active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100: {
                // Only the first recognition result is used, trimmed. Setting it runs the text
                // watcher, which filters the list, and the caret is then moved to the end.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchInput.setText(result.get(0).toString().trim());
                searchInput.setSelection(searchInput.getText().toString().length());
                }
                break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Opens StartAppActivity before the default back handling finishes this screen.
        Intent backPress = new Intent(this,
                StartAppActivity.class);
        startActivity(backPress);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard, empties the search and reloads every favourite from the
            // database.
            case R.id.rhistoryClear:
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                searchInput.setText(null);
                refreshAdapter();
                break;

            case R.id.rhistorySpeak:
                InputMethodManager inputManager1 = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                promptSpeechInput();
                break;

            case R.id.buttonClear:
                onClose();
                break;
            // Here the search layout acts as a back button.
            case R.id.search:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourite_activity);
        // Preferences must be set before loadAds, which reads the ad settings from them.
        preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        loadAds();
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("FavouriteWord Screen")
                .putContentType("FavouriteWord Screen")
                .putContentId("04"));

        // Stored for getinstance; it keeps pointing at this activity until another onCreate
        // replaces it.
        obj_FavouriteActivity = this;

        favouriteWords = new ArrayList<GetSetClass>();
        filteredWords = new ArrayList<GetSetClass>();

        database = new Database(this);

        // A SQLException from opening the database is only printed, and loading carries on.
        try {
            database.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        search = (RelativeLayout) findViewById(R.id.search);
        listView = (ListView) findViewById(R.id.favListView);


        favouriteWords = database.getFavouriteWords();
        database.FavWordOfTheDay();


        filteredWords = database.getFavouriteWords();

        foundLayout = (RelativeLayout) findViewById(R.id.found);
        noDataLayout = (RelativeLayout) findViewById(R.id.noData);
        goLayout = (RelativeLayout) findViewById(R.id.Go);

        // With no favourites, the no-data layout is shown on a white background; otherwise the
        // list is shown on grey.
        if (favouriteWords.size() > 0) {
            foundLayout.setBackgroundColor(Color.parseColor("#D9D9D9"));

            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            foundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            noDataLayout.setVisibility(View.VISIBLE);
        }
        favCustomAdapter = new FavCustomAdapter(Favourite_Activity.this, favouriteWords, listView);
        listView.setAdapter(favCustomAdapter);
        listView.setOnItemClickListener(new FavouriteItemClickListener());


        boldTypeface = Typeface.createFromAsset(getAssets(), "translatefont/Effra Bold.ttf");

        searchInput = (EditText) findViewById(R.id.editHistorySearch);
        searchInput.setTypeface(boldTypeface);

        Typeface lighttypeface = Typeface.createFromAsset(getAssets(), "translatefont/Effra.ttf");
        // for voice search
        languageCode = "en";
        searchInput.setHint("Search here...");
        // hide the keyboard when activity starts
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        clearButton = (RippleView) findViewById(R.id.rhistoryClear);
        speakButton = (RippleView) findViewById(R.id.rhistorySpeak);
        clearButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        search.setOnClickListener(this);

        // The go layout opens SearchActivity without finishing this screen.
        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Favourite_Activity.this,
                        SearchActivity.class);
                startActivity(intent);
            }
        });


        // Claims the keyboard's search action so that nothing further happens; any other action
        // returns false and keeps its default handling.
        searchInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                }
                return handled;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Every change, clearing included, rebuilds filteredWords from the full
                    // favourites list.
                    int textlength = searchInput.getText().toString().length();
                    String searchWord = searchInput.getText().toString();

                    filteredWords.clear();
                    clearButton.setVisibility(View.VISIBLE);

                    // keep the favourites that start with the typed text
                    for (int i = 0; i < favouriteWords.size(); i++) {
                        String word = favouriteWords.get(i).getEngWord().toString();

                        // Words shorter than the typed text cannot match and are skipped. For
                        // "ap", "Apple" matches because its first two letters "Ap" equal "ap" when
                        // case is ignored, while "a" is skipped.
                        if (textlength <= word.length()) {
                            if (searchWord.equalsIgnoreCase((String) word.subSequence(0, textlength))) {

                                filteredWords.add(favouriteWords.get(i));

                            }
                        }
                    }
                    // Empty text reloads all favourites and hides the clear button. Because an
                    // empty prefix matches every word, filteredWords then holds all of them as
                    // well.
                    if (searchInput.getText().toString().length() == 0) {
                        refreshAdapter();
                        clearButton.setVisibility(View.GONE);
                    } else {

                        // A new adapter over filteredWords replaces the current one on each
                        // non-empty change.
                        favCustomAdapter = new FavCustomAdapter(Favourite_Activity.this, filteredWords, listView);
                        listView.setAdapter(favCustomAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the database opened in onCreate, and stops the ad wait of this screen.
        database.closeDB();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Opens WordMeaningActivity with the tapped entry's id and word, both taken from filteredWords
     * at the clicked position.
     */
    public class FavouriteItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Utils.go = 1;
            Utils.wordGo = 1;
            int wordID = filteredWords.get(position).getId();
            String word = filteredWords.get(position).getEngWord();

            Intent intent = new Intent(Favourite_Activity.this,
                    WordMeaningActivity.class);
            intent.putExtra("MEAN_ID", wordID);
            intent.putExtra("MEAN_WORD", word);
            startActivity(intent);
        }
    }

    /**
     * Reloads favourites from the database into favouriteWords and shows all of them through a new
     * adapter; filteredWords is left unchanged here.
     */
    public void refreshAdapter() {
        favouriteWords = database.getFavouriteWords();
        favCustomAdapter = new FavCustomAdapter(this, favouriteWords, listView);
        listView.setAdapter(favCustomAdapter);
    }
}
