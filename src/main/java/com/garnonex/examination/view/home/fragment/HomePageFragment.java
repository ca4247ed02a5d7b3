/*
 * Builds the app's home screen as a refreshable vertical list of seven fixed rows: a banner
 * carousel, an entry grid, hot courses, an ad image, activities, recommended teachers and a campus
 * map pager. initData shows a loading state and asks the presenter for home data. onSuccess stores
 * the returned HomeBean in data, copies the banner image URLs into images and installs a new outer
 * adapter, whose rows call setRvView to build nested lists that read data when they bind. onFinish
 * ends both the loading indicator and the pull-to-refresh, and onRefresh repeats the request only
 * when the network is connected. Title-bar taps and list item taps open other activities or post
 * EventTab events on the default EventBus.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseMvpFragmet;
import com.garnonex.examination.impl.HomePageView;
import com.garnonex.examination.model.adapter.MyVpPagerAdapter;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.BannerBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.HomeBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.model.event.EventTab;
import com.garnonex.examination.presenter.HomePagePresenter;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.home.activity.CouponActivity;
import com.garnonex.examination.view.home.activity.HotActiveActivity;
import com.garnonex.examination.view.home.activity.TestActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.widget.CustomScrollViewPager;
import com.garnonex.examination.widget.GlideImageLoader;
import com.garnonex.examination.widget.GlideRoundTransform;
import com.garnonex.examination.widget.RadiusBackgroundSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 APP首页模块
 */
public class HomePageFragment extends BaseMvpFragmet<HomePagePresenter> implements HomePageView, OnRefreshListener, View.OnClickListener {
    @BindView(R.id.iv_title_user_logo)
    ImageView ivTitleUserLogo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title_user_logo)
    TextView tvTitleUserLogo;
    @BindView(R.id.rv_item)
    RecyclerView rvHome;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in initData and handed to every banner built in onSuccess, so all carousels share
     * one loader.
     */
    private GlideImageLoader imageLoader;
    /**
     * Banner image URLs in the same order as data.getBanner(), so a carousel click position
     * indexes straight into that banner list. It is created in initData, which must run before
     * onSuccess fills it.
     */
    private List<String> images;
    /**
     * Latest home payload, replaced on each successful load or refresh; the nested adapters read
     * it when they bind or are clicked, not when they are created.
     */
    private HomeBean data;

    @Override
    public HomePagePresenter initPresenter() {
        // The presenter is built on the host activity, and its results come back through the
        // HomePageView callbacks below.
        return new HomePagePresenter(getActivity());
    }

    @Override
    public void initView(View view) {
        // Both title widgets get the same handler, because onResume shows only one of them
        // depending on login state.
        tvTitleUserLogo.setOnClickListener(this);
        ivTitleUserLogo.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        // Pull-to-refresh calls onRefresh, and the refresh is closed again in onFinish or in the
        // offline branch of onRefresh.
        refresh.setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the title bar follows login or logout done on other screens.
        // When logged in, the text placeholder stays INVISIBLE, keeping its space, while the
        // avatar is shown and loaded. When logged out, the avatar is GONE.
        if (getIsLogin()) {
            tvTitleUserLogo.setVisibility(View.INVISIBLE);
            ivTitleUserLogo.setVisibility(View.VISIBLE);
            LoginUtils.setUserIcon(context, ivTitleUserLogo);
        } else {
            tvTitleUserLogo.setVisibility(View.VISIBLE);
            ivTitleUserLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // images and imageLoader must exist before the request is sent, because onSuccess clears
        // and fills images right away.
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();
        showLoading();
        // The presenter calls onSuccess with the data, and onFinish stops the loading state
        // started just above.
        prsenter.getHomeData();
    }

    /**
     * Current page of the campus map pager, shared by the left and right arrow listeners made in
     * mapSelectClick, so each arrow continues from wherever the other left it.
     */
    int pos = 0;

    /**
     * Attaches a wrap-around arrow handler; size is the last page index, which the caller passes
     * as campus count minus one. Example with 3 campuses (size 2): left from page 0 goes to 2, and
     * right from page 2 goes back to 0. Otherwise each tap moves one page, and the same handler
     * serves both arrows by switching on the clicked view id.
     */
    private void mapSelectClick(ImageView view, CustomScrollViewPager vpItem, int size) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                switch (view1.getId()) {
                    case R.id.iv_left:
                        if (pos == 0) {
                            pos = pos + size;
                        } else {
                            pos--;
                        }
                        break;
                    case R.id.iv_right:
                        if (pos == size) {
                            pos = 0;
                        } else {
                            pos++;
                        }
                        break;
                }
                vpItem.setCurrentItem(pos);
            }
        });
    }

    /**
     * Configures one section row of the outer list for a section tag: 1 = entry grid, 2 =
     * teachers, 3 = activities, 4 = hot courses. It sets the nested RecyclerView's layout, its
     * placeholder item list, its adapter and the tap targets. Nested scrolling is turned off so
     * the inner list scrolls with the outer home list instead of on its own.
     */
    private void setRvView(RecyclerViewHolder itemHolder, int tag) {
        RecyclerView rv_item = (RecyclerView) itemHolder.getView(R.id.rv_item);
        rv_item.setVisibility(View.VISIBLE);
        rv_item.setNestedScrollingEnabled(false);
        itemHolder.setClickListener(R.id.tv_item_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header's right-hand link opens the matching "view all" screen. Tag 1 hides
                // that header just below, so its default branch only serves tag 4.
                switch (tag) {
                    case 2:
                        IntentUtils.startActivity(context, CommonActivity.class, "名师风采");
                        break;
                    case 3:
                        IntentUtils.startActivity(context, HotActiveActivity.class);
                        break;
                    default:
                        IntentUtils.startActivity(context, CommonActivity.class, "全部课程");
                        break;
                }
            }
        });
        switch (tag) {
            case 1:
                itemHolder.getView(R.id.all_title).setVisibility(View.GONE);
                // The entry grid puts all five shortcuts in one row of five columns and shows no
                // section header.
                rv_item.setLayoutManager(RvManagerUtils.GridLayoutManager(context, 5));
                break;
            case 2://名师推荐
            case 4://热门精品课
                itemHolder.getView(R.id.all_title).setVisibility(View.VISIBLE);
                rv_item.setLayoutManager(RvManagerUtils.GridLayoutManager(context, 2));
                // Two-column cards get 5dp side padding and 8dp bottom padding; the top stays 0 so
                // the cards sit right under the header.
                rv_item.setPadding((int) DensityHelper.dp2px(context, 5),
                        0, (int) DensityHelper.dp2px(context, 5),
                        (int) DensityHelper.dp2px(context, 8));
                break;
            case 3:
                itemHolder.getView(R.id.all_title).setVisibility(View.VISIBLE);
                rv_item.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
                break;
        }
        // The adapter's item list only fixes the item count. The entry grid uses its labels as
        // items, while the data sections fill it with one blank string per element, so an adapter
        // position is also the index into the matching data list.
        List<String> list = new ArrayList<>();
        switch (tag) {
            case 1:
                list.add("选课中心");
                list.add("水平测试");
                list.add("日本留学");
                list.add("VIP一对一");
                list.add("领券中心");
                break;
            case 2:
                initSize(data.getTeacher().size(), list);
                break;
            case 3:
                initSize(data.getActivity().size(), list);
                break;
            case 4:
                initSize(data.getCourse().size(), list);
                break;
        }
        BaseRecyclerAdapter<String> rvativeAdapter = new BaseRecyclerAdapter<String>(getActivity(), list) {
            @Override
            public int getItemLayoutId(int position) {
                // The layout depends only on the section tag, so every item in a nested list uses
                // the same layout.
                if (tag == 1) {
                    return R.layout.item_layout_course_list;
                } else if (tag == 4) {
                    return R.layout.layout_item_home_course;
                } else if (tag == 3) {
                    return R.layout.layout_item_home_active;
                } else {
                    return R.layout.layout_item_home_teacher;
                }
            }

            @Override
            public void bindData(RecyclerViewHolder itemHolder, int position, String item) {
                if (tag == 1) {
                    TextView tvItem = itemHolder.getTextView(R.id.tv);
                    tvItem.setText(item);
                    // Small text suits the five-column grid; the icon goes above the label as a
                    // top compound drawable.
                    tvItem.setTextSize(9);
                    int value = -1;
                    // Labels map to icon slots 0 to 3. "VIP一对一" has no case here, so it keeps -1
                    // and gets the default home_4 icon below.
                    switch (item) {
                        case "选课中心":
                            value = 0;
                            break;
                        case "水平测试":
                            value = 1;
                            break;
                        case "日本留学":
                            value = 2;
                            break;
                        case "领券中心":
                            value = 3;
                            break;
                    }
                    Drawable nav_s;
                    switch (value) {
                        case 0:
                            nav_s = getResources().getDrawable(R.mipmap.home_1);
                            break;
                        case 1:
                            nav_s = getResources().getDrawable(R.mipmap.home_2);
                            break;
                        case 2:
                            nav_s = getResources().getDrawable(R.mipmap.home_3);
                            break;
                        case 3:
                            nav_s = getResources().getDrawable(R.mipmap.icon_couponredempt);
                            break;
                        default:
                            nav_s = getResources().getDrawable(R.mipmap.home_4);
                            break;
                    }
                    tvItem.setCompoundDrawablesWithIntrinsicBounds(null, nav_s, null, null);
                } else if (tag == 4) {
                    ImageView imageView = itemHolder.getImageView(R.id.iv_item_home_logo);
                    // position indexes data.getCourse() directly, because the item list was sized
                    // from that same list in setRvView.
                    ClassBean classBean = data.getCourse().get(position);
                    ImageUtils.setImage(context, imageView, classBean.getCourse_img(), R.mipmap.list_loading);
                    // Course cards hide the coupon badge and the second price view and show only
                    // the original price with a "¥ " prefix.
                    itemHolder.getTextView(R.id.tv_home_coupon).setVisibility(View.GONE);
                    itemHolder.getTextView(R.id.tv_item_home_title).setText(classBean.getCourse_title());
                    TextView tvNow = itemHolder.getTextView(R.id.tv_item_home_price_now);
                    itemHolder.getTextView(R.id.tv_item_home_price).setVisibility(View.GONE);

                    tvNow.setText("¥ " + classBean.getCourse_originalPrice());
                } else if (tag == 3) {
                    ImageView imageView = (ImageView) itemHolder.getView(R.id.iv_item_active_logo);
                    ActDetBean ActDetBean = data.getActivity().get(position);
                    RequestOptions options = new RequestOptions();
                    // Placeholder and error image are the same loading picture, and the image
                    // corners are rounded by GlideRoundTransform(5).
                    options.placeholder(R.mipmap.list_loading).error(R.mipmap.list_loading).transform(new GlideRoundTransform(5));
                    ImageUtils.setImage(context, imageView, ActDetBean.getActivity_img(), options);

                    TextView titleText = itemHolder.getTextView(R.id.tv_item_active_titile);
                    SpannableString titleSP = null;
                    // Status codes "1", "2" and "3" put a three-character label plus two spaces
                    // before the activity name. The span over characters 0 to 3 draws that label
                    // as a rounded badge with white text: orange for code 1, green for code 2,
                    // grey for code 3.
                    switch (ActDetBean.getActivity_status()) {
                        case "1":
                            titleText.setText("待开始  " + ActDetBean.getActivity_name());
                            titleSP = new SpannableString(titleText.getText());
                            titleSP.setSpan(new RadiusBackgroundSpan(Color.parseColor("#ff6029"),
                                    (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "2":
                            titleText.setText("进行中  " + ActDetBean.getActivity_name());
                            titleSP = new SpannableString(titleText.getText());
                            titleSP.setSpan(new RadiusBackgroundSpan(Color.parseColor("#2eb95c"),
                                    (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "3":
                            titleText.setText("已结束  " + ActDetBean.getActivity_name());
                            titleSP = new SpannableString(titleText.getText());
                            titleSP.setSpan(new RadiusBackgroundSpan(Color.parseColor("#999999"),
                                    (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                    titleText.setText(titleSP);

                    itemHolder.getTextView(R.id.tv_item_active_time).setText(ActDetBean.getActivity_time());
                    TextView tvItemActiveAdress = itemHolder.getTextView(R.id.tv_item_active_adress);
                    String address = ActDetBean.getActivity_address();
                    // An empty address makes the view INVISIBLE rather than GONE, so rows with and
                    // without an address keep the same height.
                    if (TextUtils.isEmpty(address)) {
                        tvItemActiveAdress.setVisibility(View.INVISIBLE);
                    } else {
                        tvItemActiveAdress.setText(address);
                        tvItemActiveAdress.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView imageView = itemHolder.getImageView(R.id.iv_item_teacher_logo);
                    TeacherListBean teacherList = data.getTeacher().get(position);
                    itemHolder.setText(R.id.tv_item_teacher_name, teacherList.getTeacher_name());
                    ImageUtils.setImage(context, imageView, teacherList.getTeacher_img(), R.mipmap.list_loading);
                    // Teachers show up to three tag slots. An empty tag list hides the whole tag
                    // container, each missing or blank tag hides only its own slot, and extra tags
                    // beyond three are ignored. Example: ["A", ""] shows slot 1, hides slot 2
                    // (blank) and hides slot 3 (missing).
                    List<String> tagArr = teacherList.getTeacher_tag();
                    if (tagArr.size() > 0) {
                        itemHolder.getView(R.id.all_tag).setVisibility(View.VISIBLE);
                        // Always true inside this branch, since the list has at least one tag
                        // here.
                        if (tagArr.size() >= 1) {
                            if (!TextUtils.isEmpty(tagArr.get(0))) {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_1).setVisibility(View.VISIBLE);
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_1).setText(tagArr.get(0));
                            } else {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_1).setVisibility(View.INVISIBLE);
                            }
                        }
                        if (tagArr.size() >= 2) {
                            if (!TextUtils.isEmpty(tagArr.get(1))) {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.VISIBLE);
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_2).setText(tagArr.get(1));
                            } else {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            itemHolder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.INVISIBLE);
                        }
                        if (tagArr.size() >= 3) {
                            if (!TextUtils.isEmpty(tagArr.get(2))) {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.VISIBLE);
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_3).setText(tagArr.get(2));
                            } else {
                                itemHolder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            itemHolder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        itemHolder.getView(R.id.all_tag).setVisibility(View.INVISIBLE);
                    }

                }
            }
        };
        rv_item.setAdapter(rvativeAdapter);
        rvativeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Taps are routed by section tag. Entry grid items are told apart by their label
                // text, and the data sections use position as the index into their data list.
                Intent intent = null;
                switch (tag) {
                    case 1:
                        if (list.get(position).equals("选课中心")) {
                            // The course-selection shortcut opens no screen; it only posts
                            // EventTab(2) on the default EventBus.
                            EventBus.getDefault().post(new EventTab(2));
                        } else if (list.get(position).equals("水平测试")) {
                            // The level test opens only when LoginUtils.isLogin passes for the
                            // current login flag.
                            if (LoginUtils.isLogin(context, getIsLogin())) {
                                IntentUtils.startActivity(context, TestActivity.class);
                            }
                        } else if (list.get(position).equals("领券中心")) {
                            IntentUtils.startActivity(context, CouponActivity.class);
                        } else {
                            // The remaining labels open a WebViewActivity with a "path" URL and a
                            // "title" extra; each label picks its own page.
                            intent = new Intent(context, WebViewActivity.class);
                            if (list.get(position).equals("日本留学")) {
                                intent.putExtra("path", "http://m.edu-portal.example/abroad/index?ishide=1");
                                intent.putExtra("title", "日本留学");
                            } else if (list.get(position).equals("VIP一对一")) {
                                intent.putExtra("path", "http://m.edu-campus.example/ms-2018yiduiyi-m/");
                                intent.putExtra("title", "VIP一对一");
                            }
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        intent = new Intent(context, ClassPlayerActivity.class);
                        intent.putExtra("title", "教师详情");
                        // Teacher cards open ClassPlayerActivity in teacher mode, identified only
                        // by the teacher id.
                        intent.putExtra("teacherId", data.getTeacher().get(position).getTeacher_id());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(context, ActiveDetailActivity.class);
                        // The whole activity bean goes to the detail screen as a Serializable
                        // extra.
                        intent.putExtra("data", (Serializable) data.getActivity().get(position));
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, ClassPlayerActivity.class);
                        intent.putExtra("title", "班级详情");
                        // course_way "1" marks a video course, which also passes its set id and
                        // way value. Every course also passes its full bean as "classData".
                        if (data.getCourse().get(position).getCourse_way().equals("1")) {
                            intent.putExtra("classTag", "视频课程");
                            intent.putExtra("classTag_setid", data.getCourse().get(position).getSet_id());
                            intent.putExtra("isway", data.getCourse().get(position).getCourse_way());
                        } else {
                            intent.putExtra("classTag", "课程");
                        }
                        intent.putExtra("classData", (Serializable) data.getCourse().get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Appends size empty strings so a nested adapter gets one item per data element. With size 0
     * nothing is added and the section stays empty.
     */
    private void initSize(int size, List<String> courseList) {
        for (int i = 0; i < size; i++) {
            courseList.add("");
        }
    }

    @Override
    public void onSuccess(BaseBean<HomeBean> bean) {
        // Clearing first stops a refresh from adding the new banner URLs after the old ones.
        if (images.size() > 0) {
            images.clear();
        }
        data = bean.getData();
        List<BannerBean> banner = data.getBanner();
        for (BannerBean bannerBean : banner) {
            images.add(bannerBean.getBanner_img());
        }
        // A new layout manager and a new adapter are installed on every successful load, so a
        // refresh rebuilds all seven rows from the new data.
        rvHome.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        // The list itself is empty, and all seven rows come from the header count below. Each row
        // is chosen by its position, not by list items.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(getActivity(), new ArrayList<>()) {
            @Override
            protected boolean isHaveHead() {
                return true;
            }

            @Override
            protected int isHaveHeadNum() {
                return 7;
            }

            @Override
            public int getItemLayoutId(int postion) {
                // The numbers compared here are the values getItemViewType returns: 1 banner, 2 ad
                // image, 3 section list, and anything else (0) the campus map layout.
                if (postion == 1) {
                    return R.layout.item_banner;
                } else if (postion == 2) {
                    return R.layout.item_iv_home;
                } else if (postion == 5) {
                    return R.layout.item_banner_marqueeview;
                } else if (postion == 3) {
                    return R.layout.item_layout_home_course;
                } else {
                    return R.layout.layout_item_select_map;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Fixed row order: 0 banner, 1 entry grid, 2 hot courses, 3 ad image, 4
                // activities, 5 teachers, 6 campus map. All four section rows share type 3.
                if (position == 0) {
                    return 1;
                } else if (position == 3) {
                    return 2;
                } else if (position == 6) {
                    return 0;
                } else {
                    return 3;
                }
            }

            @Override
            public void bindData(RecyclerViewHolder itemHolder, int pos, String item) {
                // Both the view type and the later position checks use pos, so rows that share
                // type 3 are told apart by position.
                int itemViewType = getItemViewType(pos);
                switch (itemViewType) {
                    case 0:
                        ImageView ivLeft = itemHolder.getImageView(R.id.iv_left);
                        ImageView ivRight = itemHolder.getImageView(R.id.iv_right);
                        List<CampusEnvironmentBean> campusEnvironment = data.getCampus();
                        CustomScrollViewPager vpItem = (CustomScrollViewPager) itemHolder.getView(R.id.vp_item_map);
                        // One HomeMapViewFragment per campus, each getting its campus bean under
                        // "data". The child fragment manager ties these pages to this fragment's
                        // lifecycle.
                        List<Fragment> list_fragment = new ArrayList<>();
                        for (CampusEnvironmentBean campus : campusEnvironment) {
                            HomeMapViewFragment homeMapViewFragment = new HomeMapViewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", campus);
                            homeMapViewFragment.setArguments(bundle);
                            list_fragment.add(homeMapViewFragment);
                        }
                        vpItem.setAdapter(new MyVpPagerAdapter(getChildFragmentManager(), list_fragment));
                        // Both arrows get the last page index and share the pos field, so they
                        // step through the same pager.
                        mapSelectClick(ivLeft, vpItem, campusEnvironment.size() - 1);
                        mapSelectClick(ivRight, vpItem, campusEnvironment.size() - 1);
                        break;
                    case 1:
                        Banner banner = (Banner) itemHolder.getView(R.id.banner);
                        // The carousel shows the URLs gathered in onSuccess, and a click uses the
                        // same index into data.getBanner().
                        banner.setImages(images).setImageLoader(imageLoader).start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                CommonUtils.intentCommon(context, data.getBanner().get(position));
                            }
                        });
                        break;
                    case 2:
                        ImageView imageView = itemHolder.getImageView(R.id.iv_home);
                        BannerBean ads = data.getAds();
                        // With no ad or no ad image, the view is set to height 0 and hidden, so
                        // the row takes no space.
                        if (ads == null || ads.getBanner_img() == null) {
                            imageView.getLayoutParams().height = 0;
                            imageView.setVisibility(View.GONE);
                            break;
                        }
                        ImageUtils.setImage(context, imageView, ads.getBanner_img(), R.mipmap.list_loading);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ads is captured per bind, so the click opens the ad that was
                                // current when the row was bound.
                                CommonUtils.intentCommon(context, ads);
                            }
                        });
                        break;
                    case 3:
                        // Positions 1, 2, 4 and 5 map to section tags 1, 4, 3 and 2. Position 1
                        // sets no header texts, because setRvView hides the header for tag 1.
                        if (pos == 1) {
                            setRvView(itemHolder, 1);
                        } else if (pos == 4) {
                            itemHolder.setText(R.id.tv_item_title, "精彩活动");
                            itemHolder.setText(R.id.tv_item_right, "全部活动 >");
                            setRvView(itemHolder, 3);
                        } else if (pos == 5) {
                            itemHolder.setText(R.id.tv_item_title, "名师推荐");
                            itemHolder.setText(R.id.tv_item_right, "全部老师 >");
                            setRvView(itemHolder, 2);
                        } else if (pos == 2) {
                            itemHolder.setText(R.id.tv_item_title, "热门精品课");
                            itemHolder.setText(R.id.tv_item_right, "更多 >");
                            setRvView(itemHolder, 4);
                        } else {
                            // Only a title is set here, and the right-hand link text is cleared.
                            itemHolder.setText(R.id.tv_item_title, "校区介绍");
                            itemHolder.setText(R.id.tv_item_right, "");
                        }
                        break;
                }
            }
        };
        rvHome.setAdapter(adapter);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onFial(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void onFinish() {
        // Runs after every request, successful or not, so the first-load indicator and a
        // pull-to-refresh both close here.
        stopLoading();
        refresh.finishRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, no request is sent and the refresh closes at once as failed. Online, onFinish
        // closes it after the presenter responds.
        if (NetWorkUtils.isConnected(context)) {
            prsenter.getHomeData();
        } else {
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //个人头像
            case R.id.tv_title_user_logo:
            case R.id.iv_title_user_logo:
                // The avatar or its placeholder posts EventTab(3) only when LoginUtils.isLogin
                // passes for the current login flag.
                if (LoginUtils.isLogin(context, getIsLogin())) {
                    EventBus.getDefault().post(new EventTab(3));
                }
                break;
            //搜索
            case R.id.tv_search:
                // Search opens the shared CommonActivity, with the page name passed as its extra.
                IntentUtils.startActivity(context, CommonActivity.class, "搜索界面");
                break;
        }
    }
}
