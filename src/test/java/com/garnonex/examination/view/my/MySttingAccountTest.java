/*
 * Covers the account actions reached from the settings screen, each test starting with a fresh
 * StubServer and a logged-in user. open() captures the intent a tap starts, checks its target and
 * builds that screen, so each flow follows the real navigation. Results are checked by three
 * things: the last toast, whether the screen is finishing, and whether DbUserInfoUtils still holds
 * a user. server.answer swaps in refusal or expiry replies for one endpoint before the action.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.view.dialog.TostaDialog;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.my.activity.CancellationActivity;
import com.garnonex.examination.view.my.activity.MupDataPswActivity;
import com.garnonex.examination.view.my.activity.MySttingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The settings screen reached from the Me tab: password change (MupDataPswActivity), log-out and the forced
 * log-out of an expired login (MySubscriber), account cancellation (CancellationActivity, TostaDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class MySttingAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The Class argument serves both the target check and the build, and it returns the exact
     * activity type to callers.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        AppTestSupport.tap(from.findViewById(id));
        Intent next = AppTestSupport.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** MainActivity, the Me tab, its settings row. */
    private MySttingActivity openSettings() throws Exception {
        return open(AppTestSupport.openTab(R.id.rd_me), R.id.me_setupthe, MySttingActivity.class);
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() throws Exception {
        MupDataPswActivity change = open(openSettings(), R.id.my_updata_psw, MupDataPswActivity.class);
        ((EditText) change.findViewById(R.id.edit_phone)).setText("13800000000");
        change.findViewById(R.id.tv_get_code).performClick();
        // The static GetCodeUtils.CODE turning non-empty marks that the code request was answered.
        AppTestSupport.idleUntil(() -> !GetCodeUtils.CODE.isEmpty());
        ((EditText) change.findViewById(R.id.edit_code)).setText("4821");
        ((EditText) change.findViewById(R.id.edit_pwd)).setText("12345");
        change.findViewById(R.id.btn_login).performClick();
        // A five-character password is refused on the spot with this toast; the same form is then
        // resubmitted with six characters.
        assertEquals("密码至少六位", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.edit_pwd)).setText("123456");
        change.findViewById(R.id.btn_login).performClick();
        // Finishing marks the end of the flow; only then are the server log and the toast checked.
        AppTestSupport.idleUntil(change::isFinishing);
        // Both the code check and the password update must have reached the server.
        assertTrue(server.received("user/checkcode") && server.received("user/updpass"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        MySttingActivity settings = openSettings();
        AppTestSupport.tap(settings.findViewById(R.id.my_exit_login));
        AppTestSupport.idleUntil(settings::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(DbUserInfoUtils.getInstance(settings).getUserInfo());
    }

    @Test
    public void refusedLogOutShowsTheServersMessageAndKeepsTheUser() throws Exception {
        // The logout reply carries status rather than code; status 0 is a refusal, and its msg is
        // expected as the toast.
        server.answer("user/logout", "{\"status\":0,\"msg\":\"网络繁忙，请稍后再试\"}");
        MySttingActivity settings = openSettings();
        AppTestSupport.tap(settings.findViewById(R.id.my_exit_login));
        AppTestSupport.idleUntil(() -> "网络繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        // A refused logout leaves the user stored and the settings screen open.
        assertNotNull(DbUserInfoUtils.getInstance(settings).getUserInfo());
    }

    @Test
    public void expiredLoginIsLoggedOutByForce() throws Exception {
        // Code 2 from mine/index makes the app log the user out by force as soon as the Me tab
        // loads.
        server.answer("mine/index", "{\"code\":2,\"msg\":\"登录已失效\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.tap(main.findViewById(R.id.rd_me));
        AppTestSupport.idleUntil(() -> "请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DbUserInfoUtils.getInstance(main).getUserInfo());
    }

    @Test
    public void cancellationRequestIsAcknowledged() throws Exception {
        CancellationActivity cancel = open(openSettings(), R.id.rl_zx, CancellationActivity.class);
        AppTestSupport.tap(cancel.findViewById(R.id.tv_sq_zx));
        // The TostaDialog is shown only after the request is answered, so the test waits for it
        // before checking mine/feedback.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TostaDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(server.received("mine/feedback"));
        assertEquals("我们会在1个工作日内处理", ((TextView) notice.findViewById(R.id.make_suc)).getText().toString());
        // Closing the notice finishes the cancellation screen, but the user stays stored; a
        // request alone does not log anyone out.
        notice.findViewById(R.id.iv_guan).performClick();
        assertTrue(cancel.isFinishing());
        assertNotNull(DbUserInfoUtils.getInstance(cancel).getUserInfo());
    }
}
