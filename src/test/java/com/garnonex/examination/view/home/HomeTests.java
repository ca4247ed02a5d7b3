package com.garnonex.examination.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.view.home.activity.MainActivity;


import stubserver.StubServer;

/** Helpers for the Find / 留学 / open-class / activity tests. */
final class HomeTests {
    private HomeTests() {
    }

    /** Taps a bottom tab of MainActivity and returns the fragment it shows once its view exists. */
    static View tab(MainActivity main, int tabId, String tag) {
        ((RadioButton) main.findViewById(tabId)).performClick();
        // Lets the tab's fragment transaction commit. Without this, findFragmentByTag returns null
        // and getView throws.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    /** Taps a row of a list (laid out first). */
    static void tapItem(RecyclerView list, int position) throws Exception {
        // A fixed 1080 px width and at most 4000 px of height make the list bind its rows. A
        // position outside that height has no view holder, and the tap then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        AppTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
