/*
 * Tests the in-app browser by starting it with the extras its callers pass, a page address and a
 * title. follow() feeds a link to the page's WebViewClient, as a tap would, and requires the
 * client's "handled" answer to match whether an activity was started. Web links stay in the page,
 * while weixin, alipays and tel links go out as VIEW intents. The script interface registered as
 * "control" is driven by reflection, and a refused phone permission must show a settings dialog
 * without closing the screen.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.home.activity.Collection1Activity;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The in-app browser, opened as its callers open it: extras "path" and "title". */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * This is the one address the screen loads at start. Later checks compare against it to show
     * that a followed link was not loaded again by the client.
     */
    private static final String PAGE = "http://www.exam-info.example/zhuanti/tkapp/about.html";

    private static WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("path", PAGE).putExtra("title", "关于我们");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView page(WebViewActivity browser) {
        return browser.findViewById(R.id.base_webview);
    }

    /** What a link tap on the page does: the intent started, or null when the page loads it itself. */
    private static Intent follow(WebViewActivity browser, String url) {
        WebViewClient client = shadowOf(page(browser)).getWebViewClient();
        // This calls the client directly with the URL, as the WebView would for a tap. Returning
        // true means the app took the link; false leaves the WebView to load it.
        boolean handled = client.shouldOverrideUrlLoading(page(browser), url);
        Intent started = AppTestSupport.nextStarted(browser);
        // The client's answer and the started intent must agree. A true answer with nothing
        // started, or false with an intent, fails here.
        assertEquals(handled, started != null);
        return started;
    }

    @Test
    public void thePageLoadsAndLinksGoWhereTheirSchemeSays() throws Exception {
        WebViewActivity browser = open();
        assertEquals("关于我们", browser.getTitleView().getText().toString());
        assertEquals(PAGE, shadowOf(page(browser)).getLastLoadedUrl());
        assertTrue(page(browser).getSettings().getJavaScriptEnabled());

        assertEquals(null, follow(browser, "https://www.exam-info.example/next.html"));
        // The last loaded URL is still PAGE, so the client returned false without calling loadUrl
        // itself.
        assertEquals(PAGE, shadowOf(page(browser)).getLastLoadedUrl()); // not loaded a second time by hand

        Intent pay = follow(browser, "weixin://wap/pay?prepayid=wx1");
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());

        Intent alipay = follow(browser, "alipays://platformapi/startapp?appId=20000067");
        // Only the alipays link is checked for the BROWSABLE category, so this test pins that
        // category for alipays alone.
        assertTrue(alipay.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("alipays", alipay.getData().getScheme());

        assertEquals("tel:4001234567", follow(browser, "tel:4001234567").getDataString());
    }

    @Test
    public void thePagesScriptOpensTheMarketAndTheVipCentre() throws Exception {
        // The test starts logged out so the first addVip takes the route for a user who is not
        // logged in.
        AppTestSupport.logOut();
        WebViewActivity browser = open();
        Object control = shadowOf(page(browser)).getJavascriptInterface("control");
        // The package name passed in becomes the id in a market details link.
        call(control, "getxiaInfo", "com.garnonex.examination");
        assertEquals("market://details?id=com.garnonex.examination",
                AppTestSupport.nextStarted(browser).getDataString());

        call(control, "addVip");
        assertEquals(Collection1Activity.class.getName(), AppTestSupport.nextStarted(browser).getComponent().getClassName());
        AppTestSupport.logIn();
        // The same interface object now opens the VIP screen, so the login state is read at the
        // time of each call, not when the page was set up.
        call(control, "addVip");
        assertEquals(MvipActivity.class.getName(), AppTestSupport.nextStarted(browser).getComponent().getClassName());
    }

    @Test
    public void aRefusedPhonePermissionPointsToTheSettings() {
        WebViewActivity browser = open();
        // The result is delivered straight to the activity, as if the system permission dialog had
        // returned a denial for CALL_PHONE.
        browser.onRequestPermissionsResult(4, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请允许电话权限,以免影响您的使用", shadowOf(dialog).getTitle().toString());
        assertFalse(browser.isFinishing());
    }

    /** The page's script calls the interface by name (its class is the activity's own). */
    private static void call(Object control, String name, Object... args) throws Exception {
        // The interface class is not referenced by type, so each declared method with the given
        // name is found by reflection and invoked with the same arguments.
        for (Method m : control.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                AppTestSupport.allowTap();
                m.invoke(control, args);
                // Idling after each call lets anything the method posted run before the caller
                // reads the next started intent.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
