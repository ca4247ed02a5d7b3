/*
 * Holds a user's profile and session data: vip flag, uid, nickname, sex, picture, token, username,
 * mobile, email and area code, all as Strings.
 */
package com.garnonex.examination.model.bean;

import java.io.Serializable;

public class UserBean implements Serializable{

    /**
     * Only is_vip has a setter; the other nine fields have no setter or constructor here, so they
     * stay null unless something writes the fields directly, for example by reflection.
     */
    private String is_vip;
    private String uid;
    private String nickname;
    private String sex;
    private String picture;
    private String token;
    private String username;
    private String mobile;
    private String email;
    private String areaCode;

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getPicture() {
        return picture;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
