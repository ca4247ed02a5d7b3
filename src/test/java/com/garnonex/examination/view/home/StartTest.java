/*
 * Drives MainActivity under Robolectric against a stub server that is started for each test and
 * stopped after it. The first test logs out, so setting up MainActivity starts
 * Collection1Activity. It then waits for the index/index request and checks the countdown text and
 * the paper list that the stub's answer fills. The second test logs in, clicks each bottom tab,
 * drains the main looper, and asks shownFragment which fragment is visible in the tab container.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.fragment.FindFragment;
import com.garnonex.examination.view.home.fragment.HomeFragment;
import com.garnonex.examination.view.home.fragment.LiuxueFragment;
import com.garnonex.examination.view.my.fragment.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The start: MainActivity, its home tab filled from index/index, and the onboarding for a new user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own server and its own record
     * of received requests.
     */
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
    public void homeTabShowsTheServersPapersAndANewUserIsOnboarded() throws Exception {
        // Logging out makes the app treat the user as new; the onboarding assertion below depends
        // on it.
        AppTestSupport.logOut();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The activity that MainActivity starts during setup must be the onboarding screen, not
        // one reached from the home tab.
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(Collection1Activity.class.getName(), next.getComponent().getClassName());

        // The home tab fills asynchronously, so the test waits first for the request to reach the
        // server and then for the countdown to get text; views read earlier would still be empty.
        AppTestSupport.idleUntil(() -> server.received("index/index"));
        TextView countdown = main.findViewById(R.id.home_tv_countdown);
        AppTestSupport.idleUntil(() -> countdown.getText().length() > 0);
        RecyclerView papers = main.findViewById(R.id.home_rv_linian);
        assertTrue(countdown.getText().toString().contains("JLPT"));
        // The expected 4 must match the number of papers in the stub's index/index data, so
        // changing that data means changing this number.
        assertEquals(4, papers.getAdapter().getItemCount());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        AppTestSupport.logIn();
        // Logged in, so no onboarding is started and the home tab's HomeFragment is the first one
        // shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shownFragment(main));
        // tabs and fragments are parallel arrays, and clicking tabs[i] must show fragments[i];
        // ending on rd_analysis checks that going back to the home tab shows HomeFragment again.
        int[] tabs = {R.id.rd_daily, R.id.rd_liuxue, R.id.rd_me, R.id.rd_analysis};
        Class<?>[] fragments = {FindFragment.class, LiuxueFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            // Fragment transactions run on the main looper, so it is drained before the visible
            // fragment is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shownFragment(main));
        }
    }

    /** The one fragment of the tab area that is visible (the first-commit code may keep others added but hidden). */
    private static Class<?> shownFragment(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the R.id.fl container count. isVisible is tested before getView,
            // so a fragment without a view is skipped rather than dereferenced. If several passed,
            // the last one in the manager's order would be returned; if none pass, the result is
            // null and the caller's assertEquals fails.
            if (f.getId() == R.id.fl && f.isVisible() && f.getView().isShown()) {
                shown = f.getClass();
            }
        }
        return shown;
    }
}
