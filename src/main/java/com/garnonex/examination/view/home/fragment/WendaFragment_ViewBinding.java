/*
 * Copies the view with id rv_wd_list from the inflated layout into the fragment's rv_wd_list field
 * on construction and nulls that field on unbind. A second unbind throws IllegalStateException
 * because the target reference is already cleared.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class WendaFragment_ViewBinding implements Unbinder {
    private WendaFragment target;

    public WendaFragment_ViewBinding(WendaFragment target, View source) {
        this.target = target;

        target.rv_wd_list = Utils.findRequiredViewAsType(source, R.id.rv_wd_list, "field 'rv_wd_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WendaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_wd_list = null;
    }
}
