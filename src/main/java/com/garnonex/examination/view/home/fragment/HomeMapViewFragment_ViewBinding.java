/*
 * Binds the map fragment's views and wires its look-map button to setBtnLookMap, then undoes both
 * in unbind. The button view is kept in a field because unbind must remove its click listener,
 * which holds the fragment.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class HomeMapViewFragment_ViewBinding implements Unbinder {
  private HomeMapViewFragment target;

  /**
   * Only the view that gets a listener is stored. The others need no cleanup beyond clearing the
   * fragment's fields.
   */
  private View view7f0900a2;

  public HomeMapViewFragment_ViewBinding(final HomeMapViewFragment target, View source) {
    this.target = target;

    View view;
    target.ivItemMapLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_map_logo, "field 'ivItemMapLogo'", ImageView.class);
    target.tvItemMapTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_map_title, "field 'tvItemMapTitle'", TextView.class);
    // Looked up once as a plain View, so the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_look_map, "field 'btnLookMap' and method 'setBtnLookMap'");
    target.btnLookMap = Utils.castView(view, R.id.btn_look_map, "field 'btnLookMap'", Button.class);
    view7f0900a2 = view;
    // A debouncing listener drops a second tap that comes while one is still being handled. Quick
    // repeated taps therefore do not start several permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtnLookMap();
      }
    });
    target.tvMapAdress = Utils.findRequiredViewAsType(source, R.id.tv_map_adress, "field 'tvMapAdress'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.tvMapTel = Utils.findRequiredViewAsType(source, R.id.tv_map_tel, "field 'tvMapTel'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMapViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemMapLogo = null;
    target.tvItemMapTitle = null;
    target.btnLookMap = null;
    target.tvMapAdress = null;
    target.all = null;
    target.tvMapTel = null;

    // Removing the listener ends its reference to the fragment through the anonymous class.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
