/*
 * Mutable row object filled from database queries and read by the history, search and word
 * screens. Its fields are public and also wrapped by accessors.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

/**
 * One dictionary or history row. checked is the row's checkbox state in the history list.
 */
public class GetSetClass {

    /**
     * id is the dictionary word id used to delete history rows and update favourites; favourite
     * becomes 1 once the word is marked.
     */
    public int id, favourite;
    /**
     * engMeaning is the text the word screen stores in the history and the home screen stores as a
     * word of the day.
     */
    public String engWord, hinWord, engMeaning, hinMeaning;
    public boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEngWord() {
        return engWord;
    }

    public void setEngWord(String engWord) {
        this.engWord = engWord;
    }

    public String getHinWord() {
        return hinWord;
    }

    public void setHinWord(String hinWord) {
        this.hinWord = hinWord;
    }

    public String getEngMeaning() {
        return engMeaning;
    }

    public void setEngMeaning(String engMeaning) {
        this.engMeaning = engMeaning;
    }

    public void setHinMeaning(String hinMeaning) {
        this.hinMeaning = hinMeaning;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }
}
