/*
 * Tests the mistakes book for a logged-in user whose exam genre is set to 高考日语. StudyTestSupport
 * handles the server side and lets each test read the query string received per endpoint. One test
 * follows the book from the Me tab, through the category counts, to the question player. Another
 * checks that a non-member is sent to MvipActivity. The last removes a question from inside the
 * player.
 */
package com.garnonex.examination.view.my;

import static com.garnonex.examination.AppTestSupport.dialogMessage;
import static com.garnonex.examination.AppTestSupport.tap;
import static com.garnonex.examination.AppTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.japanese.GaokaoPaperTest;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.activity.MistakesActivity;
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

/** 错题本 (MistakesActivity, Me tab) for a 高考日语 user, and removing a question from it in the player. */
@RunWith(RobolectricTestRunner.class)
public class MistakesTest {
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        // With japantype set to 高考日语, every request in these tests carries genre=gaokao, as the
        // asserted queries show.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        support = new StudyTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private MistakesActivity openBook() {
        // Built from a plain intent rather than through the Me tab, for tests that don't need that
        // navigation.
        return Robolectric.buildActivity(MistakesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MistakesActivity.class)).setup().get();
    }

    private Intent openListening(MistakesActivity book) throws Exception {
        tap(book.findViewById(R.id.mistakes_tv_1));
        // The question screen starts only some time after the tap, so the test waits for a started
        // activity before nextStarted reads it.
        AppTestSupport.idleUntil(() -> org.robolectric.Shadows.shadowOf(book).peekNextStartedActivity() != null);
        return AppTestSupport.nextStarted(book);
    }

    @Test
    public void meTabOpensTheBookWithItsCountsAndACategoryOpensItsQuestions() throws Exception {
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_me, R.id.me_mistakes);
        assertEquals(MistakesActivity.class.getName(), intent.getComponent().getClassName());
        MistakesActivity book = Robolectric.buildActivity(MistakesActivity.class, intent).setup().get();
        // Opening the book sends mine/wrongq with only the genre.
        assertEquals("genre=gaokao", support.awaitQuery("mine/wrongq"));
        TextView listening = book.findViewById(R.id.mi_tv_word_count);
        // The counts arrive asynchronously; the listening count reading 2 shows the reply has been
        // applied.
        AppTestSupport.idleUntil(() -> "2".equals(listening.getText().toString()));
        assertEquals("9", ((TextView) book.findViewById(R.id.mi_tv_wrong_count)).getText().toString());
        assertEquals("听力", ((TextView) book.findViewById(R.id.tv_mistakes_1)).getText().toString());
        // The fourth category slot stays hidden with this reply.
        assertEquals(View.GONE, book.findViewById(R.id.mistakes_tv_4).getVisibility());

        // With isvip at 1 the tap below passes the member check; at 0 it would show the membership
        // dialog instead, as the next test shows.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "isvip", "1"); // the Me tab stored the user's "0"
        Intent questions = openListening(book);
        // The list request pairs the category's type with the genre.
        assertEquals("type=4&genre=gaokao", support.lastQuery("mine/getwrongq"));
        assertEquals(JapaneseTestActivity.class.getName(), questions.getComponent().getClassName());
        // The player is told it was opened from the book through the type extra, and the category
        // name is passed as the title.
        assertEquals("错题本", questions.getStringExtra("type"));
        assertEquals("听力", questions.getStringExtra("title"));
    }

    @Test
    public void aNonVipUserIsSentToMembership() throws Exception {
        SPUtils.putData(RuntimeEnvironment.getApplication(), "isvip", "0");
        MistakesActivity book = openBook();
        tap(book.findViewById(R.id.mistakes_tv_1));
        // A non-member gets a dialog instead of a request, and its 开通 button leads to
        // MvipActivity.
        assertEquals("vip用户才可查看", dialogMessage());
        tapDialogButton("开通");
        assertEquals(MvipActivity.class.getName(), AppTestSupport.nextStarted(book).getComponent().getClassName());
        // Null shows that mine/getwrongq was never sent.
        assertNull(support.lastQuery("mine/getwrongq"));
    }

    @Test
    public void aQuestionIsRemovedFromTheBook() throws Exception {
        // Opens the listening questions from the book and passes the intent to GaokaoPaperTest,
        // which builds the player.
        JapaneseTestActivity paper = GaokaoPaperTest.open(openListening(openBook()));
        View remove = GaokaoPaperTest.page(paper).findViewById(R.id.min_item_remove);
        // With the player opened from the book, the page's remove control is visible.
        assertEquals(View.VISIBLE, remove.getVisibility());
        tap(remove);
        // The removal names the question by twid, with source=1; the toast is waited for because
        // it follows the server's reply.
        assertEquals("twid=9001&source=1", support.awaitQuery("mine/delwrongq"));
        AppTestSupport.idleUntil(() -> "已移出错题本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
