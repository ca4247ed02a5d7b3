package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * The popup advert (index/popupad): image and link; either may be empty when there is no advert.
 */
public class MshowUpadBean implements Serializable {

    private String banner_img;
    private String banner_url;

    /**
     * Either field may be empty when there is no advert, so test the one you use before acting on
     * it.
     */
    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }

    @Override
    public String toString() {
        return "MshowUpadBean{" +
                "banner_img='" + banner_img + '\'' +
                ", banner_url='" + banner_url + '\'' +
                '}';
    }
}
