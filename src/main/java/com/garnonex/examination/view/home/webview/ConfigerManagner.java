/*
 * Wraps one private SharedPreferences file named "configer" in a lazily created, process-wide
 * instance that stores and reads strings.
 */
package com.garnonex.examination.view.home.webview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 客服网页 JS 桥存取数据用的 SharedPreferences（单例）
 */
public class ConfigerManagner {
    private static ConfigerManagner configerManagner;
    private SharedPreferences sp;

    private ConfigerManagner(Context context) {
        // The application context keeps the shared instance from holding the caller's activity.
        sp = context.getApplicationContext().getSharedPreferences("configer", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigerManagner getInstance(Context context) {
        if (configerManagner == null) {
            configerManagner = new ConfigerManagner(context);
        }
        return configerManagner;
    }

    public void setString(String key, String value) {
        // apply returns at once and writes to disk later. A getString right after still sees the
        // new value.
        sp.edit().putString(key, value).apply();
    }

    // 没存过时返回 ""
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
