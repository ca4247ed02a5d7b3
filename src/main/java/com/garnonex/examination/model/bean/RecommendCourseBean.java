/*
 * Carries six String values, null until set, each passed through its getter and setter untouched.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class RecommendCourseBean implements Serializable {

    /**
     * equals and hashCode are not overridden, so beans with the same act_id stay distinct in sets
     * and maps.
     */
    private String act_id;
    private String act_name;
    private String act_teacher;
    private String act_img;
    /**
     * Held as text; numeric use needs a parse, and "10" sorts before "9" as a String.
     */
    private String act_num;
    /**
     * One String, not a list; splitting it into items is left to the caller.
     */
    private String act_galary;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getAct_teacher() {
        return act_teacher;
    }

    public void setAct_teacher(String act_teacher) {
        this.act_teacher = act_teacher;
    }

    public String getAct_img() {
        return act_img;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public String getAct_num() {
        return act_num;
    }

    public void setAct_num(String act_num) {
        this.act_num = act_num;
    }

    public String getAct_galary() {
        return act_galary;
    }

    public void setAct_galary(String act_galary) {
        this.act_galary = act_galary;
    }
}
