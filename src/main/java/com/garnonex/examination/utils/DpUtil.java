/*
 * Converts dp and sp to pixels by scaling with the display density and rounding to the nearest
 * pixel; for example, 10dp at density 2.75 gives 27.5 plus 0.5, truncated to 28.
 */
package com.garnonex.examination.utils;

import android.content.Context;

public class DpUtil {
    private Context mContext;

    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    public int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
