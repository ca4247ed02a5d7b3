/*
 * Exercises DbUserInfoUtils' single user row through insert, read, update and delete in one
 * sequence. The database outlives a test, so the test deletes first to start from a known empty
 * state.
 */
package com.garnonex.examination.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.lanretor.video.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user kept as one row of the encrypted greenDAO database, through the SQLCipher stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DbUserInfoUtilsTest {

    @Test
    public void keepsTheLoggedInUserAndDeletesIt() {
        DbUserInfoUtils db = DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication());
        db.delete();
        // getIsLogin is false when no row exists.
        assertFalse(db.getIsLogin());

        UserInfo user = new UserInfo();
        user.setUid(42L);
        user.setNickname("学习者");
        user.setToken("t-42");
        user.setIsLogin(true);
        db.insert(user);
        assertEquals("学习者", db.getUserInfo().getNickname());
        assertTrue(db.getIsLogin());

        user.setNickname("新昵称");
        // update is given the same UserInfo object that was inserted, so the row is found by that
        // object's key.
        db.update(user);
        assertEquals("新昵称", db.getUserInfo().getNickname());

        db.delete();
        // After delete, getUserInfo gives null rather than an empty user.
        assertNull(db.getUserInfo());
    }
}
