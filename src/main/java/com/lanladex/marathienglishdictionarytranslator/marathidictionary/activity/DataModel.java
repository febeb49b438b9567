/*
 * Plain holder for one navigation row, built by the home screen and handed to the drawer adapter.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

/**
 * One drawer row: its icon and its name.
 */
public class DataModel {

    public int icon;
    public String name;

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
