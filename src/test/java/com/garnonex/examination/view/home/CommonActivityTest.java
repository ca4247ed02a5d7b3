/*
 * Opens CommonActivity with a "tag" extra naming the title its callers pass, then checks what that
 * title leads to. 全部课程 puts CourseOnlineFragment into fl_common. 名师风采 shows a two-row teacher list
 * whose rows open ClassPlayerActivity with the teacher's id. 领券中心 forwards to CouponActivity and
 * finishes itself. Each test runs against a fresh StubServer with the user logged in.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.courseonline.fragment.CourseOnlineFragment;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.home.activity.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** CommonActivity by the titles its callers pass (IntentUtils' "tag"). */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Runs whatever is still posted to the main looper before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private CommonActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class);
        intent.putExtra("tag", title);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        // Idling lets posted fragment transactions and callbacks run, so shown() can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(CommonActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_common);
    }

    @Test
    public void allCoursesShowTheCourseCentre() {
        assertTrue(shown(open("全部课程")) instanceof CourseOnlineFragment);
    }

    @Test
    public void teachersListOpensATeacherPage() throws Exception {
        CommonActivity activity = open("名师风采");
        // The fragment and its view only exist once the looper has run the work the network answer
        // triggers, so the test waits for both.
        AppTestSupport.idleUntil(() -> shown(activity) != null && shown(activity).getView() != null);
        RecyclerView list = shown(activity).getView().findViewById(R.id.rv_item);
        // The adapter holds two items from the server's answer before any rows are laid out, so
        // the next wait is for the children.
        assertEquals(2, list.getAdapter().getItemCount());
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        // The second row belongs to teacher 8; its click starts ClassPlayerActivity with title and
        // teacherId as String extras.
        list.getChildAt(1).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ClassPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("教师详情", next.getStringExtra("title"));
        assertEquals("8", next.getStringExtra("teacherId"));
    }


    @Test
    public void couponCentreGoesToTheCouponPage() {
        CommonActivity activity = open("领券中心");
        assertEquals(CouponActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
        // The coupon centre title does not show a fragment; the activity starts CouponActivity and
        // finishes.
        assertTrue(activity.isFinishing());
    }
}
