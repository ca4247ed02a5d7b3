/*
 * Bundles static UI and device helpers: toasts, byte-size formatting, two-decimal rounding,
 * placing a phone call, reading the app's version name and opening its system settings page. The
 * String toast variants share the mToast field and cancel the previous toast before showing the
 * next, so rapid messages replace each other instead of queueing. The resource-id and
 * custom-length variants never touch that field, so their toasts cannot be cancelled this way.
 */
package com.lanretor.baselibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lanretor.baselibrary.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ToastUtils {

    /**
     * Last toast shown by a String variant; only that one can be cancelled by cancelToast.
     */
    private static Toast mToast;
    private static void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }

    //Toast 工具类
    public static void ToastMessage(Context mContext, int mstrId) {

        Toast.makeText(mContext, mstrId, Toast.LENGTH_SHORT).show();
    }

    //Toast 工具类
    public static void ToastMessage(Context mContext, String mstr) {

        cancelToast();
        mToast = Toast.makeText(mContext, mstr, Toast.LENGTH_SHORT);
        mToast.show();
    }

    //Toast 工具类
    public static void ToastMessage(Context mContext, String mstr, int length) {

        Toast.makeText(mContext, mstr, length).show();
    }

    public static void ToastMessageCenter(Context mContext, String mstr, int resId) {

        cancelToast();
        mToast = Toast.makeText(mContext, mstr, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // The icon is added only when the default toast view is a LinearLayout; getView may
        // return null or another type, and then the toast shows without the icon.
        LinearLayout toastView = mToast.getView() instanceof LinearLayout ? (LinearLayout) mToast.getView() : null;
        // A resId of 0 means no icon; index 0 puts the image before the message text.
        if (resId != 0 && toastView != null) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(resId);
            toastView.addView(imageView, 0);
        }
        mToast.show();
    }

    public static void ToastMessageCenter(Context mContext, String mstr) {

        cancelToast();
        mToast = Toast.makeText(mContext, mstr, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(mContext).inflate(R.layout.item_toast, null);
        TextView msg = (TextView) toastView.findViewById(R.id.msg);
        // An empty or null message leaves whatever text the msg view in item_toast already has.
        if (!TextUtils.isEmpty(mstr)) {
            msg.setText(mstr);
        }
        mToast.setView(toastView);
        mToast.show();
    }

    /**
     * @param fileSize 文件长度
     * @return 返回文件大小字符串,带单位
     */
    public static String getDataSize(long fileSize) {
        // Negative sizes are clamped to 0, giving "0B".
        fileSize = fileSize < 0 ? 0 : fileSize;
        // Two forced decimals with DecimalFormat's default half-even rounding, e.g. 1536 bytes
        // gives 1536/1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("####.00");
        long kb = 1024;
        long m = kb * 1024;
        long gb = m * 1024;
        long tb = gb * 1024;

        // Each branch divides down to the largest unit below its limit; 5 GB is 5368709120 bytes,
        // which reaches the GB branch and prints "5.00GB", while 1024^4 bytes or more prints
        // "size: error".
        if (fileSize < kb)
            return fileSize + "B";
        else if (fileSize < m)
            return df.format((float) fileSize / kb) + "KB";
        else if (fileSize < gb)
            return df.format((float) fileSize / kb / kb) + "MB";
        else if (fileSize < tb)
            return df.format((float) fileSize / kb / kb / kb) + "GB";
        else
            return "size: error";
    }

    /**
     * @param size 文件长度，单位为KB
     * @return 返回文件大小字符串,带单位
     */
    public static String getKBDataSize(long size) {
        size = size < 0 ? 0 : size;
        //把KB换成字节
        long fileSize = size * 1024;
        return ToastUtils.getDataSize(fileSize);
    }

    public static float setPrice(Float f) {
        // f must be non-null since it is unboxed; the float is widened to double, then rounded
        // half-up to two places, e.g. 3.14159f gives 3.14.
        BigDecimal b = new BigDecimal(f);
        float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return f1;
    }

    public static void setDialogByCallPhone(Context mContext, String mobile) {

        // Without the CALL_PHONE grant the user only gets a toast and no call is attempted.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.ToastMessage(mContext, "请开启电话权限!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * 获取版本号
     */
    public static String getVerson(Context context){
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(
                    context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns null, not the initial string, when the package lookup fails, so callers must
            // check for null.
            return null;
        }
        return versionName;
    }

    /** * App拒绝权限后去开启 */

    public static void openSetting(Context activity) {

        // Opens this app's details page in system settings, identified by a package: URI, where
        // the user can grant refused permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

}
