/*
 * Holds app-wide constants for third-party ids and the addresses of web pages opened in the app,
 * plus two mutable static fields shared across screens.
 */
package com.garnonex.examination.utils;

public class ConfigUtils {
    public final static String WECHATAPPID = "YOUR_WECHAT_APP_ID"; //微信分享
    public final static String PARTNERID = "YOUR_PARTNER_ID";
    /**
     * CommonUtils.setCollect writes 1 or 0 here; the initial -1 is neither.
     */
    public static int COLLECTCHECK=-1;  //是否收藏 0 未收藏 1 已收藏
    public static String ORDERCODE="0";
    public static final String PROBLEM= "http://m.examsite.example/about/problem_common?ishide=1";//常见问题
    public static final String ABOUTUS= "http://m.examsite.example/about/about_user?ishide=1";//关于我们
    /**
     * Ends with id=, so callers append an activity id to form the page address.
     */
    public static final String ACTIVEDETAIL= "http://m.examsite.example/activity/detail?id=";//活动详情
    public static final String LIUXUE="http://m.examsite.example/abroad/index?ishide=1";
    public static final String PROBLEMPAY= "http://m.examsite.example/about/problem_pay?ishide=1";//支付问题
    public static final String STUDENTKNOW= "http://m.examsite.example/about/problem_stu?ishide=1";//新生须知
    public static final String VIP= "http://m.examsite-cn.example/ms-2018yiduiyi-m/";//一对一
}
