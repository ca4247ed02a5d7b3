package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * One lesson of the study schedule: name, date and time.
 */
public class StudyscheduleBean implements Serializable {

    private String lesson_name;
    /**
     * Date and time are separate strings, as sent; they are not parsed here.
     */
    private String lesson_date;
    private String lesson_time;

    public String getLesson_name() {
        return lesson_name;
    }

    public String getLesson_date() {
        return lesson_date;
    }

    public String getLesson_time() {
        return lesson_time;
    }
}
