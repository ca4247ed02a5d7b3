/*
 * Hosts MyFragment in a bare FragmentActivity, because the test needs a screen that shows it. With
 * a user logged in, it checks the grid's item count and that two entries start the expected
 * screens. tapEntry taps a laid-out grid child and returns the intent that the tap started.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MyTabCommonActivity;
import com.garnonex.examination.view.my.activity.SettingActivity;
import com.garnonex.examination.view.my.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old 我的 grid: nothing in the app shows it, so the test hosts it; every entry is login-gated. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and the following idle runs the work its views
        // posted, so the grid is laid out when host() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static Intent tapEntry(FragmentActivity host, int position) throws Exception {
        RecyclerView grid = host.findViewById(R.id.rv_item);
        // getChildAt goes by laid-out child, so a position must be one of the rows actually on
        // screen.
        AppTestSupport.tap(grid.getChildAt(position));
        return AppTestSupport.nextStarted(host);
    }

    @Test
    public void theGridsEntriesOpenTheirScreensForAUser() throws Exception {
        AppTestSupport.logIn();
        FragmentActivity host = host();
        assertEquals(9, ((RecyclerView) host.findViewById(R.id.rv_item)).getAdapter().getItemCount());
        // Position 8, the last of the nine entries, opens SettingActivity.
        assertEquals(SettingActivity.class.getName(), tapEntry(host, 8).getComponent().getClassName());
        Intent collections = tapEntry(host, 7);
        assertEquals(MyTabCommonActivity.class.getName(), collections.getComponent().getClassName());
        // The collections entry is told apart from MyTabCommonActivity's other uses by the
        // intent's flags, here 2.
        assertEquals(2, collections.getFlags());
    }

}
