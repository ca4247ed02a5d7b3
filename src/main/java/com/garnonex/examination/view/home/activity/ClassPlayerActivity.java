/*
 * Runs a course-detail screen: a video player on top and, below it, pages picked by the "title"
 * intent extra (class or course detail, teacher, video list or study material). initView registers
 * for EventBus events, sets up the player and its gesture handlers, and may start the "vid" extra
 * at once. initData then builds the pages for the given title. In the class-detail branches the
 * pages are built only after the network detail reply, which fills detailData, fragments and
 * mTitles and then calls setController. Every playback path ends in play(): the preview start
 * button, EventPlayPath events, and the playurl/videoplayurl callbacks from the catalogue
 * fragments. The button handlers read the shared fields these callbacks fill, so they do nothing
 * until the data has arrived.
 */
package com.garnonex.examination.view.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.impl.IVideolist;
import com.garnonex.examination.impl.Icatalogueplayer;
import com.garnonex.examination.model.bean.ActcatalogBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.ClassDetailBean;
import com.garnonex.examination.model.bean.FileDetBean;
import com.garnonex.examination.model.bean.InsclueBean;
import com.garnonex.examination.model.bean.VideoCourseBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.net.CourseOnlineLoader;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.courseonline.fragment.CourseDetailFragment;
import com.garnonex.examination.view.dialog.MakeDialog;
import com.garnonex.examination.view.home.fragment.CatalogueFragment;
import com.garnonex.examination.view.home.fragment.TabFragment;
import com.garnonex.examination.view.home.fragment.VideoListFragment;
import com.garnonex.examination.view.home.fragment.VpTabFragment;
import com.garnonex.examination.view.home.webview.WebViewKfActivity;
import com.garnonex.examination.view.my.activity.MyCourseVideoActivity;
import com.garnonex.examination.view.my.fragment.CatalogueVideoFragment;
import com.garnonex.examination.view.my.fragment.MyFileDetFragment;
import com.lanretor.baselibrary.utils.FragNavController;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.UserInfo;
import com.lanretor.video.video.player.PlayMode;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerPreviewView;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;
import com.lanretor.video.video.player.util.PolyvErrorMessageUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Icatalogueplayer and IVideolist so that catalogueFragment and videoFragment can call
 * back into playurl and videoplayurl. Both callbacks go to play() with isMustFromLocal false.
 */
public class ClassPlayerActivity extends BaseAct implements Icatalogueplayer, IVideolist {


    /**
     * The text of this button selects what btnOrder does. initTransaction sets it to "立即观看" or
     * "选班报名".
     */
    @BindView(R.id.btn_common)
    Button btnCommon;
    /**
     * Bottom action bar. It is hidden for an empty title and for non-class pages, and shown or
     * hidden by tab selection in setController and by btnOrder.
     */
    @BindView(R.id.all_bottom)
    LinearLayout allBottom;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView videoView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController polyvPlayerMediaController;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView volumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView lightView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView progressView;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView marqueeView;
    /**
     * Preview cover shown before playback. Its start button is wired either by setTopPlayVideo or
     * by onEvent, and both lead to play().
     */
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    /**
     * Player container. play() makes it visible, and its layout height is copied by setNoScroll
     * and by the material branch of onEvent.
     */
    @BindView(R.id.view_layout_parent)
    RelativeLayout viewLayoutParent;
    /**
     * Host container for the FragNavController pages and for the teacher, video-list and material
     * fragments.
     */
    @BindView(R.id.fragment_container_common)
    FrameLayout fragmentContainerCommon;
    /**
     * Segment tabs whose labels are mTitles. They can hold one more label than there are
     * fragments.
     */
    @BindView(R.id.class_detail_tablayout)
    SegmentTabLayout classDetailTablayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.all_top)
    RelativeLayout allTop;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.all_material)
    RelativeLayout allMaterial;
    @BindView(R.id.tv_titlef)
    TextView tv_titlef;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tab_list_details)
    TabLayout tab_list_type;
    @BindView(R.id.tab_vp)
    ViewPager tab_list_vp;
    /**
     * Catalogue strip, made visible only when the "actFlige" extra is "1".
     */
    @BindView(R.id.lin_list_details)
    LinearLayout linlistdetaile;
    /*未启用wifi*/
    @BindView(R.id.all_no_wifi)
    RelativeLayout allNoWifi;
    /**
     * Confirm button on the no-Wi-Fi overlay. play() replaces its click listener on every call
     * made without Wi-Fi.
     */
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.all_bottom_right)
    LinearLayout allBottomRight;
    @BindView(R.id.tv_collect)
    CheckBox cbCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_audition)
    Button btnAudition;
    @BindView(R.id.tv_online_advisory)
    TextView tvOnlineAdvisory;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Created in initData and used for the classDetail and courseDetail requests in
     * initTransaction.
     */
    private CourseOnlineLoader courseOnlineLoader;
    /**
     * Stays null until a class-detail reply calls setController. btnOrder checks for null before
     * switching tabs.
     */
    FragNavController controller;
    private Context context;
    /**
     * ClassBean taken from the "classData" extra in the class-detail branch. Sharing, collecting
     * and the audition fallback read it.
     */
    private ClassBean data;
    /**
     * Filled only by the "视频课程" reply and the default-tag reply. The "班级" reply stores its result
     * in a local variable that shadows the data field, so detailData stays null on that path.
     */
    private ClassDetailBean detailData;
    /**
     * Read from the "classTag_setid" extra only in the "视频课程" branch. It stays null elsewhere, yet
     * freeadd and the audition text still use it.
     */
    private String setid;


    /**
     * Reassigned by initData, getInsclue and setFiledet. Each request builds a new HomePageLoader.
     */
    private HomePageLoader loader;
    private String uid;
    private String material_type;
    /**
     * Value of the "title" extra. initTransaction and onEvent compare it to fixed page names to
     * choose their behaviour.
     */
    private String title;
    /**
     * Created only in the class-detail branch. Its order matches the first entries of mTitles, and
     * setController and btnOrder use its size to tell which titles have a page.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Tab labels. Any entry at an index of fragments.size() or higher, such as "其他班级" or "所有班级",
     * has no page behind it.
     */
    String[] mTitles;
    private List<ActcatalogBean> catalogList;
    /**
     * With the "立即观看" label, a logged-in user can enrol in a free course. Only an original price
     * of exactly "0" counts, and enrolment goes through freeadd. A code of 1 in the reply opens
     * MyCourseVideoActivity with 9; any other code only shows the message. A non-free price or a
     * null detailData does nothing here.
     */
    @OnClick(R.id.btn_common)
    void btnOrder(){
        if (btnCommon.getText().equals("立即观看")){
            if (LoginUtils.isLogin(mContext, getIsLogin())){
                if (detailData!=null){
                    // This is a plain string comparison on the price text, so only the exact text
                    // "0" takes the free path.
                    if (detailData.getCourse_originalPrice().equals("0")){
                        new HomePageLoader(this).freeadd(setid,detailData.getClass_id()).subscribe(new MySubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                if (bean.getCode() == 1) {
                                    ToastUtils.ToastMessage(mContext, "" + bean.getMsg());
                                    IntentUtils.startActivity(context, MyCourseVideoActivity.class,9);
                                }else {
                                    ToastUtils.ToastMessage(mContext, "" + bean.getMsg());
                                }
                            }
                            @Override
                            protected void onFinish() {
                            }
                        });
                    }
                }
            }
        }else if (btnCommon.getText().equals("选班报名")) {
            //选班报名
            // The class list tab has no page here, so there is nothing to switch to.
            if (mTitles == null || controller == null || mTitles.length > fragments.size()) {
                return;
            }
            // Switches to the last page and hides the bottom bar. With three titles that is index
            // 2; otherwise it is index 1.
            if (mTitles.length > 2) {
                controller.switchTab(2);
                classDetailTablayout.setCurrentTab(2);
                allBottom.setVisibility(View.GONE);
            } else {
                controller.switchTab(1);
                classDetailTablayout.setCurrentTab(1);
                allBottom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sends a free-audition request for a logged-in user. The message names the course title,
     * taken from detailData when present and otherwise from data, followed by setid. When the user
     * is not logged in it only writes a log line.
     */
    @OnClick(R.id.btn_audition)
    void onAudition(){
        if (LoginUtils.isLogin(mContext,getIsLogin())){
            UserInfo userInfo= DbUserInfoUtils.getInstance(mContext).getUserInfo();
            if (detailData!=null){
                auditionText = "客户需要免费试听"+detailData.getCourse_title()+"课程编号:"+setid;
            }else{
                auditionText = "客户需要免费试听"+data.getCourse_title()+"课程编号:"+setid;
            }
            // Sends contact type "1" and order source "1" along with the user's stored mobile
            // number and nickname.
            getInsclue("1",userInfo.getMobile(),userInfo.getNickname(),auditionText,"1");
        }else {
            Log.e("netInsclue","2");
        }
    }

    /**
     * Holds the last audition message built by onAudition. It is kept in a field but only passed
     * on to getInsclue.
     */
    String auditionText = "";
    /**
     * Posts the contact request through a fresh HomePageLoader. Any successful reply opens the
     * MakeDialog without checking the reply code. Errors go to MySubscriber's default handling.
     */
    private void getInsclue(String c_type, String phone_num, String name, String msg, String orderfrom) {
        loader = new HomePageLoader(this);
        uid= SPUtils.getUid(this);
        loader.netInsclue(c_type,phone_num,name,msg,orderfrom).subscribe(new MySubscriber<BaseBean<InsclueBean>>() {
            @Override
            public void onSuccess(BaseBean<InsclueBean> bean) {
                showMakeDialog();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Created with the activity so that initView can register the video callback before the "视频课程"
     * reply gives it its arguments.
     */
    CatalogueVideoFragment videoFragment=new CatalogueVideoFragment();
    CatalogueFragment catalogueFragment;
    /**
     * One-page array for the catalogue ViewPager. catalogueFragment is assigned inside the
     * initializer, so the field and element 0 are the same instance.
     */
    private Fragment[] Detailsfragments=new Fragment[]{catalogueFragment=new CatalogueFragment()};
    /**
     * Page labels, one per entry of Detailsfragments. The pager adapter's getPageTitle reads them
     * by position.
     */
    private String[] Ltitles=new String[]{"目录"};
    @OnClick(R.id.tv_tel)
    void onTel(){
        // The phone number comes from the tel_number string resource.
        CommonUtils.setTel(this,getResources().getString(R.string.tel_number));
    }


    @OnClick(R.id.tv_online_advisory)
    void onlineAdvisory(){
        IntentUtils.startActivity(mContext, WebViewKfActivity.class);
    }

    /**
     * Toggles the favourite state with type 1 through CommonUtils.setCollect. The class id comes
     * from detailData when the title bar reads "课程详情" and detailData is set, otherwise from data.
     * When the user is not logged in or data is null, the checkbox click is undone by unchecking
     * it.
     */
    @OnClick(R.id.tv_collect)
    void collect(){
        if (LoginUtils.isLogin(mContext,getIsLogin()) && data!=null){
            if (getTitleView().getText().equals("课程详情") &&detailData!=null){
                new CommonUtils().setCollect(this,1,data.getSet_id(), detailData.getClass_id(),cbCollect);
            }else {
                new CommonUtils().setCollect(this,1,data.getSet_id(), data.getClass_id(),cbCollect);
            }
        }else {
            cbCollect.setChecked(false);

        }

    }
    /**
     * Registers for events, configures the player and reads the launch extras. It may start a
     * "vid" at once, applies the requested orientation, and sets up the catalogue pager when
     * "actFlige" is "1".
     */
    @Override
    protected void initView() {
        super.initView();
        context=this;
        // setOutlineProvider exists from API 21. Clearing it removes the outline the app bar draws
        // its elevation shadow from.
        if (Build.VERSION.SDK_INT >= 21) {
            appbarlayout.setOutlineProvider(null);

        }
        // Registered here and unregistered in onDestroy. Without the matching unregister, EventBus
        // would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        initPlayerView();
        PolyvScreenUtils.generateHeight16_9(this);
        // An unknown code falls back to portrait. For example, if "playMode" is 99 and
        // getPlayMode(99) gives null, playMode becomes PlayMode.portrait.getCode(), so the switch
        // below never gets a null.
        int playMode = this.getIntent().getIntExtra("playMode", PlayMode.portrait.getCode());
        // Overwrites the default "0". It is null when the extra is absent, which is why every
        // later check tests activityFlage for null.
        activityFlage = this.getIntent().getStringExtra("actFlige");
        PlayMode tmpPlayMode = PlayMode.getPlayMode(playMode);
        playMode = tmpPlayMode == null ? PlayMode.portrait.getCode() : playMode;
        String vid = this.getIntent().getStringExtra("vid");
        // Direct-play launch: plays the "vid" extra, shows "vname" as the title, and makes the
        // landscape finish icon close the activity.
        if (!TextUtils.isEmpty(vid)) {
            play(vid, false);
            String vname = this.getIntent().getStringExtra("vname");
                getTitleView().setText(vname);
                polyvPlayerMediaController.getLandIvFinish().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClassPlayerActivity.this.finish();
                    }
                });
        }
        switch (PlayMode.getPlayMode(playMode)) {
            case landScape:
                polyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                polyvPlayerMediaController.changeToPortrait();
                break;
            default:
        }

        // Registered before videoFragment gets its arguments. Its calls come back through
        // IVideolist or Icatalogueplayer to play().
        videoFragment.setIvideoPlayer(this);
        //目录
        if (activityFlage!=null&&activityFlage.equals("1")){
            linlistdetaile.setVisibility(View.VISIBLE);
            // The list arrives as a Serializable extra and is cast to List<ActcatalogBean> before
            // being handed to the catalogue page.
            catalogList= (List<ActcatalogBean>) getIntent().getSerializableExtra("listdetail");
            catalogueFragment.updatelist(catalogList);
            catalogueFragment.setIcatalogueplayer(this);
            // Pager over the single catalogue page. Its count and titles come from the
            // Detailsfragments and Ltitles arrays.
            tab_list_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return Detailsfragments[position];
                }

                @Override
                public int getCount() {
                    return Detailsfragments.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return Ltitles[position];
                }
            });
            // setupWithViewPager builds the tabs from the adapter's getPageTitle values, so this
            // shows the single "目录" tab.
            tab_list_type.setupWithViewPager(tab_list_vp);
        }
    }

    private MakeDialog dialog;
    /**
     * Builds a new MakeDialog on every call. It gives the window a fully transparent
     * ColorDrawable(0) so only the dialog's own layout shows.
     */
    private void showMakeDialog() {
        dialog = new MakeDialog(mContext);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Pending seek target in milliseconds, shared by the two swipe handlers. 0 means no swipe in
     * progress, so the next callback reloads the current position; -1 marks a target clamped at
     * the start.
     */
    private int fastForwardPos = 0;
    /**
     * Set in onStop from onActivityStop and read in onResume to decide whether playback should
     * resume.
     */
    private boolean isPlay = false;
    private void initPlayerView() {
        polyvPlayerMediaController.initConfig(viewLayoutParent);
        // When the controller is showing, the top bar is hidden and the finish icon shown; when it
        // hides, the reverse. The null checks cover allTop.
        polyvPlayerMediaController.setOnScreenClickListenerr(new PolyvPlayerMediaController.OnScreenClickListener(){
            @Override
            public void onScreenListener(boolean isShowing) {
                if (isShowing){
                    if (allTop!=null){
                        allTop.setVisibility(View.GONE);
                    }
                    polyvPlayerMediaController.getIvFinish().setVisibility(View.VISIBLE);
                }else {
                    if (allTop!=null){
                        allTop.setVisibility(View.VISIBLE);
                    }
                    polyvPlayerMediaController.getIvFinish().setVisibility(View.GONE);
                }
            }
        });
        // The controller and buffering spinner must be attached before any source is set in
        // play().
        videoView.setMediaController(polyvPlayerMediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        polyvPlayerMediaController.getIvFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassPlayerActivity.this.finish();
            }
        });
        polyvPlayerMediaController.getTvCatalog().setVisibility(View.GONE);
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                polyvPlayerMediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {

                // Status codes below 60 are shown as an error toast; all others are only logged at
                // debug level.
                if ((statusCode < 60)) {
                    Toast.makeText(ClassPlayerActivity.this, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.d(TAG, String.format("状态正常 %d", statusCode));
            }
        });
        // 自己设置播放错误事件
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playError);
                message += "(error code " + playError + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(ClassPlayerActivity.this);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                if (videoView.getWindowToken() != null) {
                    builder.show();
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isFirstTouch, isFullScreen, videoView.getBrightness(ClassPlayerActivity.this)));
                // Raises brightness by 5 and caps it at 100. For example, 98 becomes 103 and is
                // clamped to 100; the overlay shows the same value.
                int brightness = videoView.getBrightness(ClassPlayerActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(ClassPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFullScreen);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isFirstTouch, isFullScreen, videoView.getBrightness(ClassPlayerActivity.this)));
                // Lowers brightness by 5 with a floor of 0. For example, 3 becomes -2 and is
                // clamped to 0.
                int brightness = videoView.getBrightness(ClassPlayerActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(ClassPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFullScreen);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isFirstTouch, isFullScreen, videoView.getVolume()));
                // Raises volume by 10 and caps it at 100. For example, 95 becomes 105 and is
                // clamped to 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFullScreen);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isFirstTouch, isFullScreen, videoView.getVolume()));
                // Lowers volume by 10 with a floor of 0. For example, 4 becomes -6 and is clamped
                // to 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFullScreen);
            }
        });
        // When the flag is false, each callback moves the target back 10 s; when it is true, the
        // player seeks and the target resets. Trace from 30000 ms: false gives 20000, false gives
        // 10000, then true seeks to 10000. From 5000 ms, false gives -5000, which is stored as -1;
        // the later true seeks to 0. Using -1 instead of 0 keeps the target from being read as
        // "not started".
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isFirstTouch, isFullScreen));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isFullScreen) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    // A completed video does not resume after a seek on its own, so it is
                    // restarted after seeking back.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, false);
            }
        });
        // Mirror of the left swipe: +10 s per callback while the flag is false, clamped to the
        // duration. Trace with a 60000 ms duration from 55000 ms: false gives 65000, clamped to
        // 60000. When the video is already complete and the target equals the duration, nothing is
        // seeked or started.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeRight %b %b", isFirstTouch, isFullScreen));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isFullScreen) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, true);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isFirstTouch, boolean isFullScreen) {
                // && binds tighter than ||, so the condition reads isInPlaybackState() ||
                // (isExceptionCompleted() && controller != null).
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && polyvPlayerMediaController != null) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });
    }

    /**
     * Hides the preview play button until setTopPlayVideo or onEvent finds a video to play, then
     * builds the pages through initTransaction.
     */
    @Override
    protected void initData() {
        super.initData();
        loader=new HomePageLoader(this);
        polyvPlayerFirstStartView.hidePlayBtn();
        courseOnlineLoader=new CourseOnlineLoader(this,true);
        initTransaction();
    }

    /**
     * An empty title hides the bottom bar and builds no pages. "班级详情" builds its pages
     * asynchronously by "classTag". Any other title hides the tabs and adds a fixed fragment by
     * name.
     */
    private void initTransaction() {
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            allBottom.setVisibility(View.GONE);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        getTitleView().setText(title);
        bundle.putString("title", title);
        // Shows the loading state. Each request's onFinish calls stopLoading, whether the reply
        // succeeded or failed.
        if (title.equals("班级详情")) {

            showLoading();
            btnCommon.setText("立即观看");
            btnCommon.setTextColor(Color.WHITE);
            fragments = new ArrayList<>();
            String tag = getIntent().getStringExtra("classTag");
            bundle.putString("classTag",tag);
            data = (ClassBean) getIntent().getSerializableExtra("classData");
            getIvRight().setVisibility(View.VISIBLE);
            getIvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.showShare(ClassPlayerActivity.this,data.getCourse_title(),data.getCourse_img(),data.getSet_id());

                }
            });
            CourseDetailFragment detailFragment = new CourseDetailFragment();
            // Fixes two titles but adds only the detail page, so "其他班级" has no fragment and the
            // tab listener ignores it.
            if (tag.equals("班级")){
                mTitles = new String[]{"详情","其他班级"};
                if (data!=null){
                    bundle.putSerializable("classData",data);
                    courseOnlineLoader.classDetail(data.getSet_id(),data.getClass_id()).subscribe(new MySubscriber<BaseBean<ClassDetailBean>>() {
                        @Override
                        public void onSuccess(BaseBean<ClassDetailBean> bean) {
                            // This local variable shadows the data field; the reply never reaches
                            // detailData.
                            ClassDetailBean data=bean.getData();
                            polyvPlayerFirstStartView.show(data.getCourse_img(), R.mipmap.list_loading, R.mipmap.video_play);
                            setTopPlayVideo(data.getCourse_video());
                            bundle.putSerializable("classDetailData",data);
                            // The fragment holds this same Bundle object. Keys added later go into
                            // the same instance.
                            detailFragment.setArguments(bundle);
                            fragments.add(detailFragment);
                            setController();
                            // is_collection is parsed as an integer, and 1 means the course is
                            // already favourited. Text that is not a number makes parseInt throw
                            // NumberFormatException inside this callback.
                            if(Integer.parseInt(data.getIs_collection())==1){
                                cbCollect.setChecked(true);
                                cbCollect.setText("已收藏");
                            }else{
                                cbCollect.setChecked(false);
                                cbCollect.setText("收藏");
                            }
                        }
                        @Override
                        protected void onFinish() {
                            stopLoading();
                        }
                    });
                }
            }else if(tag.equals("视频课程")){
                setid=getIntent().getStringExtra("classTag_setid");
                isWay = getIntent().getStringExtra("isway");
                Log.e("idid","isWay:"+isWay );
                getTitleView().setText("课程详情");

                btnCommon.setText("立即观看");
                courseOnlineLoader.courseDetail(setid,"1").subscribe(new MySubscriber<BaseBean<ClassDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ClassDetailBean> bean) {
                        detailData=bean.getData();
                        bundle.putSerializable("classDetailData",detailData);
                        polyvPlayerFirstStartView.show(detailData.getCourse_img(), R.mipmap.list_loading, R.mipmap.video_play);
                        setTopPlayVideo(detailData.getCourse_video());

                        List<String> titles=new ArrayList<>();
                        titles.add("详情");
                        detailFragment.setArguments(bundle);
                        fragments.add(detailFragment);
                        titles.add("目录");
                        // setid and classid are added before videoFragment receives the bundle.
                        // detailFragment holds the same instance and sees them too.
                        bundle.putString("setid",setid);
                        bundle.putString("classid",detailData.getClass_id());
                        videoFragment.setArguments(bundle);
                        fragments.add(videoFragment);
                        mTitles=titles.toArray(new String[titles.size()]);
                        setController();
                        if(Integer.parseInt(detailData.getIs_collection())==1){
                            cbCollect.setChecked(true);
                            cbCollect.setText("已收藏");
                        }else{
                            cbCollect.setChecked(false);
                            cbCollect.setText("收藏");
                        }
                    }
                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });

            }else{
                getTitleView().setText("课程详情");
                btnCommon.setText("选班报名");
                if (data!=null){
                    // Replaces the "title" key written earlier into the same bundle.
                    bundle.putString("title","所有班级");
                    bundle.putSerializable("classData",data);
                    courseOnlineLoader.courseDetail(data.getSet_id(),"1").subscribe(new MySubscriber<BaseBean<ClassDetailBean>>() {
                        @Override
                        public void onSuccess(BaseBean<ClassDetailBean> bean) {
                            detailData=bean.getData();
                            bundle.putSerializable("classDetailData",detailData);
                            polyvPlayerFirstStartView.show(detailData.getCourse_img(), R.mipmap.list_loading, R.mipmap.video_play);
                            setTopPlayVideo(detailData.getCourse_video());

                            List<String> titles=new ArrayList<>();
                            titles.add("详情");
                            detailFragment.setArguments(bundle);
                            fragments.add(detailFragment);

                            List<ClassBean> course_package=detailData.getCourse_package();
                            if (course_package!=null&&course_package.size()>0){
                                titles.add("所含课程");
                                VpTabFragment fragment=new VpTabFragment();
                                bundle.putString("key","havecourse");
                                bundle.putSerializable("data",detailData);
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            String is_has_class=detailData.getIs_has_class();
                            if (!TextUtils.isEmpty(is_has_class)&&is_has_class.equals("1")){
                                titles.add("所有班级");

                            }else{
                                // With no classes, the favourite checkbox and the right-hand
                                // bottom actions are hidden.
                                cbCollect.setVisibility(View.GONE);
                                allBottomRight.setVisibility(View.GONE);
                            }
                            mTitles=titles.toArray(new String[titles.size()]);
                            setController();
                            if(Integer.parseInt(detailData.getIs_collection())==1){
                                cbCollect.setChecked(true);
                                cbCollect.setText("已收藏");
                            }else{
                                cbCollect.setChecked(false);
                                cbCollect.setText("收藏");
                            }
                        }
                        @Override
                        protected void onFinish() {
                            stopLoading();
                        }
                    });
                }
            }
        } else {
            allBottom.setVisibility(View.GONE);
            classDetailTablayout.setVisibility(View.GONE);
            if (title.equals("资料详情")) {
                polyvPlayerFirstStartView.setVisibility(View.VISIBLE);
                allMaterial.setVisibility(View.VISIBLE);
                tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }
            // The teacher page starts with a blank preview. onEvent later supplies its image,
            // caption and play path.
            if (title.equals("教师详情")){
                polyvPlayerFirstStartView.show("", R.mipmap.video_loading, R.mipmap.video_play);
                String teacherId=getIntent().getStringExtra("teacherId");
                TabFragment tabFragment=new TabFragment();
                bundle.putString("teacherId",teacherId);
                tabFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container_common, tabFragment, title);
            } else if(title.equals("视频目录")){
                Log.e("classplayer111","title:"+title);
                VideoCourseBean videoCourse=(VideoCourseBean)getIntent().getSerializableExtra("data");
                getTitleView().setText(videoCourse.getCourse_title());
                polyvPlayerFirstStartView.show(videoCourse.getCourse_img(), R.mipmap.list_loading, R.mipmap.video_play);
                VideoListFragment videoListFragment=new VideoListFragment();
                bundle.putString("class_id",videoCourse.getClass_id());
                videoListFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container_common, videoListFragment, title);
            }else if(title.equals("资料详情")){
                Log.e("classplayer111","title:"+title);
                String material_title=getIntent().getStringExtra("material_title");
                String material_img=getIntent().getStringExtra("material_img");
                String material_studyCount=getIntent().getStringExtra("material_studyCount");
                String material_id=getIntent().getStringExtra("material_id");
                String material_isvip=getIntent().getStringExtra("material_isvip");
                material_type=getIntent().getStringExtra("material_type");
                setFiledet(material_id);
                Log.e("classplayer111","material_title:"+material_title);
                VideoCourseBean videoCourse=(VideoCourseBean)getIntent().getSerializableExtra("data");
                polyvPlayerFirstStartView.setVisibility(View.GONE);
                tv_sum.setText(material_studyCount);
                Glide.with(mContext).load(material_img).into(ivLogo);
                tv_titlef.setText(material_title);
                // An isvip value of "1" shows the VIP icon; any other value shows the free icon.
                if (material_isvip.equals("1")){
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_vip), null);
                }else{
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_free), null);
                }
            }
            transaction.commit();
        }
    }

    /**
     * Only a non-empty video shows the start button. The click then plays it, but only for a
     * logged-in user.
     */
    private void setTopPlayVideo(String video) {
        if (!TextUtils.isEmpty(video)) {
            polyvPlayerFirstStartView.showPlayBtn();
            polyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    if (LoginUtils.isLogin(ClassPlayerActivity.this.mContext, getIsLogin())) {
                         play(video, false);
                    }
                }
            });
        }
    }

    private void setFiledet(String material_id) {
            loader = new HomePageLoader(this);
            // Requests the material detail with "1" as the third argument and hands the reply's
            // data to setFiledetData.
            loader.getFiledet("",material_id,"1").subscribe(new MySubscriber<BaseBean<FileDetBean>>() {

                @Override
                public void onSuccess(BaseBean<FileDetBean> bean) {
                    setFiledetData(bean.getData());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                protected void onFinish() {
                }
            });
        }

    /**
     * Adds MyFileDetFragment with the introduction, the material menu (cast to Serializable for
     * the bundle) and material_type. It uses title as its fragment tag.
     */
    private void setFiledetData(FileDetBean data) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        MyFileDetFragment myfiledet=new MyFileDetFragment();
        bundle.putString("fileinfo",data.getMaterial_introduce());
        bundle.putSerializable("videofiledetdata",(Serializable)data.getMaterial_menu());
        bundle.putString("material_type",material_type);
        myfiledet.setArguments(bundle);
        transaction.add(R.id.fragment_container_common, myfiledet, title);
        transaction.commit();
    }

    /**
     * Builds a new FragNavController over the current fragments each time a detail reply arrives,
     * then loads mTitles into the tabs.
     */
    private void setController() {
        controller = new FragNavController(null, getSupportFragmentManager(), R.id.fragment_container_common, fragments,0);
        classDetailTablayout.setTabData(mTitles);
        classDetailTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A title without a page (the class list) switches nothing.
                if (position >= fragments.size()) {
                    return;
                }
                if (position == 0) {
                    controller.switchTab(0);
                    allBottom.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    controller.switchTab(1);
                    if (mTitles.length > 2) {
                        allBottom.setVisibility(View.VISIBLE);
                    } else {
                        if (mTitles[1].equals("所含课程")) {
                            allBottom.setVisibility(View.VISIBLE);
                        } else {
                            allBottom.setVisibility(View.GONE);
                        }
                    }
                } else if (position == 2) {
                    controller.switchTab(2);
                    allBottom.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Passed to setVid on every path that plays by video id.
     */
    int bitrate = PolyvBitRate.ziDong.getNum();
    /**
     * Ignores an empty id and makes the player visible. It fixes the preview's scroll behaviour,
     * then releases the old playback and resets the controller, spinner and progress overlay
     * before setting the new source. On Wi-Fi it plays at once; otherwise it waits behind the
     * no-Wi-Fi overlay.
     */
    public void play(final String vid, boolean isMustFromLocal) {

        if (TextUtils.isEmpty(vid)) {
            return;
        }

        if (viewLayoutParent.getVisibility() == View.GONE) {
            viewLayoutParent.setVisibility(View.VISIBLE);
        }

        setNoScroll();
        // Release comes before the new source is set, so the previous video is stopped first.
        videoView.release();
        polyvPlayerMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        progressView.resetMaxValue();

        if(NetWorkUtils.isWifiConnected(mContext)){
            // An activityFlage of "2" treats the argument as a URI for setVideoURI. Any other
            // value, including "1" and null, passes it to setVid as a video id.
            if (activityFlage!=null&&activityFlage.equals("1")){
                videoView.setVid(vid, bitrate, isMustFromLocal);
            }else{
                if (activityFlage!=null&&activityFlage.equals("2")){
                    videoView.setVideoURI(Uri.parse(vid));
                }else{
                    videoView.setVid(vid, bitrate, isMustFromLocal);
                }
            }
            Log.e("videopath","2--->"+vid);
        }else{
            allNoWifi.setVisibility(View.VISIBLE);
            // The listener is replaced on every call, so the button plays the id from the latest
            // play() call.
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allNoWifi.setVisibility(View.GONE);
                    // The confirm button follows the same flag rule as the Wi-Fi path.
                    if (activityFlage!=null&&activityFlage.equals("2")){
                        videoView.setVideoURI(Uri.parse(vid));
                    }else{
                        videoView.setVid(vid, bitrate, isMustFromLocal);
                    }
                }
            });
        }
    }

    /**
     * EventBus calls this on the posting thread by default, so events must be posted from the main
     * thread because it touches views. A playNow event plays at once. Otherwise the preview is
     * prepared, showing the start button only when a play path exists.
     */
    @Subscribe
    public void onEvent(final EventPlayPath event) {
        if (event.isPlayNow()) {
            play(event.getPlayPath(), false);
        } else {
            if (title.equals("教师详情")) {
                // On the teacher page the album image sets the caption first. A play path then
                // overwrites it, so the self-introduction caption wins when both are present.
                if (!TextUtils.isEmpty(event.getAlbum())){
                    polyvPlayerFirstStartView.show(event.getAlbum(), R.mipmap.list_loading, R.mipmap.video_play);
                    polyvPlayerFirstStartView.getBgObscuration().setVisibility(View.VISIBLE);
                    polyvPlayerFirstStartView.getBgObscuration().setText(event.getTitile()+"老师的上课精彩瞬间");
                }
                if (!TextUtils.isEmpty(event.getPlayPath())){
                    polyvPlayerFirstStartView.getBgObscuration().setVisibility(View.VISIBLE);
                    polyvPlayerFirstStartView.getBgObscuration().setText(event.getTitile()+"老师的自我介绍视频");
                }
            }
            if (TextUtils.isEmpty(event.getPlayPath())) {
                polyvPlayerFirstStartView.hidePlayBtn();
            } else {
                polyvPlayerFirstStartView.showPlayBtn();
            }
            // Unlike setTopPlayVideo, this start button plays without a login check.
            polyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    play(event.getPlayPath(), false);
                }
            });
        }
        // On the material page, the info panel takes the player's height so it covers the same
        // area as the video.
        if (title.equals("资料详情")&&allMaterial.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams videoParams = viewLayoutParent.getLayoutParams();
            ViewGroup.LayoutParams materialParams = allMaterial.getLayoutParams();
            materialParams.height = videoParams.height;
            allMaterial.setLayoutParams(materialParams);
        }
    }

    /**
     * Turns off app-bar scrolling for the preview and gives it the player container's height. Once
     * the flag is already NO_SCROLL, later calls change nothing.
     */
    public void setNoScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) polyvPlayerFirstStartView.getLayoutParams();
        if (params.getScrollFlags() != AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            params.height = viewLayoutParent.getLayoutParams().height;
            polyvPlayerFirstStartView.setLayoutParams(params);
        }
    }

    /**
     * Clears the SDK's gesture state and hides the seek, volume and brightness overlays, so none
     * of them are left showing after a pause.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            videoView.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        clearGestureInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stores whether the video was playing when stopped, so that onResume resumes only in that
        // case.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        videoView.destroy();
        polyvPlayerFirstStartView.hide();
        polyvPlayerMediaController.disable();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Defaults to "0", but initView overwrites it with the "actFlige" extra. It selects between
     * URI and video-id playback in play().
     */
    private String activityFlage="0";
    /**
     * Set from the "isway" extra in the video-course branch and only logged.
     */
    private String isWay="";
    @Override
    public void playurl(String videoPath) {
        Log.e("playurl","url:"+videoPath);
        play(videoPath, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_player;
    }

    @Override
    public void videoplayurl(String videoPath) {
        Log.e("playurl","url:"+videoPath);
        play(videoPath, false);
    }
}
