/*
 * Checks both tabs of the collections screen against a stub server, where both tabs load from
 * facetf/collect/lists. With an empty reply, the first tab shows its empty layout, and that
 * layout's button starts CommonActivity tagged 全部课程. The second tab lists a collected activity
 * once the reply carries one, and a pull to refresh against an empty reply empties it again.
 * Because one path answers both tabs, each step swaps the reply before it triggers the next load.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.HomePageFragmentTest;
import com.garnonex.examination.view.my.activity.MyTabCommonActivity;
import com.garnonex.examination.widget.CustomScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The old collections: MyTabCommonActivity flags 2 (as the old 我的 grid opens it), tabs 课程 / 活动. */
@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {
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

    @Test
    public void anEmptyTabPointsToTheCoursesAndTheActivitiesTabListsTheCollected() throws Exception {
        // The reply is registered before the activity is built, so the first tab's first load
        // finds nothing.
        server.answer("facetf/collect/lists", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTabCommonActivity.class).setFlags(2);
        MyTabCommonActivity collections = Robolectric.buildActivity(MyTabCommonActivity.class, intent).setup().get();
        CustomScrollViewPager pager = collections.findViewById(R.id.vp_collect);
        View courses = pager.getChildAt(0);
        View empty = courses.findViewById(R.id.layout_empty);
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        AppTestSupport.tap(courses.findViewById(R.id.btn_empty));
        Intent all = AppTestSupport.nextStarted(collections);
        assertEquals(CommonActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("全部课程", all.getStringExtra("tag"));

        // The reply is swapped before the second tab is shown, so that tab's first load returns
        // the one activity.
        server.answer("facetf/collect/lists", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[{\"activity_id\":\"31\","
                + "\"activity_name\":\"日语角交流会\",\"activity_status\":\"1\",\"activity_time\":\"2025-09-06\"}]}");
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.rv_item_swipe);
        AppTestSupport.idleUntil(() -> list.getChildCount() == 1);
        // The title puts the status text before the name: status "1" shows as 待开始, followed by two
        // spaces.
        assertEquals("待开始  日语角交流会",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_hot_active_title)).getText().toString());

        // uncollected elsewhere: a pull to refresh finds nothing, and the row goes
        server.answer("facetf/collect/lists", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        // A positive distance drags down on the swipe layout and triggers a refresh. The other
        // test class uses a negative distance to load more.
        HomePageFragmentTest.pull(pager.getChildAt(1).findViewById(R.id.swipe), 600);
        View noActivities = pager.getChildAt(1).findViewById(R.id.layout_empty);
        AppTestSupport.idleUntil(() -> noActivities.getVisibility() == View.VISIBLE);
        // The adapter count, not only the empty layout, shows that the old row was dropped.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
