package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An activity category of the hot-activity screen, with the tab names listed under it.
 */
public class ActTypeBean implements Serializable {

    private String type_id;
    private String activity_type;
    private List<String> type;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public List<String> getType() {
        // Returns the stored list itself, so changes made by the caller show up in this bean.
        return type;
    }
}
