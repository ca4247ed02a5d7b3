/*
 * Read-only holder of two int and three String values; with no setters, fields stay 0 or null
 * unless written directly, as Java deserialization does.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {

    private int id;
    private String title;
    private String conts;
    private String time;
    private int ifread;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIfread() {
        return ifread;
    }

    public String getConts() {
        return conts;
    }

    public String getTime() {
        return time;
    }

}
