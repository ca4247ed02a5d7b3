/*
 * CommonActivity chooses its content from the tag extra; these tests open it as 我的消息 or 问题集锦
 * against a stub server while logged in. open() builds the activity and drains the main looper so
 * the fragment is attached before its views are looked up. list() returns rv_item, the list both
 * modes use. The message test covers the per-row msg_tag marker, opening a message, and edit mode
 * with deletion through facetf/msg/del. The FAQ tests cover the hub's four rows, where two of them
 * lead, and rebuilding after recreate().
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.my.activity.MyMsgDetailActivity;
import com.garnonex.examination.view.my.activity.SettingActivity;
import com.garnonex.examination.view.my.activity.SuggestionActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** CommonActivity hosting CommonFragment: the old message centre and the FAQ hub 问题集锦. */
@RunWith(RobolectricTestRunner.class)
public class CommonFragmentTest {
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

    private static CommonActivity open(Intent intent) {
        CommonActivity common = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        // The hosted fragment is added through a transaction on the main looper, so the looper is
        // drained before rv_item can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return common;
    }

    private static RecyclerView list(CommonActivity common) {
        return common.findViewById(R.id.rv_item);
    }

    @Test
    public void messagesAreListedOpenedAndDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("tag", "我的消息");
        CommonActivity common = open(intent);
        RecyclerView list = list(common);
        // The stub serves two messages; the test waits until both rows are laid out.
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        // msg_tag is shown on the first message and hidden on the second.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.msg_tag).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.msg_tag).getVisibility());

        AppTestSupport.tap(list.getChildAt(0));
        assertEquals(MyMsgDetailActivity.class.getName(), AppTestSupport.nextStarted(common).getComponent().getClassName());

        // The title bar's logo text toggles edit mode: it reads 完成 and the delete bar at the
        // bottom appears.
        AppTestSupport.tap(common.getTvUserLogo());
        assertEquals("完成", common.getTvUserLogo().getText().toString());
        assertEquals(View.VISIBLE, common.findViewById(R.id.all_coupon_bottom).getVisibility());
        // In edit mode a tap selects the row instead of opening the message.
        AppTestSupport.tap(list.getChildAt(0));
        AppTestSupport.tap(common.findViewById(R.id.tv_delete));
        // The row is removed only after facetf/msg/del is sent, leaving 报名提醒 as the one remaining
        // message.
        AppTestSupport.idleUntil(() -> server.received("facetf/msg/del"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("报名提醒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theFaqHubFromTheOldSettingsOpensItsPagesAndFeedback() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings row question_item starts CommonActivity with the tag 问题集锦.
        AppTestSupport.tap(settings.findViewById(R.id.question_item));
        Intent intent = AppTestSupport.nextStarted(settings);
        assertEquals("问题集锦", intent.getStringExtra("tag"));
        CommonActivity common = open(intent);
        RecyclerView list = list(common);
        // The FAQ rows need no server, so they are present as soon as open() has drained the
        // looper.
        assertEquals(4, list.getAdapter().getItemCount());

        AppTestSupport.tap(list.getChildAt(0));
        Intent page = AppTestSupport.nextStarted(common);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("常见问题", page.getStringExtra("title"));
        // The second row opens SuggestionActivity with flags 0.
        AppTestSupport.tap(list.getChildAt(1));
        Intent feedback = AppTestSupport.nextStarted(common);
        assertEquals(SuggestionActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(0, feedback.getFlags());

        AppTestSupport.tap(settings.findViewById(R.id.about_us_item));
        // 关于我们 is opened with an http address in the path extra.
        assertTrue(AppTestSupport.nextStarted(settings).getStringExtra("path").startsWith("http"));
    }

    @Test
    public void theFaqHubIsRebuiltAfterARotation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("tag", "问题集锦");
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // rows must be rebuilt from the tag extra.
        CommonActivity common = Robolectric.buildActivity(CommonActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list(common).getAdapter().getItemCount());
    }
}
