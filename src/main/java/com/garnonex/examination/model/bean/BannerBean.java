package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A banner or advert: its image, title and link. A set_id, when present, points at a course
 * instead of a web page.
 */
public class BannerBean implements Serializable {

    private String banner_img;
    private String banner_name;
    private String banner_url;
    private String set_id;

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public String getBanner_url() {
        return banner_url;
    }

    /**
     * Check set_id before banner_url: when set_id is present, the banner opens a course, not the
     * web page.
     */
    public String getSet_id() {
        return set_id;
    }
}
