/*
 * Checks the 留学 tab of MainActivity against the stub server: its pager of question pages, its
 * embedded web page, its activity list, and the buttons that open web screens or report a
 * mini-program click. setUp logs in, builds MainActivity through a kept controller so that one
 * test can recreate it, and keeps in tab the view that HomeTests.tab returns for the rd_liuxue
 * button and liuxueFragment tag. tearDown stops the server after each test.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.home.fragment.LiuxueFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The 留学 tab: index/liuxue (Q&A pages, activity grid), its web pages and the mini-program button. */
@RunWith(RobolectricTestRunner.class)
public class LiuxueFragmentTest {
    private StubServer server;
    /**
     * Kept so liuxueTabIsRebuiltAfterARotation can recreate the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tab = HomeTests.tab(main, R.id.rd_liuxue, "liuxueFragment");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liuxueTabShowsQuestionsActivitiesAndItsPage() throws Exception {
        ViewPager pages = tab.findViewById(R.id.liuxue_vp);
        // The adapter is not there when the tab first shows, so the test waits for it before
        // reading page titles.
        AppTestSupport.idleUntil(() -> pages.getAdapter() != null);
        assertEquals("院校", pages.getAdapter().getPageTitle(1));
        // Laying the pager out by hand at 1080 by 1500 and idling the looper gives it its first
        // page as child 0, and the question list is read from that page.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1500);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView questions = pages.getChildAt(0).findViewById(R.id.rv_wd_list);
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals("https://www.exam-portal.example/liuxue/jp.html?s2=490",
                shadowOf((WebView) tab.findViewById(R.id.webview_liuxue)).getLastLoadedUrl());

        HomeTests.tapItem(tab.findViewById(R.id.home_cousser_list), 0);
        Intent detail = AppTestSupport.nextStarted(main);
        assertEquals(OpenClassDetActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's flags are pinned at 51 here; OpenClassTest expects 31 when the same
        // detail is opened from the open-class list.
        assertEquals(51, detail.getFlags());
    }

    @Test
    public void liuxueTabIsRebuiltAfterARotation() throws Exception {
        ViewPager pages = tab.findViewById(R.id.liuxue_vp);
        AppTestSupport.idleUntil(() -> pages.getAdapter() != null);
        // The looper is idled before recreate so pending fragment work finishes; the count then
        // proves that the restored manager holds exactly one LiuxueFragment, not a restored one
        // plus a new one.
        shadowOf(Looper.getMainLooper()).idle();
        main = controller.recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiuxueFragment).count());
    }

    @Test
    public void assessmentAndQuestionLinksOpenTheirPages() throws Exception {
        tab.findViewById(R.id.iv_liuxue_pc).performClick();
        Intent assessment = AppTestSupport.nextStarted(main);
        assertEquals("留学评测", assessment.getStringExtra("title"));
        assertEquals("http://m.study-abroad.example/zhuanti/lx-2020lxcp-m/?t=tiku&s=490", assessment.getStringExtra("path"));
        tab.findViewById(R.id.tv_liuxue_de).performClick();
        assertEquals("https://www.exam-portal.example/index.php/app/tikuappask",
                AppTestSupport.nextStarted(main).getStringExtra("path"));
    }

    @Test
    public void miniProgramButtonOpensWeChatAndReportsIt() throws Exception {
        tab.findViewById(R.id.iv_liuxue_0).performClick();
        // The click both reports to activity/add_wechat and shows a toast, so the test waits for
        // the server's record before reading the toast.
        AppTestSupport.idleUntil(() -> server.received("activity/add_wechat"));
        assertEquals("您还没有安装微信...", ShadowToast.getTextOfLatestToast());
    }
}
