/*
 * Bundles one BannerBean and five lists of other bean types into one Serializable object; each
 * getter returns the stored reference and each setter replaces it, with no copying.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * A single BannerBean, while banner below holds a list of the same type.
     */
    private BannerBean ads;
    private List<BannerBean> banner;
    private List<ClassBean> course;
    private List<ActDetBean> activity;
    /**
     * Each TeacherListBean can hold further TeacherListBean lists, so this field can carry a
     * nested graph.
     */
    private List<TeacherListBean> teacher;
    private List<CampusEnvironmentBean> campus;

    public BannerBean getAds() {
        return ads;
    }

    public void setAds(BannerBean ads) {
        this.ads = ads;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ClassBean> getCourse() {
        return course;
    }

    public void setCourse(List<ClassBean> course) {
        this.course = course;
    }

    public List<ActDetBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActDetBean> activity) {
        this.activity = activity;
    }

    public List<TeacherListBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherListBean> teacher) {
        this.teacher = teacher;
    }

    public List<CampusEnvironmentBean> getCampus() {
        return campus;
    }

    public void setCampus(List<CampusEnvironmentBean> campus) {
        this.campus = campus;
    }
}
