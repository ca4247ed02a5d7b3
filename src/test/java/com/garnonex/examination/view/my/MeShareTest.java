/*
 * Opens the share sheet from the Me tab as a visitor and taps its share_wechat target. The test
 * environment has no client to hand the share to, so the expected result is the failure toast and
 * a dismissed sheet.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sharing the app: the Me tab's 分享给朋友 row, the share sheet, and ShareSDK's answer (no client here). */
@RunWith(RobolectricTestRunner.class)
public class MeShareTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sharingToWechatWithoutTheClientSaysItFailed() throws Exception {
        AppTestSupport.logOut();
        MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_share);
        // The share sheet is a PopupWindow, not part of the activity's views, so it is found
        // through the application's shadow as the latest popup.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        AppTestSupport.tap(sheet.getContentView().findViewById(R.id.share_wechat));
        // The failure toast and the dismissed sheet are checked right after the tap, with no wait.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }
}
