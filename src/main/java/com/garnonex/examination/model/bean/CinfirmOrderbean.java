/*
 * Holds order-confirmation data for one course: set and order ids, title, two prices, class
 * campus, type and time, an image, and a list of nested CardBean entries. Every value is a string,
 * and each accessor only reads or writes its field. CardBean carries the same fields as
 * CardListsBean apart from card_status, but it is a separate nested type, so the two cannot be
 * used in place of each other.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared. Adding, removing or renaming any field, including one in
 * CardBean, changes the computed id and makes earlier serialized instances unreadable.
 */
public class CinfirmOrderbean implements Serializable {

    private String set_id;
    private String course_title;
    /**
     * Two price strings are kept, course_originalPrice and course_oldPrice. Nothing here compares
     * or converts them, so any price math needs parsing first.
     */
    private String course_originalPrice;
    private String class_campus;
    private String class_type;
    private String class_time;
    private String course_img;
    /**
     * This field is not printed by toString, so output built from toString will not show the order
     * id.
     */
    private String  order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_oldPrice() {
        return course_oldPrice;
    }

    public void setCourse_oldPrice(String course_oldPrice) {
        this.course_oldPrice = course_oldPrice;
    }

    private String course_oldPrice;
    /**
     * Stored by reference, and null stays null. Each CardBean is Serializable, so with a
     * serializable list implementation the whole order can be serialized.
     */
    private List<CardBean> card;

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getClass_campus() {
        return class_campus;
    }

    public void setClass_campus(String class_campus) {
        this.class_campus = class_campus;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * Prints the fields from set_id through card in declaration order. order_id and
     * course_oldPrice are not included, and the card list prints each CardBean through its own
     * toString.
     */
    @Override
    public String toString() {
        return "CinfirmOrderbean{" +
                "set_id='" + set_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", class_campus='" + class_campus + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_time='" + class_time + '\'' +
                ", course_img='" + course_img + '\'' +
                ", card=" + card +
                '}';
    }

    /**
     * A static nested type, so it needs no outer instance and can be created or deserialized on
     * its own. It carries the same seven card fields as CardListsBean, without card_status.
     */
    public static class CardBean implements Serializable {

        private String card_id;
        private String card_type;
        private String card_facevalue;
        /**
         * Count and face value are strings. Parse them before any arithmetic, and expect parsing
         * to fail on null or non-numeric text.
         */
        private String card_count;
        private String card_title;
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

        @Override
        public String toString() {
            return "CardBean{" +
                    "card_id='" + card_id + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", card_facevalue='" + card_facevalue + '\'' +
                    ", card_count='" + card_count + '\'' +
                    ", card_title='" + card_title + '\'' +
                    ", card_validity='" + card_validity + '\'' +
                    ", card_scope='" + card_scope + '\'' +
                    '}';
        }
    }
}
