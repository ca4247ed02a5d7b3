package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * A card awarded with a test report. type 5 is a coupon, 3 another card kind; title and center
 * are its heading and body text.
 */
public class cardsBean implements Serializable {

    /**
     * An int code, not a string like the flags in other beans: 5 is a coupon, 3 another kind.
     */
    private int type;
    private String title;
    private String center;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCenter() {
        return center;
    }
}
