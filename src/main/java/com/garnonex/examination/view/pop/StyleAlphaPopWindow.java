/*
 * Dims the host Activity's whole window to half opacity while this popup is shown as a drop-down.
 * showTransBackground unwraps the content view's context down to its Activity and sets the
 * window's alpha attribute: 0.5 when dimming and 1 when restoring. Only showAsDropDown is
 * overridden here, so showing the popup by other means does not dim anything.
 */
package com.garnonex.examination.view.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出时把所在 Activity 的背景调暗的 PopupWindow；子类在 dismiss 时调 showTransBackground(false) 恢复
 */
public class StyleAlphaPopWindow extends PopupWindow {

    public StyleAlphaPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        showTransBackground(true);
    }

    /**
     * show 为 true 时背景半透明变暗，false 时恢复
     */
    public void showTransBackground(boolean show) {
        Context context = getContentView().getContext();
        // Views can carry a wrapped context, such as a theme wrapper, so the loop unwraps base
        // contexts until it reaches an Activity or a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no Activity behind the view, for example with an application context, the window is
        // left as it is.
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = show ? 0.5f : 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
