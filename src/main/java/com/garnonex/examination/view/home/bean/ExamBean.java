/*
 * Describes one question group in a test: identifiers, a rank, a name, stem text, a video
 * reference, its question list, its sub-sections and a display expand flag. It nests the
 * package-level QuestionsBean and QuesitonSubBean, and the questions list of QuesitonSubBean is
 * QuestionsBean again, giving a structure that runs from group to sub-section to question. A
 * separate class with the same simple name is nested inside PaperBean, and code inside PaperBean
 * that says ExamBean gets that nested one, not this class.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    private String twid;
    private String qdid;
    private String qid;
    private String rank;
    /**
     * Defaults to false; the accessors isExpan and setExpan give it the bean property name expan,
     * and toString leaves it out.
     */
    private boolean isExpan;

    private String id;
    private String qname;
    private String question_id;
    private String question_stem;
    private String question_video;
    /**
     * Both lists stay null until set, and their getters return the stored list itself rather than
     * a copy.
     */
    private List<QuestionsBean> questions;
    private List<QuesitonSubBean> quesiton_sub;

    public List<QuesitonSubBean> getQuesiton_sub() {
        return quesiton_sub;
    }

    public void setQuesiton_sub(List<QuesitonSubBean> quesiton_sub) {
        this.quesiton_sub = quesiton_sub;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }

    public String getTwid() {
        return twid;
    }

    public void setTwid(String twid) {
        this.twid = twid;
    }

    public String getQdid() {
        return qdid;
    }

    public void setQdid(String qdid) {
        this.qdid = qdid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQname() {
        return qname;
    }

    public void setQname(String qname) {
        this.qname = qname;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_stem() {
        return question_stem;
    }

    public void setQuestion_stem(String question_stem) {
        this.question_stem = question_stem;
    }

    public String getQuestion_video() {
        return question_video;
    }

    public void setQuestion_video(String question_video) {
        this.question_video = question_video;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        // Prints every field except isExpan; the two lists print through their elements' own
        // toString, so the output grows with the number of nested questions.
        return "ExamBean{" +
                "twid='" + twid + '\'' +
                ", qdid='" + qdid + '\'' +
                ", qid='" + qid + '\'' +
                ", rank='" + rank + '\'' +
                ", id='" + id + '\'' +
                ", qname='" + qname + '\'' +
                ", question_id='" + question_id + '\'' +
                ", question_stem='" + question_stem + '\'' +
                ", question_video='" + question_video + '\'' +
                ", questions=" + questions +
                ", quesiton_sub=" + quesiton_sub +
                '}';
    }
}
