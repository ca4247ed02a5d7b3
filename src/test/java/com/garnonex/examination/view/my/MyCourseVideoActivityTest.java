/*
 * Covers the my-courses screens against a stub server. The Intent flags MyCourseVideoActivity gets
 * decide its starting tab: 5 opens the face-to-face list at index 0 and 9 opens the video list at
 * index 1. Both lists are filled from facetf/my/studylist, and an empty reply points the user to
 * all courses. MoreCurriculumActivity lists a class's lessons. The open helper waits until the
 * studylist request has reached the server, and the tab helper finds a tab's view by fragment
 * class, returning null when no such fragment is attached.
 */
package com.garnonex.examination.view.my;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.HomePageFragmentTest;
import com.garnonex.examination.view.my.activity.MoreCurriculumActivity;
import com.garnonex.examination.view.my.activity.MyCourseVideoActivity;
import com.garnonex.examination.view.my.fragment.ClassCourseVideoFragment;
import com.garnonex.examination.view.my.fragment.ClassCourselistFragment;
import com.garnonex.examination.view.my.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** My courses (face-to-face and video tabs, facetf/my/studylist) and a course's study schedule. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseVideoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Idling lets posted work finish before the server goes away under it.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private MyCourseVideoActivity open(int flags) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseVideoActivity.class).setFlags(flags);
        MyCourseVideoActivity activity = Robolectric.buildActivity(MyCourseVideoActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> server.received("facetf/my/studylist"));
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given class, or null if there is
     * none.
     */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void faceToFaceCoursesShowAndLoadMorePages() throws Exception {
        FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts MyFragment, so its grid can be tapped without the rest of
        // the main screen. commitNow adds the fragment synchronously.
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        tap(((RecyclerView) me.findViewById(R.id.rv_item)).getChildAt(0)); // the old 我的 grid's 我的课程
        Intent next = AppTestSupport.nextStarted(me);
        // The grid starts the course screen with flags 5, and that same value is used below to
        // open it.
        assertEquals(5, next.getFlags());

        MyCourseVideoActivity activity = open(next.getFlags());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_item)).getCurrentItem());
        View list = tab(activity, ClassCourselistFragment.class);
        RecyclerView rows = list.findViewById(R.id.rv_item_swipe);
        // Each row is one course group titled by its course, with a nested RecyclerView of class
        // cards.
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("所属课程:日语N2全程班", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title_top)).getText().toString());
        RecyclerView cards = rows.getChildAt(0).findViewById(R.id.rv_faccetoface_class);
        assertEquals("N2语法精讲", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_top)).getText().toString());
        assertEquals("班主任: 王老师", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_center_adviser)).getText().toString());
        assertEquals("授课教师: 李老师", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_center_class_teacher)).getText().toString());

        rows.scrollBy(0, 5000); // to the end of the list, then pull up to load more
        // A negative distance drags up on the swipe layout. The load-more request appends a row,
        // bringing the count to 2.
        HomePageFragmentTest.pull(list.findViewById(R.id.swipe), -600);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The load-more request asks for page 2 of list type 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.query.equals("type=1&pagenow=2")));
    }

    @Test
    public void aFreeCourseOpensOnTheVideoTab() throws Exception {
        MyCourseVideoActivity activity = open(9);
        // With flags 9 the pager starts on the video tab at index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_item)).getCurrentItem());
        RecyclerView rows = tab(activity, ClassCourseVideoFragment.class).findViewById(R.id.rv_item_swipe);
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("N2视频课", ((TextView) rows.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
    }

    @Test
    public void noCoursesOffersTheCourseList() throws Exception {
        // The empty reply is registered before opening, so the first load shows the empty layout.
        server.answer("facetf/my/studylist", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        MyCourseVideoActivity activity = open(5);
        View list = tab(activity, ClassCourselistFragment.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_empty).getVisibility());
        assertEquals("暂无任何课程哦~", ((TextView) list.findViewById(R.id.tv_empty)).getText().toString());
        tap(list.findViewById(R.id.btn_empty));
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("全部课程", next.getStringExtra("tag"));
    }

    @Test
    public void studyScheduleListsTheLessons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreCurriculumActivity.class)
                .putExtra("setid", "101").putExtra("classid", "201");
        MoreCurriculumActivity activity = Robolectric.buildActivity(MoreCurriculumActivity.class, intent).setup().get();
        RecyclerView lessons = activity.findViewById(R.id.move_curriculum_rv);
        AppTestSupport.idleUntil(() -> lessons.getChildCount() == 3);
        assertEquals("第2课 N2词汇", ((TextView) lessons.getChildAt(1).findViewById(R.id.tv_more_item_title)).getText().toString());
        // Only the first recorded request is checked, so the lesson load has to be the first
        // request the server sees in this test.
        assertTrue(server.requests().get(0).query.endsWith("setid=101&classid=201&source=1"));
    }
}
