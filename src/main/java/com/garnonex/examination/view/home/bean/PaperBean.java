/*
 * Carries one test paper with its questions and its result data: identifiers, name, countdown
 * values, knowledge, grammar and vocabulary text, cards, recommended courses, an exam log, score
 * fields and the question list. The questions are the nested ExamBean type, which contains itself
 * through its questions list and through QuesitonSubBean, whose questions list is ExamBean again,
 * so a paper holds a tree of question groups, sub-sections and small questions of any depth.
 * Values are set and read through plain accessors or, in the nested question type, a few public
 * fields; no method computes or validates anything.
 */
package com.garnonex.examination.view.home.bean;

import com.garnonex.examination.model.bean.ExamLogBean;
import com.garnonex.examination.model.bean.RecommendCourseBean;
import com.garnonex.examination.model.bean.cardsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a PaperBean also serializes every element in its lists, so each element type must be
 * Serializable, or writing the object fails with NotSerializableException.
 */
public class PaperBean implements Serializable {

    private String paper_id;
    private String instime;
    private String knowledge;
    private String paper_name;
    /**
     * 卡的类型 例如 语法题
     */
    private List<cardsBean> cards;


    /**
     * countdown and countdown_0 are separate String fields with nothing linking them in this
     * class; each has its own accessor pair.
     */
    private String countdown;
    /**
     * Inside PaperBean the simple name ExamBean resolves to the nested PaperBean.ExamBean below,
     * which shadows the package-level class of the same name, so this list holds nested question
     * objects.
     */
    private List<ExamBean> exam;
    /**
     * 语法
     */
    private String grammar;
    private List<RecommendCourseBean> recommend_course;
    /**
     * 词汇
     */
    private String words_phrases;

    private String countdown_0;
    private List<ExamLogBean> exam_log;
    private String exam_id;
    private String improve_suggestion;
    /**
     * The score, rate and time fields are all Strings; arithmetic on them needs parsing, and a
     * field that was never set is null.
     */
    private String language_knowledge;
    private String listening;
    private String rate;
    private String reading;
    private String share_url;
    private String time_expend;
    private String total_score;

    /**
     * Returns the stored list itself, so a caller that adds to it changes this paper's cards; it
     * stays null until setCards runs.
     */
    public List<cardsBean> getCards() {
        return cards;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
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


    public List<ExamBean> getExam() {
        return exam;
    }

    public void setExam(List<ExamBean> exam) {
        this.exam = exam;
    }

    @Override
    public String toString() {
        // Prints only countdown and the exam list; each exam element prints its own nested
        // questions and sub-sections in turn, so the output walks the whole question tree.
        return "PaperBean{" +
                "countdown=" + countdown +
                ", exam=" + exam +
                '}';
    }


    /**
     * Static nested type, so an instance holds no reference to an enclosing PaperBean and can be
     * created and serialized on its own. It carries both group fields (question_id, stem, video,
     * questions, quesiton_sub) and small-question fields (samall_question_id, options, analysis,
     * difficulty, collection flag) side by side, and which of them are filled depends only on what
     * the caller sets.
     */
    public static class ExamBean implements Serializable {

        /** The choice made on this device (an option index), read and written directly by the test screens. */
        public String answer;
        /**
         * my_answer is a separate field from the public answer above; nothing in this class copies
         * one into the other.
         */
        private String my_answer;
        private String listening_text;
        /**
         * id is public and also has getId and setId, so a write through either path lands in the
         * same field.
         */
        public String id;
        private String qdid;
        private String qid;
        private String qname;
        private String rank;
        private String twid;

        /**
         * 问题编号
         */
        private String questionnum;
        /**
         * 问题里面的子问题
         */
        private QuesitonSubBean quesitonSubBean;

        //小问题
        private String samall_question_id;
        private String samall_question_stem;

        private String analysis;//解析
        /**
         * difficulty_level and is_collection are Strings here but ints in QuestionsBean, so
         * copying values between the two types needs conversion.
         */
        private String difficulty_level;//难度

        private String is_collection;//是否收藏
        private String number;
        private String det_video;//视频
        private String question_id;
        private String question_stem;
        private String question_video;
        /**
         * The lists are null until their setters run, and the getters return the stored list
         * itself.
         */
        private List<OptionsBean> options;
        /**
         * questions holds more nested ExamBean objects, so a question can contain questions;
         * inside this class QuesitonSubBean means the member class declared below, whose own
         * questions list is ExamBean again.
         */
        private List<ExamBean> questions;
        private List<QuesitonSubBean> quesiton_sub;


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

        public QuesitonSubBean getQuesitonSubBean() {
            return quesitonSubBean;
        }

        public void setQuesitonSubBean(QuesitonSubBean quesitonSubBean) {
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

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Defaults to false; isExpan and setExpan give it the bean property name expan, and
         * toString leaves it out.
         */
        private boolean isExpan;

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

        public List<ExamBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<ExamBean> questions) {
            this.questions = questions;
        }

        public List<QuesitonSubBean> getQuesiton_sub() {
            return quesiton_sub;
        }

        public void setQuesiton_sub(List<QuesitonSubBean> quesiton_sub) {
            this.quesiton_sub = quesiton_sub;
        }


        /**
         * index and fragmentPostion are public ints with no accessors; both default to 0, so a
         * value that was never set cannot be told apart from a real 0.
         */
        public int index;
        public int fragmentPostion;//设置序号的
        public String writing;

        @Override
        public String toString() {
            // Prints only question_id, stem, video and the two nested lists; each nested ExamBean
            // and QuesitonSubBean prints its own children, so the call recurses down the tree and
            // ends only while no list leads back to an object that is already being printed.
            return "ExamBean{" +
                    "question_id=" + question_id +
                    ", question_stem='" + question_stem + '\'' +
                    ", question_video='" + question_video + '\'' +
                    ", questions=" + questions +
                    ", quesiton_sub=" + quesiton_sub +
                    '}';
        }

        /**
         * Groups the small questions of one sub-section with an int sub_id, a video reference and
         * reading text; as a static member of ExamBean it is serialized along with the question
         * that holds it.
         */
        public static class QuesitonSubBean implements Serializable {

            /**
             * sub_id is an int that defaults to 0, and toString leaves it out.
             */
            private int sub_id;
            private String sub_video;
            private String question_reading;

            /***
             *   小题
             */
            private List<ExamBean> questions;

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

            public List<ExamBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<ExamBean> questions) {
                this.questions = questions;
            }

            @Override
            public String toString() {
                return "QuesitonSubBean{" +
                        "sub_video='" + sub_video + '\'' +
                        ", question_reading='" + question_reading + '\'' +
                        ", questions=" + questions +
                        '}';
            }
        }
    }
}
