/*
 * Gathers one course's detail data in one object. It holds descriptive strings (title, image,
 * price, video, campus, type, time, course_object, content, characteristic and its url, target,
 * and the collection and has-class flags) plus five lists: services, teachers, campus
 * environments, common problems and package classes. Each accessor returns or stores the field as
 * is, and toString prints all twenty fields, expanding each list through its elements' toString.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so changing any field changes the computed id.
 * Serialization also reaches every list element, so each element type and each list implementation
 * must be serializable for writing to succeed.
 */
public class ClassDetailBean implements Serializable {

    private String course_title;
    private String course_img;
    private String course_originalPrice;
    private String course_video;
    private String class_campus;
    private String class_type;
    private String class_time;
    private String course_object;
    private String course_content;
    private String course_characteristic;
    private String course_characteristic_url;
    private String course_target;
    /**
     * A flag held as text. Any test on it is a string comparison, and the value is null when
     * unset.
     */
    private String is_collection;

    /**
     * Every list field is kept by reference. The getters return that same list, so edits made
     * through them change this bean.
     */
    private List<String> course_service;
    private List<TeacherListBean> course_teachers;
    /**
     * Reuses CampusEnvironmentBean, so changes to that class also change this bean's serialized
     * and printed form.
     */
    private List<CampusEnvironmentBean> campus_environment;
    private List<CommonProblemBean> common_problem;
    /**
     * The elements are ClassBean, each carrying its own ids, price and title, so one detail bean
     * nests whole class entries.
     */
    private List<ClassBean> course_package;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    private String class_id;
    /**
     * Another text flag; like is_collection, it is never parsed here.
     */
    private String is_has_class;

    public String getIs_has_class() {
        return is_has_class;
    }

    public void setIs_has_class(String is_has_class) {
        this.is_has_class = is_has_class;
    }

    public String getCourse_title() {
        return course_title;
    }

    public List<ClassBean> getCourse_package() {
        return course_package;
    }

    public void setCourse_package(List<ClassBean> course_package) {
        this.course_package = course_package;
    }

    public String getCourse_video() {
        return course_video;
    }

    public void setCourse_video(String course_video) {
        this.course_video = course_video;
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

    /**
     * The price is returned as text. It must be parsed for arithmetic, and parsing fails on null
     * or non-numeric values.
     */
    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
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

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getCourse_object() {
        return course_object;
    }

    public void setCourse_object(String course_object) {
        this.course_object = course_object;
    }

    public String getCourse_content() {
        return course_content;
    }

    public void setCourse_content(String course_content) {
        this.course_content = course_content;
    }

    public String getCourse_characteristic() {
        return course_characteristic;
    }

    public void setCourse_characteristic(String course_characteristic) {
        this.course_characteristic = course_characteristic;
    }

    /**
     * Returned exactly as set; no check of its form happens here.
     */
    public String getCourse_characteristic_url() {
        return course_characteristic_url;
    }

    public void setCourse_characteristic_url(String course_characteristic_url) {
        this.course_characteristic_url = course_characteristic_url;
    }

    public String getCourse_target() {
        return course_target;
    }

    public void setCourse_target(String course_target) {
        this.course_target = course_target;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * The services are plain strings, kept in the order given to the setter.
     */
    public List<String> getCourse_service() {
        return course_service;
    }

    public void setCourse_service(List<String> course_service) {
        this.course_service = course_service;
    }

    /**
     * Teacher entries are returned as stored; this bean neither copies nor filters them.
     */
    public List<TeacherListBean> getCourse_teachers() {
        return course_teachers;
    }

    public void setCourse_teachers(List<TeacherListBean> course_teachers) {
        this.course_teachers = course_teachers;
    }

    public List<CampusEnvironmentBean> getCampus_environment() {
        return campus_environment;
    }

    public void setCampus_environment(List<CampusEnvironmentBean> campus_environment) {
        this.campus_environment = campus_environment;
    }

    /**
     * Returns the stored list, or null if it was never set.
     */
    public List<CommonProblemBean> getCommon_problem() {
        return common_problem;
    }

    public void setCommon_problem(List<CommonProblemBean> common_problem) {
        this.common_problem = common_problem;
    }

    /**
     * Strings are quoted and lists are not. A null list prints as null, and a package list of two
     * ClassBean entries prints two ClassBean{...} blocks inside square brackets.
     */
    @Override
    public String toString() {
        return "ClassDetailBean{" +
                "course_title='" + course_title + '\'' +
                ", course_img='" + course_img + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", course_video='" + course_video + '\'' +
                ", class_campus='" + class_campus + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_time='" + class_time + '\'' +
                ", course_object='" + course_object + '\'' +
                ", course_content='" + course_content + '\'' +
                ", course_characteristic='" + course_characteristic + '\'' +
                ", course_characteristic_url='" + course_characteristic_url + '\'' +
                ", course_target='" + course_target + '\'' +
                ", is_collection='" + is_collection + '\'' +
                ", course_service=" + course_service +
                ", course_teachers=" + course_teachers +
                ", campus_environment=" + campus_environment +
                ", common_problem=" + common_problem +
                ", course_package=" + course_package +
                ", class_id='" + class_id + '\'' +
                ", is_has_class='" + is_has_class + '\'' +
                '}';
    }
}
