/*
 * Runs the study-material screens under Robolectric against a stub server with a logged-in user.
 * The first test changes the three filter pop-ups on the material list, checks each reload by
 * counting list requests whose query starts with a given prefix, and then opens a row. The second
 * test starts the detail screen with the same extras a list row sends, taps the first chapter and
 * loads its text page. Each test gets a fresh server from setUp.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.my.activity.MyFiledetActivity;
import com.garnonex.examination.view.my.activity.MyMaterialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Study materials: the free/VIP, course-type and exam-type filters, the detail and a text chapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // tall enough for the material header and the chapter list below
public class MyMaterialActivityTest {
    private StubServer server;
    /**
     * Kept as a field so tearDown can destroy it; it stays null in the first test.
     */
    private ActivityController<ClassPlayerActivity> player;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work before the player is destroyed and the server stopped.
        shadowOf(Looper.getMainLooper()).idle();
        if (player != null) {
            player.destroy(); // unregisters from EventBus
        }
        server.stop();
    }

    /**
     * Matches on a query prefix, so "isfree=" counts both isfree=1 and isfree=2. After the initial
     * load only the isfree=1 request exists, so that prefix gives 1, proving that re-picking the
     * free entry sent nothing.
     */
    private long lists(String query) {
        return server.requests().stream().filter(r -> r.path.equals("facetf/my/filelist") && r.query.startsWith(query)).count();
    }

    /** Taps the entry at index of the filter pop-up that tapping the given view opens. */
    private static void pick(android.view.View filter, int index) throws Exception {
        AppTestSupport.tap(filter);
        // The pop-up comes from a static accessor, so this relies on the tap above having just
        // opened it.
        ListView entries = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.listview_screen);
        // Robolectric does not lay out ListView rows on its own; without this, getChildAt returns
        // null.
        shadowOf(entries).populateItems();
        // The index serves as the child, the position and the id.
        entries.performItemClick(entries.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersReloadTheListAndARowOpensItsDetail() throws Exception {
        // MyFragment's grid position 6
        MyMaterialActivity activity = Robolectric.buildActivity(MyMaterialActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_item);
        // Waits for the first row and for the filetype request, whose reply fills the filter
        // pop-ups, before any pick.
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 1 && server.requests().stream()
                .anyMatch(r -> r.path.equals("facetf/my/filetype")));
        assertEquals(1, lists("typeid=&types=1&isfree=1"));
        pick(activity.getTvUserTestText(), 0); // 免费 again: no new request
        assertEquals(1, lists("typeid=&types=1&isfree="));
        pick(activity.getTvUserTestText(), 1); // VIP
        AppTestSupport.idleUntil(() -> lists("typeid=&types=1&isfree=2") == 1);
        pick(activity.findViewById(R.id.tv_tag_one), 1); // N2课程讲义
        AppTestSupport.idleUntil(() -> lists("typeid=31&types=1&isfree=2") == 1);
        pick(activity.findViewById(R.id.tv_tag_two), 1); // N2真题
        // Picking in the second filter changes both typeid and types at once.
        AppTestSupport.idleUntil(() -> lists("typeid=41&types=2&isfree=2") == 1);
        assertEquals("N2真题", ((TextView) activity.findViewById(R.id.tv_tag_two)).getText().toString());
        // Switching back to free keeps the second filter's typeid and types.
        pick(activity.getTvUserTestText(), 0); // 免费: still N2真题
        AppTestSupport.idleUntil(() -> lists("typeid=41&types=2&isfree=1") == 1);
        pick(activity.getTvUserTestText(), 1); // VIP again
        // This prefix also matches the earlier VIP request with the same filters, so the count
        // reaches 2.
        AppTestSupport.idleUntil(() -> lists("typeid=41&types=2&isfree=2") == 2);

        // Waits for the reloaded list to show its row before tapping it.
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 1);
        AppTestSupport.tap(rows.getChildAt(0));
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ClassPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("资料详情", next.getStringExtra("title"));
        assertEquals("61", next.getStringExtra("material_id"));
        assertEquals("2", next.getStringExtra("material_isvip"));
    }

    @Test
    public void materialDetailOpensATextChapter() throws Exception {
        // Builds the intent by hand with string extras, so the detail screen can be started
        // without the list.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassPlayerActivity.class)
                .putExtra("title", "资料详情").putExtra("material_id", "61").putExtra("material_type", "1")
                .putExtra("material_title", "N2语法讲义").putExtra("material_img", "")
                .putExtra("material_studyCount", "120").putExtra("material_isvip", "2");
        player = Robolectric.buildActivity(ClassPlayerActivity.class, intent).setup();
        ClassPlayerActivity activity = player.get();
        // The detail fragment is looked up by a tag equal to the title extra.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("资料详情") != null);
        RecyclerView chapters = activity.getSupportFragmentManager().findFragmentByTag("资料详情").getView().findViewById(R.id.rv_item);
        AppTestSupport.idleUntil(() -> chapters.getChildCount() == 2);
        // The detail request carries the material id from the intent.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("facetf/my/filedet") && r.query.contains("material_id=61")));
        AppTestSupport.tap(chapters.getChildAt(0));
        Intent next = AppTestSupport.nextStarted(activity);
        // The tapped chapter's id is passed on as menuid.
        assertEquals("71", next.getStringExtra("menuid"));

        // Starts the text screen from the captured intent, so its extras come from the detail
        // screen.
        MyFiledetActivity text = Robolectric.buildActivity(MyFiledetActivity.class, next).setup().get();
        TextView title = text.findViewById(R.id.tv_file_det_title);
        AppTestSupport.idleUntil(() -> title.getText().length() > 0);
        assertEquals("第一章 助词", title.getText().toString());
        assertEquals("「は」表示主题。", ((TextView) text.findViewById(R.id.tv_con_det)).getText().toString().trim());
    }
}
