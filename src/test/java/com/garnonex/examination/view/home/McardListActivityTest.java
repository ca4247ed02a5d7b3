/*
 * Opens the coupon list with flags 3 and follows a usable coupon to the courses it applies to.
 * Both lists fill from the stub server's answers. Each wait is on the child count rather than on
 * the adapter, because the checks read views inside the rows.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.McardListActivity;
import com.garnonex.examination.view.home.activity.MuserCardCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * My coupons (facetf/card/mylists) as the old "我的" grid opens them (flags 3), and using one: the courses
 * it is good for (facetf/card/usecard).
 */
@RunWith(RobolectricTestRunner.class)
public class McardListActivityTest {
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
    public void aUsableCouponLeadsToItsCourses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McardListActivity.class).setFlags(3);
        McardListActivity cards = Robolectric.buildActivity(McardListActivity.class, intent).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_coupon_mcardlist);
        // Two coupons are expected: row 0 is usable, and row 1 is expired, so its use button is
        // hidden.
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_now_get_coupon).getVisibility()); // expired

        list.getChildAt(0).findViewById(R.id.tv_now_get_coupon).performClick();
        // Tapping row 0's use button starts the course screen with that coupon's id, 301, as a
        // string extra.
        Intent use = AppTestSupport.nextStarted(cards);
        assertEquals(MuserCardCourseActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("301", use.getStringExtra("card_id"));
        MuserCardCourseActivity courses = Robolectric.buildActivity(MuserCardCourseActivity.class, use).setup().get();
        RecyclerView courseList = courses.findViewById(R.id.rv_card_course);
        // Two courses load and the empty label stays hidden, the case where the card applies to
        // some courses.
        AppTestSupport.idleUntil(() -> courseList.getChildCount() == 2);
        assertEquals("N2全程班", ((TextView) courseList.getChildAt(0).findViewById(R.id.tv_item_home_title)).getText().toString());
        assertEquals(View.GONE, courses.findViewById(R.id.tv_empty).getVisibility());
    }
}
