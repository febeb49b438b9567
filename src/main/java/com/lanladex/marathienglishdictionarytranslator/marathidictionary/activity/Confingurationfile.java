/*
 * Static fields shared across the app: URL strings, a recommendation id, a load flag and a shared
 * list of app_list entries.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import java.util.ArrayList;

public class Confingurationfile {


    public static String Recommedation_url  = "";
    /**
     * Starts as an empty array, so length checks before assignment see 0 instead of null.
     */
    public static String[] separated= new String[0];
    public static String recomadation_id;
    public static String Adjson_url = "http://config.example/ad_id_json/dictionary_ad_id/marathidictionary.json";
    public static boolean isload_data;
    public static ArrayList<app_list> app_data = new ArrayList<app_list>();
}
