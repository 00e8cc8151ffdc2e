package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (the gateway host), which cannot be had: a small HTTP server on
 * 127.0.0.1 with an in-memory {@link Store} seeded from the files in data/. Every answer is wrapped in the
 * envelope that http.bean.BaseResult reads ({success, errorCode, errorMsg, data}). Login hands out
 * a temKey header; every other gateway call must carry a live one, or it gets error 10003.
 * Endpoints are registered in {@link Routes}, each doing its work on the store. The app's web pages
 * under /app/ are served as plain HTML.
 */
public class Backend {

    /** An error answer: errorCode and errorMsg of the envelope. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: form fields and query parameters in one map, plus the caller's temKey. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** The values of a pattern route's {name} segments. */
        public final Map<String, String> pathParams = new HashMap<>();
        public final String temKey;
        String responseTemKey;

        Request(String method, String path, Map<String, String> params, String temKey) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.temKey = temKey;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String require(String name) throws ApiError {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError("90008", "缺少参数 " + name);
            }
            return v;
        }

        public int getInt(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    private static Backend shared;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** temKey -> user uuid of each login. */
    private final Map<String, String> sessions = new HashMap<>();

    public Backend(File seedDir) throws IOException {
        store = new Store(seedDir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.createContext("/app/", this::page);
        Routes.register(this);
    }

    /** One backend per JVM, started on first use; the app's base-URL settings point at it. */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) {
            shared = new Backend(new File("stubs/server/backend/data"));
            shared.server.start();
            System.setProperty("ff.baseUrl", shared.baseUrl());
            System.setProperty("ff.distributionUrl", shared.baseUrl());
            System.setProperty("ff.fileUrl", "http://127.0.0.1:" + shared.server.getAddress().getPort());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A route under the gateway that needs a logged-in caller. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route that needs no login (login, SMS codes, registration). */
    public void open(String method, String path, Route route) {
        routes.put(method + " " + path, route);
        openPaths.put(method + " " + path, Boolean.TRUE);
    }

    private final Map<String, Boolean> openPaths = new HashMap<>();

    /** Starts a session for the user and returns its temKey. */
    public synchronized String login(Request request, String userUuid) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, userUuid);
        request.responseTemKey = key;
        return key;
    }

    /** The uuid of the user whose temKey came with the request. */
    public synchronized String userOf(Request request) {
        return sessions.get(request.temKey);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            params.put("json", new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // the Content-Type line (with its boundary), then the raw body kept byte for byte
            params.put("multipart", type + "\n" + new String(body, StandardCharsets.ISO_8859_1));
        }
        Request request = new Request(ex.getRequestMethod(), path, params,
                ex.getRequestHeaders().getFirst("temKey"));
        String key = ex.getRequestMethod() + " " + path;
        Route route = routes.get(key);
        if (route == null) {
            key = matchPattern(key, request.pathParams);
            route = key == null ? null : routes.get(key);
            key = key == null ? ex.getRequestMethod() + " " + path : key;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            envelope.addProperty("success", false);
            envelope.addProperty("errorCode", "404");
            envelope.addProperty("errorMsg", "没有这个接口: " + key);
        } else {
            try {
                if (!openPaths.containsKey(key) && userOf(request) == null) {
                    throw new ApiError("10003", "临时授权码过期");
                }
                Object data;
                synchronized (store) {
                    data = route.handle(request);
                }
                envelope.addProperty("success", true);
                envelope.addProperty("errorCode", "");
                envelope.addProperty("errorMsg", "");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("success", false);
                envelope.addProperty("errorCode", e.code);
                envelope.addProperty("errorMsg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("success", false);
                envelope.addProperty("errorCode", "500");
                envelope.addProperty("errorMsg", String.valueOf(e));
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        if (request.responseTemKey != null) {
            ex.getResponseHeaders().add("temKey", request.responseTemKey);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The app's web pages (功能介绍, the agreement): plain HTML from the "appPages" records, open to all. */
    private void page(HttpExchange ex) throws IOException {
        JsonObject page = store.find("appPages", "path", ex.getRequestURI().getPath());
        byte[] out = (page == null ? "" : Store.str(page, "html")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(page == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The pattern route ("/a/{id}") that the request's key fits, filling in its parameters. */
    private String matchPattern(String key, Map<String, String> into) {
        String[] want = key.split("/");
        for (String pattern : routes.keySet()) {
            if (!pattern.contains("{")) {
                continue;
            }
            String[] have = pattern.split("/");
            if (have.length != want.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean fits = true;
            for (int i = 0; i < have.length && fits; i++) {
                if (have[i].startsWith("{") && have[i].endsWith("}")) {
                    found.put(have[i].substring(1, have[i].length() - 1), want[i]);
                } else {
                    fits = have[i].equals(want[i]);
                }
            }
            if (fits) {
                into.putAll(found);
                return pattern;
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key (a list query, vehicleIds=a&vehicleIds=b) keeps its values joined by commas.
            into.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8),
                    (a, c) -> a + "," + c);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
