/*
 * Drives the level test end to end under Robolectric, from the home tab's level entry through the
 * paper screen to the results screen. sitTheLevelTest answers every question and submits, then
 * returns the intent that starts LevelTestResultsActivity; both tests build the results screen
 * from that intent. The PaperTestSupport made in setUp holds the stub server (support.server) and
 * the recorded queries (lastQuery) that the checks read, and tearDown stops it, so each test
 * starts from fresh server state.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.view.home.PaperTestSupport.started;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.fragment.HomeFragment;
import com.garnonex.examination.view.my.activity.LevelTestResultsActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The level test from the home tab, and its results screen with the radar scores. */
@RunWith(RobolectricTestRunner.class)
public class LevelTestTest {
    private PaperTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new PaperTestSupport();
        AppTestSupport.logIn();
        // The goal must be stored before MainActivity is built: the paper request below expects
        // levels=2 and the paper title ends in N2.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "2");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Home "水平测试", every question answered and submitted; gives the results screen's intent. */
    private Intent sitTheLevelTest() throws Exception {
        // HomeFragment is found by type among the fragment manager's fragments; if none matches,
        // home stays null and the tap below throws.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        tap(home.findViewById(R.id.ll_level));
        // started idles the looper until the tap's network answer starts a screen, so the query
        // check only runs after the request went out.
        Intent intent = started(main);
        assertEquals("levels=2", support.lastQuery("Leveltest/getlevelpaper"));
        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, intent).setup().get();
        assertEquals("水平测试N2", test.getTitleView().getText().toString());
        assertEquals(View.GONE, test.findViewById(R.id.test_ll_time).getVisibility());
        // Backing out mid-test only raises a dialog; 继续做题 dismisses it and leaves the paper open,
        // which the answering below relies on.
        tap(test.getIvBack());
        assertEquals("考试中不允许退出哦", dialogMessage());
        tapDialogButton("继续做题");

        // Page 0 is answered at questions 0 to 2 with option 0; then pages 1 and 2 are each
        // reached with a next tap and answered at question 0 with option 2.
        for (int q = 0; q < 3; q++) {
            TestStartActivityTest.pick(test, 0, q, 0);
        }
        for (int page = 1; page <= 2; page++) {
            tap(test.findViewById(R.id.test_ll_next));
            TestStartActivityTest.pick(test, page, 0, 2);
        }
        tap(test.getTvUserTestText());
        // The submission's request is not recorded at once, so the check waits until leveltest/add
        // shows up in the query log.
        AppTestSupport.idleUntil(() -> support.lastQuery("leveltest/add") != null);
        // no answertime: only the timed paper counts the seconds
        assertTrue(support.lastQuery("leveltest/add").startsWith("type=1&paper_id=31&option={\"5001\":\"50011\","));
        // The submission's answer starts the results screen and finishes the test screen; the
        // returned intent feeds both tests.
        Intent results = started(test);
        assertEquals(LevelTestResultsActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(test.isFinishing());
        return results;
    }

    @Test
    public void levelTestResultsShowTheScoresAndOpenTheAnalysis() throws Exception {
        // The title, the two scores and the two recommended courses come from the stub server's
        // data for this results screen.
        LevelTestResultsActivity results = Robolectric.buildActivity(LevelTestResultsActivity.class, sitTheLevelTest())
                .setup().get();
        assertEquals("JLPT N2 水平测试", ((TextView) results.findViewById(R.id.tv_title_test)).getText().toString());
        assertEquals("18分", ((TextView) results.findViewById(R.id.tv_words_phrases)).getText().toString());
        assertEquals("20分", ((TextView) results.findViewById(R.id.tv_grammar)).getText().toString());
        assertEquals(2, ((RecyclerView) results.findViewById(R.id.rv_recommend_course)).getAdapter().getItemCount());

        // mine/getreport is answered with the stored paper file, so the analysis opens on the same
        // paper that the paper endpoint serves.
        support.server.answer("mine/getreport", new String(Files.readAllBytes(
                new File(StubServer.defaultDataDir(), "Questions/getpaper.json").toPath()), StandardCharsets.UTF_8));
        tap(results.findViewById(R.id.tv_rears));
        Intent analysis = started(results);
        // The report is asked for with exam_id=8001, and the analysis opens as a TestStartActivity
        // in 试题解析 mode.
        assertEquals("exam_id=8001", support.lastQuery("mine/getreport"));
        assertEquals("试题解析", analysis.getStringExtra("type"));
        // the analysis is open to all here (no VIP check on this path)
        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, analysis).setup().get();
        // Page 0's fragment view and its first question row are reached through the pager adapter;
        // tapping that row's answer toggle must make its answer block visible.
        View page = ((MyVpPagerStateAdapter) ((ViewPager) test.findViewById(R.id.test_vp)).getAdapter()).getItem(0).getView();
        View question = ((RecyclerView) page.findViewById(R.id.rv_test_item)).getChildAt(0);
        tap(question.findViewById(R.id.min_item_answer));
        assertEquals(View.VISIBLE, question.findViewById(R.id.min_ll_answer).getVisibility());
    }

    @Test
    public void bookingACallBackSendsTheUsersMobile() throws Exception {
        LevelTestResultsActivity results = Robolectric.buildActivity(LevelTestResultsActivity.class, sitTheLevelTest())
                .setup().get();
        // The dialog only appears once crm/addcrm has answered, so the test waits on the dialog
        // and then checks that the request carried the logged-in mobile and source 1.
        tap(results.findViewById(R.id.tv_53_kf));
        AppTestSupport.idleUntil(() -> dialogMessage() != null);
        assertEquals("mobile=13800000000&source=1", support.lastQuery("crm/addcrm"));
        assertEquals("1对1老师24小时内会电话回访，注意不要错过哦~", dialogMessage());
    }
}
