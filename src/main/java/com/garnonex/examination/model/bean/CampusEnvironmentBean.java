/*
 * Describes one campus with its name, address, image and a single phone value as strings, plus a
 * list of phone strings, all behind plain accessors.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class CampusEnvironmentBean implements Serializable {

    private String campus_name;
    private String campus_address;
    /**
     * Holds a single phone value, while campus_phones holds a list. The two are independent, and
     * nothing here keeps them in step.
     */
    private String campus_phone;
    private String campus_img;
    /**
     * Stored and returned by reference. The list implementation must be serializable for the bean
     * to serialize.
     */
    private List<String> campus_phones;

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getCampus_address() {
        return campus_address;
    }

    public void setCampus_address(String campus_address) {
        this.campus_address = campus_address;
    }

    public String getCampus_phone() {
        return campus_phone;
    }

    public void setCampus_phone(String campus_phone) {
        this.campus_phone = campus_phone;
    }

    public List<String> getCampus_phones() {
        return campus_phones;
    }

    public void setCampus_phones(List<String> campus_phones) {
        this.campus_phones = campus_phones;
    }

    public String getCampus_img() {
        return campus_img;
    }

    public void setCampus_img(String campus_img) {
        this.campus_img = campus_img;
    }
}
