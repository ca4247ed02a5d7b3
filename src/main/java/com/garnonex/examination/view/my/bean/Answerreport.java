/*
 * Serializable holder for an answer report: section scores, counts, rate and time text, a
 * suggestion, a share link and a list of per-attempt RecordBean entries. It has no logic beyond
 * getters and setters. Int fields read 0 and object fields read null until set, so a caller cannot
 * tell an unset score from a real zero.
 */
package com.garnonex.examination.view.my.bean;

import java.io.Serializable;
import java.util.List;

public class Answerreport implements Serializable{

    /**
     * Section scores are plain ints; nothing here checks their range or that they add up to
     * total_score.
     */
    private int words_phrases;
    private int grammar;
    private String types;
    /**
     * exam_id also appears in each RecordBean as a String; nothing here links the two values.
     */
    private String exam_id;
    private int language_knowledge;
    private int reading;
    private int listening;
    private int total_score;
    private int rightnum;
    private int questions_count;
    private String type2_title;
    /**
     * Kept as text like time_expend; nothing here parses or formats either value.
     */
    private String rate;
    private String time_expend;
    private String improve_suggestion;
    private String share_url;
    /**
     * Stays null until setRecord is called, and the getter then returns null rather than an empty
     * list.
     */
    private List<RecordBean> record;

    public int getWords_phrases() {
        return words_phrases;
    }

    public void setWords_phrases(int words_phrases) {
        this.words_phrases = words_phrases;
    }

    public int getGrammar() {
        return grammar;
    }

    public void setGrammar(int grammar) {
        this.grammar = grammar;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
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

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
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

    public int getRightnum() {
        return rightnum;
    }

    public void setRightnum(int rightnum) {
        this.rightnum = rightnum;
    }

    public int getQuestions_count() {
        return questions_count;
    }

    public void setQuestions_count(int questions_count) {
        this.questions_count = questions_count;
    }

    public String getType2_title() {
        return type2_title;
    }

    public void setType2_title(String type2_title) {
        this.type2_title = type2_title;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * Stores the caller's list as it is, not a copy, so later changes to that list show up in this
     * report and in its serialized form.
     */
    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    /**
     * Builds a one-line debug text in which record prints through the list's own toString.
     * RecordBean does not override toString, so each entry shows only its class name and hash.
     */
    @Override
    public String toString() {
        return "Answerreport{" +
                "language_knowledge=" + language_knowledge +
                ", reading=" + reading +
                ", listening=" + listening +
                ", total_score=" + total_score +
                ", rightnum=" + rightnum +
                ", questions_count=" + questions_count +
                ", type2_title='" + type2_title + '\'' +
                ", rate='" + rate + '\'' +
                ", time_expend='" + time_expend + '\'' +
                ", improve_suggestion='" + improve_suggestion + '\'' +
                ", share_url='" + share_url + '\'' +
                ", record=" + record +
                ", exam_id='" + exam_id + '\'' +
                '}';
    }

    /**
     * Must stay Serializable: serializing an Answerreport walks into the record list, and a
     * non-serializable element would make it fail with NotSerializableException.
     */
    public static class RecordBean implements Serializable{

        /**
         * Times, rate and title are strings passed through unchanged.
         */
        private String answerTime;
        /**
         * The only numeric field in an entry; it reads 0 until set.
         */
        private int answerCount;
        private String answerExpend;
        private String answerRate;
        private String examTitle;
        private String exam_id;
        /**
         * Text here while the outer total_score is an int, so comparing the two needs a parse,
         * which can fail on non-numeric values.
         */
        private String total_score;
        private String paper_id;
        private String types;

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public String getAnswerExpend() {
            return answerExpend;
        }

        public void setAnswerExpend(String answerExpend) {
            this.answerExpend = answerExpend;
        }

        public String getAnswerRate() {
            return answerRate;
        }

        public void setAnswerRate(String answerRate) {
            this.answerRate = answerRate;
        }

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

    }
}
