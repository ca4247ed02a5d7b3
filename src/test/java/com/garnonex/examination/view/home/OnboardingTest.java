/*
 * Walks the three goal screens in order as a logged-out user, tapping one grid item on each. It
 * checks that the choices land in shared preferences and that the last step logs the user in
 * through the stub server. tap is the shared step: it waits for the list, lays it out so the
 * item's view holder exists, clicks the item, and returns the intent started as the screen
 * finishes. Each next screen is built from that intent, so the extras passed between steps reach
 * it.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.Collection2Activity;
import com.garnonex.examination.view.home.activity.Collection3Activity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The goal onboarding (Collection1/2/3Activity) ending in the one-click log-in (LoginUtils.Login). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps grid item position of the list in activity, as a user does, and returns the screen it started. */
    private static Intent tap(Activity activity, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // The lists load from the server, so the wait lasts until the adapter holds more than
        // position items.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An unmeasured list with no layout has no bound view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_levels).performClick();
        // Each choice closes its own screen.
        assertTrue(activity.isFinishing());
        return AppTestSupport.nextStarted(activity);
    }

    @Test
    public void threeChoicesAreStoredAndTheUserIsLoggedIn() throws Exception {
        // Logging out first makes the last step go through the log-in path.
        AppTestSupport.logOut();
        Activity step1 = Robolectric.buildActivity(Collection1Activity.class).setup().get();
        Intent next = tap(step1, R.id.rv_ls_list, 1);
        assertEquals(Collection2Activity.class.getName(), next.getComponent().getClassName());
        Activity step2 = Robolectric.buildActivity(Collection2Activity.class, next).setup().get();
        next = tap(step2, R.id.rv_exam_list, 0);
        assertEquals(Collection3Activity.class.getName(), next.getComponent().getClassName());
        Activity step3 = Robolectric.buildActivity(Collection3Activity.class, next).setup().get();
        // The last step's intent is not needed; the log-in ends in the background, so the checks
        // wait for the saved user.
        tap(step3, R.id.rv_learn_list, 1);

        DbUserInfoUtils users = DbUserInfoUtils.getInstance(step3);
        AppTestSupport.idleUntil(() -> users.getUserInfo() != null);
        // The four stored values come from the three choices together with the served data; the
        // token and the saved login account follow the user/Phonedecrypt exchange.
        assertEquals("2", SPUtils.getData(step3, "goals", ""));
        assertEquals("JLTP", SPUtils.getData(step3, "japantype", ""));
        assertEquals("2025-07-06", SPUtils.getData(step3, "exam_time", ""));
        assertEquals("上班族", SPUtils.getData(step3, "jobs_time", ""));
        assertTrue(server.received("user/Phonedecrypt"));
        assertEquals("stub-token-7f3a9c2e5b1d", users.getUserInfo().getToken());
        assertEquals("13800000000", SPUtils.getData(step3, "loginTag", "loginAccount", ""));
    }
}
