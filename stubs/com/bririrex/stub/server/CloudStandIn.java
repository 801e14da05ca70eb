/*
 * Stand-in for the maker's cloud: a small in-memory HTTP server on 127.0.0.1 serving the routes that
 * the app's server code calls (ServerApiV1 on the ServerApiPre prefixes, devnet ServerApi), with an
 * MQTT broker (moquette) and a 4G camera peer beside it. It keeps what it is sent and answers from it,
 * in the envelope {"error_code", "error_info"} (or the raw forms some calls read).
 * The app finds it through its one server setting (VSDK.SERVER_BASE: system property app.server.url,
 * else APP_SERVER_URL, else http://127.0.0.1:8090); start() listens on the port of that setting.
 */
package com.bririrex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class CloudStandIn {
    /** A route: answers one request. */
    interface Route {
        Rsp handle(Req r) throws Exception;
    }

    /** A refused request: answered with the envelope of its error code. */
    static final class Refused extends RuntimeException {
        final int http, code;

        Refused(int http, int code, String info) {
            super(info);
            this.http = http;
            this.code = code;
        }
    }

    /** One request as the routes see it. */
    final class Req {
        final String method, path, query, body;
        final Map<String, String> headers = new HashMap<>();
        final byte[] bytes;
        JSONObject json;

        Req(String method, String path, String query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8).trim();
        }

        /** The body as a JSON object (empty when it is none). */
        JSONObject json() {
            if (json == null) {
                try {
                    json = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
                } catch (Exception e) {
                    json = new JSONObject();
                }
            }
            return json;
        }

        JSONArray array() {
            try {
                return body.startsWith("[") ? new JSONArray(body) : new JSONArray();
            } catch (Exception e) {
                return new JSONArray();
            }
        }

        /** A form or query parameter. */
        String param(String name) {
            String v = decode(query).get(name);
            return v != null ? v : decode(body).get(name);
        }

        /** The path segment after prefix (the "%s" of a route). */
        String tail(String prefix) {
            return path.length() > prefix.length() ? path.substring(prefix.length()) : "";
        }

        /** The session's user; refused with 401 when there is no live session. */
        Accounts.Account user() {
            Accounts.Account a = accounts.bySession(headers.get("cookie"));
            if (a == null) {
                throw new Refused(401, 401, "not logged in");
            }
            return a;
        }

        /** The session's user or null. */
        Accounts.Account userOrNull() {
            return accounts.bySession(headers.get("cookie"));
        }
    }

    /** One answer. */
    static final class Rsp {
        final int code;
        final byte[] body;
        final String type;

        Rsp(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private static CloudStandIn running;

    final int port;
    final String base;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Object[]> prefixed = new ArrayList<>();
    public final Accounts accounts = new Accounts(this);
    public final Devnet devnet = new Devnet(this);
    public final Content content = new Content(this);
    final MqttBroker broker;
    public final CameraPeer camera;
    /** Uploaded and made files by path (served under /qiniu/other/, /qiniu/video/ and /s3/). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Runnable stopper = this::halt;

    private static final String STOPPER = "cloud.standin.stopper";

    private CloudStandIn(int port) throws IOException {
        // Robolectric loads this class once per sandbox: a cloud that another sandbox left running is
        // stopped through the JVM-wide stopper, so that its ports are free again.
        Object left = System.getProperties().remove(STOPPER);
        if (left instanceof Runnable) {
            ((Runnable) left).run();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        this.base = "http://127.0.0.1:" + this.port;
        accounts.routes();
        devnet.routes();
        content.routes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        broker = new MqttBroker(accounts);
        camera = new CameraPeer(this);
        System.getProperties().put(STOPPER, stopper);
    }

    /** Stops this cloud; the sandbox that started it then starts a new one on its next start(). */
    private void halt() {
        camera.stop();
        broker.stop();
        http.stop(0);
        synchronized (CloudStandIn.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** Starts the cloud, its broker and the camera peer on 127.0.0.1:port (0: any free port). */
    public static synchronized CloudStandIn start(int port) throws IOException {
        if (running == null) {
            running = new CloudStandIn(port);
            // accounts given to the start: -Dcloud.accounts=name:password,name2:password2
            for (String np : System.getProperty("cloud.accounts", "").split(",")) {
                if (np.contains(":")) {
                    running.accounts.add(np.substring(0, np.indexOf(':')), np.substring(np.indexOf(':') + 1), null);
                }
            }
        }
        return running;
    }

    /** Starts on the port of the app's server setting (VSDK.SERVER_BASE). */
    public static CloudStandIn start() throws IOException {
        return start(URI.create(com.bririrex.app.sdk.sharedata.VSDK.SERVER_BASE).getPort());
    }

    public static synchronized void stop() {
        if (running != null) {
            System.getProperties().remove(STOPPER, running.stopper);
            running.halt();
        }
    }

    /** The running instance, or null. */
    public static synchronized CloudStandIn get() {
        return running;
    }

    /** e.g. http://127.0.0.1:8090 (null when not running). */
    public static synchronized String baseUrl() {
        return running == null ? null : running.base;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    void on(String path, Route r) {
        exact.put(path, r);
    }

    /** A route for every path starting with prefix (the longest prefix wins). */
    void onPrefix(String prefix, Route r) {
        prefixed.add(new Object[]{prefix, r});
        prefixed.sort((a, b) -> ((String) b[0]).length() - ((String) a[0]).length());
    }

    // ---- answers ----

    static Rsp ok(Object info) {
        return envelope(200, 0, info);
    }

    static Rsp ok() {
        return envelope(200, 0, "success");
    }

    static Rsp envelope(int http, int code, Object info) {
        JSONObject o = new JSONObject();
        try {
            o.put("error_code", code);
            o.put("error_info", info == null ? JSONObject.NULL : info);
        } catch (Exception ignored) {
        }
        return raw(http, o);
    }

    static Rsp raw(Object json) {
        return raw(200, json);
    }

    static Rsp raw(int http, Object json) {
        return new Rsp(http, String.valueOf(json).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    static Refused refuse(int code, String info) {
        return new Refused(400, code, info);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return o;
    }

    static Map<String, String> decode(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty() || s.startsWith("{") || s.startsWith("[")) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Rsp rsp;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath().replaceAll("/{2,}", "/");
            Req r = new Req(ex.getRequestMethod(), URLDecoder.decode(path, "UTF-8"), uri.getRawQuery(), readAll(ex.getRequestBody()));
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            rsp = route(r);
        } catch (Refused e) {
            rsp = envelope(e.http, e.code, e.getMessage());
        } catch (Exception e) {
            rsp = envelope(500, 500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", rsp.type);
        ex.sendResponseHeaders(rsp.code, rsp.body.length == 0 ? -1 : rsp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(rsp.body);
        }
    }

    private Rsp route(Req r) throws Exception {
        Route route = exact.get(r.path);
        if (route == null) {
            for (Object[] p : prefixed) {
                if (r.path.startsWith((String) p[0])) {
                    route = (Route) p[1];
                    break;
                }
            }
        }
        if (route == null) {
            return envelope(404, 404, "no route " + r.path);
        }
        return route.handle(r);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
