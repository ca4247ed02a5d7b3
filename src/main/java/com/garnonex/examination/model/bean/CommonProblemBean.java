package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A frequently asked question of a course and its answer.
 */
public class CommonProblemBean implements Serializable {

    private String problem;
    private String answer;

    /**
     * Read-only: the bean has getters but no setters.
     */
    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
