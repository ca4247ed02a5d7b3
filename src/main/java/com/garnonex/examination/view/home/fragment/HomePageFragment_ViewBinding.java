// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the fragment's five view fields from the given root view and nulls them in unbind. There
 * is only the two-argument constructor, so the caller must pass the fragment's inflated view. Each
 * lookup throws if the id is missing or the view has a different class.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.ivTitleUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_title_user_logo, "field 'ivTitleUserLogo'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvTitleUserLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_user_logo, "field 'tvTitleUserLogo'", TextView.class);
    // The field and id names differ here: rvHome is looked up under R.id.rv_item. Renaming either
    // side must keep this pairing.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvHome'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // The fields are cleared only once, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleUserLogo = null;
    target.tvSearch = null;
    target.tvTitleUserLogo = null;
    target.rvHome = null;
    target.refresh = null;
  }
}
