/*
 * Holds one sub-section of a question group: an int sub_id, a video reference, reading text and
 * its list of package-level QuestionsBean items, all behind plain accessors.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;
import java.util.List;

public class QuesitonSubBean implements Serializable {

    private int sub_id;
    private String sub_video;
    private String question_reading;

    /**
     * Null until setQuestions runs; the getter returns the stored list itself.
     */
    private List<QuestionsBean> questions;
    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_video() {
        return sub_video;
    }

    public void setSub_video(String sub_video) {
        this.sub_video = sub_video;
    }

    public String getQuestion_reading() {
        return question_reading;
    }

    public void setQuestion_reading(String question_reading) {
        this.question_reading = question_reading;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        // Prints the video, the reading text and the questions list, but not sub_id, so two
        // sub-sections that differ only in sub_id print alike.
        return "QuesitonSubBean{" +
                "sub_video='" + sub_video + '\'' +
                ", question_reading='" + question_reading + '\'' +
                ", questions=" + questions +
                '}';
    }
}
