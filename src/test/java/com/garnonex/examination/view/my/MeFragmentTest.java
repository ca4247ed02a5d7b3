/*
 * Opens the Me tab of MainActivity once as a logged-in user and once as a visitor, against a fresh
 * StubServer for each test. For a user, the tab's study figures come from mine/index and the VIP
 * entry offers an upgrade. For a visitor, the same fields keep their defaults and the me_order row
 * leads to the onboarding screen instead of the orders.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The Me tab, filled from mine/index for a user, with defaults and the login gate for a visitor. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void userSeesStudyDataAndIsNotVip() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.openTab(R.id.rd_me);
        TextView days = main.findViewById(R.id.me_tv_study_day);
        // The study-days text is the one waited on; once it reads 12天 the other fields from the
        // same reply are read without waiting.
        AppTestSupport.idleUntil(() -> "12天".contentEquals(days.getText()));
        assertEquals("日语学习者", ((TextView) main.findViewById(R.id.me_tv_name)).getText().toString());
        assertEquals("286题", ((TextView) main.findViewById(R.id.me_tv_study_count)).getText().toString());
        assertEquals("68%", ((TextView) main.findViewById(R.id.me_tv_correct_rate)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_vip_cen_open).getVisibility());
        // Besides the visible label, the non-VIP state is written to SPUtils under isvip as the
        // string 0, which MistakesTest relies on.
        assertEquals("0", SPUtils.getData(RuntimeEnvironment.getApplication(), "isvip", ""));
    }

    @Test
    public void visitorSeesDefaultsAndIsSentToOnboarding() throws Exception {
        AppTestSupport.logOut();
        MainActivity main = AppTestSupport.openTab(R.id.rd_me);
        // With no user there is nothing to wait for; the defaults are in place as soon as the tab
        // opens.
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.me_tv_name)).getText().toString());
        assertEquals("0天", ((TextView) main.findViewById(R.id.me_tv_study_day)).getText().toString());
        // For a visitor, the me_order row starts Collection1Activity rather than
        // MyOrderListActivity, which acts as the login gate.
        assertEquals(Collection1Activity.class.getName(),
                MeTab.tapAndNext(main, R.id.me_order).getComponent().getClassName());
    }
}
