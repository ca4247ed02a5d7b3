/*
 * Converts dp to pixels using the context's display metrics, without rounding: at density 1.5, 10
 * dp gives 15.0.
 */
package com.lanretor.baselibrary.utils;

import android.content.Context;
import android.util.TypedValue;

/************************************************************
 功能描述 : 尺寸换算
 *************************************************************/
public class DensityHelper {

    /** dp 转 px（未取整） */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
