/*
 * Tests the 高考日语 paper list through StudyTestSupport, which owns the stub server. Setup primes it
 * to answer the module list and paper endpoints from fixture files, after login and the japantype
 * preference are stored. One test reaches the list from the home tab and follows a part's practice
 * button into JapaneseTestActivity. The others open the list directly, tap 开始考试 and answer the
 * resume dialog. answerWithLog first rewrites the paper fixture so it carries an unfinished
 * attempt and a shorter countdown.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.view.StudyTestSupport.findText;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.home.activity.JapanlistsActivity;
import com.garnonex.examination.view.japanese.GaokaoPaperTest;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** 高考日语 真题 list (JapanlistsActivity) from the home tab, and resuming or restarting an unfinished paper. */
@RunWith(RobolectricTestRunner.class)
public class GaokaoListTest {
    /**
     * Holds the stub server as well; its stop() in tearDown ends each test's server.
     */
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        support = new StudyTestSupport();
        support.answerGaokao("questions/modulelists", "modulelists");
        support.answerGaokao("Questions/getpaper", "getpaper");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The paper with an unfinished attempt that answered 7001 with its second option. */
    private void answerWithLog() throws Exception {
        // The replacements must match the fixture text exactly, spacing included. If the fixture's
        // formatting changes, replace does nothing, and the paper keeps a countdown of 120 and an
        // empty log, which breaks both resume tests.
        try (InputStream in = getClass().getResourceAsStream("/gaokao/getpaper.json")) {
            String paper = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"countdown\": \"120\"", "\"countdown\": \"50\"")
                    .replace("\"exam_log\": []", "\"exam_log\": [{\"qdid\": \"7001\", \"qid\": 6001, \"isright\": 1, \"fillit\": \"70012\"}]");
            // Registering here overrides the getpaper answer from setUp. It must happen before
            // tapStart builds the list, which fetches the paper.
            support.server.answer("Questions/getpaper", paper);
        }
    }

    @Test
    public void homeOpensTheListAndAPartsQuestionOpensForPractice() throws Exception {
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_analysis, R.id.tv_home_next_linian);
        assertEquals(JapanlistsActivity.class.getName(), intent.getComponent().getClassName());
        // Pins the exact integer flags the home tab sets; tapStart reuses the same value to open
        // the list directly.
        assertEquals(6, intent.getFlags());
        JapanlistsActivity list = Robolectric.buildActivity(JapanlistsActivity.class, intent).setup().get();
        assertEquals("真题训练", list.getTitleView().getText().toString());
        View root = list.getWindow().getDecorView();
        // The part title only appears once both stub answers have been bound.
        AppTestSupport.idleUntil(() -> findText(root, "第二部分 日语知识运用（共40小题）") != null);
        // Under 高考日语 the list is requested with an empty levels value.
        assertEquals("types=6&levels=", support.lastQuery("questions/modulelists"));
        assertEquals("paper_id=602", support.lastQuery("Questions/getpaper"));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getAdapter().getItemCount());

        View row = findText(root, "第二部分 日语知识运用（共40小题）");
        // Climbs from the matched text view to the direct child of the RecyclerView, which is the
        // row's item view, so that row's own test button can be found. The loop relies on a
        // RecyclerView ancestor being present.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_item_test));
        Intent practice = AppTestSupport.nextStarted(list);
        assertEquals("练习", practice.getStringExtra("type"));
        assertEquals("听力", practice.getStringExtra("title"));
        JapaneseTestActivity paper = GaokaoPaperTest.open(practice);
        // The practice paper opens on pager page 1, not the first page.
        assertEquals(1, ((ViewPager) paper.findViewById(R.id.test_vp)).getCurrentItem());
    }

    /** The list as "更多" opens it, after tapping "开始考试" on the open year. */
    private JapanlistsActivity tapStart() throws Exception {
        // Flags 6 match those the home tab sets, so the list behaves as it does when reached from
        // there.
        JapanlistsActivity list = Robolectric.buildActivity(JapanlistsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JapanlistsActivity.class).setFlags(6)).setup().get();
        View root = list.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> findText(root, "开始考试") != null);
        tap(findText(root, "开始考试"));
        // The dialog is shown asynchronously after the tap, so the test waits for its message
        // before answering it.
        AppTestSupport.idleUntil(() -> dialogMessage() != null);
        return list;
    }

    @Test
    public void anUnfinishedPaperGoesOnWithItsAnswersAndTime() throws Exception {
        answerWithLog();
        JapanlistsActivity list = tapStart();
        assertEquals("是否继续进行上一次考试", dialogMessage());
        tapDialogButton("继续");
        Intent intent = AppTestSupport.nextStarted(list);
        // The countdown of 50 comes from the rewritten fixture, showing that the resumed attempt
        // keeps its remaining time.
        assertEquals("50", intent.getStringExtra("countdown"));
        JapaneseTestActivity paper = GaokaoPaperTest.open(intent);
        // The logged answer is restored under its question id, with its fillit value as given in
        // the exam log.
        assertEquals("70012", paper.answerList.get("7001"));
    }

    @Test
    public void anUnfinishedPaperCanBeStartedAgain() throws Exception {
        answerWithLog();
        JapanlistsActivity list = tapStart();
        // The first 重考 only opens a confirmation; the second, below, confirms it.
        tapDialogButton("重考");
        assertEquals("是否重考？", dialogMessage());
        tapDialogButton("重考");
        // awaitQuery waits for the restart request. It names paper 601, while the list itself was
        // loaded with paper_id=602.
        assertEquals("paper_id=601&source=1", support.awaitQuery("dotest/restart"));
        Intent intent = AppTestSupport.nextStarted(list);
        // A restart gets the full countdown of 120, not the 50 of the logged attempt, and no exam
        // log is passed on.
        assertEquals("120", intent.getStringExtra("countdown"));
        assertNull(intent.getSerializableExtra("examlog"));
    }
}
