/*
 * Holds one year's entry for a paper, with integer values for language knowledge, reading,
 * listening, writing and riyuzhishi, exposed through plain getters and setters.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;

public class ModulelistsBean implements Serializable {

    private String year;
    /**
     * The int fields default to 0, so a value that was never set cannot be told apart from a real
     * 0.
     */
    private int paper_id;
    private int language_knowledge;
    private int reading;
    private int listening;
    private int writing;
    private int riyuzhishi;

    public int getWriting() {
        return writing;
    }

    public void setWriting(int writing) {
        this.writing = writing;
    }

    public int getRiyuzhishi() {
        return riyuzhishi;
    }

    public void setRiyuzhishi(int riyuzhishi) {
        this.riyuzhishi = riyuzhishi;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getLanguage_knowledge() {
        return language_knowledge;
    }

    public void setLanguage_knowledge(int language_knowledge) {
        this.language_knowledge = language_knowledge;
    }

    public int getReading() {
        return reading;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public int getListening() {
        return listening;
    }

    public void setListening(int listening) {
        this.listening = listening;
    }

    @Override
    public String toString() {
        // Leaves writing and riyuzhishi out of the printed text, so a log line shows only year,
        // paper_id and the first three section values, and two beans that differ only in those two
        // fields print alike.
        return "ModulelistsBean{" +
                "year='" + year + '\'' +
                ", paper_id=" + paper_id +
                ", language_knowledge=" + language_knowledge +
                ", reading=" + reading +
                ", listening=" + listening +
                '}';
    }
}
