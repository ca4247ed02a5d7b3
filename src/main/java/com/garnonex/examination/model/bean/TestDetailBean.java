/*
 * Holds one question for answering or display: its id, stem, the answer given and its options,
 * each with an option text and a String is-answer flag. It has the same fields as TestAnalysisBean
 * without the analysis text and has no toString overrides, so logging an instance prints only the
 * default Object form.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TestDetailBean implements Serializable{

    private String question_id;
    private String question_stem;
    private String my_answer;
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

    public List<QuestionOptionBean> getQuestion_option() {
        return question_option;
    }

    public void setQuestion_option(List<QuestionOptionBean> question_option) {
        this.question_option = question_option;
    }

    /**
     * Distinct from TestAnalysisBean.QuestionOptionBean despite identical fields; moving data
     * between the two means copying each option field by field.
     */
    public static class QuestionOptionBean implements Serializable{

        private String option;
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
    }
}
