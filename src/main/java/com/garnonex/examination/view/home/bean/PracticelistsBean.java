/*
 * Pairs an int paper_id, which defaults to 0 when never set, with a paper_names String, through
 * plain getters and setters.
 */
package com.garnonex.examination.view.home.bean;

import java.io.Serializable;

public class PracticelistsBean implements Serializable {

    private int paper_id;
    private String paper_names;

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_names() {
        return paper_names;
    }

    public void setPaper_names(String paper_names) {
        this.paper_names = paper_names;
    }
}
