/*
 * Tests SettingActivity, built directly and with a user logged in: its log-out, and its password
 * and phone rows. Those rows open ChangeCommonActivity with flags 7 and a "tag" extra. Each change
 * goes in two steps through confirmCode, which clears GetCodeUtils.CODE, asks for a code, waits
 * for a new one, types a code and presses the button. press idles the main looper after each click
 * so the next click is not dropped. awaitSuccessPanel waits for the success panel and then three
 * seconds of looper time for the screen to finish.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.view.my.activity.ChangeCommonActivity;
import com.garnonex.examination.view.my.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The legacy SettingActivity (only the orphan MyFragment opens it, so it starts from an Intent): its log-out, and
 * ChangeCommonActivity flags 7 from its rows, password and phone number, each in two steps.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        // Built without an Intent, so the screen starts with default extras and flags.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChangeCommonActivity openRow(int row, String tag) {
        settings.findViewById(row).performClick();
        Intent next = AppTestSupport.nextStarted(settings);
        // Both rows open ChangeCommonActivity with flags 7, and the "tag" extra picks password or
        // phone mode.
        assertEquals(7, next.getFlags());
        assertEquals(tag, next.getStringExtra("tag"));
        return Robolectric.buildActivity(ChangeCommonActivity.class, next).setup().get();
    }

    /** Step 1: the code sent to the phone now shown (for the new phone), typed in and confirmed. */
    private static void confirmCode(ChangeCommonActivity change) throws Exception {
        // CODE is cleared first, so the wait below is met only by a code fetched in this step and
        // not by one left from an earlier step.
        GetCodeUtils.CODE = "";
        change.findViewById(R.id.tv_get_code).performClick();
        AppTestSupport.idleUntil(() -> !GetCodeUtils.CODE.isEmpty());
        ((EditText) change.findViewById(R.id.edit_code)).setText("4821");
        press(change);
    }

    /** The button (ButterKnife drops a click until the main looper has run since the last one). */
    private static void press(ChangeCommonActivity change) {
        change.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitSuccessPanel(ChangeCommonActivity change) throws Exception {
        AppTestSupport.idleUntil(() -> change.findViewById(R.id.all_success).getVisibility() == View.VISIBLE);
        // Three seconds of looper time let the success panel's delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(change.isFinishing());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        // btn_login_setting is the log-out button.
        settings.findViewById(R.id.btn_login_setting).performClick();
        AppTestSupport.idleUntil(settings::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out removes the local user record.
        assertNull(DbUserInfoUtils.getInstance(settings).getUserInfo());
    }

    @Test
    public void passwordIsChangedAfterTheCodeWhenBothEntriesMatch() throws Exception {
        ChangeCommonActivity change = openRow(R.id.pwd_item, "修改密码");
        confirmCode(change);
        // Once the code is confirmed, the new-password fields appear.
        assertEquals(View.VISIBLE, change.findViewById(R.id.all_new_pwd).getVisibility());
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("123456");
        ((EditText) change.findViewById(R.id.et_new_pwd_again)).setText("123457");
        press(change);
        assertEquals("密码不一致!", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.et_new_pwd_again)).setText("123456");
        press(change);
        awaitSuccessPanel(change);
        // The password is sent only after both entries match.
        assertTrue(server.received("user/updpass"));
    }

    @Test
    public void phoneNumberIsChangedWithACodeForEachPhone() throws Exception {
        ChangeCommonActivity change = openRow(R.id.change_phone_item, "修改手机号");
        confirmCode(change);
        EditText phone = change.findViewById(R.id.edit_phone);
        // Once the first code is confirmed, the new-phone field appears.
        assertEquals(View.VISIBLE, phone.getVisibility());
        phone.setText("13900000000");
        // An eleven-digit new number enables the get-code button.
        assertTrue(change.findViewById(R.id.tv_get_code).isClickable());
        press(change);
        // Pressing before a code for the new phone has been asked for and typed is refused, and no
        // update request is sent.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("facetf/user/updmobile"));

        // The second code step is for the new phone; only then is the update sent.
        confirmCode(change);
        awaitSuccessPanel(change);
        assertTrue(server.received("facetf/user/updmobile"));
    }
}
