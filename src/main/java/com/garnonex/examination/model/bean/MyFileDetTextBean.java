package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A text material: its name and content (both may hold html).
 */
public class MyFileDetTextBean implements Serializable {

    private String file_name;
    private String file_content;

    public String getFile_name() {
        return file_name;
    }

    /**
     * May hold html; render it as html rather than plain text.
     */
    public String getFile_content() {
        return file_content;
    }
}
