/*
 * Handles the downloaded package at the shared save path. It deletes a leftover copy, opens the
 * settings page that lets this app install packages, and launches the system installer on the
 * file.
 */
package com.lanretor.sunupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包工具: 删除旧包, 安装新包 (路径为 Config.saveFilePath)
 */
public class InstallApkUtils {

    /** Authority of MyFileProvider in the manifest. */
    public static String getAuthority(Context context) {
        // This must equal the authority declared for the provider in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        return context.getPackageName() + ".sunupdate.fileprovider";
    }

    /**
     * 删除已下载的旧安装包
     */
    public static void deleteOldApk() {
        File apk = new File(Config.saveFilePath);
        if (apk.exists()) {
            apk.delete();
        }
    }

    /**
     * Android 8.0 及以上: 打开本应用的"安装未知应用"授权页
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void installAPK_8(Activity activity) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        // This only opens a settings screen; installing still takes a separate installAPK call
        // once the user allows it.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri));
    }

    /**
     * 调起系统安装下载好的安装包
     */
    public static void installAPK(Context context) {
        File apk = new File(Config.saveFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // file:// uris may not leave the app from Android 7 on.
            uri = FileProvider.getUriForFile(context, getAuthority(context), apk);
            // The read grant lets the installer open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
