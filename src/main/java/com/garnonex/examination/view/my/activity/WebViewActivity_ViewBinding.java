/*
 * Looks up the activity's progress bar and web view in a view tree and stores them in its fields,
 * then clears them again on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch shows up at
    // bind time.
    target.pbBase = Utils.findRequiredViewAsType(source, R.id.pb_base, "field 'pbBase'", ProgressBar.class);
    target.baseWebview = Utils.findRequiredViewAsType(source, R.id.base_webview, "field 'baseWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbBase = null;
    target.baseWebview = null;
  }
}
