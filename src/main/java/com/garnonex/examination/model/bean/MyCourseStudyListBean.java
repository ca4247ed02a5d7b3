/*
 * Models a three-level tree: an outer record of three Strings holds PackageCourseBean entries,
 * each with thirteen Strings and a list of ClassLessonBean entries of five Strings. Links run
 * downward only; no level refers to its parent, so code moving from a lesson back to its course
 * must keep that link itself. Every accessor stores or returns references unchanged and checks
 * nothing.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bought package with its courses. The outer class and the nested classes below are
 * Serializable, so Java serialization of this bean works whether package_course is null, empty
 * or filled.
 */
public class MyCourseStudyListBean implements Serializable {

    private String course_img;
    /**
     * Shares its name with set_id in OrderBean and MusecardBean, but no code here links those
     * beans.
     */
    private String set_id;
    private String package_name;
    /**
     * Nullable. When present, each element is a PackageCourseBean, which is Serializable.
     */
    private List<PackageCourseBean> package_course;

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to the result are edits to this bean.
     */
    public List<PackageCourseBean> getPackage_course() {
        return package_course;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     */
    public void setPackage_course(List<PackageCourseBean> package_course) {
        this.package_course = package_course;
    }


    /**
     * Serializable, so an outer bean whose list holds an instance of it can be serialized.
     */
    public static class PackageCourseBean implements Serializable {

        /**
         * Per-course id, separate from the outer set_id; nothing checks that either is set.
         */
        private String course_id;
        private String course_title;
        /**
         * A count held as a String; nothing ties it to the size of class_lesson, so the two can
         * differ, and only the list shows how many lesson entries are actually held.
         */
        private String course_lessonCount;
        private String course_status;
        private String class_id;
        /**
         * class_type and class_campus are plain Strings with no fixed set of values enforced here.
         */
        private String class_type;
        private String class_campus;
        private String class_teacher;
        private String teacher_wechat;
        private String teaching_teacher;
        private String class_time;
        private String class_num;
        /**
         * A String, not a boolean; checks must compare its exact text.
         */
        private String is_live;
        /**
         * Lessons carry no course_id, so a lesson's course is known only from the
         * PackageCourseBean whose list holds it.
         */
        private List<ClassLessonBean> class_lesson;

        public String getClass_num() {
            return class_num;
        }

        public void setClass_num(String class_num) {
            this.class_num = class_num;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getCourse_lessonCount() {
            return course_lessonCount;
        }

        public void setCourse_lessonCount(String course_lessonCount) {
            this.course_lessonCount = course_lessonCount;
        }

        public String getCourse_status() {
            return course_status;
        }

        public void setCourse_status(String course_status) {
            this.course_status = course_status;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_campus() {
            return class_campus;
        }

        public void setClass_campus(String class_campus) {
            this.class_campus = class_campus;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public String getClass_teacher() {
            return class_teacher;
        }

        public void setClass_teacher(String class_teacher) {
            this.class_teacher = class_teacher;
        }

        public String getTeacher_wechat() {
            return teacher_wechat;
        }

        public void setTeacher_wechat(String teacher_wechat) {
            this.teacher_wechat = teacher_wechat;
        }

        public String getTeaching_teacher() {
            return teaching_teacher;
        }

        public void setTeaching_teacher(String teaching_teacher) {
            this.teaching_teacher = teaching_teacher;
        }

        public String getClass_time() {
            return class_time;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        /**
         * Returns the live list; adding or removing lessons through it changes this course entry.
         */
        public List<ClassLessonBean> getClass_lesson() {
            return class_lesson;
        }

        public void setClass_lesson(List<ClassLessonBean> class_lesson) {
            this.class_lesson = class_lesson;
        }


        /**
         * Serializable, like its enclosing class, so it can be part of a serialized graph.
         */
        public static class ClassLessonBean implements Serializable {

            /**
             * Each lesson's values come in as five independent Strings; none is derived from
             * another or from the enclosing course.
             */
            private String lesson_id;
            private String lesson_name;
            /**
             * lesson_date and lesson_time are two separate raw Strings; nothing here parses or
             * combines them, and text order puts "10" before "9".
             */
            private String lesson_date;
            private String lesson_time;
            /**
             * Free text, not linked to course_status on the enclosing course.
             */
            private String lesson_status;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getLesson_date() {
                return lesson_date;
            }

            public void setLesson_date(String lesson_date) {
                this.lesson_date = lesson_date;
            }

            public String getLesson_time() {
                return lesson_time;
            }

            public void setLesson_time(String lesson_time) {
                this.lesson_time = lesson_time;
            }

            public String getLesson_status() {
                return lesson_status;
            }

            public void setLesson_status(String lesson_status) {
                this.lesson_status = lesson_status;
            }
        }
    }
}
