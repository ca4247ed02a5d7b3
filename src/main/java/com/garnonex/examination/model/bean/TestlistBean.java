/*
 * Groups the tests of one set and class, under a course title, into three lists: testing, test and
 * tested. Each list holds its own nested type, and the three nested types have the same four
 * String fields (id, scope, count, time) but are unrelated classes, so an entry cannot move
 * between lists without being copied into the other type. Getter and setter names mirror the
 * underscore field names, and any name-based property mapping relies on those exact spellings.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TestlistBean implements Serializable {

    private String set_id;

    /**
     * class_id and course_title are independent of set_id; nothing here checks that they belong
     * together.
     */
    private String class_id;
    private String course_title;

    /**
     * Each of the three lists stays null until its setter runs, so callers must check for null as
     * well as for empty before iterating.
     */
    private List<TestingBean> testing;
    private List<TestBean> test;
    private List<TestedBean> tested;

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

    public List<TestBean> getTest() {
        return test;
    }

    public void setTest(List<TestBean> test) {
        this.test = test;
    }

    public List<TestingBean> getTesting() {
        return testing;
    }

    public void setTesting(List<TestingBean> testing) {
        this.testing = testing;
    }

    public List<TestedBean> getTested() {
        return tested;
    }

    public void setTested(List<TestedBean> tested) {
        this.tested = tested;
    }

    /**
     * This class implements Serializable. The same is true of TestingBean and TestBean
     * below.
     */
    public static class TestedBean implements Serializable {
        private String test_id;
        private String test_scope;
        /**
         * test_count and test_time are text; parsing them as numbers or times is left to callers,
         * and either may be null when unset.
         */
        private String test_count;
        private String test_time;

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public String getTest_scope() {
            return test_scope;
        }

        public void setTest_scope(String test_scope) {
            this.test_scope = test_scope;
        }

        public String getTest_count() {
            return test_count;
        }

        public void setTest_count(String test_count) {
            this.test_count = test_count;
        }

        public String getTest_time() {
            return test_time;
        }

        public void setTest_time(String test_time) {
            this.test_time = test_time;
        }
    }

    /**
     * Same field set as TestedBean and TestBean; a change to one of the three classes is not
     * reflected in the others and must be repeated by hand.
     */
    public static class TestingBean implements Serializable {
        private String test_id;
        private String test_scope;
        private String test_count;
        private String test_time;

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public String getTest_scope() {
            return test_scope;
        }

        public void setTest_scope(String test_scope) {
            this.test_scope = test_scope;
        }

        public String getTest_count() {
            return test_count;
        }

        public void setTest_count(String test_count) {
            this.test_count = test_count;
        }

        public String getTest_time() {
            return test_time;
        }

        public void setTest_time(String test_time) {
            this.test_time = test_time;
        }
    }

    /**
     * Element type of the test list; despite the shared field names it shares no type with the
     * other two nested beans beyond Object and Serializable.
     */
    public static class TestBean implements Serializable {
        private String test_id;
        private String test_scope;
        private String test_count;
        private String test_time;

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public String getTest_scope() {
            return test_scope;
        }

        public void setTest_scope(String test_scope) {
            this.test_scope = test_scope;
        }

        public String getTest_count() {
            return test_count;
        }

        public void setTest_count(String test_count) {
            this.test_count = test_count;
        }

        public String getTest_time() {
            return test_time;
        }

        public void setTest_time(String test_time) {
            this.test_time = test_time;
        }
    }
}
