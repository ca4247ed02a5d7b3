/*
 * Reports connectivity from the system's active network. isConnected needs any connected network,
 * and isWifiConnected also needs that network to be of WiFi type.
 */
package com.lanretor.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/************************************************************
 功能描述 : 网络状态（需要 ACCESS_NETWORK_STATE 权限）
 *************************************************************/
public class NetWorkUtils {

    /** 是否有可用网络 */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** 当前是否连着 WiFi */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, and both callers treat that as not connected.
        return cm.getActiveNetworkInfo();
    }
}
