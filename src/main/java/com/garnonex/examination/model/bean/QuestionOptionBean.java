package com.garnonex.examination.model.bean;

/**
 * An option of a level-test question. Same JSON shape as TestAnalysisBean.QuestionOptionBean
 * (option text and is_answer "1"/"0"), whose fields and accessors it takes over.
 */
public class QuestionOptionBean extends TestAnalysisBean.QuestionOptionBean {
}
