/*
 * Holds one word-of-the-day record (row id, word id, English word, synonyms, date text and a
 * favourite flag) behind plain getters and setters, as read by WordOfTheDayAdapter.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model;

public class WordOfDay {

    /**
     * WordOfTheDayAdapter treats fav 0 as not favourite and any other value as favourite, and
     * passes wordId on when favouriting or opening a meaning.
     */
    public int id,wordId,fav;
    /**
     * The adapter parses date as a "AA/BB/CCDD,Name" style string and capitalises english itself,
     * so both must be non-empty.
     */
    public String english,synonyms,date;
    /**
     * The constructor does not set hindi, so it stays null until setHindi is called.
     */
    public String hindi;


    public WordOfDay(int id, int wordId, String english, String synonyms, String date, int fav) {
        this.id = id;
        this.wordId = wordId;
        this.english = english;
        this.synonyms = synonyms;
        this.date = date;
        this.fav = fav;
    }

    public String getSynonyms() {
        return synonyms;
    }

    public void setSynonyms(String synonyms) {
        this.synonyms = synonyms;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
