/*
 * Home screen for exam practice that switches between a JLPT layout (a four-tab pager plus
 * past-paper and mock-paper rows) and a 高考日语 layout, based on the "japantype" preference. Each
 * onResume reads "japantype" and "goals" from SPUtils, toggles the layout groups, and requests
 * index data using goals as the grade. It also requests the notice bar, but only for logged-in
 * users. The index response fills the countdown, either a training image or an ad banner, and the
 * two horizontal lists. Taps either open list screens chosen by japantype, or fetch a paper and
 * pass it as a Serializable extra to a test screen. Picking a level in the popup saves both
 * preferences and calls onResume to reload.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.adapter.HomeVpAdaple;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.home.activity.JapanlistsActivity;
import com.garnonex.examination.view.home.activity.ModelTestDetailsActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.activity.TruequelistsActivity;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.home.homebean.IndexBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.view.my.bean.MineNoticeBean;
import com.garnonex.examination.widget.GlideImageLoader;
import com.garnonex.examination.widget.GlideRoundTransform;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.video.GlideApp;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener, and onClick dispatches by view id for every control
 * registered in initView, while my_select_type and the popup rows get anonymous listeners instead.
 */
public class HomeFragment extends BaseFrag implements View.OnClickListener {


    /**
     * Bound views come from the layout returned by getLayoutId and are used by every method below,
     * including the network callbacks, which update them once a response arrives.
     */
    @BindView(R.id.my_select_type)
    RelativeLayout my_select_type;
    @BindView(R.id.home_tab)
    TabLayout home_tab;
    @BindView(R.id.home_vp)
    ViewPager home_vp;
    /**
     * Titles and fragments are paired by index in HomeVpAdaple, so title i must describe fragment
     * i; initTitile and initFragment each replace these lists with new ones in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.home_tv_countdown)
    TextView home_tv_countdown;

    @BindView(R.id.iv_training_img)
    ImageView iv_training_img;
    @BindView(R.id.tv_home_next_linian)
    TextView tv_home_next_linian;
    @BindView(R.id.tv_home_next_moni)
    TextView tv_home_next_moni;
    @BindView(R.id.ll_Practice_atwill)
    LinearLayout ll_Practice_atwill;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.tv_written_home1)
    TextView tv_written_home1;
    @BindView(R.id.tv_written_home2)
    TextView tv_written_home2;
    @BindView(R.id.tv_written_home5)
    TextView tv_written_home5;
    @BindView(R.id.tv_written_home6)
    TextView tv_written_home6;
    @BindView(R.id.home_rv_linian)
    RecyclerView home_rv_linian;
    @BindView(R.id.home_rv_simulation_questions)
    RecyclerView home_rv_simulation_questions;
    @BindView(R.id.banner_home_ad)
    Banner banner_home_ad;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.rl_btoom_brand)
    RelativeLayout rl_btoom_brand;
    @BindView(R.id.iv_shutdownclos)
    ImageView iv_shutdownclos;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.iv_model_title)
    ImageView iv_model_title;
    @BindView(R.id.ll_home_top_group)
    LinearLayout ll_home_top_group;
    @BindView(R.id.ll_home_japan)
    LinearLayout ll_home_japan;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Holds the list last passed to setHomeAdBanners; the banner click listener reads this field
     * rather than its own parameter, so after a reload it indexes the newest list.
     */
    private List<IndexBean.BannersBean> homeAdBanners = new ArrayList<>();//广告
    /**
     * Stays null until getMainNotice succeeds; the rl_btoom_brand click checks for null and empty
     * before opening the first notice.
     */
    private List<MineNoticeBean> mineNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initView(View view) {
        // Every view registered here has a matching case in onClick; a view added here without a
        // case would be ignored by the switch.
        tv_home_next_linian.setOnClickListener(this);
        tv_home_next_moni.setOnClickListener(this);
        iv_shutdownclos.setOnClickListener(this);

        ll_Practice_atwill.setOnClickListener(this);
        ll_level.setOnClickListener(this);
        rl_btoom_brand.setOnClickListener(this);
        bt_add.setOnClickListener(this);

        iv_training_img.setOnClickListener(this);

        // These four sections are the 高考日语 layout's entries and, unlike the others, call
        // getVocabulary without the isFastClick or login checks.
        tv_written_home1.setOnClickListener(this);//听力
        tv_written_home5.setOnClickListener(this);//日语知识应用
        tv_written_home6.setOnClickListener(this);//阅读
        tv_written_home2.setOnClickListener(this);//写作


        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews; both lists scroll horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_rv_linian.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_rv_simulation_questions.setLayoutManager(manager1);


        // Both lists must be filled before the adapter at the next step is built, because
        // HomeVpAdaple is constructed from them.
        initTitile();
        initFragment();

        HomeVpAdaple homeVpAdaple = new HomeVpAdaple(getChildFragmentManager(), mFragmentList, mTitleList);
        home_vp.setAdapter(homeVpAdaple);

        // setupWithViewPager rebuilds the tab strip from the pager adapter and links selection in
        // both directions, so tapping a tab changes page and swiping changes the selected tab.
        home_tab.setupWithViewPager(home_vp);


    }


    /**
     * Opens the level popup with type 1, the variant showing all six choices (高考日语 and N1 to N5).
     */
    @Override
    public void initData() {
        my_select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"考试类型 my_select_type "+v);
                // The popup opens only when ClickUtils.isFastClick returns true; the same gate
                // wraps most click paths in this class.
                if (ClickUtils.isFastClick()) {
                    Log.e(TAG,"考试类型 my_select_type isFastClick "+1);
                    showPopupwindow(1);
                }
            }
        });
    }

    /**
     * Tab titles in the same order as initFragment's fragments: 文字·词汇, 语法, 阅读, 听力.
     */
    private void initTitile() { //切换下面的顶部状态栏同时显示文字
        mTitleList = new ArrayList<>();
        mTitleList.add("文字·词汇");
        mTitleList.add("语法");
        mTitleList.add("阅读");
        mTitleList.add("听力");

        // Scrollable mode lets tabs keep their natural width and scroll sideways instead of being
        // squeezed to fit.
        home_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        home_tab.addTab(home_tab.newTab().setText(mTitleList.get(0)));
        home_tab.addTab(home_tab.newTab().setText(mTitleList.get(1)));
        home_tab.addTab(home_tab.newTab().setText(mTitleList.get(2)));
        home_tab.addTab(home_tab.newTab().setText(mTitleList.get(3)));

    }

    /**
     * Four pages, index-aligned with mTitleList; adding a page means adding a title at the same
     * position.
     */
    private void initFragment() { //切换下面的顶部状态栏的详情结果
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new WrittenwordsFragment());//文字·词汇
        mFragmentList.add(new MgrammarFragment());//语法
        mFragmentList.add(new MreadFragment());//阅读
        mFragmentList.add(new MhearingFragment());//听力
    }

    /**
     * Runs on each return to the screen and is also called directly by the popup listeners after a
     * new choice is saved, so it is the single refresh path. Defaults are "JLPT" for japantype and
     * an empty goals string.
     */
    @Override
    public void onResume() {
        super.onResume();
        String japantype = (String)SPUtils.getData(context, "japantype", "JLPT");//高考日语   JLPT
        String goals = (String)SPUtils.getData(context, "goals", "");

        // The 高考日语 mode hides the JLPT groups and shows ll_home_japan, and the other mode reverses
        // this. ll_model is not restored in the else branch; getIndex's response sets its
        // visibility in either mode.
        if (japantype.equals("高考日语")){
            ll_home_top_group.setVisibility(View.GONE);
            ll_model.setVisibility(View.GONE);

            home_tab.setVisibility(View.GONE);
            home_vp.setVisibility(View.GONE);
            ll_home_japan.setVisibility(View.VISIBLE);
        }else {
            ll_home_japan.setVisibility(View.GONE);

            home_vp.setVisibility(View.VISIBLE);
            home_tab.setVisibility(View.VISIBLE);
            ll_home_top_group.setVisibility(View.VISIBLE);
        }
        // The index request runs on every resume with goals as the grade, so a never-chosen level
        // sends an empty string.
        getIndex(goals);
        // The notice request is skipped when logged out, which leaves the notice bar and
        // mineNotice as they were.
        if (getIsLogin()) {
            getMainNotice();
        }
        Log.e("goals",""+goals);
        Log.e("goals","japantype:"+japantype);
        // Only goals "1" to "5" change the label here; any other value, such as "" or the "0"
        // stored by the 高考日语 choice, leaves tv_type unchanged.
        if (goals.equals("1")) {
            tv_type.setText("JLPT N1 考试题库");
        } else if (goals.equals("2")) {
            tv_type.setText("JLPT N2 考试题库");
        } else if (goals.equals("3")) {
            tv_type.setText("JLPT N3 考试题库");
        }else if (goals.equals("4")) {
            tv_type.setText("JLPT N4 考试题库");
        }else if (goals.equals("5")) {
            tv_type.setText("JLPT N5 考试题库");
        }
        // Checked after the goals branch so that in 高考日语 mode this label wins over any JLPT label
        // set just above.
        if (japantype.equals("高考日语")){
            tv_type.setText("高考日语 考试题库");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is stopped whenever the fragment leaves the foreground, and this class restarts
        // it only through start() in setHomeAdBanners on a later index load.
        if (banner_home_ad != null) {
            banner_home_ad.stopAutoPlay();
        }
    }

    /**
     * 公告栏
     */
    private void getMainNotice() {
        // The notice list is stored even when it is null or empty. The bar is only made visible,
        // never hidden, here, showing the first notice's title; the close button and a tap on the
        // bar hide it.
        new MyLoader(getActivity()).getMainNotice("1").subscribe(new MySubscriber<BaseBean<List<MineNoticeBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MineNoticeBean>> listBaseBean) {
                mineNotice = listBaseBean.getData();
                if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    rl_btoom_brand.setVisibility(View.VISIBLE);
                    tv_prompt.setText(listBaseBean.getData().get(0).getMessage_title());
                }
            }

            // No loading indicator was shown for this request, so there is nothing to stop when it
            // finishes.
            @Override
            protected void onFinish() {

            }
        });
    }

    private void getIndex(String grade) {

        // The indicator shown here is cleared in onFinish, which is paired with every request that
        // calls showLoading.
        showLoading();
        new MyLoader(getActivity())
                .getIndex(grade)
                .subscribe(new SxlSubscriber<BaseBean<IndexBean>>() {
                    @Override
                    public void onSuccess(BaseBean<IndexBean> baseBeanBaseBean) {
                        IndexBean indexBean = baseBeanBaseBean.getData();
                        home_tv_countdown.setText(indexBean.getCountdown());
                        // A non-empty training image takes priority over banners. For example, an
                        // empty training image with two banners shows the banner and hides the
                        // image, and if neither is present the whole ll_model block is hidden.
                        if (indexBean.getTraining_img() != null &&
                                !indexBean.getTraining_img().equals("")) {
                            ll_model.setVisibility(View.VISIBLE);
                            iv_model_title.setVisibility(View.VISIBLE);
                            iv_training_img.setVisibility(View.VISIBLE);
                            banner_home_ad.setVisibility(View.GONE);
                            // Loads the image with GlideRoundTransform(7) applied before placing
                            // it into iv_training_img.
                            GlideApp.with(getActivity())
                                    .load(indexBean.getTraining_img())
                                    .transform(new GlideRoundTransform(7))
                                    .into(iv_training_img);

                        } else if (indexBean.getBanners() != null && indexBean.getBanners().size() > 0) {
                            ll_model.setVisibility(View.VISIBLE);

                            iv_model_title.setVisibility(View.GONE);
                            iv_training_img.setVisibility(View.GONE);
                            banner_home_ad.setVisibility(View.VISIBLE);
                            setHomeAdBanners(indexBean.getBanners());//广告栏
                        } else {
                            ll_model.setVisibility(View.GONE);
                        }

                        // A fresh adapter is built on every successful load, so the past-paper row
                        // always reflects the latest response.
                        setRealQuestions(baseBeanBaseBean.getData().getReal_questions());//历年真题
                        // When the simulation list is empty, setSimulation is skipped and the
                        // RecyclerView keeps whatever adapter it already had.
                        if (baseBeanBaseBean.getData().getSimulation_questions().size()>0)
                            setSimulation(baseBeanBaseBean.getData().getSimulation_questions());//模拟试题
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 广告
     * @param homeAdBanners
     */
    private void setHomeAdBanners(List<IndexBean.BannersBean> homeAdBanners) {
        // The field is replaced before the listener is attached, so banner position i maps to
        // entry i of this same list, because images is built in the same order.
        this.homeAdBanners = homeAdBanners;
        List<String> images = new ArrayList<>();
        for (IndexBean.BannersBean adBean : homeAdBanners) {
            images.add(adBean.getBanner_img());
        }
        banner_home_ad.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_home_ad.setImageLoader(new GlideImageLoader());
        banner_home_ad.setImages(images);
        banner_home_ad.isAutoPlay(true);
        // Slides advance every 3000 ms while autoplay is on.
        banner_home_ad.setDelayTime(3000);
        banner_home_ad.start();
        banner_home_ad.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ClickUtils.isFastClick()) {
                    // The bounds check guards against a position outside the stored list; a banner
                    // with a null or empty URL does nothing when tapped.
                    if (position < HomeFragment.this.homeAdBanners.size()) {
                        IndexBean.BannersBean bannerBean = HomeFragment.this.homeAdBanners.get(position);
                        String bannerUrl = bannerBean.getBanner_url();
                        if (bannerUrl != null && !bannerUrl.equals("")) {
                            Intent intent = new Intent();
                            intent.putExtra("path",bannerUrl);
                            intent.putExtra("title","广告详情");
                            intent.setClass(getContext(), WebViewActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 历年真题
     * @param real_questionsbean
     */
    private void setRealQuestions(List<String> real_questionsbean) {
        // Builds a copy that both the adapter and the click listener capture, so a click position
        // indexes exactly the items being displayed.
        List<String> questionbean = new ArrayList<>();
        for (int i = 0; i < real_questionsbean.size(); i++) {
            questionbean.add(real_questionsbean.get(i));
        }

        // Each item is one string shown in the home_year text view of real_questionsbean_item.
        BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context, questionbean) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                TextView home_year = holder.getTextView(R.id.home_year);
                home_year.setText(item);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.real_questionsbean_item;
            }
        };
        home_rv_linian.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // japantype is read at click time, not when the list was built, so the current
                    // preference decides the target: JapanlistsActivity with code 6 or
                    // TruequelistsActivity with code 1, plus the clicked string. These are the
                    // same codes the tv_home_next_linian "more" link uses without an item.
                    String japantype = (String)SPUtils.getData(context, "japantype", "JLPT");//高考日语   JLPT
                    if (japantype.equals("高考日语")){
                        IntentUtils.startActivity(getActivity(), JapanlistsActivity.class, 6,questionbean.get(position));
                    }else {
                        IntentUtils.startActivity(getActivity(), TruequelistsActivity.class, 1,questionbean.get(position));
                    }
                }
            }
        });
    }

    /**
     * 模拟试题
     * @param simulation_questionsbean
     */
    private void setSimulation(List<String> simulation_questionsbean) {
        // Same copy-and-capture pattern as setRealQuestions, so clicks index the displayed list.
        List<String> questionbean = new ArrayList<>();
        for (int i = 0; i < simulation_questionsbean.size(); i++) {
            questionbean.add(simulation_questionsbean.get(i));
        }

        BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(context, questionbean) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                LinearLayout ll_simulation_bg = holder.getLinearLayout(R.id.ll_simulation_bg);
                TextView home_tv = holder.getTextView(R.id.simulation_tv_cen);
                // Background images are chosen only for positions 0 to 6, one per position;
                // positions 7 and above set no background here.
                if (position == 0) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions1));
                } else if (position == 1) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions2));

                } else if (position == 2) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions3));

                } else if (position == 3) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions4));

                } else if (position == 4) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions5));

                } else if (position == 5) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions6));


                } else if (position == 6) {
                    ll_simulation_bg.setBackground(getResources().getDrawable(R.mipmap.homepage_examinationquestions7));
                }
                home_tv.setText(item);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.simulation_item;
            }
        };
        home_rv_simulation_questions.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // Mirrors the past-paper click, with code 7 for JapanlistsActivity and code 2
                    // for TruequelistsActivity, matching the tv_home_next_moni "more" link.
                    String japantype = (String)SPUtils.getData(context, "japantype", "JLPT");//高考日语   JLPT
                    if (japantype.equals("高考日语")){
                        IntentUtils.startActivity(getActivity(), JapanlistsActivity.class, 7,questionbean.get(position));
                    }else {
                        IntentUtils.startActivity(getActivity(), TruequelistsActivity.class, 2,questionbean.get(position));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // bt_add and iv_training_img both open ModelTestDetailsActivity, but only after
            // isFastClick and then LoginUtils.isLogin return true.
            case R.id.bt_add:
                //模拟试题的顶部布局-加号
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, ModelTestDetailsActivity.class);
                    }
                }
                break;
            // Closing the notice needs no throttle or login; the bar stays hidden until a later
            // notice response makes it visible again.
            case R.id.iv_shutdownclos:
                //关掉公告   右边的x
                rl_btoom_brand.setVisibility(View.GONE);
                break;
            case R.id.iv_training_img:
                //模拟试题的顶部布局-点击进入
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, ModelTestDetailsActivity.class);
                    }
                }
                break;
            // Passes type "3" to protruding, which fetches a practice paper for the saved goals
            // level.
            case R.id.ll_Practice_atwill:
                //随手练
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        protruding("3");
                    }
                }
                break;
            case R.id.ll_level:
                //水平测试
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        getlevelpaper();
                    }
                }
                break;
            // The list screen and its code depend on japantype at click time: 6 or 1 for past
            // papers here, and 7 or 2 for mock papers in the next case.
            case R.id.tv_home_next_linian:
                //点击历年真题的更多, 进入试题列表
                if (ClickUtils.isFastClick()) {
                    String japantype = (String)SPUtils.getData(context, "japantype", "JLPT");//高考日语   JLPT
                    if (japantype.equals("高考日语")){
                        IntentUtils.startActivity(getActivity(), JapanlistsActivity.class, 6);
                    }else {
                        IntentUtils.startActivity(getActivity(), TruequelistsActivity.class, 1);
                    }
                }
                break;
            case R.id.tv_home_next_moni:
                //点击模拟试题的更多, 进入试题列表
                if (ClickUtils.isFastClick()) {
                    String japantype = (String)SPUtils.getData(context, "japantype", "JLPT");//高考日语   JLPT
                    if (japantype.equals("高考日语")){
                        IntentUtils.startActivity(getActivity(), JapanlistsActivity.class, 7);
                    }else {
                        IntentUtils.startActivity(getActivity(), TruequelistsActivity.class, 2);
                    }
                }
                break;
            case R.id.rl_btoom_brand:
                //一条公告的顶部布局
                if (ClickUtils.isFastClick()) {
                    // Opens the first notice's message_detail in WebViewActivity, then hides the
                    // bar so it does not stay on screen after being read.
                    if (mineNotice != null && mineNotice.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("path", mineNotice.get(0).getMessage_detail());
                        intent.putExtra("title", "消息详情");
                        intent.setClass(getContext(), WebViewActivity.class);
                        startActivity(intent);

                        rl_btoom_brand.setVisibility(View.GONE);
                    }
                }
                break;
            // The first argument is the code passed to getVogapkao and the second becomes the test
            // screen title: 听力 4, 日语知识应用 6, 阅读 3, 写作 5.
            case R.id.tv_written_home1://听力
                getVocabulary(4,"听力");
                break;
            case R.id.tv_written_home5://日语知识应用
                getVocabulary(6,"日语知识应用");
                break;
            case R.id.tv_written_home6://阅读
                getVocabulary(3,"阅读");
                break;
            case R.id.tv_written_home2://写作
                getVocabulary(5,"写作");
                break;
        }
    }

    /**
     * 听力 日语知识应用 阅读 写作
     */
    private void getVocabulary(int i,String title) {
        // On success the whole exam list goes to JapaneseTestActivity with a fixed type of "专项训练".
        // The cast needs the returned List to be Serializable, or it throws ClassCastException.
        showLoading();
        new MyLoader(getActivity())
                .getVogapkao(i)
                .subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PaperBean.ExamBean>> listBaseBean) {
                        Log.e("wwwwwwww","ddd:"+listBaseBean.getData().toString());
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) listBaseBean.getData());
                        intent.putExtra("title", title);
                        intent.putExtra("type","专项训练");
                        intent.setClass(getContext(), JapaneseTestActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * 随手练
     */
    private void protruding(String type) {
        // goals is re-read from preferences on each call and joined with "" to turn the stored
        // value into a String. The paper's exam list and paper_id are passed to TestStartActivity
        // with type "历年真题" and title "随手练".
        showLoading();
        new MyLoader(getActivity())
                .gettest(type, "" + SPUtils.getData(context, "goals", ""))
                .subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PaperBean> paperBeanBaseBean) {
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) paperBeanBaseBean.getData().getExam());
                        intent.putExtra("title", "随手练");
                        intent.putExtra("paperid", paperBeanBaseBean.getData().getPaper_id());
                        intent.putExtra("type", "历年真题");

                        intent.setClass(context, TestStartActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * 水平测试
     */
    private void getlevelpaper() {
        // Same flow as protruding, but the endpoint takes only the goals level, and both "type"
        // and the extra "modeltype" extra are set to "水平测试".
        showLoading();
        new MyLoader(getActivity())
                .getlevelpaper("" + SPUtils.getData(context, "goals", ""))
                .subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PaperBean> paperBeanBaseBean) {
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) paperBeanBaseBean.getData().getExam());
                        intent.putExtra("title", "水平测试");
                        intent.putExtra("paperid", paperBeanBaseBean.getData().getPaper_id());
                        intent.putExtra("type", "水平测试");
                        intent.putExtra("modeltype","水平测试");

                        intent.setClass(context, TestStartActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * Creates a new popup on each call, full width and wrapped height, and shows it at the bottom;
     * a choice or a tap on the mask or cancel dismisses it.
     */
    public void showPopupwindow(int type) {
        Log.e(TAG,"选择考试等级 showPopupwindow type"+type);
        View popupView = LayoutInflater.from(context).inflate(R.layout.item_goals_popupwindow, null);
        // 创建PopupWindow对象
        PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        mPopWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        mPopWindow.setOutsideTouchable(true);

        // 显示窗口
        // 第一个参数，view---相对于哪个控件的位置(正下，正中都行)，
        // 第二个参数：gravity---基于view的x和y轴，默认左上角（0，0）
        // 第三，四个参数，距离point的位置
        mPopWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        // Listeners are wired after the popup is shown, and the PopupWindow itself is passed so
        // each handler can dismiss it.
        setOnPopupViewClick(type, popupView, mPopWindow);
    }
    private void setOnPopupViewClick(int type, View popupView, PopupWindow popupWindow) {
        // Both the mask and the cancel text only dismiss, leaving the saved preferences unchanged.
        RelativeLayout rl_profile_share_mask = popupView.findViewById(R.id.rl_profile_share_mask);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);

        TextView tv_n0 = popupView.findViewById(R.id.tv_n0);//日语
        TextView tv_n1 = popupView.findViewById(R.id.tv_n1);
        TextView tv_n2 = popupView.findViewById(R.id.tv_n2);
        TextView tv_n3 = popupView.findViewById(R.id.tv_n3);
        TextView tv_n4 = popupView.findViewById(R.id.tv_n4);
        TextView tv_n5 = popupView.findViewById(R.id.tv_n5);

        rl_profile_share_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Type 1 shows and labels all six rows. Any other type hides tv_n0, tv_n1, tv_n4 and tv_n5
        // and relabels only tv_n2 and tv_n3, whose listeners below are the same in either mode and
        // still store goals 2 and 3.
        if (type==1){
            tv_n1.setVisibility(View.VISIBLE);
            tv_n4.setVisibility(View.VISIBLE);
            tv_n5.setVisibility(View.VISIBLE);
            tv_n0.setText("高考日语 考试题库");
            tv_n1.setText("JLPT N1 考试题库");
            tv_n2.setText("JLPT N2 考试题库");
            tv_n3.setText("JLPT N3 考试题库");
            tv_n4.setText("JLPT N4 考试题库");
            tv_n5.setText("JLPT N5 考试题库");
        }else {
            tv_n0.setVisibility(View.GONE);
            tv_n1.setVisibility(View.GONE);
            tv_n4.setVisibility(View.GONE);
            tv_n5.setVisibility(View.GONE);
            tv_n2.setText("JLTP");
            tv_n3.setText("高考日语");
        }
        // Stores japantype 高考日语 with goals "0"; the reload then shows the 高考日语 layout and calls
        // getIndex("0").
        tv_n0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n0.setOnClickListener ");
                tv_type.setText("高考日语 考试题库");
                SPUtils.putData(context,"japantype","高考日语");
                SPUtils.putData(context,"goals","0");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                // onResume is called directly so the screen reloads from the preferences just
                // written, without waiting for a lifecycle change.
                onResume();
            }
        });
        // tv_n1 through tv_n5 follow the same steps: set the label, store japantype "JLPT" and
        // goals "1" to "5", dismiss, then reload.
        tv_n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n1.setOnClickListener ");
                tv_type.setText("JLPT N1 考试题库");
                SPUtils.putData(context,"japantype","JLPT");
                SPUtils.putData(context,"goals","1");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                onResume();
            }
        });
        tv_n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n2.setOnClickListener ");
                tv_type.setText("JLPT N2 考试题库");
                SPUtils.putData(context,"japantype","JLPT");
                SPUtils.putData(context,"goals","2");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                onResume();
            }
        });
        tv_n3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n3.setOnClickListener ");
                tv_type.setText("JLPT N3 考试题库");
                SPUtils.putData(context,"japantype","JLPT");
                SPUtils.putData(context,"goals","3");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                onResume();
            }
        });
        tv_n4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n4.setOnClickListener ");
                tv_type.setText("JLPT N4 考试题库");
                SPUtils.putData(context,"japantype","JLPT");
                SPUtils.putData(context,"goals","4");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                onResume();
            }
        });
        // The last row stores goals "5", which onResume maps back to the "JLPT N5 考试题库" label on
        // later resumes.
        tv_n5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tv_n5.setOnClickListener ");
                tv_type.setText("JLPT N5 考试题库");
                SPUtils.putData(context,"japantype","JLPT");
                SPUtils.putData(context,"goals","5");

                popupWindow.dismiss();
                Log.e(TAG,"setOnPopupViewClick onResume");
                onResume();
            }
        });
    }
}
