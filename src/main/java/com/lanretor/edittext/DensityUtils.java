package com.lanretor.edittext;

import android.content.Context;

import com.garnonex.examination.utils.DpUtil;

/**
 * dp 与 px 转换
 */
public class DensityUtils {

    /**
     * Returns an int, unlike DensityHelper.dp2px, which keeps the fraction.
     */
    public static int dp2px(Context context, float dpValue) {
        // Same conversion as the app's DpUtil.
        return DpUtil.dp2px(context, dpValue);
    }
}
