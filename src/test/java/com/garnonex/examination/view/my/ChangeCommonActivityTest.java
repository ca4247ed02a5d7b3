/*
 * Opens ChangeCommonActivity the way the profile screen PersoinDataActivity does, through
 * MeTab.tapAndNext, and checks that the row's intent flags pick the editor. Each test edits a
 * value and taps the save button. It then checks the user/updinfo request on the stub server, the
 * toast, and the user record read back through DbUserInfoUtils. A blank nickname and an unchanged
 * gender must not reach the server.
 */
package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.view.my.activity.ChangeCommonActivity;
import com.garnonex.examination.view.my.activity.PersoinDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Nickname (flags 4) and gender (flags 5) from the profile screen, saved through user/updinfo. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCommonActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn(); // nickname 日语学习者, sex "0" (男)
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen that the profile row opens. */
    private ChangeCommonActivity openFromProfile(int row, int flags) throws Exception {
        PersoinDataActivity person = Robolectric.buildActivity(PersoinDataActivity.class).setup().get();
        // Checking the flags before building makes sure the tapped row opens the intended editor.
        Intent intent = MeTab.tapAndNext(person, row);
        assertEquals(flags, intent.getFlags());
        return Robolectric.buildActivity(ChangeCommonActivity.class, intent).setup().get();
    }

    @Test
    public void newNicknameIsSaved() throws Exception {
        ChangeCommonActivity change = openFromProfile(R.id.all_name, 4);
        ((EditText) change.findViewById(R.id.edit_nikename)).setText("  樱花  ");
        // The surrounding spaces are trimmed, so the saved nickname is 樱花.
        AppTestSupport.tap(change.findViewById(R.id.btn));
        // The activity finishes only after the save completes, so waiting for isFinishing orders
        // the request and toast checks after it.
        AppTestSupport.idleUntil(change::isFinishing);
        assertTrue(server.received("user/updinfo"));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // The local user record is updated along with the server.
        assertEquals("樱花", DbUserInfoUtils.getInstance(change).getUserInfo().getNickname());
    }

    @Test
    public void blankNicknameIsRefused() throws Exception {
        ChangeCommonActivity change = openFromProfile(R.id.all_name, 4);
        ((EditText) change.findViewById(R.id.edit_nikename)).setText("   ");
        // A whitespace-only nickname trims to empty and is refused with a toast before any request
        // is made.
        AppTestSupport.tap(change.findViewById(R.id.btn));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("user/updinfo"));
    }

    @Test
    public void otherGenderIsSaved() throws Exception {
        ChangeCommonActivity change = openFromProfile(R.id.all_sex, 5);
        ListView genders = change.findViewById(R.id.listview_screen);
        genders.performItemClick(genders.getChildAt(1), 1, 1); // 女
        AppTestSupport.tap(change.findViewById(R.id.btn));
        AppTestSupport.idleUntil(change::isFinishing);
        assertTrue(server.received("user/updinfo"));
        // Choosing 女 stores sex "1", replacing the logged-in default "0".
        assertEquals("1", DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getSex());
    }

    @Test
    public void unchangedGenderNeedsNoRequest() throws Exception {
        ChangeCommonActivity change = openFromProfile(R.id.all_sex, 5);
        // Saving without changing the gender still shows 修改成功!.
        AppTestSupport.tap(change.findViewById(R.id.btn));
        // Draining the looper first means that any request would already have been sent before the
        // check that none was.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("user/updinfo"));
    }
}
