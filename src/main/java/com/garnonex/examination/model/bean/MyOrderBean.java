/*
 * Splits OrderBean entries into two lists; nothing checks an entry's order_status against the list
 * it sits in, and either list is null until set.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {
    private List<OrderBean> paid;
    private List<OrderBean> unpaid;

    public List<OrderBean> getPaid() {
        return paid;
    }

    public void setPaid(List<OrderBean> paid) {
        this.paid = paid;
    }

    public List<OrderBean> getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(List<OrderBean> unpaid) {
        this.unpaid = unpaid;
    }
}
