package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * WeChat Pay order parameters returned by pay/selpay, copied into the SDK's PayReq.
 */
public class SelpayBean implements Serializable {

    private String prepayid;
    private String nonceStr;
    /**
     * A long here, while PayReq takes the time stamp as a String; convert when copying.
     */
    private long timeStamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
