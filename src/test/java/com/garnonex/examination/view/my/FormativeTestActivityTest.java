/*
 * Exercises the stage-test screens against a stub server. It covers FormativeTestActivity's three
 * paged lists and the course and class pickers that reopen it with the chosen ids. It also takes
 * MyStageTestActivity from the first question through submission, the score pop-up and the answer
 * analysis. Only the test activity's controller is kept in a field, so that tearDown can destroy
 * it. The page and answer helpers reach the current RecyclerView through the
 * FragmentStatePagerAdapter, idling until the pager and its rows exist because their data arrives
 * after setup.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.my.activity.AnswerParsingActivity;
import com.garnonex.examination.view.my.activity.FormativeTestActivity;
import com.garnonex.examination.view.my.activity.MyStageTestActivity;
import com.garnonex.examination.view.my.activity.SelectTestClassActivity;
import com.garnonex.examination.view.my.activity.SwitchCurriculumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Stage tests: the three lists, switching course/class, taking a test, its score and the analysis. */
@RunWith(RobolectricTestRunner.class)
public class FormativeTestActivityTest {
    private StubServer server;
    private ActivityController<MyStageTestActivity> test;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Idling first lets work still posted on the main looper run before the activity is
        // destroyed and the server stopped.
        shadowOf(Looper.getMainLooper()).idle();
        if (test != null) {
            test.destroy(); // unregisters from EventBus
        }
        server.stop();
    }

    /** The rows of the stage-test list page at index, once the pager has built it. */
    private static RecyclerView page(FormativeTestActivity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_item_formative);
        AppTestSupport.idleUntil(() -> pager.getAdapter() != null);
        // Setting the current item and idling makes the pager build that page before its view is
        // read. The loop below then waits for at least one row.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView rows = view.findViewById(R.id.rv_item);
        AppTestSupport.idleUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void pendingTestOpensTheTest() throws Exception {
        // MyFragment's grid position 2
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormativeTestActivity.class).setFlags(4);
        FormativeTestActivity activity = Robolectric.buildActivity(FormativeTestActivity.class, intent).setup().get();
        assertEquals(1, page(activity, 1).getChildCount()); // 测试中: the one test being taken
        assertEquals(2, page(activity, 2).getChildCount()); // 已测完: the two tests done
        // The pending tab is read last, so the pager ends on it before that row's test button is
        // tapped.
        RecyclerView pending = page(activity, 0);
        AppTestSupport.tap(pending.getChildAt(0).findViewById(R.id.btn_test));
        assertEquals(MyStageTestActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void switchingCourseReopensWithTheChosenClass() throws Exception {
        FormativeTestActivity activity = Robolectric.buildActivity(FormativeTestActivity.class).setup().get();
        AppTestSupport.tap(activity.findViewById(R.id.tv_tab_course)); // 切换课程
        Intent next = AppTestSupport.nextStarted(activity);
        // Each picker is built from the Intent the previous screen started, since Robolectric
        // records started activities without launching them.
        SwitchCurriculumActivity courses = Robolectric.buildActivity(SwitchCurriculumActivity.class, next).setup().get();
        RecyclerView courseRows = courses.findViewById(R.id.rv_item);
        AppTestSupport.idleUntil(() -> courseRows.getChildCount() == 1);
        AppTestSupport.tap(courseRows.getChildAt(0));
        SelectTestClassActivity classes = Robolectric.buildActivity(SelectTestClassActivity.class,
                AppTestSupport.nextStarted(courses)).setup().get();
        RecyclerView classRows = classes.findViewById(R.id.rv_item);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second class in the reply. Picking it reopens FormativeTestActivity
        // carrying the chosen ids.
        assertEquals("N2晚班", ((TextView) classRows.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
        AppTestSupport.tap(classRows.getChildAt(1));
        next = AppTestSupport.nextStarted(classes);
        assertEquals(FormativeTestActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(FormativeTestActivity.class, next).setup();
        // The reopened list requests facetf/my/testlist with the set id of the picked course and
        // the class id of the picked class.
        AppTestSupport.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("facetf/my/testlist")
                && r.query.contains("setid=101&classid=202")));
    }

    /** Answers option 0 of the question on the current page. */
    private static void answer(MyStageTestActivity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_test);
        RecyclerView options = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.rv_item);
        AppTestSupport.tap(options.getChildAt(0));
    }

    private MyStageTestActivity openTest() throws Exception {
        // The controller goes into the field so tearDown can destroy the activity even when the
        // test fails.
        test = Robolectric.buildActivity(MyStageTestActivity.class).setup();
        MyStageTestActivity activity = test.get();
        TextView title = activity.findViewById(R.id.tv_test_title);
        // Titles read "index/total.", so waiting for "1/2." means both questions have loaded and
        // the first is shown.
        AppTestSupport.idleUntil(() -> title.getText().toString().startsWith("1/2."));
        return activity;
    }

    @Test
    public void testIsSubmittedScoredAndAnalysed() throws Exception {
        MyStageTestActivity activity = openTest();
        ViewPager pager = activity.findViewById(R.id.vp_test);
        TextView button = activity.findViewById(R.id.btn);
        AppTestSupport.tap(button); // no answer yet: stays
        assertEquals(0, pager.getCurrentItem());
        answer(activity);
        // Once an option is chosen, the same button moves on to the next question.
        AppTestSupport.tap(button);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2.「本を___。」に入るのは", ((TextView) activity.findViewById(R.id.tv_test_title)).getText().toString());
        answer(activity);
        // On the last question the button reads 提交 and opens a confirmation pop-up instead of
        // moving on.
        assertEquals("提交", button.getText().toString());
        AppTestSupport.tap(button);
        AppTestSupport.tap(PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.btn_sumbit)); // 确定
        AppTestSupport.idleUntil(() -> server.received("facetf/my/testsubmit"));
        // The option field maps question ids 11 and 12 to the chosen option texts, not to option
        // ids.
        assertTrue(server.requests().stream().filter(r -> r.path.equals("facetf/my/testsubmit"))
                .findFirst().get().query.contains("option={\"11\":\"です\",\"12\":\"読みます\"}")); // every answer is sent
        // getPopWindow is read again here, and the loop waits until the pop-up it returns contains
        // the score view tv_top.
        AppTestSupport.idleUntil(() -> PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_top) != null);
        TextView score = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_top);
        assertEquals("本次测试成绩50分", score.getText().toString());

        AppTestSupport.tap(PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.btn_login)); // 查看答题解析
        Intent next = AppTestSupport.nextStarted(activity);
        AnswerParsingActivity analysis = Robolectric.buildActivity(AnswerParsingActivity.class, next).setup().get();
        RecyclerView questions = analysis.findViewById(R.id.rv_item);
        AppTestSupport.idleUntil(() -> questions.getChildCount() == 2);
        // Question numbers in the analysis are zero-padded to two digits, so the second row reads
        // 02.
        assertEquals("02", ((TextView) questions.getChildAt(1).findViewById(R.id.tv_item_top)).getText().toString());
    }

    @Test
    public void failedSubmitIsToasted() throws Exception {
        MyStageTestActivity activity = openTest();
        TextView button = activity.findViewById(R.id.btn);
        answer(activity);
        AppTestSupport.tap(button);
        answer(activity);
        AppTestSupport.tap(button);
        server.stop(); // the network fails
        AppTestSupport.tap(PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.btn_sumbit));
        // With the server down, the activity toasts 提交失败 instead of showing the score pop-up.
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
