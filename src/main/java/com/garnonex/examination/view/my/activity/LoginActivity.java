/*
 * Runs the login screen. The user can switch between account and password login or phone and code
 * login, open the country-code picker, open registration or password reset, or sign in through
 * ShareSDK with WeChat, QQ or Weibo. switchMode keeps the input groups and tab colours in line
 * with isPwdLogin, and submit reads that flag to choose its checks and presenter call. For
 * third-party sign-in, authorize starts a profile request, and ShareSDK then calls onComplete,
 * onError or onCancel. onComplete hands the profile to threeLogin on the UI thread, tagged with
 * the platform saved in pingTai. The presenter answers through loginSuccess, threeLoginSuccess and
 * the loading callbacks, and both success paths close the activity.
 */
package com.garnonex.examination.view.my.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseMvpActivity;
import com.garnonex.examination.impl.LoginView;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.presenter.LoginPresenter;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.utils.InputCheckUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.edittext.SuperEditText;

import java.util.HashMap;

/*
登录：账号密码登录 / 手机号验证码登录 / 第三方登录（微信、QQ、微博），
注册和忘记密码进 RegisterActivity（flags 1 / 2）
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener, PlatformActionListener {

    /** true 密码登录，false 验证码登录 */
    private boolean isPwdLogin = true;
    /** 最后点击的第三方平台：weixin qq sina */
    private String pingTai;

    /**
     * These views are looked up in initView and stay null before it runs. onResume and switchMode
     * depend on initView having run first.
     */
    private TextView tvLoginPwd;
    private TextView tvLoginCode;
    private LinearLayout allLoginAccount;
    private LinearLayout allLoginMobile;
    private SuperEditText editAccount;
    private SuperEditText editPwd;
    private TextView tvCountryCode;
    private SuperEditText editPhone;
    private EditText editCode;
    private TextView tvGetCode;
    private Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvLoginPwd = findViewById(R.id.tv_login_pwd);
        tvLoginCode = findViewById(R.id.tv_login_code);
        allLoginAccount = findViewById(R.id.all_login_account);
        allLoginMobile = findViewById(R.id.all_login_mobile);
        editAccount = findViewById(R.id.edit_account);
        editPwd = findViewById(R.id.edit_pwd);
        tvCountryCode = findViewById(R.id.tv_country_code);
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnLogin = findViewById(R.id.btn_login);

        getTitleView().setText("登录");
        getIvRight().setVisibility(View.GONE);
        getTvUserLogo().setVisibility(View.GONE);

        tvLoginPwd.setOnClickListener(this);
        tvLoginCode.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.iv_weixin).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_weibo).setOnClickListener(this);

        //初始化国际区号
        Constants.COUNTRYNUMBER = "+86";
        //设置获取验证码，限制手机号格式
        GetCodeUtils.setCodeAndPhone(editCode, editPhone, mContext, tvGetCode);
        // Forcing password mode makes what is shown match isPwdLogin's initial true, whatever the
        // layout's own visibility defaults are.
        switchMode(true);
    }

    @Override
    public void onResume() {
        // Runs after initView on first display and again on return from the picker. The label
        // therefore shows the current shared code, starting with the "+86" set in initView.
        super.onResume();
        // CountryActivity / RegisterActivity 改过 Constants.COUNTRYNUMBER
        tvCountryCode.setText(Constants.COUNTRYNUMBER);
    }

    //切换密码登录 / 验证码登录；隐藏的输入框不参与 InputCheckUtils 的检查
    private void switchMode(boolean pwdLogin) {
        isPwdLogin = pwdLogin;
        allLoginAccount.setVisibility(pwdLogin ? View.VISIBLE : View.GONE);
        allLoginMobile.setVisibility(pwdLogin ? View.GONE : View.VISIBLE);
        // The fields get their own visibility as well as their parent groups, so a field left
        // visible inside a hidden group cannot happen.
        editPwd.setVisibility(pwdLogin ? View.VISIBLE : View.GONE);
        editPhone.setVisibility(pwdLogin ? View.GONE : View.VISIBLE);
        editCode.setVisibility(pwdLogin ? View.GONE : View.VISIBLE);
        // The active tab is dark (#333333) and the inactive one grey (#999999).
        tvLoginPwd.setTextColor(Color.parseColor(pwdLogin ? "#333333" : "#999999"));
        tvLoginCode.setTextColor(Color.parseColor(pwdLogin ? "#999999" : "#333333"));
    }

    @Override
    public void onClick(View v) {
        // A click on any view not listed here does nothing.
        switch (v.getId()) {
            case R.id.tv_login_pwd:
                switchMode(true);
                break;
            case R.id.tv_login_code:
                switchMode(false);
                break;
            case R.id.tv_country_code:
                IntentUtils.startActivity(mContext, CountryActivity.class);
                break;
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_register:
                IntentUtils.startActivity(mContext, RegisterActivity.class, 1);
                break;
            case R.id.tv_forget_pwd:
                IntentUtils.startActivity(mContext, RegisterActivity.class, 2);
                break;
            case R.id.iv_weixin:
                // Each icon passes its ShareSDK platform and the tag that threeLogin later sends
                // as the login type.
                authorize(ShareSDK.getPlatform(Wechat.NAME), "weixin");
                break;
            case R.id.iv_qq:
                authorize(ShareSDK.getPlatform(QQ.NAME), "qq");
                break;
            case R.id.iv_weibo:
                authorize(ShareSDK.getPlatform(SinaWeibo.NAME), "sina");
                break;
        }
    }

    //提交登录
    private void submit() {
        // 引导页（Collection1/2/3Activity）选的目标，随登录一起提交
        final String goals = (String) SPUtils.getData(mContext, "goals", "");
        // The saved values are read once per submit, before any check. They are final so the
        // anonymous code-check callback below can capture them.
        final String examTime = (String) SPUtils.getData(mContext, "exam_time", "");
        final String jobsTime = (String) SPUtils.getData(mContext, "jobs_time", "");
        InputCheckUtils inputCheckUtils = new InputCheckUtils();
        if (isPwdLogin) {
            // A true result from any check ends submit without calling the presenter.
            if (inputCheckUtils.checkInput(mContext, editAccount, "用户名不能为空")) {
                return;
            }
            if (inputCheckUtils.checkInputPwd(mContext, editPwd)) {
                return;
            }
            // MyLoader.accountLogin 按位置发出：username, password, goals, exam_time, learn_time, objs
            presenter.login(editAccount.getText().toString().trim(), editPwd.getText().toString().trim(),
                    goals, examTime, "不固定", jobsTime);
        } else {
            // In code mode, only the phone field is checked here. The code itself is checked by
            // the server further down.
            if (inputCheckUtils.checkInputPhone(mContext, editPhone)) {
                return;
            }
            // The phone number is captured before the server check. The callback uses it as it was
            // when login was tapped, even if the field is edited while the check is running.
            final String phone = editPhone.getText().toString().trim();
            //验证码先经服务器校验，通过后再登录
            inputCheckUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean isTure) {
                    // Only a passed code check leads to loginMobile, and false does nothing more
                    // here. Like the password path, it sends the fixed text "不固定" in the
                    // learn_time position.
                    if (isTure) {
                        // MyLoader.loginMobile 按位置发出：mobile, nationcode, goals, exam_time, learn_time, objs
                        presenter.loginMobile(phone, goals, examTime, "不固定", jobsTime);
                    }
                }
            });
            // The listener is registered before this call because the check reports its result
            // through that listener.
            inputCheckUtils.checkInputCode(mContext, editCode);
        }
    }

    /**
     * 第三方授权并获取用户资料
     *
     * @param plat    平台对象
     * @param pingTao weixin  qq   sina
     */
    private void authorize(Platform plat, String pingTao) {
        // The tag is kept in a field because the later callbacks do not carry it. Tapping another
        // icon overwrites it.
        pingTai = pingTao;
        // Any still-valid authorization is dropped first, so each tap runs a fresh sign-in instead
        // of reusing the last account.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // showUser(null) asks for the signed-in user's own profile, and its result arrives in
        // onComplete as ACTION_USER_INFOR.
        plat.showUser(null);
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the profile result leads to a login. Any other completed action is ignored.
        if (action != Platform.ACTION_USER_INFOR) {
            return;
        }
        // The presenter call and any UI work it triggers are moved onto the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformDb db = platform.getDb();
                String gender = db.getUserGender();
                // Only "m" maps to "0". "f", any other value and null all map to "1"; for example,
                // a null gender sends "1".
                String genderCode = gender != null && gender.equals("m") ? "0" : "1";
                // MyLoader.loginThree 按位置换成接口参数（与 RegisterActivity 的调用同序）：
                // type, openid, access_token, head, sex, name
                presenter.threeLogin(pingTai, db.getUserId(), db.getToken(), db.getUserIcon(), genderCode, db.getUserName());
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The error is printed and a toast is shown, and pingTai keeps its value until the next
        // tap.
        throwable.printStackTrace();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loginSuccess() {
        // Unlike threeLoginSuccess, nothing is saved here before closing.
        finish();
    }

    @Override
    public void threeLoginSuccess(UserBean data) {
        //第三方登录的用户由页面保存（3为微信等第三方登录）
        LoginUtils.setUserData(mContext, data, 3, data.getMobile());
        finish();
    }

    @Override
    public void onShow() {
        showLoading();
    }

    @Override
    public void onFinish() {
        stopLoading();
    }

    @Override
    public void onFial(ExceptionHandle.ResponeThrowable throwable) {
        // A failure only hides the loading indicator. The screen stays open with its inputs
        // intact, so the user can try again.
        stopLoading();
    }
}
