/*
 * Exercises TestStartActivity through the paper list of TruequelistsActivity. PaperTestSupport
 * supplies the server, the intents a screen started and the last query sent per path. Each test
 * opens the list and taps a row's start or practice button, then builds TestStartActivity from the
 * intent the list started. Answers go through options and pick, which reach a question's option
 * list inside a ViewPager page. Submissions are read back as the query string of dotest/add. Its
 * type field tells the exits apart here: 1 for handing in, 2 for time running out, 3 for saving on
 * back.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.view.home.PaperTestSupport.openPapers;
import static com.garnonex.examination.view.home.PaperTestSupport.started;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.activity.TruequelistsActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The test screen (TestStartActivity + TestFragment): the timed paper "做题" from the 真题 list,
 * its answer sheet, timer and resume, listening audio and the VIP gate on the analysis.
 * The paper (Questions/getpaper) has 5 pages: 3 choice questions on page 0, 2 reading and 2 listening
 * questions on pages 1–4.
 */
@RunWith(RobolectricTestRunner.class)
public class TestStartActivityTest {
    private PaperTestSupport support;

    @Before
    public void setUp() throws Exception {
        // PaperTestSupport holds the server for the test. The user is logged in and the goals
        // preference set to "2" before any screen reads them.
        support = new PaperTestSupport();
        AppTestSupport.logIn();
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "2");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** "开始考试" on the 2024年7月 row. */
    private static ActivityController<TestStartActivity> startPaper() throws Exception {
        // openPapers opens the paper list for the given label, and the first row of
        // full_recycler_time is that paper.
        TruequelistsActivity list = openPapers("2024年7月");
        RecyclerView years = list.findViewById(R.id.full_recycler_time);
        tap(years.getChildAt(0).findViewById(R.id.tv_statr_test));
        // The list only records the intent it starts, so TestStartActivity is built here from
        // started(list).
        return Robolectric.buildActivity(TestStartActivity.class, started(list)).setup();
    }

    private static TestStartActivity openPaper() throws Exception {
        // Most tests need only the activity. aSavedPaperIsNotHandedInWhenItsTimeRunsOut keeps the
        // controller so it can destroy it.
        return startPaper().get();
    }

    /** The option list of question q on page p. */
    static RecyclerView options(TestStartActivity test, int p, int q) {
        ViewPager pager = test.findViewById(R.id.test_vp);
        // getItem(p) returns the fragment for page p, and its view exists only once the pager has
        // created that page. Callers therefore move to the page first.
        View page = ((MyVpPagerStateAdapter) pager.getAdapter()).getItem(p).getView();
        RecyclerView questions = page.findViewById(R.id.rv_test_item);
        // Scrolling and idling make the RecyclerView bind position q. Without them
        // findViewHolderForAdapterPosition returns null for rows that are off screen.
        questions.scrollToPosition(q);
        shadowOf(Looper.getMainLooper()).idle();
        return questions.findViewHolderForAdapterPosition(q).itemView.findViewById(R.id.rv_options_item);
    }

    static void pick(TestStartActivity test, int p, int q, int option) throws Exception {
        // option is the 0-based child of the option list, so pick(test, 0, 2, 3) taps the fourth
        // option of the third question on page 0.
        tap(options(test, p, q).getChildAt(option));
    }

    private String submitted(String path) throws Exception {
        // The query is recorded on the server side, so the looper is idled until it shows up.
        AppTestSupport.idleUntil(() -> support.lastQuery(path) != null);
        return support.lastQuery(path);
    }

    @Test
    public void submittingWithNoAnswerAsksToAnswerFirst() throws Exception {
        TestStartActivity test = openPaper();
        // The remove control of the first question stays hidden while nothing is answered.
        assertEquals(View.GONE, ((View) options(test, 0, 0).getParent()).findViewById(R.id.min_item_remove).getVisibility());
        tap(test.getTvUserTestText());
        assertEquals("您还未做题，请先做题", dialogMessage());
        assertNull(support.lastQuery("dotest/add"));
    }

    @Test
    public void answeringEveryQuestionSubmitsTheAnswerJsonAndOpensTheReport() throws Exception {
        TestStartActivity test = openPaper();
        assertEquals("2024年7月", test.getTitleView().getText().toString());
        // The clock starts one second below 105 minutes, the limit that
        // timeUpSubmitsWhatWasAnswered runs past.
        assertEquals("104:59", ((TextView) test.findViewById(R.id.tv_clock)).getText().toString());
        pick(test, 0, 0, 0);
        pick(test, 0, 1, 1);
        pick(test, 0, 2, 3);
        // Pages 1 to 4 hold one question each, so one pick per page after moving forward answers
        // all seven.
        for (int page = 1; page <= 4; page++) {
            tap(test.findViewById(R.id.test_ll_next));
            pick(test, page, 0, 1);
        }
        tap(test.findViewById(R.id.test_ll_next));
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        // Idling for 30 seconds advances the timer, and the elapsed time is sent as answertime=30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(test.getTvUserTestText());

        assertNull(dialogMessage());
        // Each option id is the question id followed by the option's 1-based position, so picking
        // index 3 on question 5003 gives 50034. writing is empty because nothing was written.
        assertEquals("type=1&answertime=30&paper_id=231&option={\"5001\":\"50011\",\"5002\":\"50022\","
                + "\"5003\":\"50034\",\"5004\":\"50042\",\"5005\":\"50052\",\"5006\":\"50062\",\"5007\":\"50072\"}"
                + "&writing=", sorted(submitted("dotest/add")));
        Intent report = started(test);
        assertEquals(CommitReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("231", report.getStringExtra("paper_id"));
        assertEquals("7001", ((DotestAddBean) report.getSerializableExtra("data")).getExam_id());
        // The answer sheet passed on has one entry for each of the seven questions.
        assertEquals(7, ((List<?>) report.getSerializableExtra("answersheet")).size());
        assertTrue(test.isFinishing());
    }

    /** The JSON object's keys in order (HashMap order is not fixed). */
    private static String sorted(String query) {
        // "option={" is 8 characters long, so start points just after the brace and end at the
        // first closing brace. For type=1&option={"b":"2","a":"1"}&writing= the pairs sort to
        // "a":"1","b":"2", and the rest of the query is kept. This relies on no value holding a
        // comma or a brace.
        int start = query.indexOf("option={") + 8;
        int end = query.indexOf('}', start);
        List<String> pairs = new ArrayList<>(List.of(query.substring(start, end).split(",")));
        pairs.sort(null);
        return query.substring(0, start) + String.join(",", pairs) + query.substring(end);
    }

    @Test
    public void timeUpSubmitsWhatWasAnswered() throws Exception {
        TestStartActivity test = openPaper();
        pick(test, 0, 0, 1);
        // 105 minutes passes the 104:59 start, so the countdown runs out and the paper is
        // submitted without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(105));

        String query = submitted("dotest/add");
        // type=2 marks the time-up submission, and only the answered question appears: index 1
        // maps to option 50012.
        assertTrue(query, query.startsWith("type=2&") && query.contains("&paper_id=231&option={\"5001\":\"50012\"}"));
        assertEquals(CommitReportActivity.class.getName(), started(test).getComponent().getClassName());
    }

    @Test
    public void backSavesTheAnswersAndLeavesWithoutAReport() throws Exception {
        TestStartActivity test = openPaper();
        pick(test, 0, 0, 2);
        tap(test.getIvBack());
        assertEquals("考试中退出时请先存档或交卷", dialogMessage());
        // 存档 saves the paper with type=3 and closes the screen.
        tapDialogButton("存档");

        assertTrue(submitted("dotest/add").startsWith("type=3&"));
        AppTestSupport.idleUntil(test::isFinishing);
        // Saving leaves without starting CommitReportActivity or any other screen.
        assertNull(AppTestSupport.nextStarted(test));
    }

    @Test
    public void aSavedPaperIsNotHandedInWhenItsTimeRunsOut() throws Exception {
        ActivityController<TestStartActivity> paper = startPaper();
        pick(paper.get(), 0, 0, 2);
        tap(paper.get().getIvBack());
        tapDialogButton("存档");
        assertTrue(submitted("dotest/add").startsWith("type=3&"));
        AppTestSupport.idleUntil(paper.get()::isFinishing);
        // The activity is destroyed before time is advanced, to check that its countdown stops
        // with it. A second dotest/add would mean the saved paper was handed in.
        paper.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(105));
        assertEquals(1, support.server.requests().stream().filter(r -> r.path.equals("dotest/add")).count());
    }

    @Test
    public void resumedPaperKeepsTheSavedAnswers() throws Exception {
        // paperWithLog answers with the paper plus saved progress, so starting it asks whether to
        // continue.
        support.server.answer("Questions/getpaper", PaperTestSupport.paperWithLog());
        TruequelistsActivity list = openPapers("2024年7月");
        tap(((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0).findViewById(R.id.tv_statr_test));
        PaperTestSupport.awaitDialog();
        tapDialogButton("继续");
        // Continuing must not reset the paper through dotest/restart.
        assertNull(support.lastQuery("dotest/restart"));
        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, started(list)).setup().get();
        // The clock resumes from the saved progress rather than from 104:59.
        assertEquals("60:59", ((TextView) test.findViewById(R.id.tv_clock)).getText().toString());
        tap(test.getTvUserTestText());
        // With questions still unanswered, handing in asks for confirmation first.
        assertEquals("您还有未做完的题是否要交卷？", dialogMessage());
        tapDialogButton("交卷");

        // The saved answers for 5002 and 5004 come back in the submission, though nothing was
        // picked in this run.
        assertTrue(submitted("dotest/add"), sorted(submitted("dotest/add"))
                .contains("option={\"5002\":\"50023\",\"5004\":\"50041\"}"));
    }

    @Test
    public void answerSheetMarksAnsweredQuestionsAndJumpsToOne() throws Exception {
        TestStartActivity test = openPaper();
        tap(test.findViewById(R.id.test_ll_topic));
        // Moving back from page 0 only shows a toast.
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
        pick(test, 0, 1, 0);
        tap(test.findViewById(R.id.test_ll_sheet));
        RecyclerView sheet = test.findViewById(R.id.test_rv_sheet);
        assertEquals(7, sheet.getAdapter().getItemCount());
        // In the sheet, the answered second question gets text_stroke_ash_bg, while the unanswered
        // first keeps text_stroke_bg.
        assertEquals(R.drawable.text_stroke_ash_bg, shadowOf(sheet.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.text_stroke_bg, shadowOf(sheet.getChildAt(0).getBackground()).getCreatedFromResId());

        // Sheet item 5 is the sixth question. Items 0 to 2 are on page 0 and items 3 to 6 on pages
        // 1 to 4, so the tap lands on page 3 and the sheet hides.
        tap(sheet.getChildAt(5));
        assertEquals(3, ((ViewPager) test.findViewById(R.id.test_vp)).getCurrentItem());
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void listeningQuestionPlaysItsAudio() throws Exception {
        String audio = "http://127.0.0.1:8089/uploads/audio/n2_2024_07_1.mp3";
        // ShadowMediaPlayer needs media info registered for the data source, here 65000 ms long,
        // before the page's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        TestStartActivity test = openPaper();
        ViewPager pager = test.findViewById(R.id.test_vp);
        // Three forward taps reach page 3, the first listening page.
        for (int page = 1; page <= 3; page++) {
            tap(test.findViewById(R.id.test_ll_next));
        }
        View page = ((MyVpPagerStateAdapter) pager.getAdapter()).getItem(3).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_audio).getVisibility());
        tap(page.findViewById(R.id.iv_paly));
        // 65000 ms is shown as minutes and seconds, 01:05, and the play icon gives way to the stop
        // icon.
        assertEquals("01:05", ((TextView) page.findViewById(R.id.tv_min_video_time)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.iv_paly).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_stop).getVisibility());

        tap(page.findViewById(R.id.iv_stop));
        // Stopping resets the time to 00:00 and brings back the play icon.
        assertEquals("00:00", ((TextView) page.findViewById(R.id.tv_min_video_time)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_paly).getVisibility());
    }

    /**
     * Set by practiceQuestion so the VIP tests can read the next started intent from the practice
     * screen.
     */
    private TestStartActivity practice;

    /** 练习 on the first 语言知识 question, where the analysis button shows. */
    private View practiceQuestion() throws Exception {
        TruequelistsActivity list = openPapers("2024年7月");
        // tv_item_test on the first row of the 语言知识 part starts a practice run. Its intent is
        // turned into an activity the same way startPaper does it.
        tap(PaperTestSupport.part(list, R.id.rv_language).getChildAt(0).findViewById(R.id.tv_item_test));
        practice = Robolectric.buildActivity(TestStartActivity.class, AppTestSupport.nextStarted(list)).setup().get();
        ViewPager pager = practice.findViewById(R.id.test_vp);
        View page = ((MyVpPagerStateAdapter) pager.getAdapter()).getItem(0).getView();
        // getChildAt(0) is the first laid-out question row on page 0.
        return ((RecyclerView) page.findViewById(R.id.rv_test_item)).getChildAt(0);
    }

    @Test
    public void analysisIsForVipUsersOnly() throws Exception {
        View question = practiceQuestion();
        tap(question.findViewById(R.id.min_item_answer));
        // Without isvip set, the analysis button shows the VIP dialog and keeps min_ll_answer
        // hidden.
        assertEquals("vip用户才可查看", dialogMessage());
        assertEquals(View.GONE, question.findViewById(R.id.min_ll_answer).getVisibility());
        tapDialogButton("开通");
        assertEquals(MvipActivity.class.getName(), AppTestSupport.nextStarted(practice).getComponent().getClassName());
    }

    @Test
    public void vipUserSeesTheAnswerAndAnalysis() throws Exception {
        // Storing isvip as "1" through SPUtils unlocks the analysis without a dialog.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "isvip", "1");
        View question = practiceQuestion();
        tap(question.findViewById(R.id.min_item_answer));
        assertNull(dialogMessage());
        assertEquals(View.VISIBLE, question.findViewById(R.id.min_ll_answer).getVisibility());
        assertEquals("1", ((TextView) question.findViewById(R.id.tv_min_answer_num)).getText().toString());
        assertEquals("丁寧（ていねい）：礼貌、周到。", ((TextView) question.findViewById(R.id.tv_analysis)).getText().toString().trim());
    }
}
