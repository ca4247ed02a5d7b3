/*
 * Tests the feedback screen by reaching it from the Me tab, with a user logged in and a local stub
 * server running for each test. open() checks the intent the app produced for a row and then
 * builds the activity from that same intent. A filled-in submission is posted to mine/feedback,
 * shows a toast and closes the screen. Blank input shows a warning toast, sends nothing and keeps
 * the screen open. The update row is checked only for landing on the same screen.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.SuggestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Feedback from the Me tab's 意见反馈 row, and the 检查更新 row that opens the same screen. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so received() only sees requests
     * made by the current test.
     */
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

    private SuggestionActivity open(int row) throws Exception {
        // The activity is built from the intent the app itself produced, so the test runs with the
        // same extras and flags the screen would really get.
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), row);
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        // The exact flag value is pinned, so adding or dropping any flag where the row starts the
        // screen fails here.
        assertEquals(5, intent.getFlags());
        return Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        SuggestionActivity feedback = open(R.id.me_feedback);
        assertEquals("意见反馈", feedback.getTitleView().getText().toString());
        ((EditText) feedback.findViewById(R.id.input)).setText("听力题的音频有时加载很慢");
        // The counter shows the text length over a 1000 limit: the sentence has 12 characters,
        // which gives "12/1000".
        assertEquals("12/1000", ((TextView) feedback.findViewById(R.id.tv_show_num)).getText().toString());
        feedback.findViewById(R.id.bt_contact_commit).performClick();
        // Submitting waits on a server round trip, so the test idles until the screen finishes
        // before it checks the server and the toast.
        AppTestSupport.idleUntil(feedback::isFinishing);
        assertTrue(server.received("mine/feedback"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        SuggestionActivity feedback = open(R.id.me_feedback);
        ((EditText) feedback.findViewById(R.id.input)).setText("   ");
        feedback.findViewById(R.id.bt_contact_commit).performClick();
        // Idling the main looper lets any posted toast or request run before the asserts, so the
        // absence of a request is really tested.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertFalse(server.received("mine/feedback"));
    }

    @Test
    public void theUpdateRowOpensTheFeedbackScreen() throws Exception {
        assertEquals("意见反馈", open(R.id.me_update).getTitleView().getText().toString());
    }
}
