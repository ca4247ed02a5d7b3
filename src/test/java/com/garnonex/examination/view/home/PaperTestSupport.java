package com.garnonex.examination.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.AppTestSupport;
import com.garnonex.examination.R;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.home.activity.TruequelistsActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * Helpers for the home and test-screen tests. The server stand-in runs on a side port behind a small
 * forwarder on the app's port that also keeps each request's decoded query string, since the API
 * sends its parameters as @Query (StubServer keeps the path and the form body only).
 */
final class PaperTestSupport {
    final StubServer server;
    /** "path?decoded query" of every request, in order. */
    final List<String> urls = new CopyOnWriteArrayList<>();
    private final HttpServer front;

    PaperTestSupport() throws Exception {
        int backPort = 18000 + (int) (ProcessHandle.current().pid() % 1000);
        server = new StubServer(StubServer.defaultDataDir()).start(backPort);
        front = bind();
        front.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().getRawPath() + (exchange.getRequestURI().getRawQuery() == null
                    ? "" : "?" + exchange.getRequestURI().getRawQuery());
            urls.add(URLDecoder.decode(uri.substring(1), StandardCharsets.UTF_8));
            HttpURLConnection back = (HttpURLConnection) new URL("http://127.0.0.1:" + backPort + uri).openConnection();
            back.setRequestMethod(exchange.getRequestMethod());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                back.setDoOutput(true);
                back.getOutputStream().write(body);
            }
            int status = back.getResponseCode();
            byte[] answer;
            try (InputStream in = status < 400 ? back.getInputStream() : back.getErrorStream()) {
                answer = in.readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        front.start();
    }

    /** Other test runs on this machine may hold the port for a while: wait for it. */
    private static HttpServer bind() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", StubServer.PORT), 0);
            } catch (IOException busy) {
                if (i > 600) {
                    throw busy;
                }
                Thread.sleep(100);
            }
        }
    }

    void stop() {
        front.stop(0);
        server.stop();
    }

    /** The decoded query of the last request to path ("" when there was none), or null if none was sent. */
    String lastQuery(String path) {
        for (int i = urls.size() - 1; i >= 0; i--) {
            String url = urls.get(i);
            if (url.equals(path) || url.startsWith(path + "?")) {
                return url.length() > path.length() ? url.substring(path.length() + 1) : "";
            }
        }
        return null;
    }

    /** The paper with a saved attempt: two answers in exam_log and 61 of its 105 minutes left. */
    static String paperWithLog() throws IOException {
        String paper = new String(Files.readAllBytes(new File(StubServer.defaultDataDir(), "Questions/getpaper.json").toPath()),
                StandardCharsets.UTF_8);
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
        AppTestSupport.idleUntil(() -> part(list, R.id.rv_language) != null && part(list, R.id.rv_language).getChildCount() > 0);
        return list;
    }

    /** The inline question list of one part (rv_language, rv_reading, rv_listening) in the first year row. */
    static RecyclerView part(TruequelistsActivity list, int id) {
        View row = ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0);
        return row == null ? null : row.findViewById(id);
    }

    /** The screen that activity starts next, waiting for a network answer that starts it. */
    static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = AppTestSupport.nextStarted(activity)) != null);
        return next[0];
    }

    /** Taps a view as a user would, more than a second after the last tap (ClickUtils drops quicker ones). */
    static void tap(View view) throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest showing CommonDialog or NullDialog (the loading circle has no message), or null. */
    static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.message) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The message of the showing dialog, or null. */
    static String dialogMessage() {
        Dialog dialog = shownDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /** The message of the dialog that a network answer opens, once it shows. */
    static String awaitDialog() throws Exception {
        AppTestSupport.idleUntil(() -> dialogMessage() != null);
        return dialogMessage();
    }

    /** Taps the showing dialog's button with this text. */
    static void tapDialogButton(String text) throws Exception {
        Dialog dialog = shownDialog();
        TextView positive = dialog.findViewById(R.id.positive);
        TextView negtive = dialog.findViewById(R.id.negtive);
        tap(text.equals(positive.getText().toString()) ? positive : negtive);
    }
}
