/*
 * Holds the result of submitting a test: a score, counts of completed and not completed items and
 * a score tip text, all as Strings.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class TestsubmitBean implements Serializable {

    private String score;
    private String completed_num;
    private String not_completed_num;
    /**
     * Free text stored next to the score; nothing here derives it from score.
     */
    private String score_tips;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCompleted_num() {
        return completed_num;
    }

    public void setCompleted_num(String completed_num) {
        this.completed_num = completed_num;
    }

    public String getNot_completed_num() {
        return not_completed_num;
    }

    public void setNot_completed_num(String not_completed_num) {
        this.not_completed_num = not_completed_num;
    }

    public String getScore_tips() {
        return score_tips;
    }

    public void setScore_tips(String score_tips) {
        this.score_tips = score_tips;
    }

    /**
     * Wraps each value in single quotes by plain concatenation, so a null field prints as
     * score='null' and cannot be told apart from a field holding the text null.
     */
    @Override
    public String toString() {
        return "TestsubmitBean{" +
                "score='" + score + '\'' +
                ", completed_num='" + completed_num + '\'' +
                ", not_completed_num='" + not_completed_num + '\'' +
                ", score_tips='" + score_tips + '\'' +
                '}';
    }
}
