/*
 * Robolectric tests for the settings screen that opens from a row on the Me tab. Each test gets
 * its own StubServer, started in setUp and stopped in tearDown. openSettings taps through the tab,
 * checks that the resulting Intent targets MySttingActivity, and builds the activity from that
 * same Intent. Log-in state and stored preferences are set before openSettings, so the screen sees
 * them when it is created. pick taps a row in the latest pop-up by its text, and text reads a
 * TextView's contents.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MySttingActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.StubServer;

/** Settings, reached from the Me tab's 设置 row. */
@RunWith(RobolectricTestRunner.class)
public class MySttingActivityTest {
    /**
     * Started fresh before each test and stopped after it, so no test sees another test's
     * requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MySttingActivity openSettings() throws Exception {
        // The Intent comes from a real tap on the Me tab, so a change to the row's target shows up
        // in the class-name assertion below.
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_setupthe);
        assertEquals(MySttingActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and stored
        // values are in place before any assertion runs.
        return Robolectric.buildActivity(MySttingActivity.class, intent).setup().get();
    }

    @Test
    public void settingsShowTheUserTheStoredGoalAndTheVersion() throws Exception {
        AppTestSupport.logIn();
        // The goal is written before the screen opens and is stored as a digit string. For
        // example, "3" is shown as "N3", and the pop-up test below goes the other way: picking
        // "N4" stores "4".
        SPUtils.putData(RuntimeEnvironment.getApplication(), "goals", "3");
        MySttingActivity settings = openSettings();
        assertEquals("设置", settings.getTitleView().getText().toString());
        assertEquals("N3", text(settings, R.id.tv_grade));
        // Only the leading "v" is checked, so the test does not pin a particular version number.
        assertTrue(text(settings, R.id.tv_verson).startsWith("v"));
        // With a user logged in, the profile block is visible; the logged-out test below expects
        // it to be GONE.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.my_info).getVisibility());
        assertFalse(text(settings, R.id.me_tv_nickname).isEmpty());
    }

    @Test
    public void examTypeAndGradeArePickedFromThePopUp() throws Exception {
        AppTestSupport.logOut();
        MySttingActivity settings = openSettings();
        AppTestSupport.tap(settings.findViewById(R.id.my_select_type));
        pick("高考日语");
        assertEquals("高考日语", text(settings, R.id.tv_type));
        // The chosen exam type is written under "japantype" with the label text itself as the
        // value.
        assertEquals("高考日语", SPUtils.getData(settings, "japantype", ""));
        // Choosing the gaokao type hides the grade row; choosing the JLPT entry shows it again
        // further down.
        assertEquals(View.GONE, settings.findViewById(R.id.my_select_grade).getVisibility());

        AppTestSupport.tap(settings.findViewById(R.id.my_select_type));
        // The label must match the pop-up row's text as it is spelled there.
        pick("JLTP");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.my_select_grade).getVisibility());
        AppTestSupport.tap(settings.findViewById(R.id.my_select_grade));
        pick("N4");
        assertEquals("N4", text(settings, R.id.tv_grade));
        // The grade is kept as its number only, so "N4" becomes "4" under "goals".
        assertEquals("4", SPUtils.getData(settings, "goals", ""));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        AppTestSupport.logOut();
        MySttingActivity settings = openSettings();
        java.io.File cached = new java.io.File(settings.getCacheDir(), "page.html");
        // 4096 zero bytes make the cache non-empty, so the 0KB label afterwards shows that
        // clearing actually happened.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        AppTestSupport.tap(settings.findViewById(R.id.my_eliminate));
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.my_tv_kb));
        assertEquals("清理成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWebPageRowsOpenTheBrowser() throws Exception {
        AppTestSupport.logOut();
        MySttingActivity settings = openSettings();
        // rows and titles are parallel arrays read with the same index, so a new row needs its
        // title at the same position.
        int[] rows = {R.id.tv_xieyi, R.id.tv_zhence, R.id.tv_beian, R.id.my_about};
        String[] titles = {"用户协议", "隐私政策", "ICP/IP备案管理系统", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            AppTestSupport.tap(settings.findViewById(rows[i]));
            Intent page = AppTestSupport.nextStarted(settings);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            // Only the scheme prefix is checked, so the page addresses themselves are not pinned.
            assertTrue(page.getStringExtra("path").startsWith("http"));
        }
    }

    @Test
    public void theLogInRowOfALoggedOutUserOpensTheOnboarding() throws Exception {
        AppTestSupport.logOut();
        MySttingActivity settings = openSettings();
        // A logged-out user sees no profile block, only the log-in row.
        assertEquals(View.GONE, settings.findViewById(R.id.my_info).getVisibility());
        AppTestSupport.tap(settings.findViewById(R.id.my_bt_login));
        // The target is compared by class name as a string, not by a class literal.
        assertEquals("com.garnonex.examination.view.home.activity.Collection1Activity",
                AppTestSupport.nextStarted(settings).getComponent().getClassName());
    }

    /** Taps the row of the latest pop-up that shows this text. */
    private static void pick(String label) throws Exception {
        // The latest pop-up is the one most recently shown, so pick must come right after the tap
        // that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, and the
        // first match is tapped. If nothing matches, found.get(0) throws
        // IndexOutOfBoundsException.
        popup.getContentView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        AppTestSupport.tap(found.get(0));
        // Picking a row must also dismiss the pop-up.
        assertFalse(popup.isShowing());
    }

    private static String text(Activity activity, int id) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
