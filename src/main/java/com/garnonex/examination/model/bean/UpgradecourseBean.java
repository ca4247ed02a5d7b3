/*
 * Describes a course offered for upgrade: course id, order id, title, original price and image,
 * each a String with a getter and setter.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class UpgradecourseBean implements Serializable {

    private String course_id;
    /**
     * order_id is stored next to course_id with no link between them checked here.
     */
    private String order_id;
    private String course_title;
    /**
     * The price is text, so any sum or comparison needs parsing first and must handle null or
     * non-numeric values.
     */
    private String course_originalPrice;
    private String course_img;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    /**
     * Prints course_id, course_title, course_originalPrice and course_img in quotes; order_id is
     * not part of the output.
     */
    @Override
    public String toString() {
        return "UpgradecourseBean{" +
                "course_id='" + course_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", course_img='" + course_img + '\'' +
                '}';
    }
}
