/*
 * Shows the web page given by the "path" intent extra in a WebView, with the "title" extra (or the
 * app name) in the title bar and a progress bar that hides at 100 percent. Links with http or
 * https stay in the WebView, while other schemes are handed to external apps through intents. Page
 * scripts can call the "control" JavaScript object to open a store page or the VIP screen. Back,
 * from the title bar or the hardware key, steps through WebView history before it closes the
 * activity, and the WebView follows the activity's pause, resume and destroy. A CALL_PHONE
 * permission flow with rationale, denial and never-ask dialogs is wired through
 * PermissionsDispatcher.
 */
package com.garnonex.examination.view.my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Makes PermissionsDispatcher provide WebViewActivityPermissionsDispatcher, which requests
 * CALL_PHONE before running onNeed and routes the results to the annotated callbacks below.
 */
@RuntimePermissions
public class WebViewActivity extends BaseAct {
    @BindView(R.id.pb_base)
    ProgressBar pbBase;
    @BindView(R.id.base_webview)
    WebView baseWebview;
    private WebSettings settings;
    /**
     * The title from the intent; both back handlers compare it with three fixed page titles.
     */
    private String title;
    /**
     * The number appended to tel: when onNeed places a call.
     */
    private String mobile;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        getIvRight().setVisibility(View.INVISIBLE);
        getTvUserLogo().setVisibility(View.INVISIBLE);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When history remains, back steps one page; if no history is left after that and
                // the title is one of the three fixed titles, the title bar is reset to it. With
                // no history the activity closes.
                if (baseWebview.canGoBack()) {
                    baseWebview.goBack();
                    if (!baseWebview.canGoBack() && ("支付方式".equals(title) || "常见问题".equals(title) || "学员须知".equals(title))) {
                        getTitleView().setText(title);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        title = intent.getStringExtra("title");
        Log.e(TAG, "getData: " + path);
        // An empty or missing title falls back to the app name.
        if (!TextUtils.isEmpty(title))
            getTitleView().setText(title);
        else
            getTitleView().setText(getResources().getString(R.string.app_name));
        baseWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbBase.setVisibility(View.VISIBLE);
                pbBase.setProgress(newProgress);
                // Shown on each progress update and hidden once loading reaches 100.
                if (newProgress == 100) {
                    pbBase.setVisibility(View.GONE);
                }
            }
        });
        initWebSetting();
        baseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError e) {
                Log.e(TAG, "onReceivedSslError: ");
                super.onReceivedSslError(view, handler, e);
            }

        });
        baseWebview.loadUrl(path);
        Log.e(TAG, "getData2: " + path);
        JavaScriptInterFance interFance = new JavaScriptInterFance();
        // Page scripts reach the annotated methods of JavaScriptInterFance as window.control.
        baseWebview.addJavascriptInterface(interFance, "control");
        Log.e(TAG, "getData2addJavascriptInterface : " + path);
        baseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading2: " + view);
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Log.e(TAG, "shouldOverrideUrlLoading2: " + url);
                    return false;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // 唤起微信支付
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (parseScheme(url)) {//自定义的 URLScheme 拦截
                    try {
                        // Parses the URL as an intent URI; the BROWSABLE category and a null
                        // component make the system pick a matching app instead of a component
                        // named in the URL. If parsing or launching fails, false lets the WebView
                        // try the URL itself.
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else {
                    try {
                        // Any other scheme, for example tel:123, fails both checks above and is
                        // opened with a plain VIEW intent; true is returned even if no app handles
                        // it.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }

    public boolean parseScheme(String url) {
        // Matches the exact fragment on any API level; on API 24 and up, a URL that contains both
        // words anywhere also matches, for example one containing platformapi?x=startapp.
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        } else {
            return false;
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void onNeed() {
        // Rechecks the grant and returns without doing anything if it is missing, because
        // ACTION_CALL needs CALL_PHONE to place the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Uri data = Uri.parse("tel:" + mobile);
        startActivity(new Intent(Intent.ACTION_CALL, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run onNeed, onDeni or onNever.
        WebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void onShow(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("该功能需要电话权限,请允许!")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed asks for the permission again; cancel leads to onDeni.
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onDeni() {
        ToastUtils.ToastMessage(mContext, "未允许电话权限,该功能无法使用!");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onNever() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许电话权限,以免影响您的使用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);
            }
        });
        builder.create().show();
    }

    class JavaScriptInterFance {
        @JavascriptInterface
        public void getxiaInfo(String info) {
            Log.e(TAG, "getxiaInfo:" + info);
            goToTencentMarket(info);
        }

        @JavascriptInterface
        public void addVip() {
            Log.e(TAG, "setvipuser:");
            // Both checks must pass; isLogin is not called when isFastClick returns false.
            if (ClickUtils.isFastClick() && LoginUtils.isLogin(mContext, getIsLogin())) {
                IntentUtils.startActivity(mContext, MvipActivity.class);
            }
            Log.e(TAG, ":::setvipuser::::");
        }
    }

    /**
     * JavaScript is on for page scripts and the control object; the wide viewport with overview
     * mode fits pages to the screen width; zoom works by gesture while the on-screen controls stay
     * hidden.
     */
    @SuppressLint("NewApi")
    private void initWebSetting() {
        settings = baseWebview.getSettings();
        settings.setTextSize(TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);// 应用可以有缓存
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setPluginState(PluginState.ON);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, compatibility mode lets the WebView load some insecure
            // subresources on secure pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of web contents is enabled only for builds that carry the debuggable
        // flag.
        if (Build.VERSION.SDK_INT >= 19)
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
        // Same back behaviour as the title bar button.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            if (baseWebview != null && baseWebview.canGoBack()) {
                baseWebview.goBack();
                if (!baseWebview.canGoBack() && ("支付方式".equals(title) || "常见问题".equals(title) || "学员须知".equals(title))) {
                    getTitleView().setText(title);
                }
            } else {
                finish();
            }
        }
        // Returns true for every key, so the event counts as handled whether or not it was back.
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause  ");
        if (baseWebview != null) {
            // Pauses the WebView's processing while the activity is in the background; onResume
            // restarts it.
            baseWebview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseWebview != null) {
            baseWebview.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        if (settings != null) {
            baseWebview.getSettings().setBuiltInZoomControls(false);
        }
        if (baseWebview != null) {
            // The WebView is stopped and destroyed before the base class teardown runs.
            baseWebview.stopLoading();
        }
        if (baseWebview != null) {
            baseWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * 跳转应用市场详情页
     */
    public void goToTencentMarket(String pagename) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pagename));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
