/*
 * Holds an int page type and an optional address string, both changeable after construction.
 */
package com.garnonex.examination.model.event;

public class EventTab {
    int pagType;
    String adress;

    /**
     * The address stays null until setAdress is called.
     */
    public EventTab(int pagType) {
        this.pagType = pagType;
    }

    public EventTab(int pagType, String adress) {
        this.pagType = pagType;
        this.adress = adress;
    }

    public int getPagType() {
        return pagType;
    }

    public void setPagType(int pagType) {
        this.pagType = pagType;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }
}
