/*
 * Checks the coupon list screen against a stub server. Each test starts the server, logs in,
 * builds the activity and waits until its list has laid out two rows. It then taps the first row's
 * claim button and waits for a toast. The success test relies on the server's default answer for
 * the claim endpoint. The refusal test overrides that answer before tapping, so the toast carries
 * the server's own message.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The coupon centre (facetf/card/lists), claiming a coupon (facetf/card/add). Nothing in the live app starts it. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    private StubServer server;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        list = coupons.findViewById(R.id.rv_coupon);
        // Waiting for exactly two children ties both tests to a stub answer of two coupons. The
        // row indexes 0 and 1 used below are only valid after this wait.
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void claimingACouponIsConfirmed() throws Exception {
        assertEquals("立即领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_now_get_coupon)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_get_old).getVisibility()); // already claimed
        list.getChildAt(0).findViewById(R.id.tv_now_get_coupon).performClick();
        AppTestSupport.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theServersRefusalIsShown() throws Exception {
        // The override must be registered before the click, because the claim request goes out on
        // the tap.
        server.answer("facetf/card/add", "{\"code\":0,\"msg\":\"您已领取过该卡券\"}");
        list.getChildAt(0).findViewById(R.id.tv_now_get_coupon).performClick();
        AppTestSupport.idleUntil(() -> "您已领取过该卡券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
