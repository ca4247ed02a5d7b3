package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * VIP status of the user (vipusers/index): is_vip 0 = not a member, vipdate = end of
 * membership, number = members so far, is_sale = sale flag passed to the purchase screen.
 */
public class mVipBean implements Serializable {

    /**
     * 0 means not a member, as in the class comment; the other fields stay as the server text.
     */
    private int is_vip;
    private String vipdate;
    /**
     * Kept as text exactly as sent; nothing here parses it as a number.
     */
    private String number;
    private int is_sale;

    public int getIs_vip() {
        return is_vip;
    }

    public String getVipdate() {
        return vipdate;
    }

    public String getNumber() {
        return number;
    }

    public int getIs_sale() {
        return is_sale;
    }
}
