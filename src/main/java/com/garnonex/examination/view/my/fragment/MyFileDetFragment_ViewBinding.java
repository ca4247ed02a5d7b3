/*
 * Connects a MyFileDetFragment to its inflated layout. It finds nine views and stores them in the
 * fragment's fields, and makes the two tab headers call catalog and content when clicked, through
 * a debouncing listener. unbind sets the fields to null and removes both click listeners, and can
 * run only once.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MyFileDetFragment_ViewBinding implements Unbinder {
  private MyFileDetFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared;
   * allContentView serves the same purpose for the other tab.
   */
  private View allCatalogView;

  private View allContentView;

  public MyFileDetFragment_ViewBinding(final MyFileDetFragment target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.vLineCatalog = Utils.findRequiredView(source, R.id.v_line_catalog, "field 'vLineCatalog'");
    // The header is first looked up as a plain View so the listener can be attached to it, then
    // cast to RelativeLayout for the field. A different view class in the layout makes that cast
    // fail.
    view = Utils.findRequiredView(source, R.id.all_catalog, "field 'allCatalog' and method 'catalog'");
    target.allCatalog = Utils.castView(view, R.id.all_catalog, "field 'allCatalog'", RelativeLayout.class);
    allCatalogView = view;
    // The debouncing listener filters out clicks that arrive too close together, so a quick double
    // tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.catalog();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vLineContent = Utils.findRequiredView(source, R.id.v_line_content, "field 'vLineContent'");
    view = Utils.findRequiredView(source, R.id.all_content, "field 'allContent' and method 'content'");
    target.allContent = Utils.castView(view, R.id.all_content, "field 'allContent'", RelativeLayout.class);
    allContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.content();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFileDetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.tvCatalog = null;
    target.vLineCatalog = null;
    target.allCatalog = null;
    target.tvContent = null;
    target.vLineContent = null;
    target.allContent = null;
    target.line = null;
    target.tvBottomContent = null;

    // Removing the listeners stops a late tap from calling catalog or content on a fragment whose
    // view fields are now null.
    allCatalogView.setOnClickListener(null);
    allCatalogView = null;
    allContentView.setOnClickListener(null);
    allContentView = null;
  }
}
