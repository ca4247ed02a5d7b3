package com.garnonex.examination.view.my.bean;

import java.io.Serializable;

/**
 * A notice of the user's message box: title, time and the link of its detail page.
 */
public class MineNoticeBean implements Serializable {

    private String message_title;
    private String message_time;
    /**
     * There are no setters, so all three fields stay null unless deserialization fills them.
     */
    private String message_detail;

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getMessage_detail() {
        return message_detail;
    }
}
