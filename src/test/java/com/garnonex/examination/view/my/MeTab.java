package com.garnonex.examination.view.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.home.activity.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Test helpers for the Me tab jobs: the program's start with the Me tab open, and taps past the 1 s click guard. */
final class MeTab {
    private MeTab() {
    }

    /** MainActivity with the Me tab chosen, its start-up intents passed over. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (AppTestSupport.nextStarted(main) != null) {
            // start-up screens (onboarding, permissions) are not what these tests look at
        }
        main.findViewById(R.id.rd_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the row with id in activity and returns the intent it started. */
    static Intent tapAndNext(Activity activity, int id) throws Exception {
        AppTestSupport.tap(activity.findViewById(id));
        return AppTestSupport.nextStarted(activity);
    }
}
