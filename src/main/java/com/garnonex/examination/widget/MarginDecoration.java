/*
 * Adds the same 5 dp inset on all four sides of every RecyclerView item, so neighbouring items end
 * up 10 dp apart and 5 dp from the list's edges.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.utils.DpUtil;

/**
 * 网格列表每项四周留出相同的间距（5dp）
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = DpUtil.dp2px(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
