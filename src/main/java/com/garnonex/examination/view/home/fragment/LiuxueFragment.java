/*
 * Builds a home-screen tab from one network reply: a pager of question pages with matching tabs, a
 * rounded picture carousel, and a two-column grid of course covers. An embedded WebView beside
 * them shows a fixed page and has its own back button. getLayoutId, initView and initData override
 * BaseFrag. initView wires click handlers and the grid, and initData starts the request, prepares
 * the carousel and loads the WebView. When the reply arrives, onSuccess rebuilds the page lists
 * through initTitile, restarts the carousel and fills the grid through setCousserAdaple. onClick
 * sends each tapped view to WebView history, another activity or a mini-program launch.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.adapter.HomeVpAdaple;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.LiuxueBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.WxinUtils;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.home.activity.OpenClassListActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.widget.GlideImageLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class LiuxueFragment extends BaseFrag implements View.OnClickListener {

    @BindView(R.id.liuxue_tab)
    TabLayout liuxue_tab;
    @BindView(R.id.liuxue_vp)
    ViewPager liuxue_vp;
    @BindView(R.id.tv_open_class_next)
    TextView tv_open_class_next;
    @BindView(R.id.home_cousser_list)
    RecyclerView home_cousser_list;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_liuxue_0)
    ImageView iv_liuxue_0;
    @BindView(R.id.iv_liuxue_pc)
    ImageView iv_liuxue_pc;

    /**
     * Set only by a reply carrying at least one banner. The carousel click handler reads the
     * tapped entry's URL from it, so its order must match images.
     */
    private List<LiuxueBean.BannersDTO> bannersBean;
    private GlideImageLoader imageLoader;
    /**
     * Image URLs for the carousel, one per bannersBean entry in the same order. Created in
     * initData, then cleared and refilled on each non-empty banner reply.
     */
    private List<String> images;

    /**
     * Both are replaced with new lists on every initTitile call, so they keep the same length if
     * data loads twice.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();

    private String adsBannerurl;
    private LiuxueBean liuxueBean;
    @BindView(R.id.tv_liuxue_de)
    TextView tv_liuxue_de;

    // WebView相关组件
    @BindView(R.id.webview_liuxue)
    WebView webviewLiuxue;
    /**
     * Found with findViewById in initView rather than bound. updateBackButtonVisibility shows it
     * only while the WebView has a page to go back to.
     */
    private ImageView btnWebBack;

    @Override
    protected int getLayoutId() {
        return R.layout.liuxue_fragment;
    }

    @Override
    public void initView(View view) {
        tv_open_class_next.setOnClickListener(this);
        tv_liuxue_de.setOnClickListener(this);
        iv_liuxue_0.setOnClickListener(this);
        iv_liuxue_pc.setOnClickListener(this);

        // Two columns, so the course covers from setCousserAdaple fill the grid two per row.
        home_cousser_list.setLayoutManager(new GridLayoutManager(context, 2));
        
        // 初始化返回按钮
        btnWebBack = view.findViewById(R.id.btn_web_back);
        // Taps reach the btn_web_back case of onClick, which steps back through the WebView's
        // history.
        btnWebBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request starts before images and imageLoader are assigned on the next lines;
        // onSuccess reads both when the reply is handled.
        getFinds();
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                // position indexes bannersBean, which lines up with images because both are filled
                // from the same reply in the same order.
                intent.putExtra("path", bannersBean.get(position).getBanner_url());
                intent.putExtra("title", "");
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        });

        banner.setBannerStyle(0);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners by 35 pixels at the view's current size. setClipToOutline
                // below makes the carousel's drawing follow this shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 35f);
            }
        });
        banner.setClipToOutline(true);

        // 初始化WebView
        initWebView();

    }

    private void initWebView() {
        WebSettings webSettings = webviewLiuxue.getSettings();
        
        // 基础设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        // 针对Android 5.0以上设置混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load some insecure content under the system's compatibility
            // rules. The setter only exists from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        
        // 设置WebViewClient
        webviewLiuxue.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在WebView内部打开链接，不启动外部浏览器
                view.loadUrl(url);
                // Loading the URL here and returning true keeps each link inside this WebView and
                // on its history, which canGoBack relies on.
                return true;
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "Page started loading: " + url);
                // Re-checked at every page start, so the back button follows the history as links
                // are followed or the user steps back.
                updateBackButtonVisibility();
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "Page finished loading: " + url);
            }
            
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError.getDescription exists from API 23, so older devices log nothing
                // for the error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "WebView error: " + error.getDescription());
                }
            }
        });
        
        // 设置WebChromeClient
        webviewLiuxue.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e(TAG, "Loading progress: " + newProgress);
            }
        });

        // 加载指定的网址
        String url = "https://www.exam-portal.example/liuxue/jp.html?s2=490";
        // Both clients are set above before this call, so even the first page's loading goes
        // through them.
        webviewLiuxue.loadUrl(url);
    }

    // 根据WebView能否后退更新返回按钮的可见性
    private void updateBackButtonVisibility() {
        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        if (webviewLiuxue.canGoBack()) {
            btnWebBack.setVisibility(View.VISIBLE);
        } else {
            btnWebBack.setVisibility(View.GONE);
        }
    }

    private void getFinds() {
        // Paired with stopLoading in onFinish below, not in onSuccess.
        showLoading();
        new MyLoader(getActivity())
                .liuxue()
                .subscribe(new SxlSubscriber<BaseBean<LiuxueBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LiuxueBean> sxlBaseBean) {
                        liuxueBean = sxlBaseBean.getData();

                        initTitile(sxlBaseBean.getData().getLiuxue_wenda());
                        // A new adapter is needed on each reply because initTitile replaced both
                        // list objects, and an older adapter would still hold the previous ones.
                        HomeVpAdaple adaple = new HomeVpAdaple(getChildFragmentManager(), mFragmentList, mTitleList);
                        liuxue_vp.setAdapter(adaple);
                        // Builds one tab per pager page, taking the labels from the adapter's page
                        // titles.
                        liuxue_tab.setupWithViewPager(liuxue_vp);

                        List<LiuxueBean.BannersDTO> banners = sxlBaseBean.getData().getBanners();
                        // With an empty banner list the previous images and banner list are kept,
                        // so the carousel still starts with the old pictures.
                        if (banners.size()>0){
                            bannersBean = banners;
                            images.clear();
                            for (int i=0;i<bannersBean.size();i++){
                                images.add(bannersBean.get(i).getBanner_img());
                            }
                        }

                        // setImages runs before start, so the carousel restarts with whatever
                        // images holds now. On a first reply with no banners, that list is empty.
                        banner.setImages(images)
                                .setImageLoader(imageLoader)
                                .start();
                        // The grid is filled last, from the same reply.
                        setCousserAdaple(sxlBaseBean.getData().getAct_list());

                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to SxlSubscriber's own handling. The pager, carousel and
                        // grid keep what they showed before.
                        super.onError(e);
                    }
                });
    }

    /**
     * Adds one tab title and one WendaFragment per entry, in list order, so index i of each list
     * describes the same page. An empty list leaves the pager with no pages.
     */
    private void initTitile(List<LiuxueBean.LiuxueWendaDTO> list) {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            mTitleList.add(list.get(i).getTitle());
            // Both lists start fresh, so a second load replaces the old pages.
            mFragmentList.add(new WendaFragment(list.get(i).getData()));
        }
    }

    /**
     * Replaces the grid adapter with one bound to actListBeans. The click handler indexes the same
     * list, so position i always refers to entry i.
     */
    private void setCousserAdaple(List<LiuxueBean.ActListDTO> actListBeans) {
        BaseRecyclerAdapter<LiuxueBean.ActListDTO> adapter = new BaseRecyclerAdapter<LiuxueBean.ActListDTO>(context,
                actListBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.home_cousser_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position,
                                 LiuxueBean.ActListDTO item) {
                ImageView imageView = holder.getImageView(R.id.iv_cousser_cover);

                // A 16-pixel rounded-corner transform is built for each bound item, and Glide
                // applies it to the loaded cover before showing it.
                RequestOptions
                        options = RequestOptions
                        .bitmapTransform(new RoundedCorners(16));

                // 设置图片圆角角度
                Glide.with(mContext)
                        .load(item.getAct_img())
                        .apply(options)
                        .into(imageView);
            }
        };
        home_cousser_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                Log.e(TAG, "onItemClick");
                // Taps rejected by ClickUtils.isFastClick end here, before the login check.
                if (!ClickUtils.isFastClick()) return;

                // LoginUtils.isLogin receives the current login flag and decides whether to
                // continue; false stops the navigation.
                if (!LoginUtils.isLogin(context, getIsLogin())) return;

                // act_id arrives as text and is parsed to int for the detail screen, which also
                // receives the cover image URL.
                IntentUtils.startActivity(context, OpenClassDetActivity.class, Integer.parseInt(actListBeans.get(position).getAct_id()), actListBeans.get(position).getAct_img());
            }
        });
    }

    /**
     * 上报微信小程序号
     *
     * @param wechatId 微信小程序号
     */
    private void addwechat(String wechatId) {
        // The reply is only logged on success, and onFinish does nothing, so the screen never
        // changes from this call.
        new MyLoader(getActivity())
                .add_wechat(wechatId)
                .subscribe(new SxlSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean sxlBaseBean) {
                        Log.e(TAG, "上报成功");

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each case matches one view that initView or the WebView set-up gave this listener; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.btn_web_back:
                // The check keeps goBack from running when there is no earlier page. The button is
                // normally hidden then anyway.
                if (webviewLiuxue.canGoBack()) {
                    webviewLiuxue.goBack();
                }
                break;
            case R.id.iv_liuxue_0:
                // Logged-in users get the mini-program launch plus a report with a fixed id;
                // everyone else is sent to Collection1Activity.
                if (getIsLogin()) {
                    WxinUtils.WXLaunch(context, "YOUR_MINIPROGRAM_ID", "pages/learncode/learncode");
                    addwechat("423");
                } else {
                    IntentUtils.startActivity(context, Collection1Activity.class);
                }
                break;
            case R.id.iv_liuxue_pc:
                Intent liuxueIntent = new Intent();
                // Passes the same path and title extras that the banner handler gives
                // WebViewActivity, here with a fixed address and a non-empty title.
                liuxueIntent.putExtra("path", "http://m.study-abroad.example/zhuanti/lx-2020lxcp-m/?t=tiku&s=490");
                liuxueIntent.putExtra("title", "留学评测");
                liuxueIntent.setClass(context, WebViewActivity.class);
                startActivity(liuxueIntent);

                break;
            case R.id.tv_liuxue_de:

                Intent deIntent = new Intent();
                String deurl = "https://www.exam-portal.example/index.php/app/tikuappask";
                deIntent.putExtra("path", deurl);
                deIntent.putExtra("title", "留学问答");

                deIntent.setClass(context, WebViewActivity.class);
                startActivity(deIntent);
                break;
            case R.id.tv_open_class_next:
                // return rather than break, so a rejected tap leaves onClick at once.
                if (!ClickUtils.isFastClick()) return;

                // The extra value 2 is handed to OpenClassListActivity unchanged.
                IntentUtils.startActivity(context, OpenClassListActivity.class, 2);
                break;
        }
    }
}
