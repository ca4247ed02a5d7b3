/*
 * This home page fragment shows a banner carousel, an ad image and three two-column grids, all
 * filled from one getFinds request. The stored goals preference decides the request type and which
 * of the ad and special sections is visible, and the response can hide a section whose list is
 * empty. Clicks open a web page, a course detail screen after fast-click and login checks, or
 * launch a mini program and report a code. getFinds runs from initData and again on every change
 * of the hidden state.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garnonex.examination.App;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.WxinUtils;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.home.activity.OpenClassListActivity;
import com.garnonex.examination.view.home.bean.FindsBean;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.widget.GlideImageLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFrag implements View.OnClickListener {


    @BindView(R.id.iv_abs)
    ImageView iv_abs;


    /**
     * These are the banner image URLs, rebuilt from bannersBean on each non-empty response so that
     * a banner index matches a bannersBean index.
     */
    private List<String> images;

    private GlideImageLoader imageLoader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_open_class_next)
    TextView tv_open_class_next;

    /**
     * This stays null until the first response with at least one banner arrives.
     */
    private List<FindsBean.BannersBean> bannersBean;

    /**
     * The ad image's target URL is replaced on every response and stays null before the first one.
     */
    private String adsBannerurl;
    @BindView(R.id.iv_dy)
    ImageView iv_dy;
    @BindView(R.id.iv_1v1)
    ImageView iv_1v1;
    @BindView(R.id.home_cousser_list)
    RecyclerView home_cousser_list;
    @BindView(R.id.finds_rv_tsk)
    RecyclerView finds_rv_tsk;
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;
    @BindView(R.id.rl_ads_info)
    RelativeLayout rl_ads_info;
    @BindView(R.id.rl_Special_info)
    RelativeLayout rl_Special_info;
    @BindView(R.id.finds_special_ke)
    RecyclerView finds_special_ke;

    @Override
    protected int getLayoutId() {
        return R.layout.find_fragment;
    }


    @Override
    public void initView(View view) {

        iv_abs.setOnClickListener(this);
        tv_open_class_next.setOnClickListener(this);
        iv_dy.setOnClickListener(this);
        iv_1v1.setOnClickListener(this);
        // All three grids use two columns.
        finds_special_ke.setLayoutManager(new GridLayoutManager(context, 2));
        home_cousser_list.setLayoutManager(new GridLayoutManager(context, 2));
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        finds_rv_tsk.setLayoutManager(manager);


    }

    @Override
    public void initData() {

        // The request goes out first, but its success handler uses images and imageLoader, which
        // only the next two lines create.
        getFinds();
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int p) {
                Intent intent = new Intent();
                // p indexes the banner list from the latest non-empty response, matching the images
                // built from it.
                intent.putExtra("path", bannersBean.get(p).getBanner_url());
                intent.putExtra("title", "");
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        });
        banner.setBannerStyle(0);

        // The outline is a rectangle the size of the view with corner radius 35, and it only clips
        // the banner because setClipToOutline is enabled below.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        35);
            }
        });
        banner.setClipToOutline(true);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged");
        // This reloads on both showing and hiding, because the callback fires for either change.
        getFinds();
    }

    private void getFinds() {
        showLoading();
        // Appending "" turns any stored value into a string, so a null becomes "null" and falls
        // into the final else.
        String goals = SPUtils.getData(context, "goals", "") + "";

        // A goals value of "1" sends N1 and "2" sends N2, and both show the special section and
        // hide the ads section. Values "0", "3", "4" and "5" send N1 and show the ads section, and
        // any other value sends a null type and leaves both sections as they were.
        String type = "N1";
        if (goals.equals("1")) {
            rl_ads_info.setVisibility(View.GONE);
            rl_Special_info.setVisibility(View.VISIBLE);
        } else if (goals.equals("2")) {
            rl_ads_info.setVisibility(View.GONE);
            rl_Special_info.setVisibility(View.VISIBLE);
            type = "N2";
        } else if (goals.equals("3")) {
            rl_Special_info.setVisibility(View.GONE);
            rl_ads_info.setVisibility(View.VISIBLE);
        } else if (goals.equals("4")) {
            rl_Special_info.setVisibility(View.GONE);
            rl_ads_info.setVisibility(View.VISIBLE);
        } else if (goals.equals("5")) {
            rl_Special_info.setVisibility(View.GONE);
            rl_ads_info.setVisibility(View.VISIBLE);
        } else if (goals.equals("0")) {
            rl_Special_info.setVisibility(View.GONE);
            rl_ads_info.setVisibility(View.VISIBLE);
        } else {
            type = null;
        }
        Log.e(TAG, "getFinds goals :: " + goals);
        new MyLoader(getActivity()).getFinds(type)
                .subscribe(new SxlSubscriber<BaseBean<FindsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<FindsBean> t) {
                        // The handler reads getData and its parts without null checks.
                        List<FindsBean.BannersBean> banners = t.getData().getBanners();
                        // An empty banner list keeps the previous images and banner list, but the
                        // banner is still restarted with them.
                        if (banners.size() > 0) {
                            bannersBean = banners;
                            images.clear();
                            for (int i = 0; i < bannersBean.size(); i++) {
                                images.add(bannersBean.get(i).getBanner_img());
                            }
                        }
                        banner.setImages(images).setImageLoader(imageLoader).start();

                        // When there is no ad image, rl_group is hidden, and no code here makes it
                        // visible again.
                        if (t.getData().getAds_info().getBanner_img() != null) {
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                            Glide.with(getActivity())
                                    .load(t.getData().getAds_info().getBanner_img())
                                    .apply(options)
                                    .into(iv_abs);
                        } else {
                            rl_group.setVisibility(View.GONE);
                        }

                        // The URL is stored even when the ad image was null.
                        adsBannerurl = t.getData().getAds_info().getBanner_url();
                        setCousserAdaple(t.getData().getAct_list());
                        // An empty task list hides rl_ads_info even when goals chose to show it,
                        // while a non-empty list does not show it again; the special list below
                        // works the same way on rl_Special_info.
                        if (t.getData().getTsk_list().size() > 0) {
                            setCousserTsAdaple(t.getData().getTsk_list());
                        } else {
                            rl_ads_info.setVisibility(View.GONE);
                        }
                        if (t.getData().getSpecial_ke().size() > 0) {
                            setSpecialKeAdaple(t.getData().getSpecial_ke());
                        } else {
                            rl_Special_info.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onFinish() {
                        // This ends the loading circle that showLoading started at the top of
                        // getFinds.
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    private void setCousserAdaple(List<FindsBean.ActListBean> actListBeans) {
        // A new adapter is built on every response, replacing the earlier one.
        BaseRecyclerAdapter<FindsBean.ActListBean> adapter = new BaseRecyclerAdapter<FindsBean.ActListBean>(context, actListBeans) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, FindsBean.ActListBean bean) {
                ImageView imageView = holder.getImageView(R.id.iv_cousser_cover);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(56));
                Glide.with(mContext)
                        .load(bean.getAct_img())
                        .apply(options)
                        .into(imageView);
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.home_cousser_item;
            }
        };
        home_cousser_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click only goes on when isFastClick returns true and LoginUtils.isLogin
                // accepts the current login state.
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        // act_id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException.
                        IntentUtils.startActivity(context, OpenClassDetActivity.class, Integer.parseInt(actListBeans.get(position).getAct_id()), actListBeans.get(position).getAct_img());
                    }

                }
            }
        });

    }

    private void setCousserTsAdaple(List<FindsBean.TskListBean> tsAdaple) {
        BaseRecyclerAdapter<FindsBean.TskListBean> adapter = new BaseRecyclerAdapter<FindsBean.TskListBean>(context, tsAdaple) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, FindsBean.TskListBean bean) {
                ImageView imageView = holder.getImageView(R.id.iv_finds_galary);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(mContext)
                        .load(bean.getAct_img())
                        .apply(options)
                        .into(imageView);

            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.finds_rv_item_layout;
            }
        };
        finds_rv_tsk.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, OpenClassDetActivity.class, Integer.parseInt(tsAdaple.get(position).getAct_id()), tsAdaple.get(position).getAct_img());
                    }

                }
            }
        });

    }


    private void setSpecialKeAdaple(List<FindsBean.SpecialKeBean> zxAdaple) {
        BaseRecyclerAdapter<FindsBean.SpecialKeBean> adapter = new BaseRecyclerAdapter<FindsBean.SpecialKeBean>(context, zxAdaple) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, FindsBean.SpecialKeBean bean) {
                ImageView imageView = holder.getImageView(R.id.iv_finds_galary);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(mContext)
                        .load(bean.getCover())
                        .apply(options)
                        .into(imageView);
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.finds_rv_item_layout;
            }
        };
        finds_special_ke.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the course grids, this path has no login check.
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    // The web path is the item's URL plus "/uid/" plus the user's uid, so for
                    // example urls "X" and uid 7 give "X/uid/7".
                    intent.putExtra("path", zxAdaple.get(position).getUrls() + "/uid/" + DbUserInfoUtils.getInstance(App.getContext()).getUserInfo().getUid());
                    intent.putExtra("title", zxAdaple.get(position).getTitle());
                    intent.setClass(context, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * The code is reported to the server, and a success is only logged.
     */
    private void addwechat(String cardpayno) {
        new MyLoader(getActivity()).add_wechat(cardpayno)
                .subscribe(new SxlSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        Log.e(TAG, "上报成功");
                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_class_next:
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(context, OpenClassListActivity.class);
                }
                break;
            case R.id.iv_abs:
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    // adsBannerurl is null until the first response sets it.
                    intent.putExtra("path", adsBannerurl);
                    intent.putExtra("title", "");
                    intent.setClass(getActivity(), WebViewActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_dy:
                // A logged-in user gets the mini program and the report of this button's fixed
                // code, and anyone else is sent to Collection1Activity.
                if (getIsLogin()) {
                    WxinUtils.WXLaunch(context, "YOUR_MINI_PROGRAM_ID", "pages/classcode/classcode");
                    addwechat("422");
                } else {
                    IntentUtils.startActivity(context, Collection1Activity.class);
                }
                break;
            case R.id.iv_1v1:
                if (getIsLogin()) {
                    WxinUtils.WXLaunch(context, "YOUR_MINI_PROGRAM_ID", "pages/classcode/classcode");
                    addwechat("421");
                } else {
                    IntentUtils.startActivity(context, Collection1Activity.class);
                }

                break;
            default:
                break;
        }
    }
}
