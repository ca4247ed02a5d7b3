/*
 * Tests the home tab inside MainActivity against PaperTestSupport's stub server. The user is
 * logged in with goals level "2" unless a test changes the preferences before calling openHome.
 * openHome builds MainActivity, finds the HomeFragment among the added fragments and waits for the
 * countdown text, which marks the index response as bound. Tests then tap the type pop-up, banner,
 * notice bar and drills, and check the query the server received and the intent that was started.
 * Some tests also build the started TestStartActivity or JapaneseTestActivity from that intent to
 * check its first screen.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab: exam type switch, dashboard, notice, skill drills and random practice. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private PaperTestSupport support;
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        support = new PaperTestSupport();
        AppTestSupport.logIn();
        // Level "2" is the default for every test. It is why the JLPT queries below carry
        // levels=2.
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "2");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the view of the last HomeFragment found. If none is present, home stays null and
        // the wait below fails with an exception.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        // A countdown with text shows that the index answer has been bound. Tests read home only
        // after this point.
        AppTestSupport.idleUntil(() -> ((TextView) home.findViewById(R.id.home_tv_countdown)).length() > 0);
    }

    @Test
    public void choosingGaokaoSwitchesTheLayoutAndReloadsTheIndex() throws Exception {
        openHome();
        tap(home.findViewById(R.id.my_select_type));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing this entry stores japantype 高考日语 and goals "0", as the next assertions check.
        tap(popup.findViewById(R.id.tv_n0));

        assertEquals("高考日语", SPUtils.getData(main, "japantype", ""));
        assertEquals("0", SPUtils.getData(main, "goals", ""));
        assertEquals("高考日语 考试题库", ((TextView) home.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_japan).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_vp).getVisibility());
        assertTrue(home.findViewById(R.id.my_select_type).isShown());
        // The reload uses the new goals value, so the index is requested again with levels=0.
        AppTestSupport.idleUntil(() -> "levels=0".equals(support.lastQuery("index/index")));
    }

    @Test
    public void withNeitherBannerNorTrainingImageThePredictedPapersAndTheCampStay() throws Exception {
        // Both the training image and the banner list are empty, but one simulation entry remains.
        // The predicted papers, their more link and the add button must stay visible.
        support.server.answer("index/index", "{\"code\":1,\"msg\":\"\",\"data\":{\"countdown\":\"还有45天\","
                + "\"training_img\":\"\",\"banners\":[],\"real_questions\":[],\"simulation_questions\":[\"2025年12月\"]}}");
        openHome();
        assertFalse(home.findViewById(R.id.banner_home_ad).isShown());
        assertTrue(home.findViewById(R.id.home_rv_simulation_questions).isShown());
        assertTrue(home.findViewById(R.id.tv_home_next_moni).isShown());
        assertTrue(home.findViewById(R.id.bt_add).isShown());
    }

    @Test
    public void bannerTapOpensTheAdPage() throws Exception {
        openHome();
        ViewGroup banner = home.findViewById(R.id.banner_home_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is its ViewPager, and tapping page 0 opens the first banner's
        // link in a WebViewActivity.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        tap(pages.getChildAt(0));

        Intent web = AppTestSupport.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("广告详情", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8089/activity/n2-camp.html", web.getStringExtra("path"));
    }

    @Test
    public void noticeBarOpensTheLatestNotice() throws Exception {
        openHome();
        TextView prompt = home.findViewById(R.id.tv_prompt);
        AppTestSupport.idleUntil(() -> prompt.length() > 0);
        assertEquals("2025年12月JLPT考试报名即将开始", prompt.getText().toString());
        tap(home.findViewById(R.id.rl_btoom_brand));

        Intent web = AppTestSupport.nextStarted(main);
        assertEquals("消息详情", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8089/notice/1.html", web.getStringExtra("path"));
        // Opening the notice hides the notice bar and its text, while the add button stays shown.
        assertEquals(View.GONE, home.findViewById(R.id.rl_btoom_brand).getVisibility());
        assertFalse(prompt.isShown());
        assertTrue(home.findViewById(R.id.bt_add).isShown());
    }

    @Test
    public void jlptDrillOpensUntimedQuestionsThatMarkAPick() throws Exception {
        openHome();
        ViewPager tabs = home.findViewById(R.id.home_vp);
        // Page 0 of the pager adapter is the fragment whose first drill button is tapped next.
        View words = ((MyVpPagerStateAdapter) tabs.getAdapter()).getItem(0).getView();
        tap(words.findViewById(R.id.tv_written_home1));
        Intent drill = PaperTestSupport.started(main);
        // rank2=11 belongs to the tapped drill, and levels=2 comes from the stored goals.
        assertEquals("rank2=11&levels=2", support.lastQuery("special/getvocabulary"));
        assertEquals("专项训练", drill.getStringExtra("type"));

        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, drill).setup().get();
        assertEquals("汉字注假名", test.getTitleView().getText().toString());
        assertEquals(View.GONE, test.getTvUserTestText().getVisibility());
        RecyclerView options = TestStartActivityTest.options(test, 0, 0);
        // Taps the second option of the first question's list, which the stub marks as wrong.
        tap(options.getChildAt(1));
        // a wrong pick: it and the right option lose their numbers for the wrong/right marks
        assertEquals("", ((TextView) options.getChildAt(0).findViewById(R.id.tv_option_qid)).getText().toString());
        assertEquals("", ((TextView) options.getChildAt(1).findViewById(R.id.tv_option_qid)).getText().toString());
        // The third option is neither the pick nor the right answer, so it keeps its number.
        assertEquals("3", ((TextView) options.getChildAt(2).findViewById(R.id.tv_option_qid)).getText().toString());
    }

    @Test
    public void gaokaoDrillNeedsNoLoginAndOpensTheJapaneseTestScreen() throws Exception {
        // The test logs out before setting the type and opening home. The gaokao drill should
        // still work without a login.
        AppTestSupport.logOut();
        SPUtils.putData(RuntimeEnvironment.getApplication(), "japantype", "高考日语");
        openHome();
        // This consumes the onboarding intent, so that the next started intent read below is the
        // drill.
        AppTestSupport.nextStarted(main); // the onboarding that a logged-out start opens
        tap(home.findViewById(R.id.tv_written_home1));
        Intent drill = PaperTestSupport.started(main);
        // The gaokao drill query carries only the rank, with no level.
        assertEquals("rank=4", support.lastQuery("special/getvocabulary_gaokao"));
        assertEquals(JapaneseTestActivity.class.getName(), drill.getComponent().getClassName());
        assertEquals("听力", drill.getStringExtra("title"));
        assertEquals("专项训练", drill.getStringExtra("type"));
        // Building the activity from the drill intent must not throw.
        assertNotNull(Robolectric.buildActivity(JapaneseTestActivity.class, drill).setup().get());
    }

    @Test
    public void randomPracticeOpensWithoutSubmit() throws Exception {
        openHome();
        tap(home.findViewById(R.id.ll_Practice_atwill));
        Intent practice = PaperTestSupport.started(main);
        // Random practice asks for types=3 at the stored level 2.
        assertEquals("types=3&levels=2", support.lastQuery("questions/gettest"));
        assertEquals("历年真题", practice.getStringExtra("type"));

        TestStartActivity test = Robolectric.buildActivity(TestStartActivity.class, practice).setup().get();
        assertEquals("随手练", test.getTitleView().getText().toString());
        assertEquals(View.GONE, test.getTvUserTestText().getVisibility());
        // Both the submit text and the timer row are hidden for random practice.
        assertEquals(View.GONE, test.findViewById(R.id.test_ll_time).getVisibility());
    }
}
