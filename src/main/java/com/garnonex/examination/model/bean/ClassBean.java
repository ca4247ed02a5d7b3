/*
 * Describes one class or course entry: ids, titles, type, campus, time, image, price, popularity,
 * lesson count, a sort key, a description, and is_video and course_way values, all held as
 * strings. Each accessor reads or writes its field, and toString prints all sixteen fields.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set changes the computed
 * id and breaks the reading of earlier serialized instances. It is also the element type of the
 * package list in ClassDetailBean, so changes here reach that bean's serialized form too.
 */
public class ClassBean implements Serializable {
    
    private String set_id;
    private String class_id;
    private String course_title;
    private String class_type;

    /**
     * A flag kept as text rather than a boolean. Any test on it is a string comparison, and it is
     * null until set.
     */
    private String is_video;

    public String getCourse_way() {
        return course_way;
    }

    public void setCourse_way(String course_way) {
        this.course_way = course_way;
    }

    private String course_way;

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getSpecial_title() {
        return special_title;
    }

    public void setSpecial_title(String special_title) {
        this.special_title = special_title;
    }

    private String special_title;
    private String class_campus;
    private String course_img;
    private String class_time;
    /**
     * The price is kept as text. Parse it before arithmetic, and expect parsing to fail on null or
     * non-numeric values.
     */
    private String course_originalPrice;
    /**
     * Popularity is text too. Comparing two values as strings ranks "100" below "99" unless both
     * are parsed first.
     */
    private String set_popularity;

    private String course_id;
    /**
     * Sort is a string, so ordering by it compares text: "10" sorts before "9" unless it is parsed
     * to a number first.
     */
    private String sort;
    private String course_description;


    /**
     * The lesson count is held as text and needs the same parsing as the price.
     */
    private String course_lessonCount;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCourse_description() {
        return course_description;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_campus() {
        return class_campus;
    }

    public void setClass_campus(String class_campus) {
        this.class_campus = class_campus;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getSet_popularity() {
        return set_popularity;
    }

    public void setSet_popularity(String set_popularity) {
        this.set_popularity = set_popularity;
    }

    public String getCourse_lessonCount() {
        return course_lessonCount;
    }

    public void setCourse_lessonCount(String course_lessonCount) {
        this.course_lessonCount = course_lessonCount;
    }

    /**
     * Field order in this output differs from declaration order: special_title, is_video and
     * course_way come last.
     */
    @Override
    public String toString() {
        return "ClassBean{" +
                "set_id='" + set_id + '\'' +
                ", class_id='" + class_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_campus='" + class_campus + '\'' +
                ", course_img='" + course_img + '\'' +
                ", class_time='" + class_time + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", set_popularity='" + set_popularity + '\'' +
                ", course_lessonCount='" + course_lessonCount + '\'' +
                ", course_id='" + course_id + '\'' +
                ", sort='" + sort + '\'' +
                ", course_description='" + course_description + '\'' +
                ", special_title='" + special_title + '\'' +
                ", is_video='" + is_video + '\'' +
                ", course_way='" + course_way + '\'' +
                '}';
    }
}
