/*
 * Runs TestActivity, the placement test, against a stub server while logged in. start() builds the
 * activity, waits until the loaded paper shows its 30分钟 time, and taps the start button; answer()
 * taps an option row on the ViewPager's current page. The first test answers both questions and
 * submits. It then checks the facetf/levelexam/add request, the score popup and the course screen
 * the popup opens. The second test checks the confirmation shown on leaving. tearDown destroys the
 * controller that start() sets, so every test must go through start().
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.activity.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

/** The old placement test (HomePageFragment's 水平测试 shortcut): answer, submit, result, exit. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private StubServer server;
    /**
     * Assigned only in start(); tearDown calls destroy on it unconditionally.
     */
    private ActivityController<TestActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Queued main-thread work runs first, while the activity is still alive, before it is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy(); // unregisters from EventBus
        server.stop();
    }

    /** Opens the test as the shortcut does and taps 开始测试 once the paper has come. */
    private TestActivity start() throws Exception {
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        TextView time = activity.findViewById(R.id.tv_test_time);
        // The time text reads 30分钟 only once the paper has arrived from the server, so it marks
        // that the questions are ready and the start button can be tapped.
        AppTestSupport.idleUntil(() -> "30分钟".contentEquals(time.getText()));
        AppTestSupport.tap(activity.findViewById(R.id.btn_login));
        return activity;
    }

    /** Taps the option at index on the pager's current page. */
    private static void answer(TestActivity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_test);
        // The options are taken from the view of the fragment for the current page. getItem must
        // therefore return the fragment already on screen, or getView is null. The index is a
        // position among the currently laid-out child rows.
        RecyclerView options = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.rv_item);
        AppTestSupport.tap(options.getChildAt(index));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame rebinds the row, which reports the answer
    }

    @Test
    public void answeredTestShowsTheLevelAndItsCourses() throws Exception {
        TestActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.tv_title)).getText().toString().startsWith("倒计时:"));
        ViewPager pager = activity.findViewById(R.id.vp_test);
        TextView button = activity.findViewById(R.id.btn);
        AppTestSupport.tap(button); // no answer yet: stays
        assertEquals(0, pager.getCurrentItem());
        // Answering question 0 is what lets the same button move the pager on to page 1.
        answer(activity, 0);
        AppTestSupport.tap(button);
        assertEquals(1, pager.getCurrentItem());
        answer(activity, 1);
        // On the last question the button changes to 提交 instead of advancing.
        assertEquals("提交", button.getText().toString());
        AppTestSupport.tap(button);
        // Both conditions are awaited: the popup must exist and must be the result layout holding
        // tv_score, not another popup held by PopWindowUtils.
        AppTestSupport.idleUntil(() -> PopWindowUtils.getPopWindow() != null
                && PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_score) != null);
        // The submit must carry resultid=5, the answers 你好 and 谢谢 as JSON pairs under keys 21 and
        // 22, and type=1. So tapping option 0 and then option 1 must have recorded those two
        // answers.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("facetf/levelexam/add")
                && r.query.contains("resultid=5") && r.query.contains("\"21\":\"你好\"") && r.query.contains("\"22\":\"谢谢\"")
                && r.query.contains("type=1")));
        TextView score = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_score);
        assertEquals("本次成绩50分", score.getText().toString());

        // The course screen is opened as CommonActivity with the level N5 passed as its search
        // tag.
        AppTestSupport.tap(PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.btn_login)); // 查看适合我的课程
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("全部课程", next.getStringExtra("content"));
        assertEquals("N5", next.getStringExtra("searchTag"));
    }

    @Test
    public void leavingMidTestAsksFirst() throws Exception {
        TestActivity activity = start();
        // Back during the test shows a confirmation popup instead of finishing straight away.
        AppTestSupport.tap(activity.findViewById(R.id.iv_back));
        TextView message = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_pop_content);
        assertEquals("您正在进行水平测试,确定要退出吗?", message.getText().toString());
        // Until the popup is confirmed, the activity keeps running.
        assertTrue(!activity.isFinishing());
        // Confirming with btn_sumbit is what finishes the activity.
        AppTestSupport.tap(PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.btn_sumbit));
        assertTrue(activity.isFinishing());
    }
}
