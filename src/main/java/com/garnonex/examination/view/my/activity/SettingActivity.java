/*
 * Settings screen made of MyOneLineView rows, each given a number tag in initData that onRootClick
 * switches on. The password and phone rows depend on whether the stored user has a mobile number.
 * The version row depends on update data cached in SharedPreferences. The WeChat, Weibo and QQ
 * rows go through authorize: a platform that is already authorised and has a user id goes straight
 * to loginThree. Any other platform asks ShareSDK for the user profile with this activity as the
 * listener, and onComplete then calls loginThree. The logout button calls the server and clears
 * the local login only when the reply status is 1.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.DataCleanManager;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.MyOneLineView;
import com.lanretor.edittext.MyOneLineViewUtils;
import com.lanretor.sunupdate.CheckVersion;
import com.lanretor.video.UserInfo;

import java.util.HashMap;

/**
 * 设置
 */

public class SettingActivity extends BaseAct implements MyOneLineView.OnRootClickListener, PlatformActionListener, Handler.Callback {

    @BindView(R.id.pwd_item)
    MyOneLineView pwdItem;
    @BindView(R.id.change_phone_item)
    MyOneLineView changePhoneItem;
    @BindView(R.id.weixin_item)
    MyOneLineView weixinItem;
    @BindView(R.id.weibo_item)
    MyOneLineView weiboItem;
    @BindView(R.id.qq_item)
    MyOneLineView qqItem;
    @BindView(R.id.verson_item)
    MyOneLineView versonItem;
    @BindView(R.id.question_item)
    MyOneLineView questionItem;
    @BindView(R.id.about_us_item)
    MyOneLineView aboutUsItem;
    @BindView(R.id.btn_login_setting)
    Button btnLoginSetting;
    /**
     * Read from SharedPreferences file "versionInfos"; a non-empty value decides both how the
     * version row looks and whether tapping it opens the update dialog.
     */
    private String versionCode;
    /**
     * Loaded once in initData; onRootClick reads its mobile number again for tags 1 and 2.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("设置");
    }

    @Override
    protected void initData() {
        super.initData();
        // getMobile is called on the result without a null check, so a stored user record is
        // expected here.
        userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
        String concact = userInfo.getMobile();
        // With no mobile, both rows are hidden and get no click listener, so tags 1 and 2 never
        // reach onRootClick; the phone row is still filled with "未设置" and a warning icon.
        if (TextUtils.isEmpty(concact)) {
            changePhoneItem.setVisibility(View.GONE);
            pwdItem.setVisibility(View.GONE);

            changePhoneItem.initMine(R.mipmap.icon_setting_phone, MyOneLineViewUtils.getResourcesText(mContext, R.string.text_setting_change_mobile), "未设置", true);
            changePhoneItem.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_setting_tan), null, null, null);
        } else {
            pwdItem.initMine(R.mipmap.icon_setting_pwd, MyOneLineViewUtils.getResourcesText(mContext, R.string.text_setting_password), "已设置", true);
            changePhoneItem.initMine(R.mipmap.icon_setting_phone, MyOneLineViewUtils.getResourcesText(mContext, R.string.text_setting_change_mobile), concact, true);
            // Tags 1 and 2 are registered only on this branch.
            pwdItem.setOnRootClickListener(this, 1);
            changePhoneItem.setOnRootClickListener(this, 2);
        }
        weixinItem.initMine(R.mipmap.icon_setting_wechat, "微信", "", true);
        weiboItem.initMine(R.mipmap.icon_setting_sina, "微博", "", true);
        qqItem.initMine(R.mipmap.icon_setting_qq, "QQ", "", true);

        // Passing "" as the default means a missing key gives an empty string rather than null.
        versionCode = (String) SPUtils.getData(mContext, "versionInfos", "versionCode", "");
        versonItem.initMine(R.mipmap.icon_setting_verson, "版本检测更新", "", true);
        // Empty means no update is recorded, so the row shows the installed version, e.g. "当前版本号 :
        // v" followed by that version text; otherwise it shows a white, size-11 "更新" badge.
        if (TextUtils.isEmpty(versionCode)) {
            versonItem.getRightTextView().setText("当前版本号" + " : " + "v"+ToastUtils.getVerson(mContext));
        } else {
            versonItem.getRightTextView().setText("  更新  ");
            versonItem.getRightTextView().setBackground(getResources().getDrawable(R.drawable.bg_verson));
            versonItem.getRightTextView().setTextSize(11);
            versonItem.getRightTextView().setTextColor(Color.parseColor("#ffffff"));

        }

        versonItem.getIvRightIconView().setVisibility(View.GONE);
        questionItem.initMine(R.mipmap.icon_setting_my_question, "问题集锦", "", true);
        aboutUsItem.initMine(R.mipmap.icon_setting_aboutus, "关于我们", "", true);
        // These tag numbers are the cases in onRootClick; 3 is never assigned.
        weixinItem.setOnRootClickListener(this, 4);
        weiboItem.setOnRootClickListener(this, 5);
        qqItem.setOnRootClickListener(this, 6);
        versonItem.setOnRootClickListener(this, 7);
        questionItem.setOnRootClickListener(this, 8);
        aboutUsItem.setOnRootClickListener(this, 9);

        btnLoginSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitLogin();
            }
        });
    }

    /**
     * Shows the loading indicator and calls the server logout. The server's message is toasted on
     * every success reply, but only status 1 clears the local login and closes this screen.
     * onFinish hides the indicator.
     */
    private void exitLogin() {
        showLoading();
        new MyLoader(SettingActivity.this).exitLogin().subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                ToastUtils.ToastMessage(SettingActivity.this.mContext, baseResponseBean.getMsg());
                if (baseResponseBean.getStatus() == 1) {
                    LoginUtils.exitLogin(SettingActivity.this.mContext);
                    SettingActivity.this.finish();
                }
            }

            @Override
            protected void onFinish() {
                SettingActivity.this.stopLoading();
            }
        });
    }


    private void getCache() {
        try {
            String cache = DataCleanManager.getTotalCacheSize(this);
            cache.equals("0.0Byte");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRootClick(View view) {
        // Switches on the number that initData passed to setOnRootClickListener for the tapped
        // row.
        switch ((int) view.getTag()) {
            case 1://修改密码
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    // Both cases open ChangeCommonActivity with 7 and differ only in the title
                    // passed.
                    IntentUtils.startActivity(mContext, ChangeCommonActivity.class, 7, "修改密码");
                }
                break;
            case 2://修改手机号
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    IntentUtils.startActivity(mContext, ChangeCommonActivity.class, 7, "修改手机号");
                }
                break;
            case 4://微信
                // Fills the popup's title and text, then starts WeChat authorisation in the same
                // step.
                View popupView1 = PopWindowUtils.showTestAgain(SettingActivity.this, 1);
                TextView tvPopTitle1 = popupView1.findViewById(R.id.tv_pop_title);
                tvPopTitle1.setText("解绑提示");
                TextView tvContent1 = popupView1.findViewById(R.id.tv_pop_content);
                tvContent1.setText("你确定要解除1231231231的账\n号吗?解除后将无法使用***登录");
                Platform platform4 = ShareSDK.getPlatform(Wechat.NAME);
                authorize(platform4, "weixin");
                break;
            case 5://微博
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                // authorize sets SSOSetting(false) again before showUser, so this true value is
                // replaced whenever authorisation reaches showUser.
                weibo.SSOSetting(true);
                authorize(weibo, "sina");
                break;
            case 6://QQ
                Platform platform6 = ShareSDK.getPlatform(QQ.NAME);
                authorize(platform6, "qq");
                break;
            case 7://版本更新
                // Acts only when an update is recorded; otherwise tapping the version row does
                // nothing.
                if (!TextUtils.isEmpty(versionCode)) {
                    String versionUrl = (String) SPUtils.getData(mContext, "versionInfos", "versionUrl", "");
                    String versionInfo = (String) SPUtils.getData(mContext, "versionInfos", "versionInfo", "");
                    new CheckVersion(mContext, versionInfo, versionUrl).showUpdate();
                }
                break;
            case 8://问题集锦
                IntentUtils.startActivity(mContext, CommonActivity.class, "问题集锦");

                break;
            case 9://关于我们
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("path", "http://m.examsite.example/about/about_user?ishide=1");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
        }
    }

    /**
     * The message codes that handleMessage switches on.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;


    /**
     * 开始授权
     *
     * @param plat
     */
    private void authorize(Platform plat, String pingTai) {
        // Stores the platform key passed by onRootClick: "weixin", "sina" or "qq".
        this.pingTai = pingTai;
        // An already valid authorisation with a non-empty user id skips the ShareSDK request and
        // goes straight to loginThree.
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                loginThree(plat);
                return;
            }
        }
        // Routes the request's result to onComplete, onError or onCancel on this activity.
        plat.setPlatformActionListener(this);

        plat.SSOSetting(false);

        // Requests the authorised account's profile; on success onComplete receives it as
        // ACTION_USER_INFOR.
        plat.showUser(null);

    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Only the user-info action leads on to loginThree; other completed actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            loginThree(plat);
        }
    }

    @Override
    public void onError(Platform arg0, int action, Throwable t) {
        t.printStackTrace();
    }

    String pingTai;


    // 构造第三方登录消息
    private void loginThree(final Platform plat) {
        // Builds a MSG_LOGIN message that carries the platform in obj, the form that
        // handleMessage's MSG_LOGIN case reads.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case except MSG_LOGIN shows a short toast; MSG_LOGIN reads the token, icon, name,
        // gender and user id from the platform's local store.
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
                        .show();
            }
            break;
            case MSG_LOGIN: {
                Platform plat = (Platform) msg.obj;
                String token = plat.getDb().getToken();
                String icon = plat.getDb().getUserIcon();
                String name = plat.getDb().getUserName();

                String sex = plat.getDb().getUserGender();//m:男  f:女
                if (sex != null) {
                    sex.equals("m");
                }

                String openId = plat.getDb().getUserId();


            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
                        .show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
                        .show();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
                        .show();

            }
            break;
        }
        // Returning false marks the message as not handled, so the Handler's own handleMessage
        // also runs.
        return false;
    }
}
