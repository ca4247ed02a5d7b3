package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A video course of "my study list"; passed to ClassPlayerActivity as the "data" extra.
 */
public class VideoCourseBean implements Serializable {

    private String class_id;
    private String course_title;
    private String course_img;

    /**
     * Identifies the course for the player screen, which gets this whole bean.
     */
    public String getClass_id() {
        return class_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_img() {
        return course_img;
    }
}
