/*
 * Opens MyCourseActivity for a logged-in user, taps a day in the calendar that has lessons in the
 * facetf/my/timetables data, and follows it to MyCourseDetailActivity. The day cell is found by
 * its position: findPager locates the ViewPager inside the calendar view, the month on screen is
 * chosen by scroll offset, and the cell's centre is worked out from the weekday of the 1st. The
 * touch events are sent straight to that CourseMonthView. The started intent's extras and the
 * detail screen's single lesson are then checked.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MyCourseActivity;
import com.garnonex.examination.view.my.activity.MyCourseDetailActivity;
import com.garnonex.examination.widget.CourseMonthView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubserver.StubServer;

/** The timetable: the month's marked days (facetf/my/timetables) and a day's lessons. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Idling the main looper before stopping the server lets any queued UI work run first.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void tappingADayWithLessonsShowsThem() throws Exception {
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> server.received("facetf/my/timetables"));
        // The sleep and the idle give the timetable reply time to be applied to the month view
        // before it is touched.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Calendar today = Calendar.getInstance();
        // Picks the 15th, or the 16th when today is the 15th, so the tapped cell is never today's.
        int day = today.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15; // both have lessons in the data
        ViewPager pager = findPager(activity.findViewById(R.id.calendarView));
        CourseMonthView month = null;
        // The pager keeps neighbouring months as children; the one whose left edge equals the
        // pager's scroll offset is the month on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                month = (CourseMonthView) pager.getChildAt(i);
            }
        }
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Index in a seven-column grid that starts on Sunday (DAY_OF_WEEK 1): if the 1st is a
        // Wednesday (4) and the day is the 15th, index = 4 - 1 + 15 - 1 = 17, which is row 2,
        // column 3.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Centre of that cell on a six-row grid; width and height are divided by whole numbers
        // first, so any remainder pixels are dropped.
        float x = (index % 7 + 0.5f) * (month.getWidth() / 7), y = (index / 7 + 0.5f) * (month.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap on the cell.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(MyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(day, next.getIntExtra("day", 0));
        assertEquals("有课", next.getStringExtra("type"));

        MyCourseDetailActivity detail = Robolectric.buildActivity(MyCourseDetailActivity.class, next).setup().get();
        RecyclerView lessons = detail.findViewById(R.id.rv);
        // The detail screen loads the chosen day's lessons; the data gives exactly one.
        AppTestSupport.idleUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 1);
    }

    /**
     * Depth-first search for the first ViewPager at or below view; it returns null when there is
     * none, which the test would hit as a NullPointerException.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
