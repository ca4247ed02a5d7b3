/*
 * Fills a MyOneLineView from a string resource, passing mMines through with an empty second text
 * and true.
 */
package com.lanretor.edittext;

import android.content.Context;

public class MyOneLineViewUtils {

    /**
     * @param mContext      上下文
     */
    public static void initLineView(Context mContext, MyOneLineView mMyOneLineView, int mMines, int resources) {
        mMyOneLineView.initMine(mMines, getResourcesText(mContext, resources), "", true);
    }

    // 拿取字段描述
    public static String getResourcesText(Context mContext, int resources) {

        // Throws Resources.NotFoundException when the id matches no string.
        return mContext.getResources().getString(resources);
    }
}
