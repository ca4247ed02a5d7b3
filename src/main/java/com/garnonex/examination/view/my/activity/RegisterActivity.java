package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CountDownMSTimerUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.utils.InputCheckUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

import java.util.HashMap;

/*
登录    注册      找回密码      逻辑


 */
public class RegisterActivity extends BaseAct implements View.OnClickListener, PlatformActionListener, Handler.Callback {

    /**
     * 1  注册
     * 2  忘记密码
     * 3  关联手机号
     * 4  关联账号
     */
    int flags;
    /**
     * Set by authorize() to "weixin", "qq" or "sina" and later sent to loginThree as the platform
     * key, so it only holds the last platform the user tapped.
     */
    String pingTai;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.edit_account)
    SuperEditText editAccount;
    @BindView(R.id.all_login_mobile)
    RelativeLayout allLoginMobile;
    @BindView(R.id.edit_phone)
    SuperEditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.all_code)
    LinearLayout allCode;
    @BindView(R.id.edit_pwd)
    SuperEditText editPwd;
    @BindView(R.id.edit_nickname)
    SuperEditText edit_nickname;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_remind_relevance)
    TextView tvRemindRelevance;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.all_three_login)
    LinearLayout allThreeLogin;
    @BindView(R.id.reg_tv_login)
    TextView reg_tv_login;

    @BindView(R.id.iv_ck)
    ImageView iv_ck;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_register_a)
    TextView tv_register_a;
    private Boolean isck=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    MyLoader myLoader;
    CountDownMSTimerUtils countDownMSTimerUtils;

    @Override
    protected void initView() {
        super.initView();
        myLoader = new MyLoader(this);
        // The mode comes from the Intent's flags field rather than an extra, so callers must pass
        // 1 to 4 via setFlags; any other value falls into the else branch of setThisTitle with no
        // mode-specific layout, and doSome sends no request.
        flags = getIntent().getFlags();
        btnLogin.setOnClickListener(this);
        reg_tv_login.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        editAccount.setVisibility(View.GONE);
        editPhone.setVisibility(View.VISIBLE);
        allCode.setVisibility(View.VISIBLE);
        editPwd.setVisibility(View.VISIBLE);
        edit_nickname.setVisibility(View.VISIBLE);
        setThisTitle();
        //初始化国际区号
        Constants.COUNTRYNUMBER = "+86";
        //设置获取验证码，限制手机号格式
        countDownMSTimerUtils = GetCodeUtils.setCodeAndPhone(editCode, editPhone, mContext, tvGetCode);
        //设置监听
        iv_ck.setOnClickListener(this);
        tv_ys.setOnClickListener(this);
        tv_register_a.setOnClickListener(this);
    }

    //设置title
    private void setThisTitle() {
        getIvRight().setVisibility(View.GONE);
        getTvUserLogo().setVisibility(View.GONE);
        if (flags == 1) {
            //注册
            getTitleView().setText("注册");
            btnLogin.setText("注册");
            tvRemindRelevance.setVisibility(View.GONE);
            getTvUserLogo().setVisibility(View.GONE);
            getTvUserLogo().setText("登录");
            getTvUserLogo().setTextSize(15);
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("path","http://www.portal.example/zhuanti/tkapp/xy.html");
                    intent.putExtra("title","《用户协议》");
                    startActivity(intent);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("path","http://www.portal.example/zhuanti/tkapp/ys.html");
                    intent.putExtra("title","《隐私政策》");
                    startActivity(intent);
                }
            };

            CharSequence text = tvAgreement.getText();
            SpannableString sp = new SpannableString(text);
            // Span offsets are fixed character positions in the agreement text from the layout: 11
            // to 17 is the user agreement link and 18 to the end is the privacy link. Editing that
            // string's wording or length in resources moves the links onto the wrong characters.
            sp.setSpan(clickableSpan1, 11,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(clickableSpan2, 18,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The grey spans cover 0 to 10 and 17 to 18, so character 10 gets no colour span and
            // keeps the TextView's own colour.
            sp.setSpan(new ForegroundColorSpan(Color .parseColor("#666666")), 0,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0b8be6")), 11,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color .parseColor("#666666")), 17,18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0b8be6")), 18,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            // A fully transparent highlight stops the ClickableSpan from flashing a background
            // when pressed.
            tvAgreement.setHighlightColor(0x00000000);
            tvAgreement.setText(sp);

            ivWeixin.setOnClickListener(this);
            ivQq.setOnClickListener(this);
            ivWeibo.setOnClickListener(this);
        } else if (flags == 2) {
            //找回密码
            allThreeLogin.setVisibility(View.GONE);
            tvRemindRelevance.setVisibility(View.GONE);
            getTitleView().setText("忘记密码");
            btnLogin.setText("确定");
            tvAgreement.setVisibility(View.INVISIBLE);

        } else {
            allThreeLogin.setVisibility(View.GONE);
            tvAgreement.setVisibility(View.INVISIBLE);
            getTvUserLogo().setVisibility(View.VISIBLE);
            getTvUserLogo().setText("跳过");
            getTvUserLogo().setTextSize(15);
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            getTvUserLogo().setTextColor(getResources().getColor(R.color.color_blue));
            btnLogin.setText("完成");
            if (flags == 3) {
                getTitleView().setText("关联手机号");
                allCode.setVisibility(View.VISIBLE);
                allLoginMobile.setVisibility(View.VISIBLE);
                editAccount.setVisibility(View.GONE);
                editPwd.setVisibility(View.GONE);
                edit_nickname.setVisibility(View.GONE);
                // This text is a fixed placeholder, not the account that was actually verified.
                tvRemindRelevance.setText("已验证QQ号:1234567\n关联手机号数据同步");

                CharSequence text = tvRemindRelevance.getText();
                SpannableString sp = new SpannableString(text);
                sp.setSpan(new ForegroundColorSpan(Color .parseColor("#666666")), 0,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The blue run is from 7 to length minus 9, so the last 9 characters, the line
                // break plus the trailing phrase, stay grey. Changing the trailing text length
                // means changing both 9s here and on the next line.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0b8be6")), 7,text.length()-9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color .parseColor("#666666")), text.length()-9,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRemindRelevance.setText(sp);



            } else if (flags == 4) {
                getTitleView().setText("关联账号");
                tvRemindRelevance.setVisibility(View.VISIBLE);
                allCode.setVisibility(View.GONE);
                allLoginMobile.setVisibility(View.GONE);
                editAccount.setVisibility(View.VISIBLE);
                editPwd.setVisibility(View.VISIBLE);
                edit_nickname.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume because CountryActivity, started from the country code view, writes
        // the selected code into the shared static Constants.COUNTRYNUMBER before returning here.
        tvCountryCode.setText(Constants.COUNTRYNUMBER);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Log.e(TAG, "btn_login");
                Log.e(TAG, "btn_login "+isck);
                // Submission is blocked until iv_ck has been toggled on; isck starts false on
                // every new instance.
                if (isck){
                    sumbit();
                }else {
                    ToastUtils.ToastMessageCenter(mContext, "请阅读隐私政策和用户服务协议并勾选");
                }

                break;

            case R.id.tv_ys:
                Log.e(TAG, "隐私政策");
                Intent i = new Intent(this, WebViewActivity.class);
                i.putExtra("title","隐私政策");
                i.putExtra("path","http://www.portal.example/zhuanti/tkapp/ys.html");
                startActivity(i);
                break;

            case R.id.tv_register_a:
                Log.e(TAG, "隐私政策");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("path","http://www.portal.example/zhuanti/tkapp/xy.html");
                startActivity(intent);
                break;

            case R.id.reg_tv_login:
                Log.e(TAG, "reg_tv_login");
                finish();
                break;
            case R.id.tv_country_code:
                IntentUtils.startActivity(mContext, CountryActivity.class);
                break;
            case R.id.iv_ck:
                //isck 设为true
                Log.e(TAG, "确认已读");
                // Each tap flips isck and swaps the background so the image always matches the
                // flag.
                if (isck) {
                    isck = false;
                    Log.e(TAG, "确认已读 false");
                    iv_ck.setBackgroundResource(R.drawable.collection_item_bg1);
                } else {
                    isck = true;
                    Log.e(TAG, "确认已读 true");
                    iv_ck.setBackgroundResource(R.mipmap.icon_time_yes);
                }
                break;
            case R.id.iv_weixin:
                authorize(ShareSDK.getPlatform(Wechat.NAME), "weixin");

                break;
            case R.id.iv_qq:

                authorize(ShareSDK.getPlatform(QQ.NAME), "qq");
                break;
            case R.id.iv_weibo:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                // This true is overwritten by authorize(), which sets SSOSetting(false) for every
                // platform before showUser.
                weibo.SSOSetting(true);  //设置false表示使用SSO授权方式
                authorize(weibo, "sina");
                break;


        }
    }

    //提交信息
    private void sumbit() {
        InputCheckUtils inputCheckUtils = new InputCheckUtils();
        //验证输入号码
        if (inputCheckUtils.checkInputPhone(mContext, editPhone)) {
            return;
        }
        //分享关联手机号和注册 需要验证
        if (inputCheckUtils.checkInput(mContext, editAccount, "用户名不能为空")) {
            return;
        }
        if (inputCheckUtils.checkInputPwd(mContext, editPwd)) {
            return;
        }
        if (inputCheckUtils.checkInputCode(mContext, editCode)) {
            return;
        }
        // When the code field is visible, doSome runs only from the listener callback with a true
        // result; if the callback reports false nothing further happens.
        if (editCode.getVisibility() == View.VISIBLE) {
            //判断验证码对不对
            inputCheckUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean isTure) {
                    if (isTure) {
                        doSome();
                    }
                }
            });
        } else {
            doSome();
        }

    }

    private void doSome() {
        String phone = editPhone.getText().toString();
        String pwd = editPwd.getText().toString().trim();
        String nickname = edit_nickname.getText().toString().trim();
        //敲定爱好
        String goals = (String) SPUtils.getData(mContext, "goals", "");
        String exam_time = (String) SPUtils.getData(mContext, "exam_time", "");
        String jobs_time = (String) SPUtils.getData(mContext, "jobs_time", "");


        // Every branch that subscribes calls stopLoading in onFinish; the flags 4 branch sends
        // nothing and stops it at once.
        showLoading();

        if (flags == 1) {
            //注册
            myLoader.register(phone, pwd,nickname,goals,exam_time,"不固定",jobs_time)
                    .subscribe(new MySubscriber<BaseBean<UserBean>>() {
                        @Override
                        public void onSuccess(BaseBean<UserBean> bean) {
                            // Only code 1 counts as success; the user data is saved before
                            // finishing so the login screen closed next finds the session set.
                            if (bean.getCode() == 1) {
                                LoginUtils.setUserData(mContext, bean.getData(), 1, phone);
                                finish();
                                AppManager.getAppManager().finishActivity(LoginActivity.class);
                            }else {
                                ToastUtils.ToastMessage(mContext,bean.getMsg());
                            }
                        }
                        @Override
                        protected void onFinish() {
                            stopLoading();
                        }
                    });
        } else if (flags == 2) {
            //忘记密码
            myLoader.forgetPwd(phone, pwd).subscribe(new MySubscriber<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    ToastUtils.ToastMessage(mContext, bean.getMsg());
                    // The server message is shown whatever the outcome; the screen closes only on
                    // status 1.
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }

                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });
        } else if (flags == 3) {
            //关联手机号
            myLoader.relationMobile(phone, getIntent().getStringExtra("sloginid")).subscribe(new MySubscriber<BaseBean<UserBean>>() {
                @Override
                public void onSuccess(BaseBean<UserBean> bean) {
                }

                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });

        } else if (flags == 4) {
            //关联账号
            myLoader.relationAccount(phone, pwd);
            stopLoading();

        }
    }

    /**
     * 执行授权,获取用户信息
     *
     * @param plat     平台对象
     * @param pingTao weixin  qq   sina
     */
    private void authorize(Platform plat, String pingTao) {
        pingTai = pingTao;
        //判断指定平台是否已经完成授权
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        plat.setPlatformActionListener(this);
        /** 使用SSO授权，通过客户单授权 **/
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user info action leads on; other completed actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            loginThree(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * 处理操作结果
     *
     * @param plat 平台对象
     */
    private void loginThree(Platform plat) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        new Handler(Looper.getMainLooper(), this).sendMessage(msg);
    }

    /**
     * 授权回调的枚举,用于UI显示提示
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                //该用户没有绑定进行登录操作
                Platform plat = (Platform) msg.obj;
                String token = plat.getDb().getToken();
                String iconurl = plat.getDb().getUserIcon();
                String userName = plat.getDb().getUserName();
                String gender = plat.getDb().getUserGender();
                String genderCode;
                // Only "m" maps to "0"; any other value, including null, is sent as "1".
                if (gender != null && gender.equals("m")) {
                    genderCode = "0";
                } else {
                    genderCode = "1";
                }
                String openId = plat.getDb().getUserId();
                myLoader.loginThree(pingTai, openId,
                        token, iconurl, genderCode, userName).subscribe(new MySubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> bean) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
            break;

            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
            break;

            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Returning false reports the message as not consumed by this callback.
        return false;
    }
}
