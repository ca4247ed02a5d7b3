/*
 * Tests HomePageFragment by adding it to a bare FragmentActivity. Setup waits until the outer
 * RecyclerView has an adapter and seven laid-out rows, and each row holds an inner list under the
 * same rv_item id. The row indexes the tests use (1 shortcuts, 2 courses, 4 activities, 5
 * teachers, 6 campus maps) depend on the stub server's index answer. They also depend on the tall
 * screen qualifier, which lets all seven rows be laid out at once. tapItem taps an inner item and
 * returns the next started intent, which is null when the tap starts nothing. pull replays a drag
 * gesture to trigger pull-to-refresh.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.home.activity.CouponActivity;
import com.garnonex.examination.view.home.activity.TestActivity;
import com.garnonex.examination.view.home.fragment.HomePageFragment;
import com.garnonex.examination.view.my.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The old course-centre home: MainActivity doesn't host it, so the test does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // tall enough to lay out all seven sections
public class HomePageFragmentTest {
    private StubServer server;
    private FragmentActivity host;
    private RecyclerView page;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        page = host.findViewById(R.id.rv_item);
        // Seven children only exist once the index answer is bound and every section is laid out;
        // fewer would mean the screen is too short.
        AppTestSupport.idleUntil(() -> page.getAdapter() != null && page.getChildCount() == 7);
    }

    @After
    public void tearDown() {
        // Drains pending main-thread work while the stub server is still running.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The inner list of the page's row at that position. */
    private RecyclerView section(int row) {
        // Searching from the row view finds the inner list, although it shares the outer list's
        // rv_item id.
        return page.getChildAt(row).findViewById(R.id.rv_item);
    }

    private Intent tapItem(int row, int item) throws Exception {
        tap(section(row).getChildAt(item));
        // Returns null when the tap starts no activity, as the 选课中心 shortcut shows.
        return AppTestSupport.nextStarted(host);
    }

    @Test
    public void sectionsShowTheIndexAndOpenTheirDetails() throws Exception {
        assertEquals("热门精品课", ((TextView) page.getChildAt(2).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("¥ 3980", ((TextView) section(2).getChildAt(0).findViewById(R.id.tv_item_home_price_now)).getText().toString());
        Intent course = tapItem(2, 1);
        assertEquals(ClassPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("视频课程", course.getStringExtra("classTag"));
        // The course intent carries the set id as a string extra, separate from classTag.
        assertEquals("102", course.getStringExtra("classTag_setid"));
        assertEquals("进行中  N2全真模考", ((TextView) section(4).getChildAt(1).findViewById(R.id.tv_item_active_titile)).getText().toString());
        assertEquals(ActiveDetailActivity.class.getName(), tapItem(4, 0).getComponent().getClassName());
        Intent teacher = tapItem(5, 0);
        assertEquals("教师详情", teacher.getStringExtra("title"));
        assertEquals("7", teacher.getStringExtra("teacherId"));
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        // The shortcut row lays out five entries. The taps below cover each of them, in order.
        assertEquals(5, section(1).getChildCount());
        assertNull(tapItem(1, 0)); // 选课中心 only posts EventTab(2), which nothing here receives
        assertEquals(TestActivity.class.getName(), tapItem(1, 1).getComponent().getClassName());
        assertEquals("http://m.edu-portal.example/abroad/index?ishide=1", tapItem(1, 2).getStringExtra("path"));
        Intent vip = tapItem(1, 3);
        assertEquals(WebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("VIP一对一", vip.getStringExtra("title"));
        assertEquals(CouponActivity.class.getName(), tapItem(1, 4).getComponent().getClassName());
    }

    @Test
    public void campusArrowsTurnTheMapsAndPullingDownReloads() throws Exception {
        ViewPager maps = page.getChildAt(6).findViewById(R.id.vp_item_map);
        assertEquals(2, maps.getAdapter().getCount());
        tap(page.getChildAt(6).findViewById(R.id.iv_right));
        // One tap on the right arrow moves from map 0 to map 1.
        assertEquals(1, maps.getCurrentItem());
        assertEquals("国贸校区", ((TextView) maps.getChildAt(1).findViewById(R.id.tv_item_map_title)).getText().toString());
        tap(page.getChildAt(6).findViewById(R.id.iv_right));
        assertEquals(0, maps.getCurrentItem()); // wraps to the first campus

        // A 600-pixel drag down the refresh layout triggers a reload.
        pull(host.findViewById(R.id.refresh), 600);
        // Two index requests are expected: the first load in setUp plus the one from the pull.
        AppTestSupport.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("facetf/index/index")).count() == 2);
    }

    /** Drags a finger down (dy > 0) or up (dy < 0) across a view, as a pull-to-refresh or load-more does. */
    public static void pull(View view, float dy) {
        // All events share this down time, so the view treats them as one gesture.
        long now = SystemClock.uptimeMillis();
        // The drag starts at the view's centre. The view must already have been laid out, or x and
        // y would be 0.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each dy/10 further and 10 ms apart. For example, dy 600 gives y+60,
            // y+120, up to y+600 at 100 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The finger lifts at the final point 120 ms after the down event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling runs whatever the refresh listener posted, so its request is on its way when pull
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
