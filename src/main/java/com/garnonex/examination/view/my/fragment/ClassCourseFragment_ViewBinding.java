/*
 * Binds ClassCourseFragment's five view fields to views found by id under the given root, checking
 * each view's type, and sets them all to null again in unbind. initView and the loading code use
 * these fields, so they work only between construction and unbind.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassCourseFragment_ViewBinding implements Unbinder {
    private ClassCourseFragment target;

    public ClassCourseFragment_ViewBinding(ClassCourseFragment target, View source) {
        this.target = target;

        // Each id must exist in the layout with the stated type; the quoted field name is used in
        // the error message when it does not.
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item_swipe, "field 'rvItem'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassCourseFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItem = null;
        target.tvEmpty = null;
        target.btnEmpty = null;
        target.layoutEmpty = null;
        target.swipe = null;
    }
}
