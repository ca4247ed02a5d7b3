/*
 * Serializable holder for profile summary values: study figures, nickname, picture and a vip flag
 * with a date. Every field, even the counts and the rate, is a String that starts as null. No
 * method converts, checks or defaults these values.
 */
package com.garnonex.examination.view.my.bean;

import java.io.Serializable;

public class MainIndexBean implements Serializable {

    private String study_day;
    private String study_count;
    private String correct_rate;
    private String nickname;
    private String picture;
    /**
     * A String rather than a boolean, so the meaning of its values is left to the code that sets
     * and reads it.
     */
    private String is_vip;
    private String vipdate;

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getStudy_day() {
        return study_day;
    }

    public void setStudy_day(String study_day) {
        this.study_day = study_day;
    }

    public String getStudy_count() {
        return study_count;
    }

    public void setStudy_count(String study_count) {
        this.study_count = study_count;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Debug text covering the study and profile fields; is_vip and vipdate do not appear in it.
     */
    @Override
    public String toString() {
        return "MainIndexBean{" +
                "study_day='" + study_day + '\'' +
                ", study_count='" + study_count + '\'' +
                ", correct_rate='" + correct_rate + '\'' +
                ", nickname='" + nickname + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
