/*
 * Holds eight String values for one record, each with a getter and setter that store it as given;
 * no field is parsed, checked or derived from another.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class MarkInfoBean implements Serializable {

    private String mark_id;
    private String title;
    private String qq_qun;
    private String qq_qunkey;
    /**
     * Raw text; nothing here parses it or checks its format.
     */
    private String explain_time;
    private String exam_status;
    /**
     * One String, not a list; splitting it into parts is left to the caller.
     */
    private String tags;
    /**
     * A String rather than a boolean, so checks must compare exact text, and null means it was
     * never set.
     */
    private String is_havebuy;

    public String getMark_id() {
        return mark_id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQq_qun() {
        return qq_qun;
    }

    public void setQq_qun(String qq_qun) {
        this.qq_qun = qq_qun;
    }

    public String getQq_qunkey() {
        return qq_qunkey;
    }

    public void setQq_qunkey(String qq_qunkey) {
        this.qq_qunkey = qq_qunkey;
    }

    public String getExplain_time() {
        return explain_time;
    }

    public void setExplain_time(String explain_time) {
        this.explain_time = explain_time;
    }

    public String getExam_status() {
        return exam_status;
    }

    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIs_havebuy() {
        return is_havebuy;
    }

    public void setIs_havebuy(String is_havebuy) {
        this.is_havebuy = is_havebuy;
    }
}
