/*
 * Holds one small question: its id, stem text, analysis, difficulty, collection flag, number,
 * video reference and option list, each behind a plain getter and setter.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable {

    private String samall_question_id;
    private String samall_question_stem;
    private String analysis;
    /**
     * difficulty_level, is_collection and number are ints that default to 0, while the same-named
     * fields in PaperBean.ExamBean are Strings, so moving data between the two types needs
     * conversion, and a value never set here reads as 0.
     */
    private int difficulty_level;
    private int is_collection;
    private int number;
    private String det_video;
    /**
     * Null until setOptions runs, and the getter returns the stored list itself.
     */
    private List<OptionsBean> options;

    public String getSamall_question_id() {
        return samall_question_id;
    }

    public void setSamall_question_id(String samall_question_id) {
        this.samall_question_id = samall_question_id;
    }

    public String getSamall_question_stem() {
        return samall_question_stem;
    }

    public void setSamall_question_stem(String samall_question_stem) {
        this.samall_question_stem = samall_question_stem;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getDifficulty_level() {
        return difficulty_level;
    }

    public void setDifficulty_level(int difficulty_level) {
        this.difficulty_level = difficulty_level;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDet_video() {
        return det_video;
    }

    public void setDet_video(String det_video) {
        this.det_video = det_video;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        // The printed label is QuestionsBeanX rather than the class name, so searching logs for
        // QuestionsBean{ will not find these lines; every field, options included, is printed.
        return "QuestionsBeanX{" +
                "samall_question_id=" + samall_question_id +
                ", samall_question_stem='" + samall_question_stem + '\'' +
                ", analysis='" + analysis + '\'' +
                ", difficulty_level=" + difficulty_level +
                ", is_collection=" + is_collection +
                ", number=" + number +
                ", det_video='" + det_video + '\'' +
                ", options=" + options +
                '}';
    }
}
