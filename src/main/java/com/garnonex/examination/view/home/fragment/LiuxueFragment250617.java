/*
 * Fills a home-screen tab from a single network reply. The reply drives a pager of question pages
 * with matching tabs, a rounded picture carousel and a two-column grid of course covers. initView
 * attaches click handlers and the grid layout, and initData starts the request and prepares the
 * carousel. When the reply comes back, onSuccess rebuilds the page lists through initTitile,
 * restarts the carousel from the banner images and fills the grid through setCousserAdaple.
 * onClick sends taps on two images and two text links to other screens or to a mini-program
 * launch.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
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

public class LiuxueFragment250617 extends BaseFrag implements View.OnClickListener {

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
     * Replaced only when a reply carries banners. Tapping the carousel reads the URL at the tapped
     * position from this list.
     */
    private List<LiuxueBean.BannersDTO> bannersBean;
    private GlideImageLoader imageLoader;
    /**
     * The carousel's image URLs, in the same order as bannersBean. The list is created in initData
     * and refilled in place for each non-empty banner reply.
     */
    private List<String> images;

    /**
     * Both lists are replaced on each initTitile call, so titles and pages stay the same length.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();

    private String adsBannerurl;
    private LiuxueBean liuxueBean;
    @BindView(R.id.tv_liuxue_de)
    TextView tv_liuxue_de;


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

        // A two-column grid, so covers are laid out two per row.
        home_cousser_list.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void initData() {
        // The request is started before images and imageLoader are created below, and onSuccess
        // later reads both.
        getFinds();
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                // Indexing bannersBean works because images, which the carousel shows, was filled
                // from it entry by entry.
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
                // The outline is a 35-pixel rounded rectangle at the view's size, and clipping to
                // it below rounds the carousel.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 35f);
            }
        });
        banner.setClipToOutline(true);

    }

    private void getFinds() {
        // The loading indicator shown here is removed in onFinish.
        showLoading();
        new MyLoader(getActivity())
                .liuxue()
                .subscribe(new SxlSubscriber<BaseBean<LiuxueBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LiuxueBean> sxlBaseBean) {
                        liuxueBean = sxlBaseBean.getData();

                        initTitile(sxlBaseBean.getData().getLiuxue_wenda());
                        // A fresh adapter is built because initTitile swapped in new list objects
                        // that an older adapter would not see.
                        HomeVpAdaple adaple = new HomeVpAdaple(getChildFragmentManager(), mFragmentList, mTitleList);
                        liuxue_vp.setAdapter(adaple);
                        // Creates the tabs from the pager, one per page, labelled with the
                        // adapter's titles.
                        liuxue_tab.setupWithViewPager(liuxue_vp);

                        //设置顶部轮播banner
                        List<LiuxueBean.BannersDTO> banners = sxlBaseBean.getData().getBanners();
                        // An empty banner reply leaves the old image and banner lists in place,
                        // and the carousel restarts with them.
                        if (banners.size()>0){
                            bannersBean = banners;
                            images.clear();
                            for (int i=0;i<bannersBean.size();i++){
                                images.add(bannersBean.get(i).getBanner_img());
                            }
                        }

                        // start comes after setImages and setImageLoader, so the carousel runs
                        // with the current list and loader.
                        banner.setImages(images)
                                .setImageLoader(imageLoader)
                                .start();
                        // Course covers come from the same reply and go into the grid last.
                        setCousserAdaple(sxlBaseBean.getData().getAct_list());

                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls through to SxlSubscriber's handling only, and nothing on screen is
                        // reset.
                        super.onError(e);
                    }
                });
    }

    /**
     * Produces a title and a WendaFragment for every entry, kept in step by index. An empty list
     * yields no pages and no tabs.
     */
    private void initTitile(List<LiuxueBean.LiuxueWendaDTO> list) {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            mTitleList.add(list.get(i).getTitle());
            // Appended to a fresh list, so data loaded twice does not add duplicate pages.
            mFragmentList.add(new WendaFragment(list.get(i).getData()));
        }
    }

    /**
     * The grid gets a new adapter over actListBeans, and its click handler reads the same list by
     * position.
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

                // A 16-pixel rounded-corner transform is created per item and applied by Glide to
                // the cover image.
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
                // ClickUtils.isFastClick decides whether the tap counts; if it returns false,
                // nothing else runs.
                if (!ClickUtils.isFastClick()) return;

                // The login check comes after the click guard, and LoginUtils.isLogin decides from
                // the current login flag.
                if (!LoginUtils.isLogin(context, getIsLogin())) return;

                // The activity id is parsed from text to int and sent with the cover URL to the
                // detail screen.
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
        // Reports the given id. Success is only logged and onFinish is empty, so nothing visible
        // follows.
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
        // Cases cover the four views registered in initView, and other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_liuxue_0:
                // Logged-in users start the mini-program and report a fixed id; others open
                // Collection1Activity.
                if (getIsLogin()) {
                    WxinUtils.WXLaunch(context, "YOUR_MINIPROGRAM_ID", "pages/learncode/learncode");
                    addwechat("423");
                } else {
                    IntentUtils.startActivity(context, Collection1Activity.class);
                }
                break;
            case R.id.iv_liuxue_pc:
                Intent liuxueIntent = new Intent();
                // The same path and title extras as the carousel click are used, with a fixed
                // address and a title.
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
                // Returning here ends onClick straight away for a tap the guard rejects.
                if (!ClickUtils.isFastClick()) return;

                // The value 2 is forwarded to OpenClassListActivity as is.
                IntentUtils.startActivity(context, OpenClassListActivity.class, 2);
                break;
        }
    }
}
