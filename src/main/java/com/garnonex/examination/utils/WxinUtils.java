/*
 * Opens a WeChat mini program through the WeChat open SDK, or shows a toast when WeChat is not
 * installed.
 */
package com.garnonex.examination.utils;

import android.content.Context;

import com.lanretor.baselibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 拉起微信小程序
 */
public class WxinUtils {

    /**
     * miniProgramId 为小程序原始 id，path 为小程序页面路径
     */
    public static void WXLaunch(Context context, String miniProgramId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Returns before any request is built, so nothing is sent when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.ToastMessage(context, "您还没有安装微信...");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        // Targets the released build of the mini program, not a development or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
}
