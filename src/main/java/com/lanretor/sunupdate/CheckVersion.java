/*
 * Shows the update dialog with the change log and routes its update button either to the
 * DownLoadDialog activity or to InstallApkUtils.installAPK_8. The constructor writes the log and
 * URL into public static fields, so each new instance overwrites the values any class reads.
 */
package com.lanretor.sunupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

/**
 * 检查版本类
 *
 */
public class CheckVersion {

    private Context mContext;
    public static String updateUrl;
    public static String changeLog;
    private UpdateDialog mDialog;

    public CheckVersion(Context mContext, String changeLog, String updateUrl) {
        this.mContext = mContext;
        this.updateUrl = updateUrl;
        this.changeLog = changeLog;
    }

    /**
     * 显示更新对话框
     */
    public void showUpdate() {
        //最新版本更新
        mDialog = new UpdateDialog(mContext);
        // A ColorDrawable of 0 is fully transparent, so the window adds no background behind the
        // dialog's layout.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialog.show();
        mDialog.setUpdateMessage(changeLog);
        mDialog.getBtnUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8+ installing an APK needs the per-app unknown-sources allowance;
                    // only with it granted does the download start.
                    if (mContext.getPackageManager().canRequestPackageInstalls()) {
                        mDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(mContext, DownLoadDialog.class);
                        mContext.startActivity(intent);
                    } else {
                        // The dialog stays open here, and mContext must be an Activity or this
                        // cast throws ClassCastException.
                        InstallApkUtils.installAPK_8((Activity) mContext);
                    }
                } else {
                    mDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(mContext, DownLoadDialog.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Null until showUpdate has run.
     */
    public UpdateDialog getDiallog() {

        return mDialog;
    }
}
