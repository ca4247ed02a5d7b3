package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Result of placing a training-camp order (training/addtrainorder): the order code that is then
 * paid through pay/selpay, like the VIP order (addOrderBean).
 */
public class AddtrainorderBean implements Serializable {

    /**
     * Same role as the VIP order code: it is what pay/selpay is called with.
     */
    private String ordercode;

    public String getOrdercode() {
        return ordercode;
    }

}
