/*
 * Holds one answered question for review: its id, stem text, the answer given, an analysis text
 * and a list of options, each option with its text and an is-answer flag. Every value, the flag
 * included, is a String, so callers compare text rather than booleans. The nested option type is a
 * separate static class from the one in TestDetailBean even though both have the same fields, so a
 * list of one cannot be assigned to a field of the other.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TestAnalysisBean implements Serializable {

    private String question_id;
    private String question_stem;
    private String my_answer;
    private String answer_analysis;
    /**
     * May be null when never set; toString then prints null for it, and otherwise prints each
     * option through QuestionOptionBean.toString.
     */
    private List<QuestionOptionBean> question_option;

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

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getAnswer_analysis() {
        return answer_analysis;
    }

    public void setAnswer_analysis(String answer_analysis) {
        this.answer_analysis = answer_analysis;
    }

    public List<QuestionOptionBean> getQuestion_option() {
        return question_option;
    }

    public void setQuestion_option(List<QuestionOptionBean> question_option) {
        this.question_option = question_option;
    }

    @Override
    public String toString() {
        return "TestAnalysisBean{" +
                "question_id='" + question_id + '\'' +
                ", question_stem='" + question_stem + '\'' +
                ", my_answer='" + my_answer + '\'' +
                ", answer_analysis='" + answer_analysis + '\'' +
                ", question_option=" + question_option +
                '}';
    }

    public static class QuestionOptionBean implements Serializable{

        private String option;
        /**
         * Kept as a String flag; this class fixes no accepted values for it.
         */
        private String is_answer;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        @Override
        public String toString() {
            return "QuestionOptionBean{" +
                    "option='" + option + '\'' +
                    ", is_answer='" + is_answer + '\'' +
                    '}';
        }
    }
}
