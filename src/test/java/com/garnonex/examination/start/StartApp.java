package com.garnonex.examination.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.view.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start command: starts the server stand-in, then the launcher activity under Robolectric (the host
 * here), and prints the texts that its first screen shows, then those of the screen it opens for a new user.
 * Not a test of its own (its name keeps it out of the suite); main runs it through JUnit for the host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Run through JUnitCore so that the Robolectric runner sets up the Android environment;
        // calling start directly would not.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code tells the host whether the run succeeded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for the home request, so the printed screen includes what came of it.
            AppTestSupport.idleUntil(() -> server.received("index/index"));
            // A condition that already holds just idles the main looper once more.
            AppTestSupport.idleUntil(() -> true);
            print(main);
            Intent next = AppTestSupport.nextStarted(main);
            // Only an intent naming a component can be built as an activity; with none, only the
            // first screen is printed.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity opened = Robolectric.buildActivity(type, next).setup().get();
                AppTestSupport.idleUntil(() -> true);
                print(opened);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view and all of its children are left out, so the output matches what a user
        // would see.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
