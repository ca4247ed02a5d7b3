package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A video of a course catalogue. is_probation "1" marks a free trial video.
 */
public class SetCatalogBean implements Serializable {

    private String video_id;
    private String video_title;
    /**
     * A string flag: compare with "1" via equals; any other value does not mark a trial video.
     */
    private String is_probation;

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getIs_probation() {
        return is_probation;
    }
}
