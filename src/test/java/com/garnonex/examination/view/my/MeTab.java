package com.garnonex.examination.view.my;


import android.app.Activity;
import android.content.Intent;

import com.garnonex.examination.AppTestSupport;

/** Test helper for the Me tab jobs: a tap on a row and the screen it starts. */
final class MeTab {
    /**
     * This class has static helpers only and is never instantiated.
     */
    private MeTab() {
    }

    /** Taps the row with id in activity and returns the intent it started. */
    static Intent tapAndNext(Activity activity, int id) throws Exception {
        AppTestSupport.tap(activity.findViewById(id));
        return AppTestSupport.nextStarted(activity);
    }
}
