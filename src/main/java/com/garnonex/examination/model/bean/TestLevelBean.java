/*
 * Describes one level test as an id, a time value, a count value and the list of its questions,
 * with every scalar value held as a String.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TestLevelBean implements Serializable {

    private String levelTest_id;
    private String levelTest_time;
    /**
     * Stored as text, so any arithmetic needs parsing first, and this class does not tie it to the
     * actual size of levelTest_questions.
     */
    private String levelTest_num;
    private List<LevelTestQuestionsBean> levelTest_questions;

    public String getLevelTest_id() {
        return levelTest_id;
    }

    public void setLevelTest_id(String levelTest_id) {
        this.levelTest_id = levelTest_id;
    }

    public String getLevelTest_time() {
        return levelTest_time;
    }

    public void setLevelTest_time(String levelTest_time) {
        this.levelTest_time = levelTest_time;
    }

    public String getLevelTest_num() {
        return levelTest_num;
    }

    public void setLevelTest_num(String levelTest_num) {
        this.levelTest_num = levelTest_num;
    }

    public List<LevelTestQuestionsBean> getLevelTest_questions() {
        return levelTest_questions;
    }

    public void setLevelTest_questions(List<LevelTestQuestionsBean> levelTest_questions) {
        this.levelTest_questions = levelTest_questions;
    }

}
