package com.garnonex.examination.model.bean;

import java.io.Serializable;

/**
 * Envelope of every API response: a code (1 means success), a message for the user and the
 * payload of type T.
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    /**
     * Only 1 means success; any other code is a failure whose msg is meant for the user.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Includes data's own toString, so payloads such as VersionBean print their fields.
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
