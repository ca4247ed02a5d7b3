/*
 * Holds eight String values for one entry with unchecked getters and setters plus a toString that
 * prints all of them; six field names match fields of OrderBean, but nothing here converts between
 * the two.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class MusecardBean implements Serializable {

    private String set_id;
    private String course_title;
    private String course_img;
    /**
     * Kept as text, so arithmetic needs a parse, and as Strings "100" sorts before "99".
     */
    private String course_originalPrice;
    private String course_lessonCount;
    private String set_popularity;
    /**
     * A String, not a boolean; callers must compare its exact text.
     */
    private String is_has_class;
    private String course_way;


    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getCourse_lessonCount() {
        return course_lessonCount;
    }

    public void setCourse_lessonCount(String course_lessonCount) {
        this.course_lessonCount = course_lessonCount;
    }

    public String getSet_popularity() {
        return set_popularity;
    }

    public void setSet_popularity(String set_popularity) {
        this.set_popularity = set_popularity;
    }

    public String getIs_has_class() {
        return is_has_class;
    }

    public void setIs_has_class(String is_has_class) {
        this.is_has_class = is_has_class;
    }

    public String getCourse_way() {
        return course_way;
    }

    public void setCourse_way(String course_way) {
        this.course_way = course_way;
    }

    @Override
    public String toString() {
        // Every value is single-quoted, so null prints as 'null' and an empty String as ''; set_id
        // "7" with the rest unset starts MusecardBean{set_id='7', course_title='null', and so on.
        return "MusecardBean{" +
                "set_id='" + set_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_img='" + course_img + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", course_lessonCount='" + course_lessonCount + '\'' +
                ", set_popularity='" + set_popularity + '\'' +
                ", is_has_class='" + is_has_class + '\'' +
                ", course_way='" + course_way + '\'' +
                '}';
    }
}
