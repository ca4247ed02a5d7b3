/*
 * Represents one card entry (status, id, type, face value, count, title, validity and scope), all
 * held as strings, with plain accessors and a toString.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID. Any change to the field list alters the computed
 * id and breaks the reading of older serialized instances.
 */
public class CardListsBean implements Serializable {
    private String card_status;
    private String  card_id;
    private String  card_type;
    /**
     * Face value and count are text. Arithmetic on them needs parsing first, and parsing fails on
     * null or non-numeric values.
     */
    private String card_facevalue;
    private String card_count;
    private String card_title;
    /**
     * Validity is raw text, not a date type, so no format is enforced here.
     */
    private String card_validity;
    private String card_scope;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_facevalue() {
        return card_facevalue;
    }

    public void setCard_facevalue(String card_facevalue) {
        this.card_facevalue = card_facevalue;
    }

    public String getCard_count() {
        return card_count;
    }

    public void setCard_count(String card_count) {
        this.card_count = card_count;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getCard_validity() {
        return card_validity;
    }

    public void setCard_validity(String card_validity) {
        this.card_validity = card_validity;
    }

    public String getCard_scope() {
        return card_scope;
    }

    public void setCard_scope(String card_scope) {
        this.card_scope = card_scope;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }
    /**
     * Prints card_status last even though it is the first field declared. The order in this string
     * follows the concatenation, not the declarations.
     */
    @Override
    public String toString() {
        return "CardListsBean{" +
                "card_id='" + card_id + '\'' +
                ", card_type='" + card_type + '\'' +
                ", card_facevalue='" + card_facevalue + '\'' +
                ", card_count='" + card_count + '\'' +
                ", card_title='" + card_title + '\'' +
                ", card_validity='" + card_validity + '\'' +
                ", card_scope='" + card_scope + '\'' +
                ", card_status='" + card_status + '\'' +
                '}';
    }
}
