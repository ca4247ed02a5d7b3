package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course package of "my courses" with its courses. ClassCourseFragment flattens it into header
 * rows (package_name only) and course rows (course_* only).
 */
public class MyCourseBean implements Serializable {

    /**
     * One class holds both row kinds: header rows set only package_name, course rows only the
     * course_* fields, so every other field of a row is null.
     */
    private String package_name;
    private List<ClassBean> package_course;
    private String course_id;
    private String course_title;
    private String course_lessonCount;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public List<ClassBean> getPackage_course() {
        return package_course;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourse_lessonCount(String course_lessonCount) {
        this.course_lessonCount = course_lessonCount;
    }
}
