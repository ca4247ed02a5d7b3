/*
 * Carries seventeen String values for one order, several of them set-level details such as set_id,
 * course_title and course_img, each stored as given by its setter. Nothing is parsed or derived:
 * prices, times and statuses stay text, and toString builds a quoted key=value summary. The same
 * class fills both lists of MyOrderBean.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * equals and hashCode are not overridden, so two beans with the same order_number stay
     * distinct in sets and maps.
     */
    private String order_number;
    /**
     * A String here but an int in MyOrderListBean; compare them only after converting one side.
     */
    private String order_id;
    /**
     * course_price and course_originalPrice are both text; a difference such as "299" minus "199"
     * must be computed after parsing each.
     */
    private String course_price;
    /**
     * Raw text; no parsing, format check or time-zone handling happens in this class.
     */
    private String create_time;
    /**
     * Stored apart from create_time as its own String; nothing here computes one from the other.
     */
    private String order_outTime;
    private String set_id;
    private String course_title;
    private String class_type;
    private String class_campus;
    private String course_img;
    private String class_time;
    private String course_originalPrice;
    /**
     * Free text; MyOrderBean's split into two lists does not read it.
     */
    private String order_status;
    private String is_has_class;
    /**
     * A String rather than a boolean, so checks must compare exact text.
     */
    private String is_up_gradeable;
    /**
     * Held as text; any numeric use needs a parse.
     */
    private String card_quota;
    private String course_way;

    public String getCourse_way() {
        return course_way;
    }

    public void setCourse_way(String course_way) {
        this.course_way = course_way;
    }

    public String getCard_quota() {
        return card_quota;
    }

    public void setCard_quota(String card_quota) {
        this.card_quota = card_quota;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_outTime() {
        return order_outTime;
    }

    public void setOrder_outTime(String order_outTime) {
        this.order_outTime = order_outTime;
    }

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

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_campus() {
        return class_campus;
    }

    public void setClass_campus(String class_campus) {
        this.class_campus = class_campus;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getIs_has_class() {
        return is_has_class;
    }

    public void setIs_has_class(String is_has_class) {
        this.is_has_class = is_has_class;
    }

    public String getIs_up_gradeable() {
        return is_up_gradeable;
    }

    public void setIs_up_gradeable(String is_up_gradeable) {
        this.is_up_gradeable = is_up_gradeable;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, so null prints 'null' and an empty String '';
        // order_number "A1" with the rest unset begins OrderBean{order_number='A1',
        // order_id='null', and so on.
        return "OrderBean{" +
                "order_number='" + order_number + '\'' +
                ", order_id='" + order_id + '\'' +
                ", course_price='" + course_price + '\'' +
                ", create_time='" + create_time + '\'' +
                ", order_outTime='" + order_outTime + '\'' +
                ", set_id='" + set_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_campus='" + class_campus + '\'' +
                ", course_img='" + course_img + '\'' +
                ", class_time='" + class_time + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", order_status='" + order_status + '\'' +
                ", is_has_class='" + is_has_class + '\'' +
                ", is_up_gradeable='" + is_up_gradeable + '\'' +
                ", card_quota='" + card_quota + '\'' +
                '}';
    }
}
