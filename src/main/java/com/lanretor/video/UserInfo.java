/*
 * Holds user profile and session data as eleven mutable fields with plain accessors and no logic.
 * The all-argument constructor takes the values in field order. The empty constructor leaves uid
 * and every string null and isLogin false.
 */
package com.lanretor.video;

/**
 * 登录用户信息 (greenDAO entity of table USER_INFO, see greendao/UserInfoDao): fields in column order.
 */
public class UserInfo {

    /**
     * Boxed so it may be null. UserInfoDao binds it only when it is non-null, and after an insert
     * it writes the new row id back through setUid.
     */
    private Long uid;
    private String username;
    private String nickname;
    private String mobile;
    private String sex;
    private String picture;
    private String token;
    private String areaCode;
    /**
     * Stored as a String, not a boolean; nothing in this class interprets its value.
     */
    private String isvip;
    private String headUpdateTime;
    /**
     * The only primitive field, so it always has a value (false by default); it maps to the NOT
     * NULL IS_LOGIN column.
     */
    private boolean isLogin;

    public UserInfo(Long uid, String username, String nickname, String mobile, String sex, String picture,
            String token, String areaCode, String isvip, String headUpdateTime, boolean isLogin) {
        this.uid = uid;
        this.username = username;
        this.nickname = nickname;
        this.mobile = mobile;
        this.sex = sex;
        this.picture = picture;
        this.token = token;
        this.areaCode = areaCode;
        this.isvip = isvip;
        this.headUpdateTime = headUpdateTime;
        this.isLogin = isLogin;
    }

    public UserInfo() {
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIsvip() {
        return this.isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getHeadUpdateTime() {
        return this.headUpdateTime;
    }

    public void setHeadUpdateTime(String headUpdateTime) {
        this.headUpdateTime = headUpdateTime;
    }

    /**
     * The getter is named getIsLogin rather than isIsLogin, and UserInfoDao calls this name when
     * binding column 11.
     */
    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
