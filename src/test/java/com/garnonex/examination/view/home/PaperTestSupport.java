package com.garnonex.examination.view.home;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.view.StudyTestSupport;
import com.garnonex.examination.view.home.activity.TruequelistsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * Helpers for the home and JLPT test-screen tests, beside the server and queries of StudyTestSupport.
 */
final class PaperTestSupport extends StudyTestSupport {

    /**
     * All setup comes from StudyTestSupport. The server field and stop() that the tests use are
     * defined there.
     */
    PaperTestSupport() throws Exception {
    }

    /** The paper with a saved attempt: two answers in exam_log and 61 of its 105 minutes left. */
    static String paperWithLog() throws IOException {
        // Reads the stub's own default paper, so the saved attempt uses the same questions as the
        // other tests.
        String paper = new String(Files.readAllBytes(new File(StubServer.defaultDataDir(), "Questions/getpaper.json").toPath()),
                StandardCharsets.UTF_8);
        // The replacements match the file's exact spacing. If the JSON formatting changes, replace
        // matches nothing and the paper silently loads with no log and the full 105 minutes.
        return paper.replace("\"countdown\": \"105\"", "\"countdown\": \"61\"").replace("\"exam_log\": []",
                "\"exam_log\": [{\"qdid\": \"5002\", \"qid\": 1001, \"isright\": 0, \"fillit\": \"50023\"},"
                        + " {\"qdid\": \"5004\", \"qid\": 1002, \"isright\": 1, \"fillit\": \"50041\"}]");
    }

    /** TruequelistsActivity as a home year item opens it (flags 1 = 真题), once the year's first part has loaded. */
    static TruequelistsActivity openPapers(String year) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruequelistsActivity.class);
        intent.setFlags(1);
        intent.putExtra("tag", year);
        TruequelistsActivity list = Robolectric.buildActivity(TruequelistsActivity.class, intent).setup().get();
        // part() is null until the year list has laid out its first row, so both conditions are
        // needed before the test can go on.
        AppTestSupport.idleUntil(() -> part(list, R.id.rv_language) != null && part(list, R.id.rv_language).getChildCount() > 0);
        return list;
    }

    /** The inline question list of one part (rv_language, rv_reading, rv_listening) in the first year row. */
    static RecyclerView part(TruequelistsActivity list, int id) {
        // Only row 0 is read; each test opens a single year.
        View row = ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0);
        return row == null ? null : row.findViewById(id);
    }

    /** The screen that activity starts next, waiting for a network answer that starts it. */
    static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the Intent it saw, so the wait's condition and
        // the returned value come from the same call.
        AppTestSupport.idleUntil(() -> (next[0] = AppTestSupport.nextStarted(activity)) != null);
        return next[0];
    }

    /** The message of the dialog that a network answer opens, once it shows. */
    static String awaitDialog() throws Exception {
        // The dialog opens on a network answer, so the test waits for its message to appear.
        AppTestSupport.idleUntil(() -> AppTestSupport.dialogMessage() != null);
        return AppTestSupport.dialogMessage();
    }
}
