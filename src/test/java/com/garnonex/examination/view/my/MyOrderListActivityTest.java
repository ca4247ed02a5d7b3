/*
 * Opens the orders screen from the Me tab's me_order row for a logged-in user and checks the two
 * rows filled from mine/orders. The first row is a yearly order with a validity date, an expired
 * state, its price and its pay time. The second is a trial order, with its type where the date
 * would be and an active state. The ll_em view stays hidden because the list is not empty.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MyOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My VIP orders (mine/orders) from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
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
     * Reads a row's TextView as a String; a missing id, or a view that is not a TextView, fails
     * the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersShowValidityStateAndPrice() throws Exception {
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_order);
        assertEquals(MyOrderListActivity.class.getName(), intent.getComponent().getClassName());
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        // Rows appear only after the reply, so the test waits for exactly two.
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        View yearly = list.getChildAt(0);
        assertEquals("年度会员", text(yearly, R.id.tv_prodtype_title));
        assertEquals("有效期至：2025-01-10", text(yearly, R.id.tv_vipdate));
        // The two rows cover both states: this one 已过期, the trial one 已开通.
        assertEquals("已过期", text(yearly, R.id.tv_order_is_guoqi));
        assertEquals("¥198.00", text(yearly, R.id.tv_realmoney));
        assertEquals("开通时间:2024-01-10 20:15", text(yearly, R.id.tv_paytime));
        View trial = list.getChildAt(1);
        // A trial order shows its type in the validity field instead of a date.
        assertEquals("新用户体验会员", text(trial, R.id.tv_vipdate));
        assertEquals("已开通", text(trial, R.id.tv_order_is_guoqi));
        assertEquals(View.GONE, orders.findViewById(R.id.ll_em).getVisibility());
    }
}
