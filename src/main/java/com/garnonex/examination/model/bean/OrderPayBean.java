package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Campus to pay at for an offline order: name, address, picture and phone numbers.
 * Handed to PaySelectFragment as a Serializable argument.
 */
public class OrderPayBean implements Serializable {

    private String campus_name;
    private String campus_address;
    private String campus_img;
    /**
     * A campus can list several numbers; the list is returned as is, so callers share it.
     */
    private List<String> campus_phones;

    public String getCampus_name() {
        return campus_name;
    }

    public String getCampus_address() {
        return campus_address;
    }

    public String getCampus_img() {
        return campus_img;
    }

    public List<String> getCampus_phones() {
        return campus_phones;
    }
}
