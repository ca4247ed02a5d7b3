/*
 * Pairs one String with a list of CourseSetLableBean; no code here keeps the two in step.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TagsBean implements Serializable {

    private String course_set_lable_o;
    /**
     * The getter returns the stored list itself, so edits through it change this bean.
     */
    private List<CourseSetLableBean> course_set_lable;

    public String getCourse_set_lable_o() {
        return course_set_lable_o;
    }

    public void setCourse_set_lable_o(String course_set_lable_o) {
        this.course_set_lable_o = course_set_lable_o;
    }

    public List<CourseSetLableBean> getCourse_set_lable() {
        return course_set_lable;
    }

    public void setCourse_set_lable(List<CourseSetLableBean> course_set_lable) {
        this.course_set_lable = course_set_lable;
    }
}
