/*
 * Describes one class session in a timetable: id, name, time, address, two teacher names, course
 * name and a status, each held as a String with a getter and setter.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class TimetabLedetBean implements Serializable {

    private String class_id;
    private String class_name;
    private String class_time;
    private String class_address;
    /**
     * class_teacher and teaching_teacher are separate fields; setting one never fills the other,
     * so a view showing both needs both values.
     */
    private String class_teacher;
    private String teaching_teacher;
    private String course_name;
    /**
     * Status is free text; the class defines no set of allowed values, so callers comparing it
     * must match the exact strings supplied.
     */
    private String class_status;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getClass_address() {
        return class_address;
    }

    public void setClass_address(String class_address) {
        this.class_address = class_address;
    }

    public String getClass_teacher() {
        return class_teacher;
    }

    public void setClass_teacher(String class_teacher) {
        this.class_teacher = class_teacher;
    }

    public String getTeaching_teacher() {
        return teaching_teacher;
    }

    public void setTeaching_teacher(String teaching_teacher) {
        this.teaching_teacher = teaching_teacher;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getClass_status() {
        return class_status;
    }

    public void setClass_status(String class_status) {
        this.class_status = class_status;
    }
}
