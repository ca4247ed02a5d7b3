/*
 * Holds one activity's detail as plain string fields plus two nested lists: related activities of
 * the same type and catalog entries. Every value, including status, type and time, is kept as
 * text, and each accessor only reads or writes its field. toString prints every field and recurses
 * into both nested lists.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Uses default Java serialization with no declared serialVersionUID. Adding, removing or renaming
 * a field changes the computed id, and instances serialized earlier then no longer deserialize.
 */
public class ActDetBean implements Serializable {

    private String activity_name;
    private String activity_introduction;
    private String activity_detail;
    private String activity_guest;
    private String activity_process;
    private String activity_limit;
    private String activity_id;
    /**
     * Status, type, collection and signup are strings, so any check against them is a text
     * comparison, and each is null until set.
     */
    private String activity_status;
    private String activity_type;
    /**
     * The time is raw text. No date parsing happens here, so any format check is left to whoever
     * reads it.
     */
    private String activity_time;
    private String activity_address;
    private String activity_img;
    private String activity_video;
    private String activity_collection;
    private String activity_signup;
    /**
     * This list nests the same type, so serializing or printing one bean walks each related bean
     * in turn. The nesting must not loop back to an ancestor, or toString will recurse without
     * end.
     */
    private List<ActDetBean> activity_others;

    private String activity_live;

    /**
     * The accessors for activity_catalog sit above the field they expose; their order inside the
     * class has no effect.
     */
    public List<ActcatalogBean> getActivity_catalog() {
        return activity_catalog;
    }

    public void setActivity_catalog(List<ActcatalogBean> activity_catalog) {
        this.activity_catalog = activity_catalog;
    }

    /**
     * The elements are ActcatalogBean, which is Serializable. The whole bean graph can therefore
     * go through Java serialization, provided the list implementation itself is serializable.
     */
    private List<ActcatalogBean> activity_catalog;

    public String getActivity_live() {
        return activity_live;
    }

    public void setActivity_live(String activity_live) {
        this.activity_live = activity_live;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_introduction() {
        return activity_introduction;
    }

    public void setActivity_introduction(String activity_introduction) {
        this.activity_introduction = activity_introduction;
    }

    public String getActivity_detail() {
        return activity_detail;
    }

    public void setActivity_detail(String activity_detail) {
        this.activity_detail = activity_detail;
    }

    public String getActivity_guest() {
        return activity_guest;
    }

    public void setActivity_guest(String activity_guest) {
        this.activity_guest = activity_guest;
    }

    public String getActivity_process() {
        return activity_process;
    }

    public void setActivity_process(String activity_process) {
        this.activity_process = activity_process;
    }

    public String getActivity_limit() {
        return activity_limit;
    }

    public void setActivity_limit(String activity_limit) {
        this.activity_limit = activity_limit;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getActivity_video() {
        return activity_video;
    }

    public void setActivity_video(String activity_video) {
        this.activity_video = activity_video;
    }

    public String getActivity_collection() {
        return activity_collection;
    }

    public void setActivity_collection(String activity_collection) {
        this.activity_collection = activity_collection;
    }

    public String getActivity_signup() {
        return activity_signup;
    }

    public void setActivity_signup(String activity_signup) {
        this.activity_signup = activity_signup;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ActDetBean> getActivity_others() {
        return activity_others;
    }

    /**
     * Keeps the passed list by reference. Null is accepted and is later printed as null.
     */
    public void setActivity_others(List<ActDetBean> activity_others) {
        this.activity_others = activity_others;
    }

    /**
     * Builds one line with each string quoted. The nested lists use List.toString, which calls
     * each element's own toString, so a bean with two related activities and three catalog entries
     * prints five nested blocks.
     */
    @Override
    public String toString() {
        return "ActDetBean{" +
                "activity_name='" + activity_name + '\'' +
                ", activity_introduction='" + activity_introduction + '\'' +
                ", activity_detail='" + activity_detail + '\'' +
                ", activity_guest='" + activity_guest + '\'' +
                ", activity_process='" + activity_process + '\'' +
                ", activity_limit='" + activity_limit + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", activity_status='" + activity_status + '\'' +
                ", activity_type='" + activity_type + '\'' +
                ", activity_time='" + activity_time + '\'' +
                ", activity_address='" + activity_address + '\'' +
                ", activity_img='" + activity_img + '\'' +
                ", activity_video='" + activity_video + '\'' +
                ", activity_live='" + activity_live + '\'' +
                ", activity_collection='" + activity_collection + '\'' +
                ", activity_signup='" + activity_signup + '\'' +
                ", activity_others=" + activity_others +
                ", activity_catalog=" + activity_catalog +
                '}';
    }
}
