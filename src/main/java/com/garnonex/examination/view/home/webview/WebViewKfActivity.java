/*
 * Hosts a customer-service web page in a WebView and connects it to the app. initView builds the
 * page URL with the logged-in user's token, nickname and mobile as query parameters. initData
 * configures the WebView, loads that URL, shows a progress dialog while each page loads, and sends
 * the page's file-input requests to a system image picker. The pick comes back through
 * onActivityResult and is handed to whichever pending WebView callback was stored, which is then
 * cleared. Page script can call the JSAndroid bridge to close the activity or to store and read
 * one string.
 */
package com.garnonex.examination.view.home.webview;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.video.UserInfo;

public class WebViewKfActivity extends BaseActivity {

    @BindView(R.id.kf_web_view)
    WebView webViewkf;
    private String path;

    ProgressDialog progressDialog = null;
    private UserInfo userInfo;
    private String token;
    private String nickname;
    private String mobile;

    @Override
    protected void initView() {
        // The user fields come from the stored user record only when logged in, and they are
        // concatenated into the query as they are.
        if (DbUserInfoUtils.getInstance(mContext).getIsLogin()) {
            userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
            token = userInfo.getToken();
            nickname = userInfo.getNickname();
            mobile = userInfo.getMobile();
            path = "https://admin.service.example/wmttools/aiservicem?formnum=9&channel=mianshou-app&device=android&token=" + token + "&nickname=" + nickname + "&mobile=" + mobile;
        } else {
            path = "https://admin.service.example/wmttools/aiservicem?formnum=9&channel=mianshou-app&device=android&token=" + token + "&nickname=" + nickname + "&mobile=" + mobile;
        }

    }

    @Override
    protected void initData() {
        final WebSettings kfwebviewSettings = webViewkf.getSettings();
        webViewkf.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists from API 21. Compatibility mode lets a secure page load some
        // insecure subresources, such as images.
        if (Build.VERSION.SDK_INT > 21) {
            webViewkf.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewkf.getSettings().setBlockNetworkImage(false);
        webViewkf.loadUrl(path);
        // 供JS调用的Android接口
        webViewkf.addJavascriptInterface(new JSAndroid(this), "Android");
        kfwebviewSettings.setJavaScriptEnabled(true);
        kfwebviewSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        kfwebviewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        kfwebviewSettings.setDomStorageEnabled(true);
        kfwebviewSettings.setDatabaseEnabled(true);
        kfwebviewSettings.setAppCacheEnabled(true);
        kfwebviewSettings.setAllowFileAccess(true);
        kfwebviewSettings.setJavaScriptEnabled(true);
        kfwebviewSettings.setSavePassword(true);
        kfwebviewSettings.setSupportZoom(true);
        kfwebviewSettings.setBuiltInZoomControls(true);
        kfwebviewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        kfwebviewSettings.setUseWideViewPort(true);


        // Each page start shows the dialog and each finish dismisses it. Because showProgress
        // reuses one dialog, overlapping loads still show at most one.
        webViewkf.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                //开始加载页面
                super.onPageStarted(webView, s, bitmap);
                showProgress("页面加载中");

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                //加载完成页面后
                super.onPageFinished(webView, s);
                removeProgress();
            }
        });


        // The openFileChooser overloads are not part of the public WebChromeClient API, so they
        // carry no @Override. Each stores a single-URI callback, while onShowFileChooser stores
        // the array callback, and all four open the same image picker.
        webViewkf.setWebChromeClient(new WebChromeClient() {
            // For Android < 3.0
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // For Android  >= 3.0
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
                Log.e("手机版本", " >= 3.0");
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
                Log.e("手机版本", ">= 4.1");
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                Log.e("手机版本", ">= 5.0");
                // Returning true tells the WebView that the stored callback will be invoked later,
                // from onActivityResultAboveL.
                return true;
            }
        });
    }

    /**
     * Creates the dialog once, with back press unable to cancel it, and after that only updates
     * its message and shows it again.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void removeProgress() {
        if (progressDialog == null) {
            //空实现
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * These are the pending WebView file callbacks. Each is nulled after it receives a value,
     * which is how onActivityResult tells whether a request is still open.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result that arrives with no pending callback is dropped. A cancelled pick or a
            // missing intent gives a null result, and the array callback takes precedence when
            // both are set.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @SuppressWarnings("null")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_kf;
    }

    public class JSAndroid {
        /**
         * writeData and giveInformation both use the key js, so a value one page call stores is
         * what the next read returns.
         */
        private ConfigerManagner configerManagner;
        private Context context;

        public JSAndroid(Context context) {
            this.context = context;
        }

        @JavascriptInterface//JS调用Android的方法
        public void openAndroid(String arg) { //关闭当前页面
            WebViewKfActivity.this.finish();
        }

        @JavascriptInterface
        public void writeData(String value) {
            configerManagner = ConfigerManagner.getInstance(context);
            configerManagner.setString("js", value);
        }

        @JavascriptInterface
        public String giveInformation(String data) {
            configerManagner = ConfigerManagner.getInstance(context);
            return configerManagner.getString("js");
        }
    }

    @Override
    protected void onStop() {
        // Dismissing here keeps the dialog from outliving the visible activity. removeProgress
        // does nothing when no dialog is showing.
        removeProgress();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the final assignment make a second pass skip the teardown. After
        // destroy the WebView must not be used.
        if (webViewkf != null) {
            webViewkf.clearHistory();
            webViewkf.removeView(webViewkf);
            webViewkf.setVisibility(View.GONE);
            webViewkf.destroy();
            webViewkf = null;
        }
    }

}
