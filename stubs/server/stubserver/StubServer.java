/**
 * Stand-in for the app's server (which cannot be had here): a small HTTPS server on loopback that
 * answers the endpoints the app calls, with in-memory state computed from the requests. Each area
 * of endpoints registers its paths in ENDPOINT_AREAS. Requests must carry a valid API gateway
 * signature (the app's RequestSecret); the answer is the app's {code, msg, data} envelope.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.aliapi.RequestSecret;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** One entry a part of the app: each registers its paths on the server. */
    private static final List<Consumer<StubServer>> ENDPOINT_AREAS = new ArrayList<>();

    static {
        ENDPOINT_AREAS.add(StartEndpoints::register);
        ENDPOINT_AREAS.add(PassportEndpoints::register);
        ENDPOINT_AREAS.add(MainEndpoints::register);
        ENDPOINT_AREAS.add(TicketEndpoints::register);
        ENDPOINT_AREAS.add(PayEndpoints::register);
        ENDPOINT_AREAS.add(FilmEndpoints::register);
        ENDPOINT_AREAS.add(PlayerEndpoints::register);
        ENDPOINT_AREAS.add(VrEndpoints::register);
    }

    public static final String KEYSTORE = "stubs/server/server.p12";
    public static final char[] PASSWORD = "changeit".toCharArray();

    public interface Endpoint {
        /** Returns the data of a successful answer, or throws Fail for a business error. */
        Object handle(Req req);
    }

    /** A business error: answered as {code, msg} (and data, when the error carries some) with HTTP 200. */
    public static class Fail extends RuntimeException {
        public final int code;
        public final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A request as the endpoints see it. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final State state;

        Req(String method, String path, Map<String, String> params, Map<String, String> headers, State state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.state = state;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(100001, "缺少参数 " + name);
            }
            return value;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The logged-in user of the Authorization token; fails with the invalid-token code. */
        public State.User user() {
            State.User user = state.userByToken(header("Authorization"));
            if (user == null) {
                throw new Fail(400001001, "登录已失效");
            }
            return user;
        }
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, java.util.function.Function<Req, byte[]>> files = new ConcurrentHashMap<>();
    public final State state = new State();
    /** Every request received, newest last, for tests that look at what the app sent. */
    public final List<Req> received = new CopyOnWriteArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpsServer server;

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A plain file download (not an API call): answered with the bytes as they are, without the signature check. */
    public void onFile(String path, java.util.function.Function<Req, byte[]> file) {
        files.put(path, file);
    }

    /**
     * Starts on a free loopback port and points the app at it through UrlHub's host setting.
     */
    public StubServer start() throws Exception {
        for (Consumer<StubServer> area : ENDPOINT_AREAS) {
            area.accept(this);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("motv.host", "localhost:" + server.getAddress().getPort());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("motv.host");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(v.size() - 1)));
            Map<String, String> params = new TreeMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = headers.getOrDefault("content-type", "");
            String raw = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(raw, params);
            }
            String path = exchange.getRequestURI().getPath();
            Req req = new Req(exchange.getRequestMethod(), path, params, headers, state);
            received.add(req);
            if (files.containsKey(path)) {
                byte[] bytes = files.get(path).apply(req);
                if (bytes == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (!signatureValid(req, contentType)) {
                status = 400;
                body = gson.toJson(envelope(400, "Invalid Signature", null));
            } else {
                Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) {
                    status = 404;
                    body = gson.toJson(envelope(404, "no such endpoint " + path, null));
                } else {
                    try {
                        body = gson.toJson(envelope(0, "success", endpoint.handle(req)));
                    } catch (Fail fail) {
                        body = gson.toJson(envelope(fail.code, fail.getMessage(), fail.data));
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(envelope(500, String.valueOf(e), null));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    /** Recomputes the gateway signature from what arrived and compares it with X-Ca-Signature. */
    private static boolean signatureValid(Req req, String contentType) {
        String signature = req.header("X-Ca-Signature");
        if (signature == null || !RequestSecret.APP_KEY.equals(req.header("X-Ca-Key"))) {
            return false;
        }
        Map<String, String> caHeaders = new TreeMap<>();
        for (String name : req.header("X-Ca-Signature-Headers").split(",")) {
            caHeaders.put(name, req.header(name));
        }
        String stringToSign = RequestSecret.buildStringToSign(req.method, req.header("Accept"),
                contentType, caHeaders, req.path, req.params);
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(RequestSecret.APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = java.util.Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
            return expected.equals(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
