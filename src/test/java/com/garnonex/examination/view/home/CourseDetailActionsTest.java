/*
 * Drives the course detail player screen against a stub server. Setup passes a ClassBean with set
 * id 101 plus title and tag extras, then waits until the course title has text, which shows the
 * detail has been bound. Tests open pop-ups by tapping, take the newest PopupWindow from the
 * application shadow, and inspect or tap views inside it. The VIP test also reads the server's
 * recorded requests to check the query the form sent. Teardown drains the main looper before
 * destroying the activity, so queued UI work runs first.
 */
package com.garnonex.examination.view.home;

import static com.garnonex.examination.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A course's detail page: sharing it and the pop-ups of its detail tab (VIP 一对一, package, services). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseDetailActionsTest {
    private StubServer server;
    private ActivityController<ClassPlayerActivity> controller;
    private ClassPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        ClassBean bean = new ClassBean();
        bean.setSet_id("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class);
        intent.putExtra("title", "班级详情");
        intent.putExtra("classTag", "课程");
        intent.putExtra("classData", bean);
        controller = Robolectric.buildActivity(ClassPlayerActivity.class, intent).setup();
        activity = controller.get();
        // The null check comes first because the title view may not exist yet, and calling
        // length() on null would throw. Non-empty text is the sign that the detail response has
        // arrived.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.tv_course_title) != null
                && ((TextView) activity.findViewById(R.id.tv_course_title)).length() > 0);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        server.stop();
    }

    /**
     * Returns the content of the newest pop-up and asserts that it is still showing. A tap that
     * failed to open or keep its window therefore fails here, rather than later in a view lookup.
     */
    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    @Test
    public void sharingWithoutAShareClientSaysItFailed() throws Exception {
        tap(activity.getIvRight());
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // There is no share client on the test device, so choosing the WeChat target reports
        // failure and closes the share sheet.
        tap(sheet.getContentView().findViewById(R.id.share_wechat));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void vipFormSendsTheChoices() throws Exception {
        tap(activity.findViewById(R.id.all_1vs1));
        View form = popup();
        tap(form.findViewById(R.id.tv_item_profession_right));
        ((ListView) form.findViewById(R.id.lv_pop_common)).performItemClick(null, 0, 0);
        tap(form.findViewById(R.id.tv_item_right));
        ((ListView) form.findViewById(R.id.lv_pop_common)).performItemClick(null, 3, 3);
        tap(form.findViewById(R.id.tv_item_time_right));
        tap(form.findViewById(R.id.cb_item_time)); // any time: clears the day and hour
        tap(form.findViewById(R.id.tv_item_time_right));
        // Days and hours are separate lists, and an hour only counts once a day is chosen, as the
        // toast below shows.
        RecyclerView days = form.findViewById(R.id.rv_item_left), hours = form.findViewById(R.id.rv_item_right);
        tap(hours.getChildAt(1)); // an hour before a day
        assertEquals("请先选择日期~", ShadowToast.getTextOfLatestToast());
        tap(days.getChildAt(0));
        tap(hours.getChildAt(1));
        // The first day row plus the second hour row give this text, with two spaces between day
        // and hour. The same string is sent as time.
        assertEquals("周一  08:00", ((TextView) form.findViewById(R.id.tv_item_time_right)).getText().toString());

        tap(form.findViewById(R.id.btn_common));
        TextView answer = form.findViewById(R.id.tv_yes_vip);
        AppTestSupport.idleUntil(() -> answer.getVisibility() == View.VISIBLE);
        assertEquals("提交成功，课程顾问会尽快与您联系", answer.getText().toString());
        // findFirst().get() throws if the form never reached the server, which fails the test
        // before the query is compared.
        StubServer.Request sent = server.requests().stream().filter(r -> r.path.equals("facetf/selcenter/vip")).findFirst().get();
        // The query carries the picks from list positions 0 and 3 and the chosen time, in the
        // order job, time, target.
        assertEquals("job=在职人员&time=周一  08:00&target=赴日留学", sent.query);
    }

    @Test
    public void anEmptyVipFormGetsTheServersMessage() throws Exception {
        // The stub answers with a msg text instead of a success, and the screen shows that text as
        // a toast.
        server.answer("facetf/selcenter/vip", "{\"status\":11,\"msg\":\"请填写您的职业\"}");
        tap(activity.findViewById(R.id.all_1vs1));
        View form = popup();
        tap(form.findViewById(R.id.btn_common));
        AppTestSupport.idleUntil(() -> "请填写您的职业".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form stays visible so the user can correct it.
        assertEquals(View.VISIBLE, form.findViewById(R.id.all_item_1vs1).getVisibility());
    }

    @Test
    public void packageAndServicePopupsShowTheirText() throws Exception {
        tap(activity.findViewById(R.id.tv_package));
        assertEquals("当前课程可以升级为“这是能升级的套餐”您确定升级吗?",
                ((TextView) popup().findViewById(R.id.tv_yes_vip)).getText().toString());
        tap(activity.findViewById(R.id.tv_study_material));
        View services = popup();
        assertEquals("增值服务", ((TextView) services.findViewById(R.id.tv_pop_class_adress)).getText().toString());
        // The services pop-up lists three entries from the stub data.
        assertEquals(3, ((ListView) services.findViewById(R.id.lv_pop_common)).getAdapter().getCount());
        tap(services.findViewById(R.id.btn_common)); // 关闭
        // Tapping the close button leaves the newest pop-up dismissed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
