/*
 * Shows a campus map page in a WebView for the campus passed in the "data" extra, and can switch
 * the same WebView to a route page. initView picks a map URL from the campus name, stores it in
 * path and loads it; the route button overwrites path with a navigation URL and loads that. path
 * is shared with the Chrome client, which grants geolocation by comparing the requesting origin
 * with whatever path holds at that moment. Once a page finishes, injected scripts hide parts of
 * it, and the back button and back key both step through WebView history before closing.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.model.event.EventTab;
import com.lanretor.baselibrary.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

public class MapWebViewActivity extends BaseAct {
    @BindView(R.id.base_webview)
    WebView webView;
    @BindView(R.id.tv_look_course)
    TextView tvLookCourse;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * content holds the campus name from the intent and drives both URL choices and the event
     * posted from the course link; path holds the URL last chosen and stays null when the name
     * matches no campus.
     */
    private String content, path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        loginStauteShow = false;
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false so the WebView loads it itself; any other URL gets the
                // default handling.
                if (url == null)
                    return false;

                return super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // html加载完成之后，注入js隐藏不需要的页面元素
                //  通过js隐藏导航栏header、底部栏
                view.loadUrl("javascript:(function() {" +
                        "document.getElementsByClassName(\"common_top J_common_top\")[0].style.display='none';" +
                        "})()");
                // Each element is hidden by its own javascript: load, so a page missing one class
                // makes only that script fail at index [0] while the others still run.
                view.loadUrl("javascript:(function() {" +
                        "document.getElementsByClassName(\"common_bottom\")[0].style.display='none';" +
                        "})()");
                view.loadUrl("javascript:(function() {" +
                        "document.getElementsByClassName(\"common_beforefooter\")[0].style.display='none';" +
                        "})()");
                super.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to the origin of the campus page loaded here. The false argument
                // means the grant is not remembered, so the prompt comes back for each request.
                Uri originUri = Uri.parse(origin);
                // Map and navigation URLs both use https on the same host, so a grant keeps
                // matching after the route button replaces path; while path is null every request
                // is denied.
                boolean allow = !TextUtils.isEmpty(path)
                        && TextUtils.equals(originUri.getScheme(), Uri.parse(path).getScheme())
                        && TextUtils.equals(originUri.getHost(), Uri.parse(path).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            /**
             * 网页加载进度变化
             * @param view
             * @param newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Unqualified stopLoading resolves to the activity, not the WebView, since
                // WebChromeClient has no such method; it ends the indicator started by showLoading
                // in initView.
                if (newProgress == 100) {
                    // 加载完成
                    stopLoading();
                }
            }

        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true); //显示缩放按钮
        // Wide viewport together with overview mode scales the page so its full width fits the
        // screen on first load.
        settings.setUseWideViewPort(true); //推荐使用，达到手机适应的页面宽度（将网页按比例缩放）
        settings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDatabaseEnabled(true);
        // Geolocation permission data is kept in a private app directory named "database", which
        // getDir creates if absent.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onKeyDown: go back in WebView history first, and close the activity
                // only when no history is left.
                if (webView.canGoBack()){
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });
        getTitleView().setText("地图详情");
        getTvUserLogo().setVisibility(View.VISIBLE);
        getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_map), null, null, null);
        getTvUserLogo().setText("路线");
        getTvUserLogo().setTextSize(13);
        // The extra must be a CampusEnvironmentBean under "data"; its campus name fills content
        // and the header, its address fills tvContent.
        CampusEnvironmentBean campusEnvironmentBean = (CampusEnvironmentBean) getIntent().getSerializableExtra("data");
        content = campusEnvironmentBean.getCampus_name();
        tvTitleTop.setText("示例语言中心("+content+")");
        tvContent.setText(campusEnvironmentBean.getCampus_address());
        showLoading();

        // Exact string match: a name outside these four leaves path null, so nothing loads here
        // and the route button loads nothing either.
        if (content.equals("北大校区")){
            path = "https://m.amap.com/search/mapview/poiid=B000A9QJ87";
        } else if (content.equals("中关村校区")){
            path = "https://m.amap.com/search/mapview/poiid=B0FFK4XPPQ";
        } else if (content.equals("望京校区")){
            Log.e("ssssssssss","望京校区1");
            path = "https://m.amap.com/search/mapview/poiid=B0FFLMRRB6";
        } else if (content.equals("国贸校区")){
            path = "https://m.amap.com/search/mapview/poiid=B000A9QIQG";
        }
        if (!TextUtils.isEmpty(path)){
            webView.loadUrl(path);
        }
        getTvUserLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites path, so later geolocation checks use the navigation URL; the map
                // page stays reachable through back history.
                if (content.equals("北大校区")){
                    path = "https://m.amap.com/navigation/index/daddr=116.313638%2C39.986673%2C示例语言中心北大校区";
                } else if (content.equals("中关村校区")){
                    path = "https://m.amap.com/navigation/index/daddr=116.319462%2C39.975666%2C示例语言中心中关村校区";
                } else if (content.equals("望京校区")){
                    Log.e("ssssssssss","望京校区2");
                    path = "https://m.amap.com/navigation/index/daddr=116.46829%2C40.002366%2C北京市示例语言中心(望京校区)";
                } else if (content.equals("国贸校区")){
                    path = "https://m.amap.com/navigation/index/daddr=116.453047%2C39.904689%2C示例语言中心(国贸校区)";
                }
                if (!TextUtils.isEmpty(path)){
                    webView.loadUrl(path);
                }
            }
        });
    }

    @OnClick(R.id.tv_look_course)
    void setTvLookCourse(){
        // Hands MainActivity.class to AppManager.finishAllExtActivity, then posts EventTab(2,
        // content) on the default EventBus so subscribers receive the campus name.
        AppManager.getAppManager().finishAllExtActivity(MainActivity.class);
        EventBus.getDefault().post(new EventTab(2, content));
    };

    /**
     * Returns true for the back key only. Other keys go to the default Activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returned as handled even when finish() runs, so the default back handling never also
        // fires.
        if((keyCode == KeyEvent.KEYCODE_BACK)){
            if (webView.canGoBack()){
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // 暂停WebView
        super.onPause();
        if (webView != null) {
            // Pauses WebView work such as animations and geolocation while the activity is hidden;
            // onResume undoes it. The null check covers a field cleared by unbind().
            webView.onPause();
        }
    }

    // 在onResume方法中恢复WebView的状态
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    // 在onDestroy方法中彻底销毁WebView
    @Override
    protected void onDestroy() {
        // Loading stops before destroy, and both happen before super.onDestroy; the null checks
        // cover a webView field that unbind() has already cleared.
        if (this.webView != null) {
            this.webView.stopLoading();
        }
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }


}
