package com.garnonex.examination.view;


import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.view.home.activity.MainActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Helpers for the study-record and 高考 test-screen tests: the server stand-in and the queries it saw (the API
 * sends @Query parameters). 高考 answers of endpoints shared with JLPT are in src/test/resources/gaokao.
 */
public class StudyTestSupport {
    public final StubServer server;

    public StudyTestSupport() throws Exception {
        server = AppTestSupport.startServer();
    }

    public void stop() {
        server.stop();
    }

    /** Answers path with the 高考 file src/test/resources/gaokao/name.json. */
    public void answerGaokao(String path, String name) throws Exception {
        // getResourceAsStream gives null for a missing file, and that fails on the next line with
        // NullPointerException.
        try (InputStream in = StudyTestSupport.class.getResourceAsStream("/gaokao/" + name + ".json")) {
            server.answer(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits for a request to path and gives its decoded query ("" when none). */
    public String awaitQuery(String path) throws InterruptedException {
        // Any request to path ends the wait, including one sent before this call.
        AppTestSupport.idleUntil(() -> lastQuery(path) != null);
        return lastQuery(path);
    }

    /** The decoded query of the last request to path ("" when it had none), or null if none was sent. */
    public String lastQuery(String path) {
        StubServer.Request request = server.lastRequest(path);
        // Null means no request was sent; an empty query means a request without parameters.
        return request == null ? null : request.query;
    }

    /** Starts the program, opens the tab behind radio button tabId and taps the row rowId; gives what it started. */
    public static Intent tapInTab(int tabId, int rowId) throws Exception {
        MainActivity main = AppTestSupport.openTab(tabId);
        AppTestSupport.tap(main.findViewById(rowId));
        return AppTestSupport.nextStarted(main);
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        // Only shown views count, so text in a hidden tab or a gone layout is not found.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (RecyclerView item) that shows text. */
    public static void tapRow(View root, String text) throws Exception {
        View row = findText(root, text);
        // Climbs to the RecyclerView's direct child, which is the row. Text that is not on screen,
        // or that is outside any RecyclerView, ends in an exception.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTestSupport.tap(row);
    }
}
