/*
 * Checks CommitReportActivity for a JLPT paper opened with the intent from
 * ReportHistoryTest.jlptReport. setUp logs the user in, starts the server through StudyTestSupport
 * and waits until the coupon list shows two cards, because those arrive through a network answer
 * after setup. The tests read the scores and answer-sheet cell backgrounds, redo fetching the
 * paper and opening TestStartActivity, analysis gated on the stored isvip flag, and a coupon card
 * whose tap needs WeChat.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static com.garnonex.examination.view.japanese.GaokaoPaperTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.my.ReportHistoryTest;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 答题报告 (CommitReportActivity) of a JLPT paper (the 高考 layout has no coupon cards), opened from the report
 * history (ReportHistoryTest); the 高考 report right after a hand-in is checked in GaokaoPaperTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerReportTest {
    private StudyTestSupport support;
    private CommitReportActivity report;

    @Before
    public void setUp() throws Exception {
        // The login must precede building the activity, and it must be done in each test because
        // the user database survives between tests.
        AppTestSupport.logIn();
        support = new StudyTestSupport();
        report = Robolectric.buildActivity(CommitReportActivity.class, ReportHistoryTest.jlptReport()).setup().get();
        RecyclerView cards = report.findViewById(R.id.rv_card);
        // Waiting for both the adapter and two children means child 0 can be read directly in
        // aCouponCardGoesToWeChat.
        AppTestSupport.idleUntil(() -> cards.getAdapter() != null && cards.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void scoresAndTheSheetComeFromTheStoredAnswers() {
        // The scores and time spent are read from the stored answers of jlptReport, not from a
        // network answer.
        assertEquals("96分", ((TextView) report.findViewById(R.id.me_tv_study_total_score)).getText().toString());
        assertEquals("语言知识： 40", ((TextView) report.findViewById(R.id.mreport_tv_language_knowledge)).getText().toString());
        assertEquals("01:52:30", ((TextView) report.findViewById(R.id.me_tv_time_expend)).getText().toString());
        RecyclerView sheet = report.findViewById(R.id.rv_report);
        // The four cells alternate red and green stroke backgrounds. The "cell i" message names
        // which cell differed.
        int[] expected = {R.drawable.text_stroke_red_bg, R.drawable.text_stroke_green_bg,
                R.drawable.text_stroke_red_bg, R.drawable.text_stroke_green_bg};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("cell " + i, expected[i], drawn(sheet.getChildAt(i)));
        }
    }

    @Test
    public void redoOpensThePaperAgain() throws Exception {
        // The answer must be set before the tap, because the tap sends the getpaper request.
        support.answerGaokao("Questions/getpaper", "getpaper");
        tap(report.findViewById(R.id.tv_rears));
        // peekNextStartedActivity leaves the intent in place, so nextStarted can still return it
        // below.
        AppTestSupport.idleUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        // The paper is requested by its id alone, with no other query parameters.
        assertEquals("paper_id=601", support.lastQuery("Questions/getpaper"));
        Intent paper = AppTestSupport.nextStarted(report);
        assertEquals(TestStartActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("做题", paper.getStringExtra("type"));
        // countdown is passed as a String extra, not an int.
        assertEquals("120", paper.getStringExtra("countdown"));
        // The report finishes itself, so back does not return to it.
        assertTrue(report.isFinishing());
    }

    @Test
    public void analysisIsForVipUsers() throws Exception {
        tap(report.findViewById(R.id.tv_comm_analysis));
        // Without isvip the tap shows a dialog instead of opening analysis; tapDialogButton picks
        // the button by its text.
        assertEquals("vip用户才可查看", dialogMessage());
        tapDialogButton("开通");
        assertEquals(MvipActivity.class.getName(), AppTestSupport.nextStarted(report).getComponent().getClassName());

        // With isvip set to "1", the same tap skips the dialog and opens analysis straight away.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "isvip", "1");
        tap(report.findViewById(R.id.tv_comm_analysis));
        Intent analysis = AppTestSupport.nextStarted(report);
        assertEquals(TestStartActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("试题解析", analysis.getStringExtra("type"));
    }

    @Test
    public void aCouponCardGoesToWeChat() throws Exception {
        RecyclerView cards = report.findViewById(R.id.rv_card);
        assertEquals("高考日语冲刺课立减200元",
                ((TextView) cards.getChildAt(0).findViewById(R.id.tv_card_info)).getText().toString());
        tap(cards.getChildAt(0));
        // No WeChat app is installed under Robolectric, so the tap ends in this toast.
        assertEquals("您还没有安装微信...", ShadowToast.getTextOfLatestToast());
    }
}
