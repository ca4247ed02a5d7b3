/*
 * Serializable holder for wrong-answer counts, shaped like MineCollectBean but with wrong_count in
 * place of collect_count. Each field is a String, null until set, so parsing and null handling
 * fall to the caller. The two beans share no common type, so code that handles both has to read
 * each one separately.
 */
package com.garnonex.examination.view.my.bean;

import java.io.Serializable;

public class MineWrongBean implements Serializable{

    /**
     * Stored apart from the section counts; no code here derives it from them or keeps them in
     * step.
     */
    private String wrong_count;
    private String word_count;
    private String grammar_count;
    private String reading_count;
    private String listening_count;
    private String knowledge_count;
    private String writing_count;

    /**
     * Setters take any String, including null or empty text, without checks.
     */
    public String getKnowledge_count() {
        return knowledge_count;
    }

    public void setKnowledge_count(String knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    public String getWriting_count() {
        return writing_count;
    }

    public void setWriting_count(String writing_count) {
        this.writing_count = writing_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public String getGrammar_count() {
        return grammar_count;
    }

    public void setGrammar_count(String grammar_count) {
        this.grammar_count = grammar_count;
    }

    public String getReading_count() {
        return reading_count;
    }

    public void setReading_count(String reading_count) {
        this.reading_count = reading_count;
    }

    public String getListening_count() {
        return listening_count;
    }

    public void setListening_count(String listening_count) {
        this.listening_count = listening_count;
    }

    /**
     * Debug text; knowledge_count and writing_count are not included, so a log line does not show
     * them.
     */
    @Override
    public String toString() {
        return "MineWrongBean{" +
                "wrong_count='" + wrong_count + '\'' +
                ", word_count='" + word_count + '\'' +
                ", grammar_count='" + grammar_count + '\'' +
                ", reading_count='" + reading_count + '\'' +
                ", listening_count='" + listening_count + '\'' +
                '}';
    }
}
