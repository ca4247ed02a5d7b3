package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Detail of an open class (activity/det): the html of the detail page and the video id,
 * empty when the class has no video.
 */
public class ClassDetBean implements Serializable {

    private String act_detail;
    private String act_video;

    public String getAct_detail() {
        return act_detail;
    }

    /**
     * Empty when the class has no video; test for that before starting playback.
     */
    public String getAct_video() {
        return act_video;
    }
}
