/*
 * Reads the device brand and model strings from android.os.Build for feedback reports.
 */
package com.garnonex.examination.utils;

import android.os.Build;

/**
 * 设备信息（意见反馈里附带）
 */
public class EquipmentUtil {

    // 手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
