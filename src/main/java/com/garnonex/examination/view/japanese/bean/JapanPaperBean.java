/*
 * Holds one Japanese exam paper or exam result as plain string and list fields, alongside the
 * nested ExamBean and QuesitonSubBean types for question entries. Score parts such as total_score,
 * listening, reading and rate are stored as strings and never parsed here, so callers convert
 * them. The outer exam list and every nested list hold PaperBean.ExamBean objects, not the
 * ExamBean declared in this file. The members are getters, setters and toString: nothing
 * validates, copies or derives values, and getters hand back the stored references as they are.
 */
package com.garnonex.examination.view.japanese.bean;

import com.garnonex.examination.model.bean.ExamLogBean;
import com.garnonex.examination.model.bean.RecommendCourseBean;
import com.garnonex.examination.model.bean.cardsBean;
import com.garnonex.examination.view.home.bean.OptionsBean;
import com.garnonex.examination.view.home.bean.PaperBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable. Serializing an instance also serializes everything held in its lists,
 * so the element classes must be serializable for that to succeed.
 */
public class JapanPaperBean implements Serializable {


    /**
     * countdown_0 and countdown are separate fields with no link in this class; setting one leaves
     * the other unchanged.
     */
    private String countdown_0;
    /**
     * Every list field stays null until its setter runs. Callers should check for null before
     * iterating, because no getter supplies an empty list.
     */
    private List<ExamLogBean> exam_log;

    private String exam_id;
    private String improve_suggestion;
    private String language_knowledge;
    private String listening;
    private String rate;//综合得分率
    private String reading;//阅读
    private String share_url;//分享链接
    private String time_expend;
    /**
     * An absent score stays null, and nothing here checks that a set value is numeric. A caller
     * parsing it must handle both cases.
     */
    private String total_score;
    private String paper_id;
    private String countdown;
    private String instime;
    private String paper_name;
    private String words_phrases;
    private String grammar;
    private List<cardsBean> cards;
    /**
     * Elements are PaperBean.ExamBean, so entries read from getExam never have the extra fields of
     * the nested ExamBean below.
     */
    private List<PaperBean.ExamBean> exam;
    private List<RecommendCourseBean> recommend_course;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<cardsBean> getCards() {
        return cards;
    }

    public void setCards(List<cardsBean> cards) {
        this.cards = cards;
    }

    public String getWords_phrases() {
        return words_phrases;
    }

    public String getInstime() {
        return instime;
    }

    public void setInstime(String instime) {
        this.instime = instime;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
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

    public List<RecommendCourseBean> getRecommend_course() {
        return recommend_course;
    }

    public void setRecommend_course(List<RecommendCourseBean> recommend_course) {
        this.recommend_course = recommend_course;
    }

    public String getCountdown_0() {
        return countdown_0;
    }

    public void setCountdown_0(String countdown_0) {
        this.countdown_0 = countdown_0;
    }

    public List<ExamLogBean> getExam_log() {
        return exam_log;
    }

    public void setExam_log(List<ExamLogBean> exam_log) {
        this.exam_log = exam_log;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getImprove_suggestion() {
        return improve_suggestion;
    }

    public void setImprove_suggestion(String improve_suggestion) {
        this.improve_suggestion = improve_suggestion;
    }

    public String getLanguage_knowledge() {
        return language_knowledge;
    }

    public void setLanguage_knowledge(String language_knowledge) {
        this.language_knowledge = language_knowledge;
    }

    public String getListening() {
        return listening;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTime_expend() {
        return time_expend;
    }

    public void setTime_expend(String time_expend) {
        this.time_expend = time_expend;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public List<PaperBean.ExamBean> getExam() {
        return exam;
    }

    public void setExam(List<PaperBean.ExamBean> exam) {
        this.exam = exam;
    }

    @Override
    public String toString() {
        // Prints only countdown and exam. The scores, ids and other lists are left out, and each
        // exam element prints through its own toString.
        return "PaperBean{" +
                "countdown=" + countdown +
                ", exam=" + exam +
                '}';
    }

    /**
     * One question entry. Its questions list, quesiton_sub list and quesitonSubBean all use
     * PaperBean types rather than this class, so a tree reached through these getters holds
     * PaperBean objects below the first level.
     */
    public static class ExamBean implements Serializable{

        private String question_id;
        private String question_stem;
        private String question_video;
        /**
         * Child entries of this question; null when none were set.
         */
        private List<PaperBean.ExamBean> questions;
        private List<PaperBean.ExamBean.QuesitonSubBean> quesiton_sub;

        private String analysis;
        /**
         * Defaults to false. It is read through isExpan() and written through setExpan, following
         * the boolean accessor naming rather than the field name.
         */
        private boolean isExpan;
        private String is_collection;
        /**
         * answer, id, fragmentPostion and index are public, so callers may write them directly. id
         * also has a getter and setter that act on the same field, so both routes see one value.
         */
        public String answer;
        private String difficulty_level;
        private String number;
        private String det_video;
        private String my_answer;
        private String samall_question_id;
        private String samall_question_stem;
        public String id;
        private String qdid;
        private String qid;
        private String qname;
        private String rank;
        private String twid;
        private String questionnum;
        private String listening_text;
        /**
         * fragmentPostion and index have no accessors and default to 0. An unset value is
         * therefore indistinguishable from an explicit 0.
         */
        public int fragmentPostion;

        public int index;
        public String getMy_answer() {
            return my_answer;
        }

        public void setMy_answer(String my_answer) {
            this.my_answer = my_answer;
        }

        public String getListening_text() {
            return listening_text;
        }

        public void setListening_text(String listening_text) {
            this.listening_text = listening_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getQname() {
            return qname;
        }

        public void setQname(String qname) {
            this.qname = qname;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTwid() {
            return twid;
        }

        public void setTwid(String twid) {
            this.twid = twid;
        }

        public String getQuestionnum() {
            return questionnum;
        }



        public void setQuestionnum(String questionnum) {
            this.questionnum = questionnum;
        }

        /**
         * A single sub-bean held apart from the quesiton_sub list; setting one does not touch the
         * other.
         */
        private PaperBean.ExamBean.QuesitonSubBean quesitonSubBean;

        public PaperBean.ExamBean.QuesitonSubBean getQuesitonSubBean() {
            return quesitonSubBean;
        }

        public void setQuesitonSubBean(PaperBean.ExamBean.QuesitonSubBean quesitonSubBean) {
            this.quesitonSubBean = quesitonSubBean;
        }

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

        public String getDifficulty_level() {
            return difficulty_level;
        }

        public void setDifficulty_level(String difficulty_level) {
            this.difficulty_level = difficulty_level;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDet_video() {
            return det_video;
        }

        public void setDet_video(String det_video) {
            this.det_video = det_video;
        }

        /**
         * Answer options for this entry. They are stored and returned as the same list reference,
         * so edits through the getter reach this bean.
         */
        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public boolean isExpan() {
            return isExpan;
        }

        public void setExpan(boolean expan) {
            isExpan = expan;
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

        public List<PaperBean.ExamBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<PaperBean.ExamBean> questions) {
            this.questions = questions;
        }

        public List<PaperBean.ExamBean.QuesitonSubBean> getQuesiton_sub() {
            return quesiton_sub;
        }

        public void setQuesiton_sub(List<PaperBean.ExamBean.QuesitonSubBean> quesiton_sub) {
            this.quesiton_sub = quesiton_sub;
        }

        @Override
        public String toString() {
            // Includes both child lists, so printing one entry walks the whole nested question
            // tree through each element's toString. Fields such as answer, options and analysis
            // are not shown.
            return "ExamBean{" +
                    "question_id=" + question_id +
                    ", question_stem='" + question_stem + '\'' +
                    ", question_video='" + question_video + '\'' +
                    ", questions=" + questions +
                    ", quesiton_sub=" + quesiton_sub +
                    '}';
        }

        /**
         * Holds a sub_id, a video, reading text and its own list of PaperBean.ExamBean questions.
         * Being static, it can be created without an enclosing ExamBean instance.
         */
        public  static  class QuesitonSubBean implements Serializable {

            /**
             * An int, so an unset sub_id reads as 0 rather than null, unlike the string ids
             * elsewhere in this file.
             */
            private int sub_id;
            private String sub_video;
            private String question_reading;
            private List<PaperBean.ExamBean> questions;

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

            public List<PaperBean.ExamBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<PaperBean.ExamBean> questions) {
                this.questions = questions;
            }

            @Override
            public String toString() {
                // Leaves out sub_id. The questions list is printed through each element's own
                // toString, which can recurse into deeper lists.
                return "QuesitonSubBean{" +
                        "sub_video='" + sub_video + '\'' +
                        ", question_reading='" + question_reading + '\'' +
                        ", questions=" + questions +
                        '}';
            }
        }
    }
}
