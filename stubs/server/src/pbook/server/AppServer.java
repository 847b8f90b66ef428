// Stand-in for the app's server: the HTTP server itself (JDK com.sun.net.httpserver, loopback only).
// It routes "/.../intf/ENDPOINT" (e.g. /app/intf/area/getmarea.json, also with a doubled slash) and
// other "*.json" paths, and the pages whose route the path ends with (e.g. .../paper/preview.do), to the
// handlers of the Api classes, serves small media files for "/pic/..." and
// "/app/..." paths, and keeps a Store seeded from seed.json while it runs.
package pbook.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {
    /** The areas of the API; a later area adds its class here. */
    static List<Api> apis() {
        return List.of(new SystemApi(), new UserApi(), new CourseApi(), new HomeApi(), new PlanApi(), new GardenApi(), new ScanApi(), new SpecolApi(), new ActivityApi(), new LexiconApi(), new ContestApi(), new GroundApi(), new ChallengeApi(), new MyApi(), new LeaderApi(), new MusicApi(), new ReadingApi(), new SettingsApi(), new PaperApi(), new LiveApi(), new HomeworkApi(), new MemberApi());
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final boolean LOG = Boolean.getBoolean("pbook.server.log");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Path filesDir;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final byte[] tone = Media.toneWav();

    private AppServer(int port, Path seedFile) throws IOException {
        store = new Store(seedFile);
        filesDir = seedFile.toAbsolutePath().getParent().resolve("files");
        for (Api api : apis()) {
            api.attach(store);
            api.routes(routes);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pbook-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed file found by {@link #defaultSeed()}. */
    public static AppServer start(int port) {
        return start(port, defaultSeed());
    }

    public static AppServer start(int port, Path seedFile) {
        try {
            return new AppServer(port, seedFile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the server replacement: " + e.getMessage(), e);
        }
    }

    /** System property pbook.server.seed, else stubs/server/seed.json under the working directory or a parent. */
    public static Path defaultSeed() {
        String prop = System.getProperty("pbook.server.seed");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        Path here = dir.resolve("seed.json");
        if (Files.isRegularFile(here)) return here;
        throw new IllegalStateException("seed.json not found (set -Dpbook.server.seed=PATH)");
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    // ---- request handling ---------------------------------------------------------------

    /** The endpoint of a path: the part after "/intf/", else a "*.json" path without "/app/"; null for files. */
    static String endpointOf(String rawPath) {
        String path = rawPath.replaceAll("/{2,}", "/");
        int i = path.indexOf("/intf/");
        if (i >= 0) return path.substring(i + "/intf/".length());
        if (!path.endsWith(".json")) return null;
        if (path.startsWith("/app/")) return path.substring("/app/".length());
        return path.replaceFirst("^/+", "");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // A path that starts with "//" reads as an authority: it is kept whole.
            String path = (ex.getRequestURI().getRawAuthority() == null ? "" : "//" + ex.getRequestURI().getRawAuthority()) + ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (LOG) System.err.println("[pbook-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(body, StandardCharsets.UTF_8));
            if (path.endsWith("/service/getIpInfo2.php")) {
                send(ex, 200, "application/json;charset=UTF-8", ipInfo(ex).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = endpointOf(path);
            if (endpoint == null) endpoint = pageOf(path);
            if (endpoint == null) {
                serveFile(ex, path);
                return;
            }
            Req req = new Req(ex.getRequestMethod(), endpoint, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRemoteAddress().getAddress().getHostAddress());
            Reply reply = dispatch(req);
            if (!endpoint.endsWith(".json")) {
                sendPage(ex, reply);
                return;
            }
            String json = GSON.toJson(reply.body).replace("{base}", baseUrl());
            if (LOG) System.err.println("[pbook-server]   -> " + json);
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply dispatch(Req req) {
        Api.Handler h = routes.get(req.endpoint);
        if (h == null) {
            store.noteUnknown(req.endpoint);
            System.err.println("[pbook-server] no handler for " + req.endpoint);
            return Reply.fail(Reply.UNKNOWN, "Unknown endpoint: " + req.endpoint);
        }
        store.noteServed(req);
        try {
            synchronized (store) {
                Reply reply = h.handle(req);
                SystemApi.otherDevice(store, req, reply);
                return reply;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(Reply.UNKNOWN, "Server error: " + e);
        }
    }

    /** The page route (a key without ".json", e.g. "huisharingadmin/paper/preview.do") that the path ends with; null if none. */
    private String pageOf(String rawPath) {
        String path = rawPath.replaceAll("/{2,}", "/");
        for (String k : routes.keySet()) if (!k.endsWith(".json") && path.endsWith("/" + k)) return k;
        return null;
    }

    /** A page reply as HTML; a failed one as a 404 with its message. */
    private void sendPage(HttpExchange ex, Reply reply) throws IOException {
        if (reply.html == null) send(ex, 404, "text/plain;charset=UTF-8", reply.body.get("rlt_msg").getAsString().getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html;charset=UTF-8", reply.html.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    /** Files by their last path segment: uploads, then stubs/server/files/ (a page also without ".html"), then the generated tone.wav. */
    private void serveFile(HttpExchange ex, String rawPath) throws IOException {
        String path = rawPath.replaceAll("/{2,}", "/");
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] data = name.isEmpty() ? null : store.upload(name);
        Path f = name.isEmpty() || name.startsWith(".") ? null : filesDir.resolve(name);
        if (f != null && !Files.isRegularFile(f)) f = filesDir.resolve(name + ".html"); // a page asked for without its extension
        if (data == null && f != null && Files.isRegularFile(f)) data = Files.readAllBytes(f);
        if (data == null && name.equals("tone.wav")) data = tone;
        if (data == null || !(path.startsWith("/pic/") || path.startsWith("/app/") || path.startsWith("/appmobile/") || path.startsWith("/downloads/")
                || path.startsWith("/huisharingadmin/"))) {
            send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/appmobile/news/")) GroundApi.noteRead(store, name, ex.getRequestURI().getRawQuery());
        send(ex, 200, Media.contentType(f != null && Files.isRegularFile(f) ? f.getFileName().toString() : name), "HEAD".equals(ex.getRequestMethod()) ? null : data);
    }

    /** The IP lookup the start screen makes: answers with the caller's address as this server sees it. */
    private String ipInfo(HttpExchange ex) {
        JsonObject d = new JsonObject();
        d.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        for (String f : new String[]{"country", "area", "region", "city", "isp"}) d.addProperty(f, "local");
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.add("data", d);
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }
}
