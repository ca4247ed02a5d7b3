package com.garnonex.examination;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.home.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helpers: the server stand-in on its port, and waiting for answers that come back on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The server stand-in, and click guards cleared of what an earlier test left (they are static). */
    public static StubServer startServer() throws Exception {
        allowTap();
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
        // Permission requests are started as intents with no component, so skipping them leaves
        // the next real screen.
        while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** The program's start with the bottom tab tabId chosen, what the start opened by itself passed over. */
    public static MainActivity openTab(int tabId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tabId));
        // Drains every activity the start queued, so a test's nextStarted sees only what its own
        // taps start.
        while (nextStarted(main) != null) {
            // start-up screens (onboarding, permissions) are not what these tests look at
        }
        return main;
    }

    /** Runs the main looper until done holds (network answers arrive from another thread), for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline, because the answer comes from the server thread and not from the
        // paused looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the network thread time between idles instead of spinning.
            Thread.sleep(10);
        }
        // One more idle, so work posted along with the answer runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user would, more than a second after the last tap (ClickUtils drops quicker ones). */
    public static void tap(View view) throws Exception {
        allowTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the next guarded action through, as if more than a second had passed since the last one: ClickUtils'
     * last-click time, and ButterKnife's click debounce, whose re-enabling task a test's end may have dropped.
     */
    public static void allowTap() throws Exception {
        // Private static fields reached by reflection: renaming either one in ClickUtils or
        // ButterKnife fails every caller with NoSuchFieldException.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes any current time count as more than a second after the last click.
        last.setLong(null, 0L);
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The latest showing CommonDialog or NullDialog (the loading circle has no message), or null. */
    public static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; a showing dialog without R.id.message, such as the loading circle, is
        // skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.message) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The message of the showing dialog, or null. */
    public static String dialogMessage() {
        Dialog dialog = shownDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /** Taps the showing dialog's button with this text. */
    public static void tapDialogButton(String text) throws Exception {
        Dialog dialog = shownDialog();
        TextView positive = dialog.findViewById(R.id.positive);
        TextView negtive = dialog.findViewById(R.id.negtive);
        // Any text other than the positive button's taps the negative one. With no dialog showing,
        // this throws NullPointerException.
        tap(text.equals(positive.getText().toString()) ? positive : negtive);
    }
}
