/*
 * Carries the outcome of a level test: a score, grade remark, grade label and label title, and
 * counts of completed and not completed items, all as Strings.
 */
package com.garnonex.examination.model.bean;

/**
 * Unlike most beans in this package it does not implement Serializable, so it cannot be written to
 * an object stream or stored in a container that requires Serializable values.
 */
public class TestLevelResult {
    private String score;
    private String grade_remark;
    private String grade_lable;
    private String grade_lable_title;
    private String completed_num;
    private String not_completed_num;
    /**
     * Leaves every field null until the setters run.
     */
    public TestLevelResult(){

    }
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGrade_remark() {
        return grade_remark;
    }

    public void setGrade_remark(String grade_remark) {
        this.grade_remark = grade_remark;
    }

    public String getGrade_lable() {
        return grade_lable;
    }

    public void setGrade_lable(String grade_lable) {
        this.grade_lable = grade_lable;
    }

    public String getGrade_lable_title() {
        return grade_lable_title;
    }

    public void setGrade_lable_title(String grade_lable_title) {
        this.grade_lable_title = grade_lable_title;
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
}
