/*
 * Covers the 模考训练营 screens through StudyTestSupport, which owns the stub server and helpers to
 * find text in views and read the queries the server received. openCamps builds
 * ModelTestDetailsActivity and waits for the camp list to bind. The first test edits the stub's
 * training/index data so the N2 camp counts as bought. It then follows that camp into
 * TrainingDetActivity, expands an exam and opens its mock paper in TestStartActivity. The second
 * test taps an unbought camp and checks the order request, the payment request and the toast shown
 * when WeChat is absent.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.view.StudyTestSupport.findText;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.view.StudyTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.home.activity.ModelTestDetailsActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.activity.TrainingDetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 模考训练营: ModelTestDetailsActivity from the home tab's "+", its exams (TrainingDetActivity), buying a camp. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCampTest {
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        support = new StudyTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private ModelTestDetailsActivity openCamps(Intent intent) throws Exception {
        ModelTestDetailsActivity camps = Robolectric.buildActivity(ModelTestDetailsActivity.class, intent).setup().get();
        // The N1 camp's title appearing means the training/index answer has been bound to the
        // list.
        AppTestSupport.idleUntil(() -> findText(camps.getWindow().getDecorView(), "N1模考训练营") != null);
        return camps;
    }

    @Test
    public void aJoinedCampListsItsExamsAndAnOpenExamStartsAMockPaper() throws Exception {
        // The server says which camps the user has bought: here the N2 camp.
        support.server.answer("training/index", new String(java.nio.file.Files.readAllBytes(
                new java.io.File(stubserver.StubServer.defaultDataDir(), "training/index.json").toPath()), "UTF-8")
                .replace("\"199\", \"is_buy\": \"0\"", "\"199\", \"is_buy\": \"1\""));
        // The returned intent is the one started by tapping bt_add on the rd_analysis tab, the
        // home tab's "+".
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_analysis, R.id.bt_add);
        assertEquals(ModelTestDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ModelTestDetailsActivity camps = openCamps(intent);
        // 进入训练营 appears for a bought camp, which shows that the is_buy edit to the stub data took
        // effect.
        assertNotNull(findText(camps.getWindow().getDecorView(), "进入训练营"));
        // Tapping a bought camp opens its exams; the second test shows that an unbought camp
        // places an order instead.
        tapRow(camps.getWindow().getDecorView(), "N2模考训练营");
        Intent det = AppTestSupport.nextStarted(camps);
        assertEquals(TrainingDetActivity.class.getName(), det.getComponent().getClassName());
        // The camp id travels as the content extra, and TrainingDetActivity sends it as mark_id in
        // training/det.
        assertEquals("31", det.getStringExtra("content"));

        TrainingDetActivity exams = Robolectric.buildActivity(TrainingDetActivity.class, det).setup().get();
        View root = exams.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> findText(root, "第一次模考") != null);
        assertEquals("mark_id=31", support.lastQuery("training/det"));
        assertEquals("N2模考训练营", exams.getTitleView().getText().toString());
        // findText returns the text view itself, so the tap goes to its parent row, which expands
        // to show the exam time.
        tap((View) findText(root, "第一次模考").getParent());
        assertNotNull(findText(root, "考试时间：2025-11-01 09:00"));

        // getpaper's stub answer is set before 进入考试 is tapped, because the paper is fetched on
        // that tap.
        support.answerGaokao("Questions/getpaper", "getpaper");
        tap(findText(root, "进入考试"));
        // The paper arrives asynchronously, and TestStartActivity is started only after it does,
        // so the test waits for a started activity before reading the query.
        AppTestSupport.idleUntil(() -> shadowOf(exams).peekNextStartedActivity() != null);
        assertEquals("paper_id=301", support.lastQuery("Questions/getpaper"));
        Intent paper = AppTestSupport.nextStarted(exams);
        assertEquals(TestStartActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("模考", paper.getStringExtra("modeltype"));
        assertEquals("第一次模考", paper.getStringExtra("title"));
    }

    @Test
    public void joiningACampOrdersItAndPaysWithWeChat() throws Exception {
        // The stub answers pay/selpay with a prepay payload, so the app goes on to the WeChat
        // payment step.
        support.server.answer("pay/selpay", "{\"code\":1,\"msg\":\"\",\"data\":{\"prepayid\":\"wx2025\",\"nonceStr\":\"a1\","
                + "\"timeStamp\":1760000000,\"sign\":\"S\"}}");
        // Built directly from an intent, without going through the tab, since only the camp list
        // matters here.
        ModelTestDetailsActivity camps = openCamps(new Intent(RuntimeEnvironment.getApplication(), ModelTestDetailsActivity.class));
        tapRow(camps.getWindow().getDecorView(), "N1模考训练营");
        // An unbought camp places an order first; for N1 it is sent with levels=1, money=299 and
        // mark_id=32.
        assertEquals("levels=1&money=299&mark_id=32", support.awaitQuery("training/addtrainorder"));
        // pay/selpay is asked only after the order request, with the order's code and paytype=1.
        assertEquals("paytype=1&ordercode=TR202510200001", support.awaitQuery("pay/selpay"));
        // The test environment has no WeChat installed, so the payment flow ends in this toast.
        AppTestSupport.idleUntil(() -> "您还没有安装微信...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
