/*
 * Logs in as a 高考日语 user and opens 我的收藏 from the Me tab. It checks that the counts load from
 * mine/collect with genre=gaokao. It then taps one category and checks the mine/getcollect request
 * and the JapaneseTestActivity that opens with that category's title.
 */
package com.garnonex.examination.view.my;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** 我的收藏 (McollectActivity, Me tab) for a 高考日语 user. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private StudyTestSupport support;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.logIn();
        // The japantype preference set here is sent as genre=gaokao in both collection requests.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        support = new StudyTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void meTabOpensTheCollectionsWithCountsAndACategoryOpensItsQuestions() throws Exception {
        Intent intent = StudyTestSupport.tapInTab(R.id.rd_me, R.id.me_collection);
        assertEquals(McollectActivity.class.getName(), intent.getComponent().getClassName());
        McollectActivity collections = Robolectric.buildActivity(McollectActivity.class, intent).setup().get();
        // awaitQuery waits until mine/collect has been asked and returns its query.
        assertEquals("genre=gaokao", support.awaitQuery("mine/collect"));
        TextView total = collections.findViewById(R.id.tv_collect_count);
        // The total comes from the asynchronous mine/collect answer, so the test waits until it
        // reads 6.
        AppTestSupport.idleUntil(() -> "6".equals(total.getText().toString()));
        assertEquals("写作", ((TextView) collections.findViewById(R.id.tv_mistakes_4)).getText().toString());

        // Tapping mcollect_tv_4 asks mine/getcollect for type=5 together with the genre.
        tap(collections.findViewById(R.id.mcollect_tv_4));
        // JapaneseTestActivity starts only after the getcollect answer arrives, so the test waits
        // for a started activity.
        AppTestSupport.idleUntil(() -> Shadows.shadowOf(collections).peekNextStartedActivity() != null);
        assertEquals("type=5&genre=gaokao", support.lastQuery("mine/getcollect"));
        Intent questions = AppTestSupport.nextStarted(collections);
        assertEquals(JapaneseTestActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("我的收藏", questions.getStringExtra("type"));
        assertEquals("写作", questions.getStringExtra("title"));
    }
}
