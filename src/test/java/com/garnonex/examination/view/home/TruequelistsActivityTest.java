/*
 * Tests TruequelistsActivity, the paper list whose intent flags pick 真题 (1) or 押题 (2), against
 * PaperTestSupport's stub server. The user is logged in with the goals preference set to 2, which
 * is sent as levels=2. The list is reached from the home tab's year list, built directly with
 * flags, or opened through openPapers. The tests check which papers and parts are fetched and that
 * a question opens TestStartActivity in practice mode at that question. They also check that an
 * unfinished paper asks whether to resume or restart.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.view.home.PaperTestSupport.openPapers;
import static com.garnonex.examination.view.home.PaperTestSupport.part;
import static com.garnonex.examination.view.home.PaperTestSupport.started;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.activity.TruequelistsActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The 真题/押题 lists, practice of one part question, and resume or restart of an unfinished paper. */
@RunWith(RobolectricTestRunner.class)
public class TruequelistsActivityTest {
    private PaperTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new PaperTestSupport();
        AppTestSupport.logIn();
        // The goals value set here is what questions/modulelists sends as levels.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "2");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void homeYearOpensThatYearWithItsPartsToExpand() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView years = main.findViewById(R.id.home_rv_linian);
        // At least two rows must be laid out before the second row can be tapped.
        AppTestSupport.idleUntil(() -> years.getChildCount() > 1);
        tap(years.getChildAt(1));
        Intent intent = AppTestSupport.nextStarted(main);
        // The year list starts the activity with flags 1 (真题) and the tapped year as the tag
        // extra.
        assertEquals(1, intent.getFlags());
        assertEquals("2024年7月", intent.getStringExtra("tag"));

        TruequelistsActivity list = Robolectric.buildActivity(TruequelistsActivity.class, intent).setup().get();
        // part() can return null before the parts load, so the null check comes before the child
        // count.
        AppTestSupport.idleUntil(() -> part(list, R.id.rv_language) != null && part(list, R.id.rv_language).getChildCount() > 0);
        assertEquals("真题训练", list.getTitleView().getText().toString());
        assertEquals("types=1&levels=2", support.lastQuery("questions/modulelists"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getAdapter().getItemCount());
        // The year has one paper, and its language part (paper_id=232) is fetched without any tap.
        assertEquals("paper_id=232", support.lastQuery("Questions/getpaper"));
        assertEquals(3, part(list, R.id.rv_language).getAdapter().getItemCount());

        // Opening reading fetches its own part (paper_id=233) and hides the language part, so only
        // one part is expanded at a time.
        tap(list.findViewById(R.id.rl_item_reading_open));
        AppTestSupport.idleUntil(() -> part(list, R.id.rv_reading).getChildCount() > 0);
        assertEquals("paper_id=233", support.lastQuery("Questions/getpaper"));
        assertEquals(View.GONE, part(list, R.id.rv_language).getVisibility());
    }

    @Test
    public void partWithoutQuestionsSaysSo() throws Exception {
        // A code-0 getpaper reply with null data makes every part load fail.
        support.server.answer("Questions/getpaper", "{\"code\":0,\"msg\":\"没有试题\",\"data\":null}");
        // Flags 2 opens the 押题 list without a tag extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruequelistsActivity.class).setFlags(2);
        TruequelistsActivity list = Robolectric.buildActivity(TruequelistsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("押题训练", list.getTitleView().getText().toString());
        // The six papers are still listed although their parts failed to load.
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getAdapter().getItemCount());
    }

    @Test
    public void practiceOpensUntimedAtTheTappedQuestion() throws Exception {
        // openPapers opens the same year's list as the first test.
        TruequelistsActivity list = openPapers("2024年7月");
        tap(list.findViewById(R.id.rl_item_reading_open));
        AppTestSupport.idleUntil(() -> part(list, R.id.rv_reading).getChildCount() > 2);
        // Taps the question button in the third row (child index 2) of the reading part.
        tap(part(list, R.id.rv_reading).getChildAt(2).findViewById(R.id.tv_item_test));
        Intent intent = AppTestSupport.nextStarted(list);
        assertEquals("练习", intent.getStringExtra("type"));
        // Practice mode is marked by type 练习 together with intentflage 1003.
        assertEquals("1003", intent.getStringExtra("intentflage"));

        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, intent).setup().get();
        // The pager opens at item 3 for the tapped question. The timer text tv_user_test is gone,
        // because practice is untimed.
        assertEquals(3, ((ViewPager) test.findViewById(R.id.test_vp)).getCurrentItem());
        assertEquals(View.GONE, test.getTvUserTestText().getVisibility());
    }

    private TruequelistsActivity startUnfinishedPaper() throws Exception {
        // The stub's paper carries an exam log, so the paper counts as unfinished and starting it
        // asks first.
        support.server.answer("Questions/getpaper", PaperTestSupport.paperWithLog());
        TruequelistsActivity list = openPapers("2024年7月");
        // Taps the start button of the first paper in the list.
        tap(((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0).findViewById(R.id.tv_statr_test));
        assertEquals("是否继续进行上一次考试", PaperTestSupport.awaitDialog());
        return list;
    }


    @Test
    public void restartingAnUnfinishedPaperClearsItAndStartsTheFullTime() throws Exception {
        TruequelistsActivity list = startUnfinishedPaper();
        // The first 重考 only opens a second confirmation; the second 重考 actually restarts.
        tapDialogButton("重考");
        assertEquals("是否重考？", dialogMessage());
        tapDialogButton("重考");
        Intent intent = started(list);
        // A restart passes the full countdown of 105 and no examlog, so nothing of the old attempt
        // is resumed.
        assertEquals("105", intent.getStringExtra("countdown"));
        assertNull(intent.getSerializableExtra("examlog"));
        // The restart request is sent asynchronously with paper_id=231 and source=1, so the test
        // waits for it.
        AppTestSupport.idleUntil(() -> "paper_id=231&source=1".equals(support.lastQuery("dotest/restart")));
    }
}
