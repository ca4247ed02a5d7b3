/*
 * Reaches MeCardActivity the way a user would, by tapping the me_card row on the Me tab with a
 * user logged in, then builds the activity from the captured intent. It checks the two rows that
 * the server's card data produces. The first is usable, with its price and tag shown and the
 * iv_get_old mark hidden. The second has a different tag and shows that mark.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MeCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My cards (Card/myCard) from the Me tab's me_card row. */
@RunWith(RobolectricTestRunner.class)
public class MeCardActivityTest {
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
    public void cardsAreListedWithTypeAndState() throws Exception {
        // tapAndNext returns the intent the tap started; Robolectric only records it, so the
        // screen is built by hand on the next lines.
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_card);
        assertEquals(MeCardActivity.class.getName(), intent.getComponent().getClassName());
        MeCardActivity cards = Robolectric.buildActivity(MeCardActivity.class, intent).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_card_list);
        // Rows arrive after the Card/myCard reply, so the test waits for exactly two laid-out
        // children before reading them.
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        View usable = list.getChildAt(0);
        assertEquals("50", ((TextView) usable.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("满减券", ((TextView) usable.findViewById(R.id.tv_coupon_tag)).getText().toString());
        assertEquals(View.GONE, usable.findViewById(R.id.iv_get_old).getVisibility());
        View expired = list.getChildAt(1);
        assertEquals("打折", ((TextView) expired.findViewById(R.id.tv_coupon_tag)).getText().toString());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_get_old).getVisibility());
    }
}
