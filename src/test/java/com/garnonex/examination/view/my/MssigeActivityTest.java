/*
 * Opens the messages screen from the Me tab for a logged-in user and checks the list filled from
 * mine/notice. Both tests go through open(), which waits for the notice request and then drains
 * the main looper. A full reply gives a list whose rows each open WebViewActivity with the
 * notice's path. An empty data array shows the ll_em view and sets no adapter.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MssigeActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My messages: the Me tab's 我的消息 row, notices from mine/notice, each opened in the browser. */
@RunWith(RobolectricTestRunner.class)
public class MssigeActivityTest {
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

    /**
     * Both tests use this; a server.answer override must be set before calling it, because the
     * notice request is sent while it runs.
     */
    private MssigeActivity open() throws Exception {
        Intent intent = MeTab.tapAndNext(AppTestSupport.openTab(R.id.rd_me), R.id.me_message);
        assertEquals(MssigeActivity.class.getName(), intent.getComponent().getClassName());
        MssigeActivity messages = Robolectric.buildActivity(MssigeActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> server.received("mine/notice"));
        // After the request has arrived, idling the main looper runs the reply's UI-thread
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    @Test
    public void noticesAreListedAndOneOpensInTheBrowser() throws Exception {
        MssigeActivity messages = open();
        RecyclerView list = messages.findViewById(R.id.msg_recycler);
        // Waits for both an adapter and laid-out rows, because the adapter is only set once data
        // has arrived.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, messages.findViewById(R.id.ll_em).getVisibility());

        // Tapping the second row opens notice 2, so rows keep the reply's order.
        AppTestSupport.tap(list.getChildAt(1));
        Intent page = AppTestSupport.nextStarted(messages);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("消息详情", page.getStringExtra("title"));
        // The path comes from the reply and points at the test server's address.
        assertEquals("http://127.0.0.1:8089/notice/2.html", page.getStringExtra("path"));
    }

    @Test
    public void noNoticesShowTheEmptyView() throws Exception {
        // A success code with an empty data array takes the empty branch.
        server.answer("mine/notice", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        MssigeActivity messages = open();
        View empty = messages.findViewById(R.id.ll_em);
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // In the empty case no adapter is ever set, so getAdapter stays null.
        assertEquals(null, ((RecyclerView) messages.findViewById(R.id.msg_recycler)).getAdapter());
    }
}
