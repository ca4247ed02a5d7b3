/*
 * Tests the open-class flow against the stub server. It covers the list opened from the 留学 tab's
 * more link, the detail screen with its page, video and no-Wi-Fi notice, and signing up, which
 * shows a dialog on success or a toast with the server's message on refusal. detail builds the
 * detail screen with the flags and tag extra that the list sends, then waits until its web view
 * has loaded its page, so each detail test starts from loaded content.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.home.activity.OpenClassListActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Open classes: the list (activity/lists), the detail with its video (activity/det) and the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTest {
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

    private OpenClassDetActivity detail() throws Exception {
        // Flags 31 and this tag URL are what the list test asserts for the first class, so this is
        // the detail reached by tapping it.
        Intent intent = new Intent().setFlags(31).putExtra("tag", "http://127.0.0.1:8089/uploads/galary/n1_grammar.png");
        OpenClassDetActivity activity = Robolectric.buildActivity(OpenClassDetActivity.class, intent).setup().get();
        // The page is loaded with loadDataWithBaseURL once the class data arrives, so waiting for
        // that call means the content is in.
        AppTestSupport.idleUntil(() -> shadowOf((WebView) activity.findViewById(R.id.class_web)).getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    @Test
    public void moreOnTheLiuxueTabListsOpenClassesThatOpenTheirDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.tap(HomeTests.tab(main, R.id.rd_liuxue, "liuxueFragment").findViewById(R.id.tv_open_class_next));
        Intent more = AppTestSupport.nextStarted(main);
        // The more link starts the list with flags 2.
        assertEquals(2, more.getFlags());

        OpenClassListActivity list = Robolectric.buildActivity(OpenClassListActivity.class, more).setup().get();
        RecyclerView classes = list.findViewById(R.id.rv_class);
        AppTestSupport.idleUntil(() -> classes.getAdapter() != null);
        // Three classes come from the list answer.
        assertEquals(3, classes.getAdapter().getItemCount());
        HomeTests.tapItem(classes, 0);
        Intent detail = AppTestSupport.nextStarted(list);
        assertEquals(OpenClassDetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getFlags());
        assertEquals("http://127.0.0.1:8089/uploads/galary/n1_grammar.png", detail.getStringExtra("tag"));
    }

    @Test
    public void detailShowsTheClassAndPlaysItsVideo() throws Exception {
        OpenClassDetActivity activity = detail();
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.class_web)).getLastLoadDataWithBaseURL().data
                .contains("N1语法冲刺公开课"));
        activity.findViewById(R.id.iv_preview_start).performClick();
        // The test device is not on Wi-Fi: playing waits behind the notice until 播放 is pressed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_no_wifi).getVisibility());
        // Pressing 播放 past the notice starts playback, and the test waits until the video view
        // reports that it is playing.
        activity.findViewById(R.id.btn_play).performClick();
        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);
        AppTestSupport.idleUntil(video::isPlaying);
    }

    @Test
    public void signingUpShowsTheSuccessDialogWhoseAdOpensItsPage() throws Exception {
        OpenClassDetActivity activity = detail();
        AppTestSupport.tap(activity.findViewById(R.id.tv_sign_up));
        // The success dialog appears after activity/regist answers, so the test waits for it
        // before clicking its image.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_image).performClick();
        Intent ad = AppTestSupport.nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/activity/jlpt-sprint.html", ad.getStringExtra("path"));
    }

    @Test
    public void signingUpTwiceShowsTheServersMessage() throws Exception {
        // A code of 0 makes the sign-up show the server's msg as a toast instead of the dialog.
        server.answer("activity/regist", "{\"code\":0,\"msg\":\"您已报名该课程\"}");
        OpenClassDetActivity activity = detail();
        AppTestSupport.tap(activity.findViewById(R.id.tv_sign_up));
        AppTestSupport.idleUntil(() -> "您已报名该课程".equals(ShadowToast.getTextOfLatestToast()));
        // Idling once more after the toast lets any posted dialog show, so the null check proves
        // that none was opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
