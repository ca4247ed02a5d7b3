/*
 * Drives LoginActivity through Robolectric against a StubServer started for each test, with the
 * user logged out first so DbUserInfoUtils holds nobody. Each test fills the account and password
 * fields, or the phone and code fields, and then clicks btn_login. It checks three results
 * together: what DbUserInfoUtils stored, the last toast, and whether the activity is finishing.
 * The server's request log shows whether the client sent anything, and server.answer swaps in a
 * canned reply for one endpoint before the click.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.view.my.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** LoginActivity (opened by LoginUtils when the one-click log-in fails): account, SMS code, their checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity activity;
    private DbUserInfoUtils users;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logOut();
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Fetched after the activity is built because getInstance takes a Context; the same
        // instance is queried in every assertion.
        users = DbUserInfoUtils.getInstance(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both fields are set before the click, so the activity's checks see the final values.
     */
    private void logInWith(String account, String password) {
        ((EditText) activity.findViewById(R.id.edit_account)).setText(account);
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void accountLogInStoresTheUser() throws Exception {
        logInWith("13800000000", "123456");
        AppTestSupport.idleUntil(() -> users.getUserInfo() != null);
        // uid is compared as text through String.valueOf, so the check holds whatever numeric type
        // getUid returns.
        assertEquals("10086", String.valueOf(users.getUserInfo().getUid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAccountSendsNothing() throws Exception {
        logInWith("", "123456");
        // The sleep and the main-looper idle give a request time to be sent and a posted toast
        // time to show, so an empty request log means none was made rather than none yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedLogInShowsTheServersMessage() throws Exception {
        // A reply with code 0 and a msg takes the refusal path, and that msg is expected verbatim
        // as the toast.
        server.answer("user/login", "{\"code\":0,\"msg\":\"密码错误\"}");
        logInWith("13800000000", "wrong-pw");
        AppTestSupport.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(users.getUserInfo());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void smsCodeLogInStoresTheUser() throws Exception {
        // Switches the screen to the SMS-code form before its phone and code fields are used.
        activity.findViewById(R.id.tv_login_code).performClick();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_get_code).performClick();
        // The code is typed only after user/mobileCodenew has reached the server.
        AppTestSupport.idleUntil(() -> server.received("user/mobileCodenew"));
        ((EditText) activity.findViewById(R.id.edit_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(() -> users.getUserInfo() != null);
        assertTrue(server.received("user/checkcode"));
        assertTrue(activity.isFinishing());
    }
}
