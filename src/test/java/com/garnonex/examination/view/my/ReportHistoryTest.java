/*
 * Tests the report-history screens opened from the Me tab's report row. The stored "japantype"
 * preference decides which screen opens: JapanMreportActivity for the gaokao type, MreportActivity
 * otherwise. StudyTestSupport is created after logging in and stopped in tearDown; it handles the
 * tab taps and the checks on server queries. openRecord waits until the list holds two rows bound
 * by its current adapter, taps a row by title and returns the Intent that was started.
 * gaokaoReport and jlptReport are public static, so other tests can call them to reach a report
 * screen.
 */
package com.garnonex.examination.view.my;

import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.view.StudyTestSupport.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.customview.CircularProgressView;
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.my.activity.JapanMreportActivity;
import com.garnonex.examination.view.my.activity.LevelTestResultsActivity;
import com.garnonex.examination.view.my.activity.MreportActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/** 报告 from the Me tab: MreportActivity (JLPT, two tabs) and JapanMreportActivity (高考日语). */
@RunWith(RobolectricTestRunner.class)
public class ReportHistoryTest {
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        // Created after logging in, so the session is already set when the helper starts.
        support = new StudyTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Taps the history row that shows title; gives the report screen it opens. */
    static Intent openRecord(Activity history, String title) throws Exception {
        // The count of two rows is tied to the history the stub server returns for each tab.
        RecyclerView list = history.findViewById(R.id.rv_report);
        // the rows of the list's latest adapter (a tab switch replaces it)
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2
                && list.getChildViewHolder(list.getChildAt(0)).getBindingAdapter() == list.getAdapter());
        tapRow(list, title);
        // The report screen may start only after a further request, so the test waits for a
        // started activity before taking it.
        AppTestSupport.idleUntil(() -> Shadows.shadowOf(history).peekNextStartedActivity() != null);
        return AppTestSupport.nextStarted(history);
    }

    /** The gaokao history's first record, as the user opens it: the answer report's Intent. */
    public static Intent gaokaoReport() throws Exception {
        // Written before the tab tap, so the report row opens the gaokao history. jlptReport
        // writes nothing and gets MreportActivity.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_me, R.id.me_thereport);
        assertEquals(JapanMreportActivity.class.getName(), intent.getComponent().getClassName());
        return openRecord(Robolectric.buildActivity(JapanMreportActivity.class, intent).setup().get(), "2024年真题");
    }

    /** The JLPT history's first record, as the user opens it: the answer report's Intent. */
    public static Intent jlptReport() throws Exception {
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_me, R.id.me_thereport);
        return openRecord(Robolectric.buildActivity(MreportActivity.class, intent).setup().get(), "2024年真题");
    }

    @Test
    public void jlptHistoryShowsRatesAndBothTabsOpenTheirReports() throws Exception {
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_me, R.id.me_thereport);
        assertEquals(MreportActivity.class.getName(), intent.getComponent().getClassName());
        MreportActivity history = Robolectric.buildActivity(MreportActivity.class, intent).setup().get();
        // The first tab asks for classify=1, and the second tab below asks for classify=2.
        assertEquals("classify=1&genre=jlpt", support.awaitQuery("mine/answerreport"));
        Intent mock = openRecord(history, "第一次模考");
        RecyclerView list = history.findViewById(R.id.rv_report);
        CircularProgressView circle = list.getChildAt(1).findViewById(R.id.progress_bar);
        // The circle's percentage is read through reflection from the private field "mProgress",
        // so renaming that field breaks this test.
        Field progress = CircularProgressView.class.getDeclaredField("mProgress");
        progress.setAccessible(true);
        // The second row's progress circle shows 85.
        assertEquals(85, progress.getInt(circle));
        assertEquals("96分", ((TextView) history.findViewById(R.id.me_tv_study_total_score)).getText().toString());
        assertEquals(CommitReportActivity.class.getName(), mock.getComponent().getClassName());
        assertEquals("模考", mock.getStringExtra("modeltype"));
        assertEquals("答题报告", mock.getStringExtra("merpo"));

        // Tapping the level-test tab replaces the list's adapter, which is why openRecord compares
        // each row's binding adapter with the current one.
        tap(history.findViewById(R.id.rl_level_test));
        AppTestSupport.idleUntil(() -> "classify=2&genre=jlpt".equals(support.lastQuery("mine/answerreport")));
        TextView words = history.findViewById(R.id.tv_test_score1);
        // Waits for the new tab's score to show before opening a record from it.
        AppTestSupport.idleUntil(() -> "20分".equals(words.getText().toString()));
        Intent level = openRecord(history, "2024年真题");
        // A level-test record opens LevelTestResultsActivity rather than the answer report.
        assertEquals(LevelTestResultsActivity.class.getName(), level.getComponent().getClassName());
    }

    @Test
    public void gaokaoHistoryOpensTheAnswerReport() throws Exception {
        Intent report = gaokaoReport();
        // Opening a gaokao record first asks mine/getreport for that exam.
        assertEquals("exam_id=8001", support.lastQuery("mine/getreport"));
        assertEquals(CommitReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("答题报告", report.getStringExtra("merpo"));
        // The report's data arrives as a serializable DotestAddBean extra, whose knowledge field
        // is "26".
        assertEquals("26", ((DotestAddBean) report.getSerializableExtra("data")).getKnowledge());
    }
}
