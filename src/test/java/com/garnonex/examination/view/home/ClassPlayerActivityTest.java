/*
 * Drives ClassPlayerActivity under Robolectric against a StubServer, building each intent its
 * callers send and checking the screen that mode produces. Every test goes through open or builds
 * the controller itself, so the shared controller field is set before tearDown destroys it. open
 * returns as soon as the server has seen that mode's first request. setUp starts the server and
 * logs in before any activity exists. tearDown idles the main looper, destroys the activity and
 * then stops the server, in that order. Tests steer single responses with server.answer before the
 * activity is built.
 */
package com.garnonex.examination.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SegmentTabLayout;
import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.VideoCourseBean;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.dialog.MakeDialog;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.home.webview.WebViewKfActivity;
import com.garnonex.examination.view.my.activity.MyCourseVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** ClassPlayerActivity in the modes its callers start: course detail, video course, teacher, video list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the player, tabs and the list below
public class ClassPlayerActivityTest {
    private StubServer server;
    private ActivityController<ClassPlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncer (static) enable clicks again
        controller.destroy(); // it stays registered with EventBus until then
        server.stop();
    }

    /** The intent HomePageFragment / a banner builds for a course (classTag 课程). */
    private ClassPlayerActivity course() throws Exception {
        // A course is identified only by its set id. classTag 课程 selects the course-detail mode,
        // whose data comes from facetf/selcenter/setdetail.
        ClassBean bean = new ClassBean();
        bean.setSet_id("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class);
        intent.putExtra("title", "班级详情");
        intent.putExtra("classTag", "课程");
        intent.putExtra("classData", bean);
        return open(intent, "facetf/selcenter/setdetail");
    }

    /** The intent HomePageFragment builds for a course with course_way "1". */
    private ClassPlayerActivity videoCourse() throws Exception {
        // The video-course mode takes its set id from classTag_setid rather than from the bean, so
        // an empty ClassBean is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class);
        intent.putExtra("title", "班级详情");
        intent.putExtra("classTag", "视频课程");
        intent.putExtra("classTag_setid", "101");
        intent.putExtra("isway", "1");
        intent.putExtra("classData", new ClassBean());
        return open(intent, "facetf/selcenter/setdetail");
    }

    private ClassPlayerActivity open(Intent intent, String path) throws Exception {
        // setup() runs the activity through create, start and resume. The controller is kept in
        // the field so tearDown can destroy it.
        controller = Robolectric.buildActivity(ClassPlayerActivity.class, intent).setup();
        ClassPlayerActivity activity = controller.get();
        // Only the request is awaited, not its response, so each test then waits for its own view
        // state with idleUntil.
        AppTestSupport.idleUntil(() -> server.received(path));
        return activity;
    }

    @Test
    public void courseDetailShowsItsTabsAndDetail() throws Exception {
        ClassPlayerActivity activity = course();
        SegmentTabLayout tabs = activity.findViewById(R.id.class_detail_tablayout);
        // The tabs are built only after the detail response is parsed, so the count stays 0 until
        // then.
        AppTestSupport.idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(3, tabs.getTabCount()); // 详情, 所含课程, 所有班级
        TextView courseTitle = activity.findViewById(R.id.tv_course_title);
        AppTestSupport.idleUntil(() -> courseTitle.getText().length() > 0);
        assertEquals("日语N2全程班", courseTitle.getText().toString());
        assertEquals("选班报名", ((TextView) activity.findViewById(R.id.btn_common)).getText().toString());
        assertEquals("收藏", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
    }

    @Test
    public void enrollingWithoutTheCourseDoesNothing() throws Exception {
        // A body of "{" cannot be parsed, so the activity never gets course data to enroll with.
        server.answer("facetf/selcenter/setdetail", "{"); // the course never comes
        ClassPlayerActivity activity = course();
        AppTestSupport.tap(activity.findViewById(R.id.btn_common)); // 选班报名
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_bottom).getVisibility());
    }

    @Test
    public void theClassListTabsHaveNoPageToSwitchTo() throws Exception {
        ClassPlayerActivity activity = course();
        SegmentTabLayout tabs = activity.findViewById(R.id.class_detail_tablayout);
        // Once the three tabs exist, the next line clicks the third tab view. The tab views sit
        // inside the layout's first child.
        AppTestSupport.idleUntil(() -> tabs.getTabCount() == 3);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick(); // 所有班级
        AppTestSupport.tap(activity.findViewById(R.id.btn_common)); // 选班报名
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_bottom).getVisibility());
        // The course activity is destroyed here because open replaces the controller field, and
        // tearDown only destroys the last one.
        controller.destroy();

        ClassBean bean = new ClassBean();
        bean.setSet_id("101");
        bean.setClass_id("201");
        // classTag 班级 with both a set id and a class id opens the class mode. That mode loads
        // facetf/selcenter/det and shows two tabs, and the second tab is clicked next.
        ClassPlayerActivity aClass = open(new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class)
                .putExtra("title", "班级详情").putExtra("classTag", "班级").putExtra("classData", bean), "facetf/selcenter/det");
        SegmentTabLayout classTabs = aClass.findViewById(R.id.class_detail_tablayout);
        AppTestSupport.idleUntil(() -> classTabs.getTabCount() == 2);
        ((ViewGroup) classTabs.getChildAt(0)).getChildAt(1).performClick(); // 其他班级
        assertEquals(View.VISIBLE, aClass.findViewById(R.id.all_bottom).getVisibility());
    }

    @Test
    public void catalogPlaysOnlyTheTrialLesson() throws Exception {
        ClassPlayerActivity activity = videoCourse();
        SegmentTabLayout tabs = activity.findViewById(R.id.class_detail_tablayout);
        // The video-course mode has two tabs. The catalog is only requested after the second tab
        // is selected, hence the wait for setcatalog.
        AppTestSupport.idleUntil(() -> tabs.getTabCount() == 2);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // 目录
        AppTestSupport.idleUntil(() -> server.received("facetf/selcenter/setcatalog"));
        RecyclerView catalog = activity.findViewById(R.id.cat_video_recycler);
        // The catalog from the server has two lessons: position 0 is the trial lesson and position
        // 1 is not.
        AppTestSupport.idleUntil(() -> catalog.getChildCount() == 2);
        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);

        catalog.getChildAt(1).performClick(); // not a trial lesson
        // Idling lets any posted handling of the click finish before the check that the no-wifi
        // prompt stayed hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.all_no_wifi).getVisibility());

        catalog.getChildAt(0).performClick(); // trial: off wifi it asks first
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_no_wifi).getVisibility());
        // btn_play on that prompt confirms playing without wifi, and idling the looper lets the
        // player start.
        activity.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
    }

    @Test
    public void freeCourseIsAddedToMyCourses() throws Exception {
        ClassPlayerActivity activity = videoCourse();
        AppTestSupport.idleUntil(() -> ((SegmentTabLayout) activity.findViewById(R.id.class_detail_tablayout)).getTabCount() == 2);
        // The setdetail response from the server has course_originalPrice "0", so the button
        // claims the course for free.
        activity.findViewById(R.id.btn_common).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(MyCourseVideoActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared as the exact combined value the activity sets, not as a single
        // flag.
        assertEquals(9, next.getFlags());
    }

    @Test
    public void paidCourseIsNotAddedForFree() throws Exception {
        // The default setdetail response is read from the server's data directory so that only the
        // price changes.
        String detail = new String(Files.readAllBytes(
                new File(StubServer.defaultDataDir(), "facetf/selcenter/setdetail.json").toPath()), StandardCharsets.UTF_8);
        // The replace needs the exact text "course_originalPrice":"0". Without that text the
        // course would stay free and the freeadd assertion below would fail.
        server.answer("facetf/selcenter/setdetail", detail.replace("\"course_originalPrice\":\"0\"", "\"course_originalPrice\":\"1999\""));
        ClassPlayerActivity activity = videoCourse();
        AppTestSupport.idleUntil(() -> ((SegmentTabLayout) activity.findViewById(R.id.class_detail_tablayout)).getTabCount() == 2);
        activity.findViewById(R.id.btn_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A request would arrive on the server's own thread, so a short wall-clock wait is needed
        // before asserting that none came; idling the looper alone does not cover it.
        Thread.sleep(300);
        assertFalse(server.received("facetf/order/freeadd"));
    }

    @Test
    public void trialLessonRequestIsConfirmed() throws Exception {
        ClassPlayerActivity activity = videoCourse();
        AppTestSupport.idleUntil(() -> ((SegmentTabLayout) activity.findViewById(R.id.class_detail_tablayout)).getTabCount() == 2);
        activity.findViewById(R.id.btn_audition).performClick();
        // The trial-lesson button answers with a MakeDialog, found as the latest dialog shown.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MakeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collectMarksTheCourse() throws Exception {
        ClassPlayerActivity activity = course();
        CheckBox collect = activity.findViewById(R.id.tv_collect);
        // The label reads 收藏 once the collect state has loaded, so the click starts from a known
        // state.
        AppTestSupport.idleUntil(() -> "收藏".contentEquals(collect.getText()));
        collect.performClick();
        AppTestSupport.idleUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertTrue(collect.isChecked());
        // Both the checked state and the facetf/collect/add request are asserted, so a checkbox
        // that flipped without sending the request would fail.
        assertTrue(server.received("facetf/collect/add"));
    }

    @Test
    public void onlineAdvisoryOpensCustomerService() throws Exception {
        ClassPlayerActivity activity = course();
        activity.findViewById(R.id.tv_online_advisory).performClick();
        assertEquals(WebViewKfActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // tall enough to lay out the other teachers below the profile
    public void teacherPageShowsTheProfileAndIntroVideo() throws Exception {
        // The teacher mode is chosen by teacherId with no classTag, and it loads
        // facetf/teacher/det.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class);
        intent.putExtra("title", "教师详情");
        intent.putExtra("teacherId", "7");
        ClassPlayerActivity activity = open(intent, "facetf/teacher/det");
        TextView label = ((com.lanretor.video.video.player.PolyvPlayerPreviewView)
                activity.findViewById(R.id.polyv_player_first_start_view)).getBgObscuration();
        // The preview's obscuration label is filled from the teacher response with the name of the
        // intro video.
        AppTestSupport.idleUntil(() -> label.getText().length() > 0);
        assertEquals("王老师的自我介绍视频", label.getText().toString());
        // Another teacher's name appearing anywhere in the window shows that the list of other
        // teachers was laid out. That layout needs the taller screen set on this test.
        AppTestSupport.idleUntil(() -> StudyTestSupport.findText(activity.getWindow().getDecorView(), "李") != null);
    }

    @Test
    public void videoListPlaysTheTappedLesson() throws Exception {
        // The bean is built through Gson from JSON, so only class_id and course_title are set.
        VideoCourseBean course = new com.google.gson.Gson().fromJson(
                "{\"class_id\":\"201\",\"course_title\":\"N2视频课\"}", VideoCourseBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class);
        intent.putExtra("title", "视频目录");
        intent.putExtra("data", course);
        ClassPlayerActivity activity = open(intent, "facetf/my/studydetail");
        // The lesson list lives in the fragment added under the tag 视频目录, not in the activity
        // layout.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("视频目录").getView().findViewById(R.id.rv_item);
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        // The second lesson is tapped and then btn_play is clicked, and idling the looper lets
        // playback start.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PolyvVideoView) activity.findViewById(R.id.polyv_video_view)).isPlaying());
    }

    @Test
    public void activityReplayPlaysTheTappedPart() throws Exception {
        // the intent ActiveDetailActivity's 观看回放 builds
        java.util.ArrayList<com.garnonex.examination.model.bean.ActcatalogBean> parts = new com.google.gson.Gson().fromJson(
                "[{\"catalog_name\":\"上半场\",\"catalog_video\":\"vid_part_1\"},{\"catalog_name\":\"下半场\",\"catalog_video\":\"vid_part_2\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.garnonex.examination.model.bean.ActcatalogBean>>() {
                }.getType());
        // playMode 4 with a listdetail of parts and actFlige "1" is the replay mode. vid names the
        // part loaded first, here the first one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPlayerActivity.class)
                .putExtra("vname", "日语沙龙").putExtra("playMode", 4).putExtra("vid", "vid_part_1")
                .putExtra("listdetail", parts).putExtra("actFlige", "1");
        // No request is awaited because the parts come in the intent.
        controller = Robolectric.buildActivity(ClassPlayerActivity.class, intent).setup();
        ClassPlayerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.cat_recyclerview);
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        AppTestSupport.tap(list.getChildAt(1));
        AppTestSupport.tap(activity.findViewById(R.id.btn_play));
        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);
        assertTrue(video.isPlaying());
        // PolyvVideoView keeps the loaded vid in a private field named source, read here by
        // reflection. vid_part_2 shows the tap switched away from the vid given in the intent.
        java.lang.reflect.Field source = PolyvVideoView.class.getDeclaredField("source");
        source.setAccessible(true);
        assertEquals("vid_part_2", source.get(video));
    }
}
