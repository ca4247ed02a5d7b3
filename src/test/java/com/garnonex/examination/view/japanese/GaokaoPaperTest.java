/*
 * Drives the timed gaokao Japanese paper end to end under Robolectric, using replies that
 * StudyTestSupport registers. Each test gets the paper's Intent by tapping "开始考试" in the real
 * paper list, opens JapaneseTestActivity with it, answers through the visible pages, and checks
 * what the app sent to dotest/add. setUp logs in and registers the modulelists, getpaper and
 * dotest/add replies before any activity is built. The page, json and drawn helpers find the
 * fragment the pager is showing, pull one JSON-valued field out of a recorded form query, and read
 * which drawable a report cell came from. Time-out tests pass a "countdown" extra and advance the
 * main looper's clock instead of waiting in real time.
 */
package com.garnonex.examination.view.japanese;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.view.StudyTestSupport.findText;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static com.garnonex.examination.view.StudyTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.activity.JapanlistsActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.activity.SuggestionActivity;
import com.google.gson.Gson;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The timed 高考日语 paper (JapaneseTestActivity + JapanTestFragment), opened from the paper list's "开始考试". */
@RunWith(RobolectricTestRunner.class)
public class GaokaoPaperTest {
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        support = new StudyTestSupport();
        // The replies are registered before any activity exists, so the list and the paper get
        // them on their first requests.
        support.answerGaokao("questions/modulelists", "modulelists");
        support.answerGaokao("Questions/getpaper", "getpaper");
        support.answerGaokao("dotest/add", "add");
    }

    @After
    public void tearDown() {
        // JUnit runs this after failing tests as well, so whatever the support started is always
        // stopped.
        support.stop();
    }

    /** The 真题 list as the home tab's "更多" opens it, then "开始考试" on the first (open) year: the paper's Intent. */
    public static Intent startIntent() throws Exception {
        // setup() runs create, start and resume, but the list rows arrive later, so the next line
        // idles until the button exists instead of looking for it at once.
        JapanlistsActivity list = Robolectric.buildActivity(JapanlistsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JapanlistsActivity.class).setFlags(6)).setup().get();
        AppTestSupport.idleUntil(() -> findText(list.getWindow().getDecorView(), "开始考试") != null);
        tap(findText(list.getWindow().getDecorView(), "开始考试"));
        // Robolectric records started activities without launching them, so the paper's Intent is
        // taken from the shadow's queue and handed to open.
        AppTestSupport.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return AppTestSupport.nextStarted(list);
    }

    public static JapaneseTestActivity open(Intent intent) {
        JapaneseTestActivity paper = Robolectric.buildActivity(JapaneseTestActivity.class, intent).setup().get();
        // Idling after setup lets the work posted during setup run before tests look for pages or
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
        return paper;
    }

    /** The page the pager shows. */
    public static View page(JapaneseTestActivity paper) {
        // Fragments are matched on their "postion" argument, spelt as they store it, against the
        // pager's current index. Fragments with no arguments or no view are skipped, so only a
        // built page is returned. When nothing matches, an AssertionError names the index, and the
        // test fails at the lookup rather than on a null view.
        int current = ((ViewPager) paper.findViewById(R.id.test_vp)).getCurrentItem();
        for (Fragment f : paper.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("postion") == current && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }

    static Map<?, ?> json(String query, String name) {
        // The query is split on '&' and the first part that starts with name= is parsed with Gson
        // as a Map. For "option={...}" the value starts after the 7 characters of "option=". The
        // value is parsed as it appears in the recorded query, so the JSON has to be readable
        // there as it stands.
        for (String part : query.split("&")) {
            // Matching on name plus '=' keeps a lookup for "option" from hitting a part such as
            // "options=...".
            if (part.startsWith(name + "=")) {
                return new Gson().fromJson(part.substring(name.length() + 1), Map.class);
            }
        }
        throw new AssertionError(name + " not in " + query);
    }

    @Test
    public void answerMoveAndJumpFromTheAnswerSheet() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        ViewPager pager = paper.findViewById(R.id.test_vp);
        assertEquals(View.GONE, page(paper).findViewById(R.id.min_item_remove).getVisibility());
        // tapRow picks the option by its text, and answerList keys the question id to the chosen
        // option id, here 7001 to 70012.
        tapRow(page(paper), "宿題をする");
        assertEquals("70012", paper.answerList.get("7001"));

        // On page 0, "previous" does not move and only toasts. "Next" then moves the pager to
        // index 1.
        tap(paper.findViewById(R.id.test_ll_topic));
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
        tap(paper.findViewById(R.id.test_ll_next));
        assertEquals(1, pager.getCurrentItem());

        tap(paper.findViewById(R.id.test_ll_sheet));
        RecyclerView sheet = paper.findViewById(R.id.test_rv_sheet);
        // The sheet has one numbered cell per question, 5 in these replies.
        assertEquals(5, sheet.getAdapter().getItemCount());
        // The cell labelled 4 lands on pager index 2, so the labels do not map one-to-one onto
        // page indexes. Picking a cell also hides the sheet.
        tap(findText(sheet, "4"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void handingInNothingAsksToAnswerFirst() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        // With an empty answer map, hand-in only shows a dialog. lastQuery stays null because no
        // dotest/add request was made.
        tap(paper.getTvUserTestText());
        assertEquals("您还未做题，请先做题", dialogMessage());
        assertNull(support.lastQuery("dotest/add"));
    }

    @Test
    public void handInSendsTheAnswersAndTheReportShowsTheScores() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        tapRow(page(paper), "宿題をする");
        tap(paper.findViewById(R.id.test_ll_next));
        tapRow(page(paper), "で");

        tap(paper.getTvUserTestText());
        // One question is still open, so the confirm dialog warns about it and still offers 交卷.
        assertEquals("您还有未做完的题是否要交卷？", dialogMessage());
        tapDialogButton("交卷");
        String query = support.awaitQuery("dotest/add");
        // type=1 marks a hand-in from this button, against type=2 for time-up and type=3 for
        // saving. paper_id is the paper these replies opened.
        assertTrue(query, query.startsWith("type=1&") && query.contains("paper_id=601"));
        // option holds only the picked choices, question id to option id. A written essay goes
        // under writing instead.
        assertEquals(Map.of("7001", "70012", "7002", "70022"), json(query, "option"));

        // After the reply, the paper starts CommitReportActivity with the reply as a serializable
        // DotestAddBean under "data" and finishes itself. The exam id 8001 comes from that reply.
        AppTestSupport.idleUntil(() -> shadowOf(paper).peekNextStartedActivity() != null);
        Intent next = AppTestSupport.nextStarted(paper);
        assertEquals(CommitReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8001", ((DotestAddBean) next.getSerializableExtra("data")).getExam_id());
        assertTrue(paper.isFinishing());

        // The report reads japantype from preferences while it is set up, so the value has to be
        // stored before the activity is built.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        CommitReportActivity report = Robolectric.buildActivity(CommitReportActivity.class, next).setup().get();
        assertEquals("听力： 20", ((TextView) report.findViewById(R.id.mreport_tv_tinli)).getText().toString());
        assertEquals("日语知识应用： 26", ((TextView) report.findViewById(R.id.mreport_tv_riyu)).getText().toString());
        assertEquals(30, ((ProgressBar) report.findViewById(R.id.gaokao_progressbar2)).getProgress());
        assertEquals("60%", ((TextView) report.findViewById(R.id.me_tv_study_rate)).getText().toString());
        // the sheet: the right pick green, the wrong one red, the unanswered plain
        RecyclerView sheet = report.findViewById(R.id.rv_report);
        // Idling lets the sheet RecyclerView lay out its cells before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.text_stroke_green_bg, drawn(sheet.getChildAt(0)));
        assertEquals(R.drawable.text_stroke_red_bg, drawn(sheet.getChildAt(1)));
        assertEquals(R.drawable.text_stroke_bg, drawn(sheet.getChildAt(2)));
    }

    public static int drawn(View cell) {
        // Compares the resource id the cell's number background was created from, read through the
        // drawable's shadow, rather than comparing rendered pixels.
        return shadowOf(cell.findViewById(R.id.tv_sell_number).getBackground()).getCreatedFromResId();
    }

    /** Writes the essay of the last page, the paper's only writing question. */
    private static void writeEssay(JapaneseTestActivity paper) throws Exception {
        // The essay is reached through sheet cell 5. Its page has a 开始写作 button that opens an
        // input dialog, and tv_commit on that dialog stores the text.
        tap(paper.findViewById(R.id.test_ll_sheet));
        tap(findText(paper.findViewById(R.id.test_rv_sheet), "5"));
        tap(findText(page(paper), "开始写作"));
        Dialog essay = ShadowDialog.getLatestDialog();
        ((EditText) essay.findViewById(R.id.ed_text)).setText("私は春が一番好きです。");
        tap(essay.findViewById(R.id.tv_commit));
    }

    @Test
    public void essayIsShownUnderTheQuestionAndSentAsWriting() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        writeEssay(paper);
        assertEquals("私は春が一番好きです。", ((TextView) page(paper).findViewById(R.id.tv_japan_options)).getText().toString());
        // After the commit, the page shows the essay text under the question and relabels its
        // button 编辑.
        assertEquals("编辑", ((TextView) page(paper).findViewById(R.id.tv_japan_ed)).getText().toString());

        // No choice was picked, yet hand-in goes straight to the confirm dialog, so a written
        // essay counts as an answer.
        tap(paper.getTvUserTestText());
        tapDialogButton("交卷");
        String query = support.awaitQuery("dotest/add");
        // The essay is sent under writing, keyed by its question id 7005, and not under option.
        assertEquals(Map.of("7005", "私は春が一番好きです。"), json(query, "writing"));
    }

    @Test
    public void timeUpHandsInOnItsOwn() throws Exception {
        JapaneseTestActivity paper = open(startIntent().putExtra("countdown", "1"));
        tapRow(page(paper), "宿題をする");
        // 61 seconds of main-looper time is enough to run out a countdown of "1". The paper then
        // hands in with no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String query = support.awaitQuery("dotest/add");
        // An automatic hand-in is sent as type=2 and carries an answertime field right after type.
        assertTrue(query, query.startsWith("type=2&answertime=") && query.contains("paper_id=601"));
    }

    @Test
    public void timeUpHandsInAnEssayWrittenAlone() throws Exception {
        JapaneseTestActivity paper = open(startIntent().putExtra("countdown", "1"));
        writeEssay(paper);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String query = support.awaitQuery("dotest/add");
        assertTrue(query, query.startsWith("type=2&"));
        // An essay written alone is enough for the time-up hand-in to send it.
        assertEquals(Map.of("7005", "私は春が一番好きです。"), json(query, "writing"));
    }

    @Test
    public void aSavedPaperIsNotHandedInWhenItsTimeRunsOut() throws Exception {
        // The controller is kept so that the activity can be destroyed after saving, which a bare
        // activity reference would not allow.
        ActivityController<JapaneseTestActivity> paper = Robolectric.buildActivity(JapaneseTestActivity.class,
                startIntent().putExtra("countdown", "1")).setup();
        tapRow(page(paper.get()), "宿題をする");
        // During an exam, the back key offers to save or hand in, and 存档 sends type=3.
        paper.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tapDialogButton("存档");
        assertTrue(support.awaitQuery("dotest/add").startsWith("type=3&"));
        AppTestSupport.idleUntil(paper.get()::isFinishing);
        // The activity is destroyed after it finishes, and the clock is then run past the
        // countdown.
        paper.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Exactly one dotest/add request exists, the save, so no hand-in came from the destroyed
        // activity's countdown.
        assertEquals(1, support.server.requests().stream().filter(r -> r.path.equals("dotest/add")).count());
    }

    @Test
    public void practiceBackKeyAsksBeforeDroppingAnEssay() throws Exception {
        // With the type extra set to "练习", the same paper opens as practice, and its back key asks
        // to quit instead of offering to save.
        JapaneseTestActivity paper = open(startIntent().putExtra("type", "练习"));
        writeEssay(paper);
        paper.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("正在做题中，是否要退出？", dialogMessage());
        // The dialog only asks. The activity keeps running until the user answers it.
        assertFalse(paper.isFinishing());
    }

    @Test
    public void backKeyOffersToSaveAndSavingLeaves() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        tapRow(page(paper), "宿題をする");
        paper.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("考试中退出时请先存档或交卷", dialogMessage());
        tapDialogButton("存档");
        assertTrue(support.awaitQuery("dotest/add").startsWith("type=3&"));
        // Saving finishes the paper without starting another screen, whereas hand-in opens the
        // report.
        AppTestSupport.idleUntil(paper::isFinishing);
        assertNull(AppTestSupport.nextStarted(paper));
    }

    @Test
    public void collectAndUncollectAQuestion() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        tap(page(paper).findViewById(R.id.min_item_collection));
        // The collect button sends the question id as qid2. The first reply comes from the default
        // registration and toasts 收藏成功.
        assertEquals("qid2=7001", support.awaitQuery("questions/aboutcollect"));
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The reply is swapped to code 9, and the same button then toasts text equal to the
        // reply's msg.
        support.server.answer("questions/aboutcollect", "{\"code\":9,\"msg\":\"取消收藏\",\"data\":null}");
        tap(page(paper).findViewById(R.id.min_item_collection));
        AppTestSupport.idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportAnErrorOpensTheCorrectionForm() throws Exception {
        JapaneseTestActivity paper = open(startIntent());
        tap(page(paper).findViewById(R.id.min_item_error));
        Intent next = AppTestSupport.nextStarted(paper);
        assertEquals(SuggestionActivity.class.getName(), next.getComponent().getClassName());
        // The flags value SuggestionActivity receives is checked exactly as the app sets it.
        assertEquals(7, next.getFlags());
    }
}
