/*
 * A bottom popup that shares one prepared item to WeChat, QQ or Weibo through ShareSDK.
 * initShareParams must run before a platform button is tapped, because share passes shareParams as
 * it stands; the listener likewise needs to be set first, since each share hands over the listener
 * held at that moment. showShareWindow builds the content view and shows it, and onClick maps each
 * button id to a platform name or dismisses.
 */
package com.garnonex.examination.widget.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnonex.examination.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 底部分享弹窗：微信 / QQ / 微博，点哪个就通过 ShareSDK 分享到哪个平台，结果回调给 PlatformActionListener
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    // 弹窗标题，空时用布局里的"分享到"
    private String title;
    /**
     * Handed to the chosen platform on every share. Setting it after a share has started affects
     * only later shares.
     */
    private PlatformActionListener platformActionListener;
    private Platform.ShareParams shareParams;

    public SharePopupWindow(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * The values are copied when this is called, so later setter calls on the model do not reach
     * shareParams; call this again after changing it.
     */
    public void initShareParams(ShareModel model) {
        shareParams = new Platform.ShareParams();
        shareParams.setTitle(model.getTitle());
        shareParams.setText(model.getText());
        shareParams.setUrl(model.getUrl());
        shareParams.setImageUrl(model.getImageUrl());
    }

    public void showShareWindow(Activity activity) {
        // The layout is inflated anew on each call, so every show gets fresh views with this popup
        // as their click listener.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_share_title)).setText(title);
        }
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_weibo).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Anchored to the activity's decor view with bottom gravity, so the sheet spans the width
        // of the window at its bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing. Platform buttons do not dismiss the popup
        // here; closing it is left to the listener.
        switch (v.getId()) {
            case R.id.share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.share_qq:
                share(QQ.NAME);
                break;
            case R.id.share_weibo:
                share(SinaWeibo.NAME);
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }

    // 结果（成功/失败/取消）由 listener 处理，CommonUtils 的 listener 会关闭弹窗
    private void share(String name) {
        // The platform is looked up by name on each tap, and the current listener is set on it
        // right before the share.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(shareParams);
    }
}
