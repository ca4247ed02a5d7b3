package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * An open class in the list (activity/lists): id, name, teacher, cover image and the gallery
 * image shown on its detail screen.
 */
public class OpenClassBean implements Serializable {

    private String act_id;
    private String act_name;
    private String act_teacher;
    private String act_img;
    /**
     * act_galary is the image for the detail screen; act_img is the list cover.
     */
    private String act_galary;

    public String getAct_id() {
        return act_id;
    }

    public String getAct_name() {
        return act_name;
    }

    public String getAct_teacher() {
        return act_teacher;
    }

    public String getAct_img() {
        return act_img;
    }

    public String getAct_galary() {
        return act_galary;
    }
}
