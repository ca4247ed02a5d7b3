package com.garnonex.examination.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.view.home.activity.MainActivity;

import java.net.BindException;

import stubserver.StubServer;

/** Helpers for the Find / 留学 / open-class / activity tests. */
final class HomeTests {
    private HomeTests() {
    }

    /** Other test runs on this machine may hold the server's port for a while: waits for it. */
    static StubServer startServer() throws Exception {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return AppTestSupport.startServer();
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(300);
            }
        }
    }

    /** Taps a bottom tab of MainActivity and returns the fragment it shows once its view exists. */
    static View tab(MainActivity main, int tabId, String tag) {
        ((RadioButton) main.findViewById(tabId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    /** Taps a row of a list (laid out first), after the 1 s that ClickUtils wants between taps. */
    static void tapItem(RecyclerView list, int position) throws InterruptedException {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
