/*
 * A mutable bean for one search hit, holding its integer id, the word and its meaning, filled
 * through setters after the default constructor.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.model;

/**
 * One search result: the word's id, the word and its meaning.
 */
public class SearchWord {

    /**
     * Stays 0 until setId is called.
     */
    public int id;
    public String word, meaning;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
