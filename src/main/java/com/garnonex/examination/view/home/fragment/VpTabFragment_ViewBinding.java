/*
 * Sets the fragment's rvItem from the view with id rv_item on construction and clears it on
 * unbind. findRequiredViewAsType fails if the layout lacks that view, and a second unbind throws
 * IllegalStateException.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class VpTabFragment_ViewBinding implements Unbinder {
    private VpTabFragment target;

    public VpTabFragment_ViewBinding(VpTabFragment target, View source) {
        this.target = target;

        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VpTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItem = null;
    }
}
