/*
 * Renders the personal-center tab: a header with the user's name, avatar, study stats and VIP
 * state, plus rows that open related screens. initView routes every row to onClick. onClick acts
 * only when ClickUtils.isFastClick returns true, and for most rows only when LoginUtils.isLogin
 * also returns true. onResume rebuilds the header each time the tab resumes: a logged-in user gets
 * the stored name and avatar and a getMainIndex request for stats and VIP state, and a logged-out
 * user gets fixed defaults.
 */
package com.garnonex.examination.view.my.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.my.McollectActivity;
import com.garnonex.examination.view.my.activity.JapanMreportActivity;
import com.garnonex.examination.view.my.activity.MeCardActivity;
import com.garnonex.examination.view.my.activity.MistakesActivity;
import com.garnonex.examination.view.my.activity.MreportActivity;
import com.garnonex.examination.view.my.activity.MssigeActivity;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.garnonex.examination.view.my.activity.MyOrderListActivity;
import com.garnonex.examination.view.my.activity.MySttingActivity;
import com.garnonex.examination.view.my.activity.PersoinDataActivity;
import com.garnonex.examination.view.my.activity.SuggestionActivity;
import com.garnonex.examination.view.my.bean.MainIndexBean;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;

public class MeFragment extends BaseFrag implements View.OnClickListener {

    @BindView(R.id.me_order)
    RelativeLayout me_order;
    @BindView(R.id.iv_students_icon)
    ImageView iv_students_icon;
    @BindView(R.id.me_card)
    RelativeLayout me_card;
    @BindView(R.id.me_collection)   //我的收藏记录
            LinearLayout me_collection;
    @BindView(R.id.me_thereport)
    LinearLayout me_thereport;
    @BindView(R.id.me_message)
    RelativeLayout me_message;
    @BindView(R.id.me_rl_info)
    RelativeLayout me_rl_info;
    @BindView(R.id.me_tv_name)
    TextView me_tv_name;
    @BindView(R.id.me_is_vip)
    RelativeLayout me_is_vip;
    @BindView(R.id.iv_vip_entry)
    ImageView iv_vip_entry;
    @BindView(R.id.tv_vip_cen_open)
    TextView tv_vip_cen_open;
    @BindView(R.id.iv_isvip)
    ImageView iv_isvip;
    @BindView(R.id.tv_is_open_vip)
    TextView tv_is_open_vip;
    @BindView(R.id.me_feedback)
    RelativeLayout me_feedback;
    @BindView(R.id.me_share)
    RelativeLayout me_share;
    @BindView(R.id.me_update)
    RelativeLayout me_update;
    @BindView(R.id.me_setupthe)
    RelativeLayout me_setupthe;
    @BindView(R.id.me_mistakes)
    LinearLayout me_mistakes;
    @BindView(R.id.me_tv_study_day)
    TextView me_tv_study_day;
    @BindView(R.id.me_tv_study_count)
    TextView me_tv_study_count;
    @BindView(R.id.me_tv_correct_rate)
    TextView me_tv_correct_rate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * A new row needs both a setOnClickListener call here and a matching case in onClick; a row
     * wired here without a case does nothing when tapped.
     */
    @Override
    public void initView(View view) {
        //资料信息
        me_rl_info.setOnClickListener(this);
        //我的收藏记录
        me_collection.setOnClickListener(this);
        me_thereport.setOnClickListener(this);
        //我的消息
        me_message.setOnClickListener(this);
        //意见反馈
        me_feedback.setOnClickListener(this);
        //分享给朋友
        me_share.setOnClickListener(this);
        //更新
        me_update.setOnClickListener(this);
        //设置
        me_setupthe.setOnClickListener(this);
        //错题本
        me_mistakes.setOnClickListener(this);
//        我的订单，会员充值记录
        me_order.setOnClickListener(this);
        //VIP会员中心
        me_is_vip.setOnClickListener(this);

        //我的名片
        me_card.setOnClickListener(this);

    }

    /**
     * Empty; the header is filled in onResume, which runs each time the tab is shown again.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Every case proceeds only when ClickUtils.isFastClick() returns true. The login-gated
        // cases also need LoginUtils.isLogin(context, getIsLogin()) to return true, and this
        // method opens nothing when it is false.
        switch (v.getId()) {
            case R.id.me_rl_info:    //资料信息
                if (ClickUtils.isFastClick()) {
                    // Unlike the other rows, the profile row branches on getIsLogin() itself: when
                    // logged in it opens PersoinDataActivity, otherwise Collection1Activity.
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, PersoinDataActivity.class);
                    } else {
                        IntentUtils.startActivity(context, Collection1Activity.class);
                    }
                }
                break;
            case R.id.me_collection:  //我的收藏记录
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, McollectActivity.class);
                    }
                }
                break;
            case R.id.me_thereport:
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        // Reads the "japantype" preference, defaulting to "JLPT". Only an exact
                        // match with "高考日语" opens JapanMreportActivity; the default and every
                        // other value open MreportActivity.
                        if (SPUtils.getData(context,"japantype","JLPT").equals("高考日语")){
                            IntentUtils.startActivity(context, JapanMreportActivity.class);
                        }else{
                            IntentUtils.startActivity(context, MreportActivity.class);
                        }

                    }
                }
                break;
            case R.id.me_message:  //我的消息记录
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, MssigeActivity.class);
                    }
                }
                break;
            case R.id.me_is_vip:    //VIP会员中心
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, MvipActivity.class);
                    }
                }
                break;
            case R.id.me_feedback:   //意见反馈
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(context, SuggestionActivity.class, 5);
                }
                break;
            case R.id.me_share:   //分享给朋友
                if (ClickUtils.isFastClick()) {
                    // Shares with a fixed title string and empty strings for the two remaining
                    // arguments.
                    CommonUtils.showShare(getActivity(), "日语考试题库", "", "");
                }
                break;
            case R.id.me_update:   //更新，与意见反馈打开同一页面
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(context, SuggestionActivity.class, 5);
                }
                break;
            case R.id.me_setupthe:  //设置
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(context, MySttingActivity.class);
                }
                break;
            case R.id.me_mistakes:  //错题本
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, MistakesActivity.class);
                    }
                }
                break;
            case R.id.me_order:   //我的订单,会员充值记录
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, MyOrderListActivity.class);
                    }
                }
                break;
            // The only case written as a braced block; the break inside it still ends the switch.
            case R.id.me_card: {
                //跳转至我的名片
                if (ClickUtils.isFastClick()) {
                    if (LoginUtils.isLogin(context, getIsLogin())) {
                        IntentUtils.startActivity(context, MeCardActivity.class);
                    }
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the header reflects the current login state each time the
        // tab comes back into view.
        if (getIsLogin()) {
            // A null or empty nickname falls back to the stored mobile number.
            String nickname = DbUserInfoUtils.getInstance(context).getUserInfo().getNickname();
            if (TextUtils.isEmpty(nickname)) {
                me_tv_name.setText(DbUserInfoUtils.getInstance(context).getUserInfo().getMobile());
            } else {
                me_tv_name.setText(nickname);
            }
            LoginUtils.setUserIcon(context, iv_students_icon);
            // Stats and VIP state arrive from the server later, after the name and avatar are
            // already shown.
            getMainIndext();
            Log.e("asaasasasa",""+DbUserInfoUtils.getInstance(getContext()).getUserInfo().getIsvip());
        } else {
            // Logged out: every header view that getMainIndext would fill is reset to its default,
            // so values from an earlier login do not stay on screen.
            me_tv_name.setTextSize(17);
            me_tv_name.setText("登录/注册");
            iv_students_icon.setImageResource(R.mipmap.icon_my_avator);
            me_tv_study_day.setText("0天");
            me_tv_study_count.setText("0题");
            me_tv_correct_rate.setText("0%");
            tv_is_open_vip.setText("开通VIP会员(解锁所有功能)");
            iv_isvip.setImageDrawable(getResources().getDrawable(R.mipmap.icon_non_members));
            me_is_vip.setBackgroundResource(R.mipmap.icon_non_members_bg);
            tv_vip_cen_open.setVisibility(View.VISIBLE);
            iv_vip_entry.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new MyLoader on each call and requests the index data. onSuccess writes the three
     * stats as the returned strings and switches the VIP card between its member and non-member
     * looks.
     */
    private void getMainIndext() {                //获取用户学习数据
        MyLoader loader = new MyLoader(getActivity());
        loader.getMainIndex()
                .subscribe(new MySubscriber<BaseBean<MainIndexBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MainIndexBean> data) {
                        me_tv_study_day.setText(data.getData().getStudy_day());
                        me_tv_study_count.setText(data.getData().getStudy_count());
                        me_tv_correct_rate.setText(data.getData().getCorrect_rate());
                        // Only an is_vip of exactly "1" counts as a member; any other value takes
                        // the non-member branch. For "1", tv_is_open_vip shows the member text
                        // with the returned vipdate in brackets.
                        if (data.getData().getIs_vip().equals("1")) {   //vip会员
                            iv_isvip.setImageDrawable(getResources().getDrawable(R.mipmap.icon_members));
                            tv_is_open_vip.setText("已开通VIP会员（" + data.getData().getVipdate() + ")");
                            // Both branches store the raw is_vip value under the "isvip"
                            // preference key.
                            SPUtils.putData(context,"isvip",data.getData().getIs_vip());
                            me_is_vip.setBackgroundResource(R.mipmap.icon_membership_bg);
                            // The member state hides tv_vip_cen_open and shows iv_vip_entry. The
                            // non-member branch does the reverse, which matches the logged-out
                            // defaults in onResume.
                            tv_vip_cen_open.setVisibility(View.GONE);
                            iv_vip_entry.setVisibility(View.VISIBLE);
                        } else {                           //非vip会员
                            iv_isvip.setImageDrawable(getResources().getDrawable(R.mipmap.icon_non_members));
                            SPUtils.putData(context,"isvip",data.getData().getIs_vip());
                            me_is_vip.setBackgroundResource(R.mipmap.icon_non_members_bg);
                            tv_vip_cen_open.setVisibility(View.VISIBLE);
                            iv_vip_entry.setVisibility(View.GONE);
                        }
                    }

                    // Empty: this screen has no loading indicator to dismiss.
                    @Override
                    protected void onFinish() {

                    }
                });
    }

}
