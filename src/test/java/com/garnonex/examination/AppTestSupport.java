package com.garnonex.examination;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helpers: the server stand-in on its port, and waiting for answers that come back on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        return new StubServer(StubServer.defaultDataDir()).start(StubServer.PORT);
    }

    /**
     * Logs the stand-in's user (user/login.json) in the way the app does after a log-in answer
     * (LoginUtils.setUserData). The user database outlives a test, so each test says whether it wants a user.
     */
    public static void logIn() throws Exception {
        String json = new String(Files.readAllBytes(new File(StubServer.defaultDataDir(), "user/login.json").toPath()),
                StandardCharsets.UTF_8);
        BaseBean<UserBean> answer = new Gson().fromJson(json, new TypeToken<BaseBean<UserBean>>() {
        }.getType());
        LoginUtils.setUserData(RuntimeEnvironment.getApplication(), answer.getData(), 2, answer.getData().getMobile());
    }

    public static void logOut() {
        DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).delete();
    }

    /** The next activity that activity started, passing over runtime-permission requests. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Runs the main looper until done holds (network answers arrive from another thread), for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
