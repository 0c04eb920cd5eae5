// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the endpoints the app calls (those of com.talrinex.data.http.Api), keeps its state in
// memory (seeded from stubs/backend/seed.json) and serves the placeholder images and HTML pages.
// Usage: java -cp gson.jar:classes stub.backend.BackendServer [port]   (default 8089)
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DOWNLOAD = "api/v3/file/download";
    public static final String UPLOAD = "api/v3/file/upload.json";
    private static final String SMS_SEND = "api/v3/auth/send/";

    public final State state;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(State state, int port) throws IOException {
        this.state = state;
        AccountApi.register(routes);
        ShopApi.register(routes);
        MeApi.register(routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        state.baseUrl = baseUrl();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with state seeded from stubs/backend/. */
    public static BackendServer start(int port) {
        return start(port, findDir());
    }

    public static BackendServer start(int port, Path dir) {
        try {
            return new BackendServer(State.load(dir), port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening at " + s.baseUrl());
    }

    /** -Dbackend.dir, else the first stubs/backend (holding seed.json) from the working dir up. */
    static Path findDir() {
        String prop = System.getProperty("backend.dir");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.exists(d.resolve("seed.json")) && Files.isDirectory(d.resolve("images"))) return d;
            Path c = d.resolve("stubs/backend");
            if (Files.exists(c.resolve("seed.json"))) return c;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.dir");
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            java.net.URI uri = ex.getRequestURI(); // "//api/.." parses as an authority: keep it as path
            String path = (uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() + "/" : "")
                    + uri.getPath();
            path = path.replaceAll("/+", "/").replaceAll("^/", "");
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.equals(DOWNLOAD)) {
                download(ex);
            } else if (state.pages.containsKey(path)) {
                State.Page p = state.pages.get(path);
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + p.title + "</title></head><body><h2>"
                        + p.title + "</h2>" + p.body + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, api(ex, path, in));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private Map<String, Object> api(HttpExchange ex, String path, byte[] in) {
        String token = token(ex);
        try {
            synchronized (state) {
                if (path.equals(UPLOAD)) return ok(upload(ex, in));
                JsonObject body = parse(in);
                Function<Req, Object> route = routes.get(path);
                if (route == null && path.startsWith(SMS_SEND) && path.endsWith("/smsVerificationCode.json")) {
                    String type = path.substring(SMS_SEND.length(), path.length() - "/smsVerificationCode.json".length());
                    if (!body.has("type")) body.addProperty("type", type);
                    route = routes.get("sms");
                }
                if (route == null) return error(404, "接口不存在: " + path);
                return ok(route.apply(new Req(state, path, body, token)));
            }
        } catch (Req.Fail f) {
            return error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "服务器错误");
        }
    }

    private static Map<String, Object> ok(Object payload) {
        Map<String, Object> m = Req.map("code", 200, "success", true, "message", "ok");
        m.put("object", payload); // null stays null
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = Req.map("code", code, "success", false, "message", message);
        m.put("object", null);
        return m;
    }

    private static JsonObject parse(byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            JsonObject wrap = new JsonObject();
            wrap.add("datas", e); // a bare array or value
            return wrap;
        } catch (RuntimeException bad) {
            throw Req.fail("请求格式错误");
        }
    }

    /** Authorization (raw or "Bearer x") or a token header; "" when anonymous. */
    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null || t.isBlank()) t = ex.getRequestHeaders().getFirst("token");
        if (t == null) return "";
        t = t.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    // ---- images ----

    /** multipart/form-data with a part named "file" -> {"key": stored key} */
    private Object upload(HttpExchange ex, byte[] in) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw Req.fail("请选择图片");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(in, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String ext = ".png";
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})\"").matcher(headers);
            if (m.find()) ext = m.group(1).toLowerCase();
            String key = "up" + state.newId() + ext;
            state.uploads.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            return Req.map("key", key);
        }
        throw Req.fail("请选择图片");
    }

    /** GET api/v3/file/download?key=..&style=.. (style is ignored). */
    private void download(HttpExchange ex) throws IOException {
        String key = "";
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            if (kv.startsWith("key=")) key = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        }
        byte[] data;
        synchronized (state) {
            data = state.uploads.get(key);
        }
        Path file = state.imageDir.resolve(key).normalize();
        if (data == null && !key.isEmpty() && file.startsWith(state.imageDir) && Files.isRegularFile(file)) {
            data = Files.readAllBytes(file);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = key.toLowerCase();
        send(ex, 200, lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "image/png", data);
    }

    // ---- output ----

    private void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
