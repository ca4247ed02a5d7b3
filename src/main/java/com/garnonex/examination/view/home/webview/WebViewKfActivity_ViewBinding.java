/*
 * Connects WebViewKfActivity's WebView field to the kf_web_view view and clears it on unbind. The
 * one-argument constructor searches the activity's whole decor view. unbind nulls the target
 * first, so a repeated call throws IllegalStateException.
 */
package com.garnonex.examination.view.home.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class WebViewKfActivity_ViewBinding implements Unbinder {
  private WebViewKfActivity target;

  public WebViewKfActivity_ViewBinding(WebViewKfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewKfActivity_ViewBinding(WebViewKfActivity target, View source) {
    this.target = target;

    target.webViewkf = Utils.findRequiredViewAsType(source, R.id.kf_web_view, "field 'webViewkf'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewKfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewkf = null;
  }
}
