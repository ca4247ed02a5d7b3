/*
 * Checks the hot-activity screens under Robolectric against a StubServer. It covers
 * HotActiveActivity's list and status filter, ActiveDetailActivity's sign-up, phone consult and
 * name check, and CommonActivity in its 我的活动 mode. Each test starts with a freshly logged-in user,
 * because one test clears the stored mobile. tearDown logs out again so that change does not carry
 * over. Popups are inspected through PopWindowUtils.getPopWindow() after the tap that opens them.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.HotActiveActivity;
import com.lanretor.video.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Hot activities (facetf/activity/*): the filtered list, an activity's detail and sign-up, my activities. */
@RunWith(RobolectricTestRunner.class)
public class HotActiveTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logOut(); // a fresh user, with the mobile one test takes away
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
        AppTestSupport.logOut();
    }

    /**
     * Counts only the requests for facetf/activity/lists. A count of 2 means the first load plus
     * one reload after filtering.
     */
    private static long listRequests(StubServer server) {
        return server.requests().stream().filter(r -> r.path.equals("facetf/activity/lists")).count();
    }

    private ActiveDetailActivity detail() throws Exception {
        // The detail screen reads an ActDetBean from the "data" extra. The time set here comes
        // back in the sign-up success text.
        ActDetBean activity = new ActDetBean();
        activity.setActivity_id("201");
        activity.setActivity_status("1");
        activity.setActivity_name("JLPT备考经验分享会");
        activity.setActivity_time("2025-11-08 19:00");
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class,
                new Intent().putExtra("data", activity)).setup().get();
        TextView button = detail.findViewById(R.id.btn_common);
        // The sign-up button gets its label only after the detail loads, so an empty label means
        // the screen is not ready yet.
        AppTestSupport.idleUntil(() -> button.getText().length() > 0);
        return detail;
    }

    @Test
    public void hotActivitiesFilterByStatusAndOpenTheirDetail() throws Exception {
        HotActiveActivity hot = Robolectric.buildActivity(HotActiveActivity.class).setup().get();
        RecyclerView grid = hot.findViewById(R.id.rv_item_swipe);
        // The server returns three activities, and the third, at position 2, has id 203.
        AppTestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        HomeTests.tapItem(grid, 2);
        Intent next = AppTestSupport.nextStarted(hot);
        assertEquals(ActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("203", ((ActDetBean) next.getSerializableExtra("data")).getActivity_id());

        // 已结束 with nothing on the server: the empty page.
        server.answer("facetf/activity/lists", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        // The status filter is the third tag. Choosing position 3 in its popup list selects 已结束
        // and reloads the list, which is answered with the empty array set above.
        hot.findViewById(R.id.tv_tag_three).performClick();
        ListView statuses = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.listview_screen);
        statuses.performItemClick(null, 3, 3);
        // Waiting for the second list request first ensures that the empty page comes from the
        // filtered reload and not from the first load.
        AppTestSupport.idleUntil(() -> listRequests(server) == 2);
        AppTestSupport.idleUntil(() -> hot.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("已结束", ((TextView) hot.findViewById(R.id.tv_tag_three)).getText().toString());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void signingUpForAnActivityConfirmsItsTime() throws Exception {
        ActiveDetailActivity detail = detail();
        TextView button = detail.findViewById(R.id.btn_common);
        assertEquals("立即报名", button.getText().toString());
        button.performClick();
        // The label turns to 已报名 once the registration response is handled, and the success popup
        // then carries the activity time from the bean.
        AppTestSupport.idleUntil(() -> "已报名".contentEquals(button.getText()));
        TextView done = PopWindowUtils.getPopWindow().getContentView().findViewById(R.id.tv_apply_success);
        assertEquals("活动时间为2025-11-08 19:00请准时参加", done.getText().toString());
    }

    @Test
    public void phoneConsultAsksForThePermissionThenOffersTheHotline() throws Exception {
        ActiveDetailActivity detail = detail();
        AppTestSupport.tap(detail.findViewById(R.id.tv_tel_advisory));
        // Delivering the result directly with request code 0 and a grant makes the activity take
        // its granted path, which shows the hotline popup read below.
        detail.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED}); // the user allows it
        View popup = PopWindowUtils.getPopWindow().getContentView();
        assertEquals("400-1234-567", ((TextView) popup.findViewById(R.id.tv_pop_tel)).getText().toString());
    }

    @Test
    public void aUserWithoutAMobileMustGiveAName() throws Exception {
        DbUserInfoUtils users = DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = users.getUserInfo();
        // The empty mobile is saved back through DbUserInfoUtils, so sign-up shows a form instead
        // of registering at once.
        user.setMobile("");
        users.update(user);
        ActiveDetailActivity detail = detail();
        detail.findViewById(R.id.btn_common).performClick();
        View form = PopWindowUtils.getPopWindow().getContentView();
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900000000");
        // Only the phone is filled in, so submitting stops at the name check with a toast and
        // sends no facetf/activity/regist request.
        form.findViewById(R.id.btn).performClick();
        assertEquals("请输入你的姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("facetf/activity/regist")));
    }

    @Test
    public void myActivitiesListsTheSignUpsAndOpensOne() throws Exception {
        // CommonActivity picks its content from the "tag" extra. 我的活动 lists the user's sign-ups
        // from facetf/activity/mylists.
        CommonActivity mine = Robolectric.buildActivity(CommonActivity.class, new Intent().putExtra("tag", "我的活动"))
                .setup().get();
        TextView count = mine.findViewById(R.id.tv_search_hot);
        // The count line becomes visible only after the list loads, and the server's single
        // sign-up gives 1.
        AppTestSupport.idleUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("共报名活动1次", count.getText().toString());
        HomeTests.tapItem(mine.findViewById(R.id.rv_item_swipe), 0);
        assertEquals(ActiveDetailActivity.class.getName(), AppTestSupport.nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void withNoSignUpsMyActivitiesLeadsToTheHotList() throws Exception {
        // An empty mylists answer makes the screen show its empty layout, whose button leads to
        // the hot list.
        server.answer("facetf/activity/mylists", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        CommonActivity mine = Robolectric.buildActivity(CommonActivity.class, new Intent().putExtra("tag", "我的活动"))
                .setup().get();
        View empty = mine.findViewById(R.id.layout_empty);
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.btn_empty).performClick();
        assertEquals(HotActiveActivity.class.getName(), AppTestSupport.nextStarted(mine).getComponent().getClassName());
        // The activity finishes itself after starting HotActiveActivity.
        assertTrue(mine.isFinishing());
    }
}
