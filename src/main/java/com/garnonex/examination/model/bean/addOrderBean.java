/*
 * Holds an order record: id, uid, an insert time, a product type and a status as ints, money and
 * order code as Strings, and six fields typed Object. The Object fields accept any value assigned,
 * so readers must check the runtime type before casting and must allow for null. The int fields
 * cannot tell a value that was never set from a real zero.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Description :添加订单成功返回的数据
 */
public class addOrderBean implements Serializable {

    private int id;
    private int uid;
    private String money;
    private Object realmoney;
    private Object paytime;
    private String ordercode;
    private Object paytype;
    /**
     * instime is an int, so it holds at most 2147483647; any larger time value cannot be stored in
     * it.
     */
    private int instime;
    private Object updtime;
    private Object vipdate;
    private int prodtype;
    private int status;
    private Object paysnid;

    /**
     * Every int field starts at 0 and every reference field at null.
     */
    public addOrderBean() {

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Object getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(Object realmoney) {
        this.realmoney = realmoney;
    }

    public Object getPaytime() {
        return paytime;
    }

    public void setPaytime(Object paytime) {
        this.paytime = paytime;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public Object getPaytype() {
        return paytype;
    }

    public void setPaytype(Object paytype) {
        this.paytype = paytype;
    }

    public int getInstime() {
        return instime;
    }

    public void setInstime(int instime) {
        this.instime = instime;
    }

    public Object getUpdtime() {
        return updtime;
    }

    public void setUpdtime(Object updtime) {
        this.updtime = updtime;
    }

    public Object getVipdate() {
        return vipdate;
    }

    public void setVipdate(Object vipdate) {
        this.vipdate = vipdate;
    }

    public int getProdtype() {
        return prodtype;
    }

    public void setProdtype(int prodtype) {
        this.prodtype = prodtype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getPaysnid() {
        return paysnid;
    }

    public void setPaysnid(Object paysnid) {
        this.paysnid = paysnid;
    }

    /**
     * money is printed without quotes and ordercode with them, so a null money shows as money=null
     * while a null ordercode shows as ordercode='null'.
     */
    @Override
    public String toString() {
        return "addOrderBean{" +
                "id=" + id +
                ", uid=" + uid +
                ", money=" + money +
                ", realmoney=" + realmoney +
                ", paytime=" + paytime +
                ", ordercode='" + ordercode + '\'' +
                ", paytype=" + paytype +
                ", instime=" + instime +
                ", updtime=" + updtime +
                ", vipdate=" + vipdate +
                ", prodtype=" + prodtype +
                ", status=" + status +
                ", paysnid=" + paysnid +
                '}';
    }
}
