/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 that answers
 * each ApiService path with the JSON file stubs/server/data/<path>.json (the query string is ignored), and
 * 404 where there is no file. Tests start it in-process; `main` starts it for the README's start command.
 * It keeps no state of its own: what it answers is the data files, or an answer a test sets with answer().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    /** The port that the app's base_url resource names. */
    public static final int PORT = 8089;

    /** A request as the server saw it: path without the leading slash, its query and its body (form fields). */
    public static class Request {
        public final String path;
        public final String query;
        public final String body;

        Request(String path, String query, String body) {
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
        }
    }

    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The data folder: the system property stub.server.data, else stubs/server/data below the working folder. */
    public static File defaultDataDir() {
        return new File(System.getProperty("stub.server.data", "stubs/server/data"));
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves json for path instead of its data file, until the server stops. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public List<Request> requests() {
        return requests;
    }

    /** Whether a request to path came in. */
    public boolean received(String path) {
        return lastRequest(path) != null;
    }

    /** The latest request to path, or null. */
    public Request lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        requests.add(new Request(path, exchange.getRequestURI().getQuery(), read(exchange.getRequestBody())));
        String json = answers.get(path);
        File file = new File(dataDir, path + ".json");
        if (json == null && file.isFile()) {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        byte[] bytes = (json == null ? "{\"code\":404,\"msg\":\"no such path: " + path + "\"}" : json)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StubServer(defaultDataDir()).start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/, data in " + defaultDataDir());
    }
}
