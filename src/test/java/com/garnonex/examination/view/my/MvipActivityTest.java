/*
 * Walks a logged-in non-member from the Me tab's me_is_vip row into MvipActivity, then on to the
 * purchase screen. The centre's text comes from vipusers/index, and the stored isvip value of 0
 * keeps the non-member offer on screen. Buying takes two taps: the bottom button opens an
 * agreement dialog, and its tv_confirm starts OpeningVipActivity.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.garnonex.examination.view.my.activity.OpeningVipActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The VIP centre from the Me tab (vipusers/index), and its agreement dialog leading to the purchase. */
@RunWith(RobolectricTestRunner.class)
public class MvipActivityTest {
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

    @Test
    public void vipCentreShowsANonMemberTheOfferAndLeadsToPurchase() throws Exception {
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_is_vip);
        assertEquals(MvipActivity.class.getName(), intent.getComponent().getClassName());
        MvipActivity vip = Robolectric.buildActivity(MvipActivity.class, intent).setup().get();
        TextView members = vip.findViewById(R.id.tv_no_vipnum);
        // The member count is empty until the vipusers/index reply is applied, so any text at all
        // means the page is filled.
        AppTestSupport.idleUntil(() -> members.getText().length() > 0);
        assertEquals("12860人已开通", members.getText().toString());
        assertEquals("立即开通", ((TextView) vip.findViewById(R.id.tv_bottom_open)).getText().toString());
        // The stored isvip value is still 0, matching the non-member button label checked above.
        assertEquals("0", SPUtils.getData(RuntimeEnvironment.getApplication(), "isvip", ""));

        AppTestSupport.tap(vip.findViewById(R.id.tv_bottom_open));
        // The purchase screen is not started by this tap; the agreement dialog must be confirmed
        // first.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent open = AppTestSupport.nextStarted(vip);
        assertEquals(OpeningVipActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getFlags()); // is_sale from vipusers/index
    }
}
