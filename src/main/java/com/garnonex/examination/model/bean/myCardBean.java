package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * One of the user's cards (Card/myCard), shown by MeCardActivity. Same card fields as
 * CardListsBean; all values are text as the server sends them.
 */
public class myCardBean implements Serializable {
    /** "0" usable, "1" expired, other values used */
    private String card_status;
    /** "1" 满减券, "2" 立减券, "3" 打折 */
    private String card_type;
    /**
     * All fields stay as server text, so compare status and type with string literals such as "0"
     * and "1", not with numbers.
     */
    private String card_facevalue;
    private String card_title;
    /**
     * Shown as sent; nothing here parses or compares the date.
     */
    private String card_validity;
    private String card_scope;

    public String getCard_status() {
        return card_status;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_facevalue() {
        return card_facevalue;
    }

    public String getCard_title() {
        return card_title;
    }

    public String getCard_validity() {
        return card_validity;
    }

    public String getCard_scope() {
        return card_scope;
    }
}
