/*
 * Creates RecyclerView layout managers: a linear one with a chosen orientation or a grid with a
 * chosen span count.
 */
package com.lanretor.baselibrary.utils.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class RvManagerUtils {

    public static LinearLayoutManager setLayoutManager(Context context, int directionType) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // directionType must be RecyclerView.HORIZONTAL (0) or VERTICAL (1); other values throw
        // IllegalArgumentException.
        layoutManager.setOrientation(directionType);
        return layoutManager;
    }

    public static GridLayoutManager GridLayoutManager(Context context, int spanCount) {

        // A spanCount below 1 throws IllegalArgumentException.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        return layoutManager;
    }


}
