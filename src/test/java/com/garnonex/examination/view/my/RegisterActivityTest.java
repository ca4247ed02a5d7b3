/*
 * Tests RegisterActivity in the three modes the tests open it with. Flags 1 come from the log-in
 * screen's register link, flags 2 from its forgotten-password link, and flags 3 come with an
 * "sloginid" extra for linking a phone. fromLogin builds LoginActivity, clicks a link and builds
 * RegisterActivity from the Intent that was started, so the mode is whatever the log-in screen
 * sets. fill types a phone number, asks for the SMS code and waits until GetCodeUtils.CODE is
 * filled, then types a code and a password. Every test starts logged out; some first override one
 * endpoint's reply with server.answer before opening the screen.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.view.my.activity.LoginActivity;
import com.garnonex.examination.view.my.activity.RegisterActivity;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import stubserver.StubServer;

/**
 * RegisterActivity: registration, the SMS code and its countdown, forgotten password, linking a phone,
 * the third-party log-in, and the country code from CountryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logged out, so the local user record is empty until a registration succeeds.
        AppTestSupport.logOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** RegisterActivity as the log-in screen's link (tv_register or tv_forget_pwd) opens it. */
    private ActivityController<RegisterActivity> fromLogin(int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        // Whatever flags and extras the log-in link put on the Intent reach RegisterActivity
        // unchanged.
        return Robolectric.buildActivity(RegisterActivity.class, AppTestSupport.nextStarted(login)).setup();
    }

    /**
     * setText fires the field's text watchers, which is how the phone checks in the countdown test
     * react as digits are typed.
     */
    private static void type(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Phone, the SMS code the server sends, a code typed in and a password. */
    private void fill(RegisterActivity a, String password) throws Exception {
        type(a, R.id.edit_phone, "13800000000");
        a.findViewById(R.id.tv_get_code).performClick();
        // Waits for the code reply to fill GetCodeUtils.CODE. The typed "4821" is different from
        // that value, because the code is checked by the user/checkcode request, not locally.
        AppTestSupport.idleUntil(() -> !GetCodeUtils.CODE.isEmpty());
        type(a, R.id.edit_code, "4821");
        type(a, R.id.edit_pwd, password);
    }

    @Test
    public void registersOnceTheAgreementIsTicked() throws Exception {
        RegisterActivity register = fromLogin(R.id.tv_register).get();
        // Flags 1 put the screen in registration mode.
        assertEquals(1, register.getIntent().getFlags());
        fill(register, "123456");
        type(register, R.id.edit_nickname, "樱花");

        // The agreement is not ticked yet, so this first press is refused with a toast.
        register.findViewById(R.id.btn_login).performClick();
        assertEquals("请阅读隐私政策和用户服务协议并勾选", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.iv_ck).performClick();
        register.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(register::isFinishing);
        // Registration goes through two requests, code check then register, before the screen
        // finishes.
        assertTrue(server.received("user/checkcode") && server.received("user/register"));
        // The uid comes from the stub's register reply and is stored in the local user database.
        assertEquals("10086", String.valueOf(DbUserInfoUtils.getInstance(register).getUserInfo().getUid()));
        // The log-in type is read from the "loginTag" preferences under "loginType" with default
        // 0; registering stores 1.
        assertEquals(1, SPUtils.getData(register, "loginTag", "loginType", 0));
    }

    @Test
    public void shortPasswordAndServersRefusalKeepTheScreen() throws Exception {
        // A reply with code 0 is a refusal, and its msg text is what the screen shows.
        server.answer("user/register", "{\"code\":0,\"msg\":\"该手机号已注册\"}");
        RegisterActivity register = fromLogin(R.id.tv_register).get();
        fill(register, "12345");
        register.findViewById(R.id.iv_ck).performClick();
        register.findViewById(R.id.btn_login).performClick();
        // A five-character password is refused locally before any request; six is the minimum.
        assertEquals("密码至少六位", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_pwd, "123456");
        register.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // After the refusal the screen stays open and no user is stored.
        assertNull(DbUserInfoUtils.getInstance(register).getUserInfo());
    }

    @Test
    public void smsCodeButtonWaitsForElevenDigitsThenCountsDown() throws Exception {
        RegisterActivity register = fromLogin(R.id.tv_register).get();
        TextView getCode = register.findViewById(R.id.tv_get_code);
        type(register, R.id.edit_phone, "2");
        // A single "2" is refused with a toast as it is typed.
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_phone, "1380000000");
        // Ten digits raise no toast here, but the code button stays disabled.
        assertFalse(getCode.isClickable());

        // At eleven digits the button becomes clickable.
        type(register, R.id.edit_phone, "13800000000");
        assertTrue(getCode.isClickable());
        getCode.performClick();
        AppTestSupport.idleUntil(() -> GetCodeUtils.CODE.equals("c0de7a3f9e21"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, the label reads in the fifties. Only "( 5" is checked, so the exact count
        // is not pinned; the 60 further seconds below are enough for the countdown to end.
        assertTrue(getCode.getText().toString().startsWith("重新发送( 5"));
        assertFalse(getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void countryCodeComesFromTheCountryList() {
        ActivityController<RegisterActivity> controller = fromLogin(R.id.tv_register);
        RegisterActivity register = controller.get();
        register.findViewById(R.id.tv_country_code).performClick();
        Intent next = AppTestSupport.nextStarted(register);
        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, next).setup().get();
        ((EditText) countries.findViewById(R.id.country_et_search)).setText("日本");
        ListView list = countries.findViewById(R.id.country_lv_list);
        shadowOf(list).performItemClick(0);
        assertTrue(countries.isFinishing());

        // The chosen code shows on the register screen only after it resumes, so the pause and
        // resume are required.
        controller.pause().resume();
        assertEquals("+81", ((TextView) register.findViewById(R.id.tv_country_code)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCodeIsGiven() throws Exception {
        RegisterActivity reset = fromLogin(R.id.tv_forget_pwd).get();
        // Flags 2 put the screen in password-reset mode.
        assertEquals(2, reset.getIntent().getFlags());
        fill(reset, "654321");
        // The code is cleared after fill so that the empty-code check is hit.
        type(reset, R.id.edit_code, "");
        reset.findViewById(R.id.iv_ck).performClick();
        reset.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.edit_code, "4821");
        reset.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeStopsThePasswordReset() throws Exception {
        // status 0 marks a failed check. The toast expected below is the screen's own text, not
        // this reply's msg.
        server.answer("user/checkcode", "{\"status\":0,\"msg\":\"验证码不正确\"}");
        RegisterActivity reset = fromLogin(R.id.tv_forget_pwd).get();
        fill(reset, "654321");
        reset.findViewById(R.id.iv_ck).performClick();
        reset.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed code check stops the flow before the reset request is sent.
        assertFalse(server.received("facetf/user/forgetpass"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void linkingAPhoneSendsItWithTheThirdPartyLogin() throws Exception {
        // Flags 3 with an "sloginid" extra select phone-linking mode, which the title check below
        // confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .setFlags(3).putExtra("sloginid", "qq-7788");
        RegisterActivity link = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("关联手机号", link.getTitleView().getText().toString());
        // An empty password still lets the link request go out, so this mode does not require a
        // password.
        fill(link, "");
        link.findViewById(R.id.iv_ck).performClick();
        link.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(() -> server.received("facetf/user/bindmobile"));
    }

    @Test
    public void thirdPartyLogInIsSentOnceTheSdkHasTheUser() throws Exception {
        RegisterActivity register = fromLogin(R.id.tv_register).get();
        // Tapping the QQ icon alone sends no log-in request.
        register.findViewById(R.id.iv_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.received("facetf/user/loginother")); // the stand-in has no QQ client to authorize with

        // What ShareSDK answers once a client has authorized the user.
        register.onComplete(ShareSDK.getPlatform(QQ.NAME), Platform.ACTION_USER_INFOR, new HashMap<>());
        // An empty user-info map is enough to trigger the third-party log-in request.
        AppTestSupport.idleUntil(() -> server.received("facetf/user/loginother"));
    }
}
