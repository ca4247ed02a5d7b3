package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * One VIP price option: its title, price and product type.
 */
public class ChooesPriceBean implements Serializable {

    private String title;
    private String price;
    private int prodtype;

    public String getTitle() {
        return title;
    }

    /**
     * Kept as the string the API sends; parse it before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public int getProdtype() {
        return prodtype;
    }
}
