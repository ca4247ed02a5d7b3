package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.home.activity.MainActivity;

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
        AppTestSupport.logOut();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(Collection1Activity.class.getName(), next.getComponent().getClassName());

        AppTestSupport.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("index/index")));
        TextView countdown = main.findViewById(R.id.home_tv_countdown);
        AppTestSupport.idleUntil(() -> countdown.getText().length() > 0);
        RecyclerView papers = main.findViewById(R.id.home_rv_linian);
        assertTrue(countdown.getText().toString().contains("JLPT"));
        assertEquals(4, papers.getAdapter().getItemCount());
    }
}
