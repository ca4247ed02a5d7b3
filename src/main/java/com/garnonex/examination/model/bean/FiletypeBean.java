/*
 * Holds the two material filter lists, course file types and test file types, each entry being an
 * id with a display name.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The material filters: file types of courses and file types of tests.
 */
public class FiletypeBean implements Serializable {

    /**
     * Both lists stay null when the response leaves them out, so callers must check before
     * iterating.
     */
    private List<CourseTypeBean> course_type;
    private List<TestTypeBean> test_type;

    public List<CourseTypeBean> getCourse_type() {
        return course_type;
    }

    public List<TestTypeBean> getTest_type() {
        return test_type;
    }

    /**
     * Same fields as TestTypeBean, but kept as a separate type so the two filter lists cannot be
     * mixed up.
     */
    public static class CourseTypeBean implements Serializable {

        private String type_id;
        private String file_type;

        public String getType_id() {
            return type_id;
        }

        public String getFile_type() {
            return file_type;
        }
    }

    public static class TestTypeBean implements Serializable {

        private String type_id;
        private String file_type;

        public String getType_id() {
            return type_id;
        }

        public String getFile_type() {
            return file_type;
        }
    }
}
