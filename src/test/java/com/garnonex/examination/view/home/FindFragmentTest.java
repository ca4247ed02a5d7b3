/*
 * Exercises the Find tab of MainActivity, with the stored goals level set to "2" before the
 * activity is built. Tests switch tabs through HomeTests.tab, wait for the grids' adapters, then
 * tap rows and images. Each tap is checked through the next started intent: target screen, flags
 * and path extra. The second test waits until the stub server records the class-code report before
 * reading the toast.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Find (学习) tab: index/finds for the user's level, its grids and links, the mini-program buttons. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        // Written before MainActivity is built, so the level is already in place when the tab
        // first loads.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findTabShowsTheN2GridsAndOpensCoursesAndLinks() throws Exception {
        View tab = HomeTests.tab(main, R.id.rd_daily, "findFragment");
        RecyclerView special = tab.findViewById(R.id.finds_special_ke);
        // The special grid gets its adapter only after the finds response is bound, so the
        // assertions below wait on it.
        AppTestSupport.idleUntil(() -> special.getAdapter() != null);
        // Only the tapped tab's fragment exists. The me tab was never opened, so no fragment
        // carries its tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("meFragment"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_Special_info).getVisibility());
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.home_cousser_list)).getAdapter().getItemCount());

        HomeTests.tapItem(tab.findViewById(R.id.home_cousser_list), 1);
        Intent course = AppTestSupport.nextStarted(main);
        assertEquals(OpenClassDetActivity.class.getName(), course.getComponent().getClassName());
        // The exact integer flags value is pinned, so any change to how the course screen is
        // launched shows up here.
        assertEquals(32, course.getFlags());

        HomeTests.tapItem(special, 0);
        Intent link = AppTestSupport.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        // The link path is built from the stub's base address and ends with the logged-in uid.
        assertEquals("http://127.0.0.1:8089/special/kanji/uid/10086", link.getStringExtra("path"));

        AppTestSupport.tap(tab.findViewById(R.id.iv_abs));
        assertEquals("http://127.0.0.1:8089/activity/1v1.html", AppTestSupport.nextStarted(main).getStringExtra("path"));
    }

    @Test
    public void classCodeButtonOpensWeChatAndReportsIt() throws Exception {
        View tab = HomeTests.tab(main, R.id.rd_daily, "findFragment");
        tab.findViewById(R.id.iv_dy).performClick();
        // Waiting until the server has seen the report request lets the click's asynchronous work
        // finish before the toast is read.
        AppTestSupport.idleUntil(() -> server.received("activity/add_wechat"));
        // No WeChat on the test device: the launcher says so.
        assertEquals("您还没有安装微信...", ShadowToast.getTextOfLatestToast());
    }
}
