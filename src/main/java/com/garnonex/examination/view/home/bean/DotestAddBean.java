/*
 * Holds the result of one finished test as plain values behind getter and setter pairs: paper and
 * exam identifiers, section scores, total score, rate, time spent, suggestion text, share link,
 * answer counts, a title and a list of recommended courses. Every value except the course list is
 * a String, so a caller doing arithmetic on scores or counts must parse them first and handle null
 * or non-numeric text. Nothing is computed or checked here; each setter stores what it is given,
 * null included.
 */
package com.garnonex.examination.view.home.bean;

import com.garnonex.examination.model.bean.RecommendCourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes it, and instances serialized with the
 * earlier shape then fail to deserialize.
 */
public class DotestAddBean implements Serializable {

    private String exam_id;
    private String paper_name;
    private String grammar;
    private String knowledge;
    private String words_phrases;
    private String levels;
    private String instime;
    private String types;
    private String report_type;//报告类型
    /**
     * Stays null until setRecommendCourseBeanList is called; the getter hands back the stored list
     * object itself, so changes made through it alter this bean's contents.
     */
    private List<RecommendCourseBean> recommend_course;

    /**
     * The score, rate and timing values are Strings, so a value that was never set reads as null
     * rather than zero.
     */
    private String language_knowledge;
    private String reading;
    private String listening;
    private String total_score;
    private String rate;
    private String time_expend;
    private String improve_suggestion;
    private String share_url;
    /**
     * 答对题数
     */
    private String rightnum;
    /**
     *总题数
     */
    private String questions_count;
    /**
     * 标题
     */
    private String type2_title;

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getWords_phrases() {
        return words_phrases;
    }

    public void setWords_phrases(String words_phrases) {
        this.words_phrases = words_phrases;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }


    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public String getInstime() {
        return instime;
    }

    public void setInstime(String instime) {
        this.instime = instime;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    /**
     * Exposes the recommend_course field under the bean property name recommendCourseBeanList, so
     * code that goes by accessor names sees a different name from code that reads the field name
     * directly.
     */
    public List<RecommendCourseBean> getRecommendCourseBeanList() {
        return recommend_course;
    }

    public void setRecommendCourseBeanList(List<RecommendCourseBean> recommend_course) {
        this.recommend_course = recommend_course;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getLanguage_knowledge() {
        return language_knowledge;
    }

    public void setLanguage_knowledge(String language_knowledge) {
        this.language_knowledge = language_knowledge;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getListening() {
        return listening;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTime_expend() {
        return time_expend;
    }

    public void setTime_expend(String time_expend) {
        this.time_expend = time_expend;
    }

    public String getImprove_suggestion() {
        return improve_suggestion;
    }

    public void setImprove_suggestion(String improve_suggestion) {
        this.improve_suggestion = improve_suggestion;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRightnum() {
        return rightnum;
    }

    public void setRightnum(String rightnum) {
        this.rightnum = rightnum;
    }

    public String getQuestions_count() {
        return questions_count;
    }

    public void setQuestions_count(String questions_count) {
        this.questions_count = questions_count;
    }

    public String getType2_title() {
        return type2_title;
    }

    public void setType2_title(String type2_title) {
        this.type2_title = type2_title;
    }

    @Override
    public String toString() {
        // Prints only the eight fields from language_knowledge to share_url; identifiers, names,
        // grammar and knowledge text, levels, times, types, counts, the title and the course list
        // are left out. Example: a bean with only reading set to "30" prints reading=30, and the
        // other seven print as null.
        return "DotestAddBean{" +
                "language_knowledge=" + language_knowledge +
                ", reading=" + reading +
                ", listening=" + listening +
                ", total_score=" + total_score +
                ", rate='" + rate + '\'' +
                ", time_expend='" + time_expend + '\'' +
                ", improve_suggestion='" + improve_suggestion + '\'' +
                ", share_url='" + share_url + '\'' +
                '}';
    }
}
