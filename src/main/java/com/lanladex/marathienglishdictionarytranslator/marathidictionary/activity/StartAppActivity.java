/*
 * Home screen. On creation it makes sure today has a word of the day, then loads up to ten of the
 * newest ones into a ViewPager of cards. Reaching the last page toggles the adapter's see-all
 * link. The drawer maps its rows by position onto the screens array. SpeakWord and FavouriteWord
 * act on the same wordOfDays list the pager shows. The database stays open from onCreate to
 * onDestroy, and the speech engine is set to US English once it reports ready.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * Home screen: adds today's word of the day, shows the latest ones as cards, and opens the other
 * screens from its drawer.
 */
public class StartAppActivity extends Activity {

    public Database database;
    public ViewPager viewPager;
    public WordOfTheDayAdapter adapter;
    /**
     * The list the pager adapter was given; FavouriteWord edits its items in place.
     */
    public ArrayList<WordOfDay> wordOfDays;
    public TextToSpeech textToSpeech;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    // the drawer rows open these screens, in this order
    public Class<?>[] screens = {SearchActivity.class, Favourite_Activity.class, History_Activity.class,
            AllWordOfTheDayActivityFB.class, OnlineTranslateWordActivity.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_app_activity);

        // the splash has copied the database
        database = new Database(this);
        database.openDB();
        // AddWordOfDay runs before LatestWords so that today's new row is among the cards.
        AddWordOfDay();
        wordOfDays = LatestWords();

        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new WordOfTheDayAdapter(this, wordOfDays);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last card links to all the words of the day.
                if (position == adapter.getCount() - 1) {
                    adapter.SeeAll();
                } else {
                    adapter.HideAll();
                }
            }
        });

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language can only be set after a successful init; until then the engine
                    // is not ready.
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        DataModel[] drawerItems = {
                new DataModel(R.drawable.ic_search, getString(R.string.search)),
                new DataModel(R.drawable.ic_favourites, getString(R.string.favourites)),
                new DataModel(R.drawable.ic_history, getString(R.string.history)),
                new DataModel(R.drawable.ic_word_of_day, getString(R.string.word_of_the_day)),
                new DataModel(R.drawable.ic_translate, getString(R.string.translate))};
        drawerList.setAdapter(new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItems));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(drawerList);
                // position indexes screens directly, so drawerItems and screens must keep the same
                // length and order.
                startActivity(new Intent(StartAppActivity.this, screens[position]));
            }
        });
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(drawerList);
            }
        });
    }

    /**
     * Adds today's word, dated "dd/MM/yyyy,Dayname", unless one is dated today: the first
     * dictionary word that has not been a word of the day yet.
     */
    public void AddWordOfDay() {
        // The English locale keeps the day name the same whatever the device language, so the
        // string can be matched against stored rows.
        String today = new SimpleDateFormat("dd/MM/yyyy,EEEE", Locale.ENGLISH).format(new Date());
        HashSet<Integer> usedIds = new HashSet<>();
        // wordofday columns: id, id_word, eng_word, eng_synonyms, date_word, fav_word
        Cursor cursor = database.WordOfTheDay();
        while (cursor.moveToNext()) {
            // A row dated today ends the method, closing the cursor first; otherwise the scan
            // collects every word id already used.
            if (today.equals(cursor.getString(4))) {
                cursor.close();
                return;
            }
            usedIds.add(cursor.getInt(1));
        }
        cursor.close();
        // Splash_activity.wordData is a shared static cache, filled here only when it is still
        // null.
        if (Splash_activity.wordData == null) {
            Splash_activity.wordData = database.getAllWordsDay();
        }
        // Takes the first unused word in wordData order; when every word has been used, nothing is
        // added today.
        for (GetSetClass word : Splash_activity.wordData) {
            if (!usedIds.contains(word.getId())) {
                database.WordOfDay(word.getId(), word.getEngWord(), word.getEngMeaning(), today);
                return;
            }
        }
    }

    /**
     * The latest words of the day, newest first, at most 10.
     */
    public ArrayList<WordOfDay> LatestWords() {
        ArrayList<WordOfDay> words = new ArrayList<>();
        Cursor cursor = database.WordOfTheDay();
        // Walks back from the last row and stops after 10, so 25 rows give rows 25 down to 16;
        // moveToLast is false on an empty cursor, which leaves the list empty.
        for (boolean found = cursor.moveToLast(); found && words.size() < 10; found = cursor.moveToPrevious()) {
            words.add(new WordOfDay(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
        }
        cursor.close();
        return words;
    }

    public void SpeakWord(String word) {
        // QUEUE_FLUSH drops anything still being spoken; the word also serves as the utterance id.
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
    }

    public void FavouriteWord(int wordId, int position) {
        // Updates both the word-of-day table and the dictionary row, then the in-memory item, so
        // the cards agree with the database.
        database.WordOfTheDayFav(wordId, 1);
        database.updateFavourite(wordId, 1);
        wordOfDays.get(position).setFav(1);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine, then closes the database opened in onCreate.
        textToSpeech.shutdown();
        database.closeDB();
        super.onDestroy();
    }
}
