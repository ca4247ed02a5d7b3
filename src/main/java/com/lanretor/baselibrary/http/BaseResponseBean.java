/*
 * A response body with only a status and a message. It has no setters, so Gson fills the fields
 * through reflection.
 */
package com.lanretor.baselibrary.http;

import java.io.Serializable;

/************************************************************
 功能描述 : 无数据的接口返回结果（status 为 1 表示成功）
 *************************************************************/
public class BaseResponseBean implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
