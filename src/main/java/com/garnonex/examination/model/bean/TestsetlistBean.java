package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course that has tests, with its classes. The class list is passed on as an Intent extra.
 */
public class TestsetlistBean implements Serializable {

    private String set_id;
    private String course_title;
    private List<CourseClassBean> course_class;

    public String getSet_id() {
        return set_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public List<CourseClassBean> getCourse_class() {
        return course_class;
    }

    /**
     * Serializable because the class list travels as an Intent extra; a new field must be
     * Serializable too.
     */
    public static class CourseClassBean implements Serializable {

        private String class_id;
        private String class_title;

        public String getClass_id() {
            return class_id;
        }

        public String getClass_title() {
            return class_title;
        }
    }
}
