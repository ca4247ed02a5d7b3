/*
 * Holds one order entry as one int and six Strings behind unchecked getters and setters; money and
 * times stay text, so any arithmetic needs parsing.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class MyOrderListBean implements Serializable {

    /**
     * An int here but a String in OrderBean, so matching the two needs a conversion such as
     * String.valueOf; unset it reads 0.
     */
    private int order_id;
    private String realmoney;//付款价格
    private String prodtype;
    private String paytime;//交易时间
    private String vipdate;//会员到期时间
    /**
     * Sits beside prodtype; nothing here keeps the two consistent.
     */
    private String prodtype_title;
    /**
     * Free text; nothing here restricts its values.
     */
    private String order_status;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getProdtype() {
        return prodtype;
    }

    public void setProdtype(String prodtype) {
        this.prodtype = prodtype;
    }

    public String getProdtype_title() {
        return prodtype_title;
    }

    public void setProdtype_title(String prodtype_title) {
        this.prodtype_title = prodtype_title;
    }
}
