/*
 * Describes one entry as nine Strings and four lists, and nests: otherTeacher holds more beans of
 * this class, each with its own otherTeacher. Getters return stored references and setters replace
 * them without copying or checks, so a list read from one instance and then changed alters that
 * instance. HomeBean holds a list of these beans.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherListBean implements Serializable {

    private String teacher_id;
    private String teacher_name;
    private String teacher_sendword;
    private String teacher_character;
    /**
     * A single String, unlike the list fields below; nothing here splits it.
     */
    private String teacher_album;
    private String teacher_img;
    private String teacher_video;
    private String teacher_introduce;
    private String teacher_judge;
    /**
     * Plain Strings rather than bean objects, so these entries carry no ids or further detail.
     */
    private List<String> teacher_campus;
    private List<ClassBean> teacher_courseset;
    /**
     * Entries may include this object itself or beans that point back to it; Java serialization
     * handles such cycles, but a recursive walk that does not track visited beans would never end.
     */
    private List<TeacherListBean> otherTeacher;
    /**
     * Bare Strings; duplicates and order are kept exactly as the list holds them.
     */
    private List<String> teacher_tag;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_sendword() {
        return teacher_sendword;
    }

    public void setTeacher_sendword(String teacher_sendword) {
        this.teacher_sendword = teacher_sendword;
    }

    public String getTeacher_character() {
        return teacher_character;
    }

    public void setTeacher_character(String teacher_character) {
        this.teacher_character = teacher_character;
    }

    public String getTeacher_album() {
        return teacher_album;
    }

    public void setTeacher_album(String teacher_album) {
        this.teacher_album = teacher_album;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_video() {
        return teacher_video;
    }

    public void setTeacher_video(String teacher_video) {
        this.teacher_video = teacher_video;
    }

    public String getTeacher_introduce() {
        return teacher_introduce;
    }

    public void setTeacher_introduce(String teacher_introduce) {
        this.teacher_introduce = teacher_introduce;
    }

    public String getTeacher_judge() {
        return teacher_judge;
    }

    public void setTeacher_judge(String teacher_judge) {
        this.teacher_judge = teacher_judge;
    }

    public List<String> getTeacher_campus() {
        return teacher_campus;
    }

    public void setTeacher_campus(List<String> teacher_campus) {
        this.teacher_campus = teacher_campus;
    }

    public List<ClassBean> getTeacher_courseset() {
        return teacher_courseset;
    }

    public void setTeacher_courseset(List<ClassBean> teacher_courseset) {
        this.teacher_courseset = teacher_courseset;
    }

    public List<TeacherListBean> getOtherTeacher() {
        return otherTeacher;
    }

    /**
     * Replaces the reference only; beans in the old list keep their own otherTeacher lists.
     */
    public void setOtherTeacher(List<TeacherListBean> otherTeacher) {
        this.otherTeacher = otherTeacher;
    }

    public List<String> getTeacher_tag() {
        return teacher_tag;
    }

    public void setTeacher_tag(List<String> teacher_tag) {
        this.teacher_tag = teacher_tag;
    }
}
