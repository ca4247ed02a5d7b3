package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the level test: id, stem and options. Passed to VpTabFragment as a
 * Serializable argument.
 */
public class LevelTestQuestionsBean implements Serializable {

    private String question_id;
    private String question_stem;
    /**
     * Element type is the level-test QuestionOptionBean; is_answer "1" marks the right option.
     */
    private List<QuestionOptionBean> question_option;

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_stem() {
        return question_stem;
    }

    public List<QuestionOptionBean> getQuestion_option() {
        return question_option;
    }
}
