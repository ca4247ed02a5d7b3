/*
 * Tests the VIP purchase screen against the stub server with a user logged in. setUp builds the
 * activity from an Intent whose flags are 1, then waits until the price list has an adapter and
 * three rows, so each test starts with prices loaded. The payment test picks a price, commits, and
 * follows the order and pay requests until the payment step fails. The other test commits without
 * choosing a price and expects no order request.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.ConfigUtils;
import com.garnonex.examination.view.my.activity.OpeningVipActivity;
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

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Buying VIP. Price list (vipusers/chooesprice), order (vipusers/addorder), pay parameters (pay/selpay),
 * then the WeChat SDK, which finds no WeChat here: the app says so and nothing becomes paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningVipActivityTest {
    private StubServer server;
    /**
     * Kept so a test can drive the activity's lifecycle with pause and resume.
     */
    private ActivityController<OpeningVipActivity> controller;
    private RecyclerView prices;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        // as MvipActivity starts it: IntentUtils puts is_sale in the flags
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpeningVipActivity.class).setFlags(1);
        controller = Robolectric.buildActivity(OpeningVipActivity.class, intent).setup();
        prices = controller.get().findViewById(R.id.rv_opening_price);
        // The count of three rows is tied to the price list the stub server returns; a different
        // list changes when this wait is met.
        AppTestSupport.idleUntil(() -> prices.getAdapter() != null && prices.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paymentWithoutWeChatSaysSoAndLeavesTheUserUnpaid() throws Exception {
        OpeningVipActivity activity = controller.get();
        // Index 2 is the third price row.
        AppTestSupport.tap(prices.getChildAt(2));
        AppTestSupport.tap(activity.findViewById(R.id.tv_bottom_commit));
        // The pay-parameters request is awaited first, then the toast that the payment app is
        // missing.
        AppTestSupport.idleUntil(() -> server.received("pay/selpay"));
        AppTestSupport.idleUntil(() -> "您还没有安装微信...".equals(ShadowToast.getTextOfLatestToast()));
        // ORDERCODE is a static field on ConfigUtils, set from the order reply before the pay
        // step.
        assertEquals("VIP202501150930125021", ConfigUtils.ORDERCODE);
        // The "isvip" preference stays at the empty default, so the failed payment left the user
        // unpaid.
        assertEquals("", SPUtils.getData(activity, "isvip", ""));
        // back from the pay attempt, the screen closes (MvipActivity then asks the server again)
        controller.pause().resume();
        // Checked on the same instance that was paused and resumed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPriceChosenIsRefused() throws Exception {
        AppTestSupport.tap(controller.get().findViewById(R.id.tv_bottom_commit));
        // Idling the main looper lets the toast posted by the click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请勾选“会员价格”", ShadowToast.getTextOfLatestToast());
        // The refusal happens locally, before any order request is sent.
        assertFalse(server.received("vipusers/addorder"));
    }
}
