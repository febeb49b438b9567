/*
 * Holds one quiz question as plain strings: its id, its category id, the question text and four
 * answer options, all set once by the constructor and read back through getters.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.model;

/**
 * One quiz question with its category and four answers.
 */
public class QuestionDataModel {

    /**
     * The fields are public and not final, so callers can read or change them without the getters;
     * both ids are kept as strings, not numbers.
     */
    public String qus_id, cat_id, question, ans_a, ans_b, ans_c, ans_d;

    public QuestionDataModel(String qus_id, String cat_id, String question, String ans_a, String ans_b, String ans_c, String ans_d) {
        this.qus_id = qus_id;
        this.cat_id = cat_id;
        this.question = question;
        this.ans_a = ans_a;
        this.ans_b = ans_b;
        this.ans_c = ans_c;
        this.ans_d = ans_d;
    }

    public String getQus_id() {
        return qus_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns_a() {
        return ans_a;
    }

    public String getAns_b() {
        return ans_b;
    }

    public String getAns_c() {
        return ans_c;
    }

    public String getAns_d() {
        return ans_d;
    }
}
