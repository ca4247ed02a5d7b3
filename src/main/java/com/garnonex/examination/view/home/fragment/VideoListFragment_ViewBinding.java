/*
 * Connects the nine view fields of VideoListFragment to its layout by id, and routes clicks on the
 * two tab containers to catalog and content. Each lookup fails if the view is missing or has
 * another type. unbind clears the fields, detaches both click listeners, and may run only once.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  /**
   * Kept so unbind can remove the click listener from the catalog tab container; the next field
   * does the same for the content tab.
   */
  private View view2131296311;

  private View view2131296314;

  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.vLineCatalog = Utils.findRequiredView(source, R.id.v_line_catalog, "field 'vLineCatalog'");
    // The view is found once and used for both the field and the listener, so the lookup message
    // names both.
    view = Utils.findRequiredView(source, R.id.all_catalog, "field 'allCatalog' and method 'catalog'");
    target.allCatalog = Utils.castView(view, R.id.all_catalog, "field 'allCatalog'", RelativeLayout.class);
    view2131296311 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls catalog
    // once.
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
    view2131296314 = view;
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
    VideoListFragment target = this.target;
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

    // Removing the listeners means they no longer hold the fragment through target after it is
    // unbound.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
