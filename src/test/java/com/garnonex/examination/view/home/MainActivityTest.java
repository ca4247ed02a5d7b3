/*
 * Exercises MainActivity after log-in: tab switching and the first back press, the version check
 * with its update dialog, the install-setting step and the download screen, the pop-up ad's click
 * and countdown, and the mini-program button. Each test builds a fresh activity with start. shown
 * finds a dialog by a view it contains, because the update dialog and the ad dialog can both be
 * open. The stub server answers the version check and the ad by default;
 * sameVersionDeletesTheOldApk replaces the version answer.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.garnonex.examination.view.home.fragment.HomeFragment;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.view.my.fragment.MeFragment;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.sunupdate.Config;
import com.lanretor.sunupdate.DownLoadDialog;
import com.lanretor.sunupdate.UpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** The tab shell and its back key, the version check and download, the pop-up ad, the mini-program button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first showing dialog that contains viewId, or null; dismissed dialogs stay in
     * Robolectric's shown list, hence the isShowing check.
     */
    private static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void loggedInUserLandsOnHomeTabAndFirstBackOnlyWarns() {
        MainActivity main = start();
        // A logged-in user starts no other screen at launch.
        assertNull(AppTestSupport.nextStarted(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof HomeFragment);
        main.findViewById(R.id.rd_me).performClick();
        // Tab switches commit fragment transactions, so the looper is idled before each lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("meFragment") instanceof MeFragment);
        main.findViewById(R.id.rd_daily).performClick(); // the study tab's first showing hides 我的
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("meFragment").isHidden());

        // A second press within 2 s calls System.exit, which would end the test JVM.
        main.onBackPressed();
        // The first press only toasts and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedForInstall() throws Exception {
        // The storage permissions are granted up front so the update path does not stop at a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        AppTestSupport.idleUntil(() -> shown(R.id.btn_update) != null);
        UpdateDialog update = (UpdateDialog) shown(R.id.btn_update);
        assertEquals("新增高考日语真题，优化做题体验", ((TextView) update.findViewById(R.id.tv_update_message)).getText().toString());
        // The offered version is saved under versionInfos before the user acts;
        // sameVersionDeletesTheOldApk checks that this same key is cleared when the versions
        // match.
        assertEquals("2.0", SPUtils.getData(main, "versionInfos", "versionCode", ""));

        // Without the "install unknown apps" grant the button opens that setting first.
        update.getBtnUpdate().performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, AppTestSupport.nextStarted(main).getAction());
        // Once installs may be requested, the second tap dismisses the dialog and starts the
        // download screen instead of the settings screen.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        update.getBtnUpdate().performClick();
        assertFalse(update.isShowing());
        Intent download = AppTestSupport.nextStarted(main);
        assertEquals(DownLoadDialog.class.getName(), download.getComponent().getClassName());

        // The download screen finishes itself after writing the file; its size is then compared
        // with the file the stub serves, and the install intent it started is checked.
        DownLoadDialog dialog = Robolectric.buildActivity(DownLoadDialog.class, download).setup().get();
        AppTestSupport.idleUntil(dialog::isFinishing);
        File apk = new File(Config.saveFilePath);
        assertEquals(new File(StubServer.defaultDataDir(), "download/app.apk.json").length(), apk.length());
        Intent install = AppTestSupport.nextStarted(dialog);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameVersionDeletesTheOldApk() throws Exception {
        // With the server reporting 1.0 and 2.0 stored, the activity deletes the old apk from
        // external storage, blanks the stored versionCode and shows no update dialog.
        server.answer("index/getversion", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"version\":\"1.0\",\"download_url\":\"\",\"description\":\"\"}}");
        File old = new File(Environment.getExternalStorageDirectory(), "日语考试题库.apk");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());
        SPUtils.putData(RuntimeEnvironment.getApplication(), "versionInfos", "versionCode", "2.0");
        start();
        AppTestSupport.idleUntil(() -> !old.exists());
        // The default x would come back if the key were missing, so the empty result proves the
        // key holds an empty string.
        assertEquals("", SPUtils.getData(RuntimeEnvironment.getApplication(), "versionInfos", "versionCode", "x"));
        assertNull(shown(R.id.btn_update));
    }

    @Test
    public void popUpAdOpensItsPage() throws Exception {
        MainActivity main = start();
        // The ad dialog shows only after its data loads, so the test waits and then finds it by
        // its image view.
        AppTestSupport.idleUntil(() -> shown(R.id.ad_image) != null);
        Dialog ad = shown(R.id.ad_image);
        ad.findViewById(R.id.ad_image).performClick();
        Intent web = AppTestSupport.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/activity/jlpt-sprint.html", web.getStringExtra("path"));
        // The image click opens the ad page in WebViewActivity and closes the dialog.
        assertFalse(ad.isShowing());
    }

    @Test
    public void popUpAdClosesWhenItsCountdownEnds() throws Exception {
        start();
        AppTestSupport.idleUntil(() -> shown(R.id.ad_image) != null);
        Dialog ad = shown(R.id.ad_image);
        // After 49 s of idling the ad is still up with its skip label; 2 s more, 51 s in all,
        // closes it, so the countdown ends between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
        assertTrue(ad.isShowing());
        assertTrue(((TextView) ad.findViewById(R.id.btn_skip)).getText().toString().startsWith("跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ad.isShowing());
    }

    @Test
    public void miniProgramButtonSaysWeChatIsMissing() {
        MainActivity main = start();
        // With no such app on the test device, the click only toasts.
        main.findViewById(R.id.iv_winxin_techer).performClick();
        assertEquals("您还没有安装微信...", ShadowToast.getTextOfLatestToast());
    }
}
