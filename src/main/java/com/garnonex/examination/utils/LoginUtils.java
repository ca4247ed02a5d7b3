/*
 * Handles login state and a one-tap phone login built on the JVerification SDK. Login customizes
 * the SDK's auth screen with an "other login methods" text and a close button, then starts
 * loginAuth. A result code of 6000 hands the returned content to restart, which asks the server
 * through phonedecrypt for a mobile number and passes it, with stored preference values, to
 * loginMobile. loginMobile logs in on the server and, on success, stores the user through
 * setUserData, closes the auth screen and finishes the activity. setUserData writes a UserInfo
 * record through DbUserInfoUtils; setUserIcon reads that record and exitLogin deletes it.
 */
package com.garnonex.examination.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.my.activity.LoginActivity;
import com.garnonex.examination.widget.GlideCircleTransform;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.ImageUtils;
import com.lanretor.video.UserInfo;

import java.util.Date;

public class LoginUtils {
    /**
     * 判断是否登录，然后进行跳转
     *
     * @param activity
     * @param islogin
     */
    public static boolean isLogin(Context activity, boolean islogin) {
        // Returns true when logged in. Otherwise it opens Collection1Activity and returns false.
        if (!islogin) {
            IntentUtils.startActivity(activity, Collection1Activity.class);
            return false;
        }
        return true;
    }

    /**
     * 存用户数据
     *
     * @param context
     * @param dataBean
     */
    public static void setUserData(Context context, com.garnonex.examination.model.bean.UserBean dataBean, int loginType, String phone) {
        UserInfo info = new UserInfo();
        info.setIsLogin(true);
        info.setUid(Long.valueOf(dataBean.getUid()));
        info.setToken(dataBean.getToken());
        info.setIsvip(dataBean.getIs_vip());
        info.setMobile(dataBean.getMobile());
        info.setAreaCode(dataBean.getAreaCode());
        info.setNickname(dataBean.getNickname());
        // The pattern matches one literal backslash, so a path such as img\a.png becomes
        // img/a.png.
        info.setPicture(dataBean.getPicture().replaceAll("\\\\", "/"));
        info.setUsername(dataBean.getUsername());
        info.setSex(dataBean.getSex());
        // The current time in milliseconds is stored as a string. setUserIcon uses it as the Glide
        // signature, so each new login makes Glide treat the avatar as a new image instead of
        // reusing the cached one.
        info.setHeadUpdateTime(new Date().getTime() + "");
        // If a record already exists, exitLogin's delete runs before the new record is inserted.
        if (DbUserInfoUtils.getInstance(context).getUserInfo() != null) {
            exitLogin(context);
        }
        DbUserInfoUtils.getInstance(context).insert(info);
        //1为验证码2为密码3为微信登录4为一键登录
        SPUtils.putData(context, "loginTag", "loginType", loginType);
        // The phone argument is saved as the login account under the same "loginTag" store as the
        // login type.
        SPUtils.putData(context, "loginTag", "loginAccount", phone);
    }

    /**
     * 设置用户头像（当前）
     *
     * @param context
     * @param mIvUser
     */
    public static void setUserIcon(Context context, ImageView mIvUser) {
        // Call this only after a user has been stored, because getUserInfo's result is
        // dereferenced here without a null check.
        String picture = DbUserInfoUtils.getInstance(context).getUserInfo().getPicture();
        RequestOptions options = new RequestOptions();
        options.signature(new ObjectKey(DbUserInfoUtils.getInstance(context).getUserInfo().getHeadUpdateTime()))//加载头像备注
                .placeholder(R.mipmap.icon_my_avator)//加载中默认显示图片
                .error(R.mipmap.icon_my_avator)//加载失败显示图片
                .transform(new GlideCircleTransform());//圆角

        // Logs the picture path before loading.
        Log.e("utils", "picture:" + picture);
        // The placeholder icon shows while loading and also replaces the image on failure. The
        // image is circle-cropped by GlideCircleTransform.
        ImageUtils.setImage(context, mIvUser, picture, options);
    }

    /**
     * 清除用户数据（退出登录）
     */
    public static void exitLogin(Context context) {
        DbUserInfoUtils.getInstance(context).delete();
    }

    public static void Login(FragmentActivity context) {
        // 验证 SDK
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        Log.e("LoginUtils", "verifyEnable:" + verifyEnable);
        // A false result is only logged. The custom UI is still set and loginAuth still runs, so
        // the unsupported case ends up in loginAuth's result callback.
        if (!verifyEnable) {
            // 当前网络环境不支持
            Log.e("LoginUtils", "当前网络环境不支持认证");
        }
        // 初始化信息
        // 自定义授权布局

        Button button = new Button(context);
        button.setBackgroundResource(R.mipmap.icon_shutdown);
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Converts dp to pixels for a 10dp top-left margin and an 18x18dp close icon. The explicit
        // width and height override the WRAP_CONTENT given to the constructor.
        btnLayoutParams.setMargins(DpUtil.dp2px(context, 10), DpUtil.dp2px(context, 10), 0, 0);
        btnLayoutParams.width = DpUtil.dp2px(context, 18);
        btnLayoutParams.height = DpUtil.dp2px(context, 18);
        button.setLayoutParams(btnLayoutParams);

        RelativeLayout.LayoutParams MylayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the text, and the 270dp top margin pushes it downward from
        // there.
        MylayoutParams.setMargins(0, DpUtil.dp2px(context, 270), 0, 0);
        MylayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        TextView myButton = new TextView(context);
        myButton.setText("其他登录方式");
        // Uses the bg_05a2f6 color resource for the "other login methods" text.
        myButton.setTextColor(context.getResources().getColor(R.color.bg_05a2f6));
        myButton.setTextSize(16);
        myButton.setLayoutParams(MylayoutParams);

        // Set before loginAuth below, so this configuration is in place when the auth screen is
        // requested.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavColor(0xff0086D0)                            //顶部导航栏颜色
                .setNavText("登录")                                 //顶部导航栏标题
                .setNavTextColor(Color.WHITE)                       //顶部导航栏标题颜色
                .setNavReturnBtnHidden(true)                        //顶部导航栏左侧返回按钮是否隐藏
                .setLogoWidth(70)                                   //logo宽度
                .setLogoHeight(70)                                  //logo高度
                .setLogoHidden(false)                               //logo是否隐藏
                .setNumberColor(0xff333333)                         //号码栏字体颜色
                .setLogBtnText("本机号码一键登录")                      //登录按钮文字
                .setLogBtnTextColor(Color.WHITE)                    //登录按钮文字颜色
                .setAppPrivacyColor(0xff666666, 0xff0085D0)                 //隐私条款文本字体颜色
                .setSloganTextColor(0xff999999)                    //slogan字体颜色
                .setLogoOffsetY(90)                                 //Logo图片Y偏移,正值表示向下偏移
                .setSloganHidden(true)                            //slogan是否隐藏

                .setNumFieldOffsetY(170)                            //号码栏Y偏移
                .setSloganOffsetY(230)                            //slogan的Y偏移
                .setLogBtnOffsetY(220)                              //登录按钮Y偏移
                .setNumberSize(18)                                  //设置号码栏字体大小
                .setLogBtnTextSize(20)                              //设置登录按钮文字大小
                .setPrivacyTextSize(18)                   //隐私条文字体大小
                .setPrivacyOffsetX(20)
                .setPrivacyCheckboxSize(20)                         //隐私条款勾选框大小dp
                .setPrivacyState(false)                             //隐私条款勾选框是否选中
                .setNavTransparent(true)
                .addCustomView(myButton, true, new JVerifyUIClickCallback() {
                    // The context here is the one the SDK passes to the callback, not the outer
                    // activity.
                    @Override
                    public void onClicked(Context context, View view) {
                        //添加自定义事件
                        Log.e("login166", "aa");
                        IntentUtils.startActivity(context, LoginActivity.class);
                    }
                })
                .addNavControlView(button, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Log.e("login175", "s");
                        // The close button dismisses the auth screen, and its result callback does
                        // nothing.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int i, String s) {

                            }
                        });
                    }
                })
                .setPrivacyOffsetY(30)                              //隐私条款Y偏移

                .build());

        // Only code 6000 continues the login, sending content to restart with the operator tag
        // "4"; the SDK's operator value is only logged. Codes 6002 and 7002 are only logged. Any
        // other code opens LoginActivity.
        JVerificationInterface.loginAuth(context, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000) {
                    Log.e("aaa", "code=" + code + " ,operator=" + operator);
                    restart(context, content, "4");
                } else if (code == 6002) {
                    Log.e("aaa", "code=" + code + ", message=" + content);
                } else if (code == 7002) {
                    Log.e("aaa", "code=" + code + ", message=" + content);
                } else {
                    IntentUtils.startActivity(context, LoginActivity.class);
                    Log.e("aaa", "code=" + code + ", message=" + content);
                }
            }
        });


    }

    /**
     * 重新登录
     */
    public static void restart(FragmentActivity context, String code, String operators) {

        MyLoader myLoader = new MyLoader(context);
        // Sends the SDK's content and the operator tag to the server. On success the returned data
        // is converted to a string and used as the mobile number.
        myLoader.phonedecrypt(code, operators)
                .subscribe(new SxlSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Goals, exam year and job time come from values saved earlier with
                        // SPUtils, each defaulting to the empty string. is_get_exam_time is fixed
                        // to 不固定.
                        String goals = (String) SPUtils.getData(context, "goals", "");
                        String default_exam_year = (String) SPUtils.getData(context, "exam_time", "");
                        String jobs_time = (String) SPUtils.getData(context, "jobs_time", "");
                        loginMobile(context, result.getData() + "", goals, default_exam_year, "不固定", jobs_time);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /*
    用手机号登录
     */
    public static void loginMobile(FragmentActivity context, String mobile, String goals, String default_exam_year, String is_get_exam_time, String jobs_time) {
        MyLoader myLoader = new MyLoader(context);
        myLoader.loginMobile(mobile, goals, default_exam_year, is_get_exam_time, jobs_time)
                .subscribe(new MySubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> result) {

                        // Only code 1 counts as success. Any other code shows the server message
                        // and leaves both the auth screen and the activity open.
                        if (result.getCode() == 1) {
                            //说明登录成功
                            UserBean dataBean = result.getData();
                            LoginUtils.setUserData(context, dataBean, 1, mobile);
                            JVerificationInterface.dismissLoginAuthActivity();
                            // The user is stored before the activity finishes, so the record
                            // already exists when the activity is gone.
                            context.finish();
                        } else {
                            ToastUtils.ToastMessage(context, result.getMsg());
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
