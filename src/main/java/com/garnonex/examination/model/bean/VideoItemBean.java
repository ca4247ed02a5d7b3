package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * One video of a course: its player id and title.
 */
public class VideoItemBean implements Serializable {

    private String video_id;
    private String video_title;

    /**
     * The id the video player takes, not a URL.
     */
    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_title() {
        return video_title;
    }
}
