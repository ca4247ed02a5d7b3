/*
 * Shows the detail page for one activity passed in through the Intent, fetching the full record
 * from the server and laying it out as a three-row RecyclerView: a summary header, an embedded web
 * page and a pager of other activities. The action button's label is chosen in setSignUp from the
 * activity status, the sign-up flag and the login state. click then dispatches on that exact
 * label, so the two methods must agree on the strings. Signing up either goes straight to signUp
 * with the stored mobile number or first collects name, phone and a code through a popup form
 * built in setPopView. Collecting and two advisory entries are also handled here, and the phone
 * call is gated by a runtime permission flow.
 */
package com.garnonex.examination.view.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerAdapter;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.InputCheckUtils;
import com.garnonex.examination.utils.ListSplitUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.home.fragment.VpTabFragment;
import com.garnonex.examination.view.home.webview.WebViewKfActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Relies on members inherited from BaseAct: mContext, getTitleView, showLoading, stopLoading and
 * getIsLogin.
 */
public class ActiveDetailActivity extends BaseAct {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.btn_common)
    Button btnCommon;
    @BindView(R.id.tv_collect)
    CheckBox cbCollect;
    @BindView(R.id.btn_audition)
    Button btn_audition;
    /**
     * Created in initData and reused by signUp for the sign-up request.
     */
    private HomePageLoader loader;
    /**
     * Full record returned by the detail request; it is null until that request succeeds, and
     * onFinish relies on that null to detect a load that stored nothing.
     */
    private ActDetBean data;
    /**
     * Summary bean passed in as the Intent extra "data". It supplies the activity id, the header
     * image, name and address, and the video id, while the live link, the collection and sign-up
     * flags, the other activities and the catalog come from data.
     */
    private ActDetBean datas;


    @Override
    protected void initData() {
        super.initData();
        // Without this extra nothing is requested and the page stays empty.
        datas = (ActDetBean) getIntent().getSerializableExtra("data");
        if (datas != null) {
            getTitleView().setText("活动详情");
            btn_audition.setVisibility(View.GONE);
            // activity_status must be numeric text, because parseInt throws otherwise; the value 3
            // selects the ended branches in setSignUp.
            status = Integer.parseInt(datas.getActivity_status());
            loader = new HomePageLoader(this);
            // The indicator is not closed when the request succeeds; it stays until the embedded
            // page reports full progress, or onFinish closes it when no record was stored.
            showLoading();
            loader.getHotActDet(datas.getActivity_id()).subscribe(new MySubscriber<BaseBean<ActDetBean>>() {
                @Override
                public void onSuccess(BaseBean<ActDetBean> actDetBean) {
                    ActiveDetailActivity.this.data = actDetBean.getData();
                    // A collection flag of 1 shows the box as already collected; any other number
                    // shows it as not collected.
                    if (Integer.parseInt(data.getActivity_collection()) == 1) {
                        cbCollect.setChecked(true);
                        cbCollect.setText("已收藏");
                    } else {
                        cbCollect.setChecked(false);
                        cbCollect.setText("收藏");
                    }
                    int activity_signup = Integer.parseInt(data.getActivity_signup());
                    // Must run after data is set, because the logged-in branch of setSignUp reads
                    // data.getActivity_live().
                    setSignUp(activity_signup);
                    // The item list is null, so all three rows are headers counted by
                    // isHaveHeadNum. Because getItemViewType returns the position, each row gets
                    // its own layout: 0 the summary, 1 the web page, 2 the other activities.
                    BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(mContext, null) {
                        private WebView webView;

                        @Override
                        public int getItemLayoutId(int viewType) {
                            if (viewType == 0) {
                                return R.layout.item_layout_active_detail_top;
                            } else if (viewType == 2) {
                                return R.layout.item_layout_other_teacher;
                            } else {
                                return R.layout.item_webview;
                            }
                        }

                        @Override
                        public void bindData(RecyclerViewHolder holder, int position, String item) {
                            // Header row: the image, name and address come from the Intent bean,
                            // while the time comes from the fetched record; the people count and
                            // the first divider are always hidden.
                            if (position == 0) {
                                TextView tv_active_obscuration = holder.getTextView(R.id.tv_active_obscuration);
                                TextView tv_active_detail_time = holder.getTextView(R.id.tv_active_detail_time);
                                TextView tv_active_detail_adress = holder.getTextView(R.id.tv_active_detail_adress);
                                TextView tv_active_detail_people = holder.getTextView(R.id.tv_active_detail_people);
                                tv_active_detail_people.setVisibility(View.GONE);
                                holder.getView(R.id.line).setVisibility(View.GONE);
                                ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_active_detail_logo), datas.getActivity_img(), R.mipmap.list_loading);
                                String activity_time = data.getActivity_time();
                                if (TextUtils.isEmpty(activity_time)) {
                                    tv_active_detail_time.setVisibility(View.GONE);
                                } else {
                                    tv_active_detail_time.setText(activity_time);
                                }
                                // An empty address hides both the address line and the divider
                                // line1 under it.
                                if (TextUtils.isEmpty(datas.getActivity_address())) {
                                    tv_active_detail_adress.setVisibility(View.GONE);
                                    holder.getView(R.id.line1).setVisibility(View.GONE);
                                } else {
                                    tv_active_detail_adress.setText(datas.getActivity_address());
                                }
                                tv_active_obscuration.setText(datas.getActivity_name());
                            } else if (position == 2) {
                                View all_other_teacher = holder.getView(R.id.all_other_teacher);
                                ViewPager vpItem = (ViewPager) holder.getView(R.id.vp_item);
                                LinearLayout ll_dots = (LinearLayout) holder.getView(R.id.ll_dots);
                                if (data.getActivity_others().size() > 0) {
                                    holder.getView(R.id.all_other).setBackgroundColor(Color.parseColor("#ffffff"));
                                    holder.setText(R.id.tv_center, "其他活动");

                                    // The pager gets a fixed height of 225dp, converted to pixels
                                    // for the current screen density.
                                    ViewGroup.LayoutParams params = vpItem.getLayoutParams();
                                    params.height = (int) DensityHelper.dp2px(mContext, 225);
                                    vpItem.setLayoutParams(params);
                                    setVpdata(vpItem, ll_dots, data.getActivity_others());
                                } else {
                                    all_other_teacher.setVisibility(View.GONE);
                                }
                            } else {
                                if (webView == null) { //解决webView数据重复加载
                                    webView = (WebView) holder.getView(R.id.item_webview);

                                    // A plain WebViewClient keeps link navigation inside this web
                                    // view instead of handing it to an outside browser.
                                    WebViewClient webViewClient = new WebViewClient();
                                    webView.setWebViewClient(webViewClient);
                                    WebSettings webSettings = webView.getSettings();
                                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                                    webSettings.setSupportZoom(true);// 设置支持缩放
                                    webSettings.setJavaScriptEnabled(true);
                                    webSettings.setBuiltInZoomControls(false);// 不显示内置缩放控件
                                    //支持自动适配
                                    webSettings.setUseWideViewPort(true);
                                    // Together with the wide viewport, overview mode scales the
                                    // page out to fit the row width.
                                    webSettings.setLoadWithOverviewMode(true);
                                    webSettings.setAppCacheEnabled(true);
                                    webSettings.setDomStorageEnabled(true);
                                    // Remote debugging of web contents is turned on only for
                                    // debuggable builds and only on KitKat or later, where this
                                    // static method exists.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                            && (ActiveDetailActivity.this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                        WebView.setWebContentsDebuggingEnabled(true);
                                    }
                                    // The page is addressed by the activity id from the Intent
                                    // bean.
                                    webView.loadUrl("http://m.campus.example/activity/detail?id=" + datas.getActivity_id() + "&ishide=1");

                                    webView.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                            // Full progress closes the loading indicator that was
                                            // opened before the detail request.
                                            if (newProgress == 100) {
                                                stopLoading();
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        protected boolean isHaveHead() {
                            return true;
                        }

                        // Three header rows: summary, web page and other activities.
                        @Override
                        protected int isHaveHeadNum() {
                            return 3;
                        }

                        // Returning the position makes the view type equal to the row index, which
                        // getItemLayoutId maps to a layout.
                        @Override
                        public int getItemViewType(int position) {
                            return position;
                        }
                    };
                    rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.VERTICAL));
                    rvItem.setAdapter(adapter);

                }

                // If no record was stored, nothing else would close the indicator, because on
                // success only the web row's progress callback closes it.
                @Override
                protected void onFinish() {
                    if (data == null) {
                        stopLoading();
                    }
                }
            });
        }

    }

    /**
     * Activity status parsed in initData; 3 is the value treated as ended.
     */
    private int status;

    /**
     * Derives the button label and state. Example: logged in, status 2, sign-up flag 1 and an
     * empty live link give "已报名" (signed up) on an unclickable button; the same with a live link
     * gives "立即观看" (watch now). Status 3 gives "观看回放" (watch replay) when a video id exists, and
     * otherwise a grey, unclickable "已结束" (ended), whatever the login state.
     */
    private void setSignUp(int activity_signup) {
        if (getIsLogin()) {
            if (status == 3) {
                if (TextUtils.isEmpty(datas.getActivity_video())) {
                    btnCommon.setClickable(false);
                    btnCommon.setText("已结束");
                    btnCommon.setTextColor(getResources().getColor(R.color.color_999));
                    btnCommon.setBackgroundColor(getResources().getColor(R.color.color_cc));
                } else {
                    btnCommon.setText("观看回放");
                }
            } else {
                if (activity_signup == 1) {
                    if (TextUtils.isEmpty(data.getActivity_live())) {
                        btnCommon.setText("已报名");
                        btnCommon.setClickable(false);
                    } else {
                        btnCommon.setText("立即观看");
                    }

                } else {
                    btnCommon.setText("立即报名");
                }
            }
        } else {
            // Logged-out users never see the signed-up or watch-now labels; outside status 3 they
            // always get the sign-up label "立即报名".
            if (status == 3) {
                if (TextUtils.isEmpty(datas.getActivity_video())) {
                    btnCommon.setClickable(false);
                    btnCommon.setText("已结束");
                    btnCommon.setTextColor(getResources().getColor(R.color.color_999));
                    btnCommon.setBackgroundColor(getResources().getColor(R.color.color_cc));
                } else {
                    btnCommon.setText("观看回放");
                }
            } else {
                btnCommon.setText("立即报名");
            }
        }
    }

    /**
     * Builds the other-activities pager. The list is grouped by ListSplitUtils with argument 2,
     * and each group becomes one VpTabFragment that receives the key "active" and the group as
     * JSON. A listener keeps the dots in step with scrolling.
     */
    private void setVpdata(ViewPager vpItem, LinearLayout ll_dots, List<ActDetBean> activity_others) {
        List<Fragment> fragments = new ArrayList<>();
        final List<List<ActDetBean>> lists = ListSplitUtils.splitList(activity_others, 2);
        // Dots are built once, and only when there is more than one page, so rebinding the row
        // does not append a second set to ll_dots; with a single page dotsList stays null.
        if (!isShowDots) {
            if (lists.size() > 1) {
                initDots(ll_dots, lists.size());
            }
        }
        for (List<ActDetBean> list : lists) {
            Bundle bundle = new Bundle();
            VpTabFragment tabFragment = new VpTabFragment();
            bundle.putString("key", "active");
            bundle.putString("data", GsonUtils.toJson(list));
            tabFragment.setArguments(bundle);
            fragments.add(tabFragment);
        }
        MyVpPagerAdapter myVpPagerAdapter = new MyVpPagerAdapter(getSupportFragmentManager(), fragments);
        vpItem.setAdapter(myVpPagerAdapter);
        vpItem.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Example with three pages: while scrolling from page 1 to page 2, i is 1, so dot
                // 1 keeps the focused drawable and dots 0 and 2 get the normal one; the modulo
                // keeps the index inside the list.
                if (dotsList != null) {
                    for (int j = 0; j < lists.size(); j++) {
                        if (j == (i % lists.size())) {
                            dotsList.get(j).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dots_focuse));
                        } else {
                            dotsList.get(j).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dots_nomal));
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Set by initDots; guards against building the dots twice.
     */
    boolean isShowDots;
    /**
     * One ImageView per page, in page order; null while there is only one page.
     */
    private ArrayList<ImageView> dotsList;


    /**
     * 初始化点---根据数量来设置
     */
    private void initDots(LinearLayout ll_dots, int size) {
        isShowDots = true;
        dotsList = new ArrayList<>();
        // The first dot starts focused to match the pager's initial page; each dot is 7dp square
        // with 5dp margins on the left and right.
        for (int i = 0; i < size; i++) {
            ImageView iv_dot = new ImageView(mContext);
            if (i == 0) {
                iv_dot.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dots_focuse));
            } else {
                iv_dot.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dots_nomal));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) DensityHelper.dp2px(mContext, 7), (int) DensityHelper.dp2px(mContext, 7));
            lp.setMargins((int) DensityHelper.dp2px(mContext, 5), 0, (int) DensityHelper.dp2px(mContext, 5), 0);
            ll_dots.addView(iv_dot, lp);
            dotsList.add(iv_dot);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_detail;
    }

    /**
     * Butter Knife binds this handler to the action button, the collect box and both advisory
     * entries.
     */
    @OnClick({R.id.btn_common, R.id.tv_collect, R.id.tv_online_advisory, R.id.tv_tel_advisory})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                // Every action-button path first passes through the login check.
                if (LoginUtils.isLogin(mContext, getIsLogin())) {
                    CharSequence text = btnCommon.getText();
                    // Dispatch is by the label set in setSignUp; the signed-up label does nothing.
                    if (!text.equals("已报名")) {
                        if (text.equals("观看回放")) {
                            Intent intent = new Intent(mContext, ClassPlayerActivity.class);
                            intent.putExtra("vname", datas.getActivity_name());
                            // Replay opens the player in mode 4 with the video id, the catalog
                            // from the fetched record and actFlige set to "1".
                            intent.putExtra("playMode", 4);
                            intent.putExtra("vid", datas.getActivity_video());
                            intent.putExtra("listdetail", (Serializable) data.getActivity_catalog());
                            intent.putExtra("actFlige", "1");
                            startActivity(intent);
                        } else if (text.equals("立即观看")) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("path", data.getActivity_live());
                            intent.putExtra("title", data.getActivity_name());
                            startActivity(intent);
                        } else {
                            // Every other label leads to sign-up. When the stored user info has no
                            // mobile number, a popup form collects one; otherwise signUp is called
                            // with an empty map and fills in the number itself.
                            if (TextUtils.isEmpty(DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile())) {
                                View popView = PopWindowUtils.showActiveApply(this);
                                setPopView(popView);
                            } else {
                                signUp(new HashMap<String, Object>());
                            }
                        }

                    }
                }
                break;
            case R.id.tv_collect:
                if (LoginUtils.isLogin(mContext, getIsLogin())) {
                    // Collecting is handed to CommonUtils with type 2 and the activity id, and the
                    // check box is passed along.
                    new CommonUtils().setCollect(this, 2, datas.getActivity_id(), null, cbCollect);
                } else {
                    // A CheckBox toggles itself before the click handler runs, so a logged-out tap
                    // is undone here.
                    cbCollect.setChecked(false);
                }

                break;

            case R.id.tv_online_advisory:
                IntentUtils.startActivity(mContext, WebViewKfActivity.class);
                break;
            case R.id.tv_tel_advisory:
                // The call goes through the permission dispatcher, which ends in onNeed once the
                // phone permission is granted.
                ActiveDetailActivityPermissionsDispatcher.onNeedWithPermissionCheck(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call onNeed or the denial callbacks after the
        // system prompt.
        ActiveDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Set when the popup form is built; it stays null until then, and onResume checks for that.
     */
    TextView tv_country_code;

    private void setPopView(View view) {
        // Resets the shared static code in GetCodeUtils before the new form is wired.
        GetCodeUtils.CODE = "";
        tv_country_code = view.findViewById(R.id.tv_country_code);
        // The country is chosen in another screen; the chosen number reaches this view in onResume
        // through Constants.COUNTRYNUMBER.
        tv_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext, CountryActivity.class);
            }
        });
        final EditText edit_account = view.findViewById(R.id.edit_account);
        edit_account.setHint("请输入你的姓名");
        final EditText editPhone = view.findViewById(R.id.edit_phone);
        editPhone.setHint("请输入你的手机号");
        final EditText editCode = view.findViewById(R.id.edit_code);
        TextView getViewById = view.findViewById(R.id.tv_get_code);
        // GetCodeUtils links the code field, the phone field and the send-code text.
        GetCodeUtils.setCodeAndPhone(editCode, editPhone, mContext, getViewById);
        view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputCheckUtils inputCheckUtils = new InputCheckUtils();
                // Each check returns true when the input fails, which ends the handler; name,
                // phone and code are checked in that order.
                if (inputCheckUtils.checkInput(mContext, edit_account, "请输入你的姓名")) {
                    return;
                }
                if (inputCheckUtils.checkInput(mContext, editPhone, "请输入你的手机号")) {
                    return;
                }
                if (inputCheckUtils.checkInputCode(mContext, editCode)) {
                    return;
                }
                // The final go-ahead comes through this listener on the same InputCheckUtils
                // instance; only isExist true submits the form.
                inputCheckUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                    @Override
                    public void onItemClick(boolean isExist) {
                        if (isExist == true) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("name", edit_account.getText());
                            hashMap.put("mobile", editPhone.getText());
                            // The country number sent is whatever Constants.COUNTRYNUMBER holds,
                            // the same value shown in tv_country_code.
                            hashMap.put("nationcode", Constants.COUNTRYNUMBER);
                            // The popup is dismissed before the request starts.
                            PopWindowUtils.dismissPopupWindow();
                            signUp(hashMap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the sign-up for the current activity. A missing mobile number is filled from the
     * stored user info, which is why the direct path can pass an empty map, and the activity id is
     * always added as actid.
     */
    private void signUp(HashMap<String, Object> hashMap) {
        showLoading();
        if (hashMap.get("mobile") == null) {
            hashMap.put("mobile", DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile());
        }
        hashMap.put("actid",datas.getActivity_id());
        loader.signUpAct(hashMap).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean actApplyBean) {
                // On success a popup repeats the activity time, and setSignUp(1) turns the button
                // into the signed-up or watch-now label.
                PopWindowUtils.showActiveApplySuccess(ActiveDetailActivity.this, "活动时间为" + datas.getActivity_time()+"请准时参加");
                setSignUp(1);
            }

            @Override
            protected void onFinish() {
                // Closes the indicator opened at the top of signUp.
                stopLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the country picker refreshes the shown code; before the popup exists the
        // field is null and this step is skipped.
        if (tv_country_code != null) {
            tv_country_code.setText(Constants.COUNTRYNUMBER);
        }
    }

    /**
     * Runs once the phone permission is available and passes the tel_number string resource to
     * CommonUtils.setTel.
     */
    void onNeed() {
         CommonUtils.setTel(this, getResources().getString(R.string.tel_number));
    }

    // 显示“是否开启权限”对话框
    void onShow(final PermissionRequest request) {
        // 这里自定义一个提示用户的对话框
        new AlertDialog.Builder(this)
                .setMessage("该功能需要电话权限,请允许!")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Proceeding continues to the system permission prompt.
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling abandons the request without asking the system.
                        request.cancel();
                    }
                })
                .show();
    }

    // 用户拒绝权限时的回调
    void onDeni() {
        // Shown when the phone permission was refused.
        ToastUtils.ToastMessage(mContext, "未允许电话权限,该功能无法使用!");
    }

    // 用户选择“不再询问”时的回调
    void onNever() {
        // 自定义对话框，指导用户手动授予权限
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Offered when the user has chosen not to be asked again, so only the system settings can
        // grant the permission from here on.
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
        // The dialog offers a do-nothing cancel and a button that opens the settings through
        // ToastUtils.
        builder.create().show();
    }

}
