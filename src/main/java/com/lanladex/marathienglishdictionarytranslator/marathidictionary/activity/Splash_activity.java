/*
 * Shows the splash layout and, behind it, prepares the local word database and loads its words
 * into the static wordData list on a background task. When a network is up and the shared
 * configuration has not been loaded yet, two more tasks run. One saves remote ad settings into the
 * "MyPref" preferences and the other fills the recommendation fields of Confingurationfile. A
 * handler opens WelcomeScreen 3000 ms after onCreate whether or not these tasks have finished.
 * onDestroy drops that pending redirect and closes the database.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.model.SearchWord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_activity extends Activity {
    public String TAG = Splash_activity.class.getSimpleName();
    /**
     * Get_ad_data fills these on its worker thread and its onPostExecute reads them back; each one
     * stays null until the fetch assigns it.
     */
    public String fbRect02, fbRect03, fbBan01, fbBan02, fbBan03, fbBan04, fbBan05, fbBan06, updateTimeDuration, stInt01, stInt02, stInt03, stInt04, stInt05, stInt06, stBan01, stBan02, stBan03, stBan04, stBan05, stBan06, admobInt01, admobInt02, admobInt03, admobInt04, admobInt05, admobInt06, admobBan01, admobBan02, admobBan03, admobBan04, admobBan05, admobBan06, admobRewarded01, admobNative, fbInt01, fbInt02, fbInt04, fbInt03, fbInt05, fbInt06, fbRect01, reviewCheck, fbNative, fbNativeBan;
    public Handler handler;
    public AsyncTask<Void, Void, Boolean> loader;
    public Database database;
    /**
     * Reset to a new empty list on every onCreate; nothing in this class adds to it.
     */
    public static ArrayList<SearchWord> engWordList;
    /**
     * Static, so screens opened later see whatever the most recent loader stored here.
     */
    public static ArrayList<GetSetClass> wordData;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Also returns true while a connection is still being set up, so a request can still fail; the
     * fetch tasks then log an error and skip parsing when no response text comes back.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        engWordList = new ArrayList<>();

        // The ad settings saved by Get_ad_data go into this preferences file under fixed key
        // names.
        preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = preferences.edit();

        // The loader starts only after createDataBase and openDataBase both succeed; if either
        // throws, loader and possibly database stay null, but the timed redirect below is still
        // scheduled.
        try {
            database = new Database(this);
            database.createDataBase();
            database.openDataBase();
            // Load the word list from the local database in the background
            loader = new loadCursordata().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (isOnline()) {
            // Get_applist sets isload_data to true when it finishes, even when parsing failed, so
            // a later splash in the same process skips both requests.
            if (!Confingurationfile.isload_data) {
                new Get_ad_data().execute();
                new Get_applist().execute();
            }
        }

            // The redirect does not wait for the loader or the network tasks, which keep running
            // after the splash is gone; finish() removes the splash, so Back from the welcome
            // screen does not come back here.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash_activity.this, WelcomeScreen.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
    }


    /**
     * Downloads the ad configuration JSON in the background, then saves the parsed values to
     * preferences on the UI thread.
     */
    public class Get_ad_data extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(Confingurationfile.Adjson_url);

            // With no response the fields stay null, and onPostExecute then writes nothing.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    JSONArray ad_data = jsonObj.getJSONArray("Ad_data");

                    // Every entry writes to the same fields, so with several entries the last one
                    // wins and an empty array leaves them all null. getString throws on a missing
                    // key and ends the loop mid-entry, so fields read before that key keep their
                    // values while later ones stay null.
                    for (int i = 0; i < ad_data.length(); i++) {
                        JSONObject c = ad_data.getJSONObject(i);
                        String app_id = c.getString("App_ID");
                        reviewCheck = c.getString("Review_Check");
                        updateTimeDuration = c.getString("Review_time_duration");
                        admobInt01 = c.getString("Admob_Int_01");
                        admobInt02 = c.getString("Admob_Int_02");
                        admobInt03 = c.getString("Admob_Int_03");
                        admobInt04 = c.getString("Admob_Int_04");
                        admobInt05 = c.getString("Admob_Int_05");
                        admobInt06 = c.getString("Admob_Int_06");
                        admobBan01 = c.getString("Admob_Ban_01");
                        admobBan02 = c.getString("Admob_Ban_02");
                        admobBan03 = c.getString("Admob_Ban_03");
                        admobBan04 = c.getString("Admob_Ban_04");
                        admobBan05 = c.getString("Admob_Ban_05");
                        admobBan06 = c.getString("Admob_Ban_06");
                        admobRewarded01 = c.getString("Admob_RewardedAd");
                        fbInt01 = c.getString("Fb_Int_01");
                        fbInt02 = c.getString("Fb_Int_02");
                        fbInt03 = c.getString("Fb_Int_03");
                        fbInt04 = c.getString("Fb_Int_04");
                        fbInt05 = c.getString("Fb_Int_05");
                        fbInt06 = c.getString("Fb_Int_06");
                        fbBan01 = c.getString("Fb_Ban_01");
                        fbBan02 = c.getString("Fb_Ban_02");
                        fbBan03 = c.getString("Fb_Ban_03");
                        fbBan04 = c.getString("Fb_Ban_04");
                        fbBan05 = c.getString("Fb_Ban_05");
                        fbBan06 = c.getString("Fb_Ban_06");
                        fbRect01 = c.getString("Fb_Rect_01");
                        fbRect02 = c.getString("Fb_Rect_02");
                        fbRect03 = c.getString("Fb_Rect_03");
                        stInt01 = c.getString("St_Int_01");
                        stInt02 = c.getString("St_Int_02");
                        stInt03 = c.getString("St_Int_03");
                        stInt04 = c.getString("St_Int_04");
                        stInt05 = c.getString("St_Int_05");
                        stInt06 = c.getString("St_Int_06");
                        stBan01 = c.getString("St_Ban_01");
                        stBan02 = c.getString("St_Ban_02");
                        stBan03 = c.getString("St_Ban_03");
                        stBan04 = c.getString("St_Ban_04");
                        stBan05 = c.getString("St_Ban_05");
                        stBan06 = c.getString("St_Ban_06");
                        admobNative = c.getString("Admob_native");
                        fbNative = c.getString("Fb_native");
                        fbNativeBan = c.getString("Fb_native_ban");
                    }

                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Only admobInt02 gates the save, so a parse that stopped after that key still
            // commits. Later keys are then stored as null, and putString with a null value removes
            // that preference.
            if (admobInt02 != null) {
                editor.putString("Admob_Int_01", admobInt01);
                editor.putString("Admob_Int_02", admobInt02);
                editor.putString("Admob_Int_03", admobInt03);
                editor.putString("Admob_Int_04", admobInt04);
                editor.putString("Admob_Int_05", admobInt05);
                editor.putString("Admob_Int_06", admobInt06);
                editor.putString("Admob_Ban_01", admobBan01);
                editor.putString("Admob_Ban_02", admobBan02);
                editor.putString("Admob_Ban_03", admobBan03);
                editor.putString("Admob_Ban_04", admobBan04);
                editor.putString("Admob_Ban_05", admobBan05);
                editor.putString("Admob_Ban_06", admobBan06);
                // This preference name differs from the JSON key "Admob_RewardedAd", and
                // "update_time_duration" below differs from "Review_time_duration"; code that
                // reads these must use the preference names.
                editor.putString("Admob_Rewarded_01", admobRewarded01);
                editor.putString("Fb_Int_01", fbInt01);
                editor.putString("Fb_Int_02", fbInt02);
                editor.putString("Fb_Int_03", fbInt03);
                editor.putString("Fb_Int_04", fbInt04);
                editor.putString("Fb_Int_05", fbInt05);
                editor.putString("Fb_Int_06", fbInt06);
                editor.putString("Fb_Ban_01", fbBan01);
                editor.putString("Fb_Ban_02", fbBan02);
                editor.putString("Fb_Ban_03", fbBan03);
                editor.putString("Fb_Ban_04", fbBan04);
                editor.putString("Fb_Ban_05", fbBan05);
                editor.putString("Fb_Ban_06", fbBan06);
                editor.putString("Fb_Rect_01", fbRect01);
                editor.putString("Fb_Rect_02", fbRect02);
                editor.putString("Fb_Rect_03", fbRect03);
                editor.putString("St_Int_01", stInt01);
                editor.putString("St_Int_02", stInt02);
                editor.putString("St_Int_03", stInt03);
                editor.putString("St_Int_04", stInt04);
                editor.putString("St_Int_05", stInt05);
                editor.putString("St_Int_06", stInt06);
                editor.putString("St_Ban_01", stBan01);
                editor.putString("St_Ban_02", stBan02);
                editor.putString("St_Ban_03", stBan03);
                editor.putString("St_Ban_04", stBan04);
                editor.putString("St_Ban_05", stBan05);
                editor.putString("St_Ban_06", stBan06);
                editor.putString("Review_Check", reviewCheck);
                editor.putString("update_time_duration", updateTimeDuration);
                editor.putString("Admob_native", admobNative);
                editor.putString("Fb_native", fbNative);
                editor.putString("Fb_native_ban", fbNativeBan);
                // commit writes synchronously on the UI thread and returns only after the save.
                editor.commit();
            }
        }
    }

    /**
     * Downloads the recommendation JSON and stores the results in static fields of
     * Confingurationfile for other screens.
     */
    public class Get_applist extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(Confingurationfile.Recommedation_url);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray data = jsonObj.getJSONArray("Recommadation_data");

                    // Each entry overwrites recomadation_id, so only the last entry's
                    // "Top_priority_Apps" value is kept.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        Confingurationfile.recomadation_id = c.getString("Top_priority_Apps");

                    }


                    // Read only after "Recommadation_data" parses; if that array is missing, the
                    // exception skips this block and no apps are added.
                    JSONArray apps = jsonObj.getJSONArray("App_data");

                    // looping through All Apps
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject c = apps.getJSONObject(i);

                        String app_id = c.getString("App_ID");
                        String app_pacakge = c.getString("App_pacakge");
                        String app_icon = c.getString("App_icon");
                        String app_name = c.getString("App_name");

                        // The constructor takes the id, then the name, package and icon, which
                        // differs from the order the keys are read above.
                        app_list app_lists = new app_list(app_id, app_name, app_pacakge, app_icon);

                        // Appends to a shared static list that is never cleared here; the
                        // isload_data check in onCreate keeps this from running twice in one
                        // process.
                        Confingurationfile.app_data.add(app_lists);

                    }
                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Set before the split, so when no recommendation id was parsed and the split
                // throws, the flag is still true.
                Confingurationfile.isload_data = true;
                // For example "12,7,30" becomes {"12", "7", "30"}.
                Confingurationfile.separated = Confingurationfile.recomadation_id.split(",");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Reads every word row on a worker thread into wordData, then closes the database.
     */
    public class loadCursordata extends AsyncTask<Void, Void, Boolean> {


        @Override
        public void onPreExecute() {

        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // The empty list is replaced right away; if getAllWordsDay throws, wordData keeps
                // the empty list.
                wordData = new ArrayList<GetSetClass>();
                wordData = database.getAllWordsDay();
                database.closeDB();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even after a failed read, so the result does not show whether loading
            // worked.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // onDataLoaded has an empty body, so finishing the load has no visible effect on this
            // screen.
            onDataLoaded();

        }

        public void onDataLoaded() {


        }
    }

    @Override
    public void onDestroy() {
        // The welcome screen opens only from a splash still shown.
        handler.removeCallbacksAndMessages(null);
        // Closes the database again after the loader's own close. This also covers the case where
        // the loader failed before closing. A loader still running closes it itself.
        if (loader == null || loader.getStatus() == AsyncTask.Status.FINISHED) {
            database.closeDB();
        }
        super.onDestroy();
    }


}
