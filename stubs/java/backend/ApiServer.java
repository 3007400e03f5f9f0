/**
 * Stand-in for the app's backend (the /api/queslib/... server behind api/*Api.java): a small HTTP
 * server on the loopback address. This file holds the plumbing: routing, the {status, msg, data}
 * envelope, the token check, form and multipart parsing, and the files the server hands out.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
    /**
     * Route access: OPEN reads no token; OPTIONAL serves callers without a token as guests;
     * LOGIN needs a known token. A missing (LOGIN) or unknown token gets status -2.
     */
    static final int OPEN = 0, OPTIONAL = 1, LOGIN = 2;
    static final String API = "/api/queslib/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** An ordinary failure: the envelope carries this status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    /** One request: query and form fields in p, uploaded files in files, the caller in user. */
    static final class Call {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        JsonObject user;

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k, String what) {
            String v = str(k);
            if (v.isEmpty()) {
                throw fail(what + "不能为空");
            }
            return v;
        }
    }

    private static ApiServer running;

    final Store store;
    private final HttpServer http;
    private final Map<String, Object[]> routes = new HashMap<>();

    /**
     * Starts the server once per JVM and returns it; later calls return the same instance until
     * stop(), after which a new one starts.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            running = new ApiServer();
        }
        return running;
    }

    private ApiServer() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store = new Store(this);
        AccountApi.register(this);
        CatalogueApi.register(this);
        PracticeApi.register(this);
        MyApi.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Base URL, e.g. "http://127.0.0.1:40123". */
    public String url() {
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().getHostAddress();
        return "http://" + (a.getAddress() instanceof Inet6Address ? "[" + host + "]" : host) + ":" + a.getPort();
    }

    public void stop() {
        synchronized (ApiServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
    }

    /** The last SMS code issued for a phone, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    /** Drops users, tokens, answers and everything else recorded, back to the data file. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    void route(String method, String path, int access, Handler h) {
        routes.put(method + " " + API + path, new Object[]{access, h});
    }

    /** Absolute URL for a path this server serves; other values are returned as they are. */
    String abs(String path) {
        return path != null && path.startsWith("/") ? url() + path : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith(API)) {
                Object[] file;
                synchronized (store) {
                    file = "GET".equals(method) ? store.file(path) : null;
                }
                send(ex, file == null ? 404 : 200, file == null ? "text/plain" : (String) file[0],
                        file == null ? "not found".getBytes(StandardCharsets.UTF_8) : (byte[]) file[1]);
                return;
            }
            Object[] route = routes.get(method + " " + path);
            JsonObject env = new JsonObject();
            int code = 200;
            if (route == null) {
                boolean other = routes.containsKey(("GET".equals(method) ? "POST " : "GET ") + path);
                code = other ? 405 : 404;
                env.addProperty("status", 0);
                env.addProperty("msg", other ? "请求方式错误" : "接口不存在");
                env.add("data", null);
            } else {
                Call c = new Call();
                parse(ex, c);
                synchronized (store) {
                    int access = (Integer) route[0];
                    String token = ex.getRequestHeaders().getFirst("token");
                    if (access != OPEN) {
                        c.user = store.userByToken(token);
                    }
                    boolean anonymous = token == null || token.isEmpty();
                    if (access != OPEN && c.user == null && (access == LOGIN || !anonymous)) {
                        env.addProperty("status", -2);
                        env.addProperty("msg", "登录已失效，请重新登录");
                        env.add("data", null);
                    } else {
                        try {
                            Object data = ((Handler) route[1]).handle(c);
                            env.addProperty("status", 1);
                            env.addProperty("msg", data instanceof String ? (String) data : "ok");
                            env.add("data", data instanceof String ? null : GSON.toJsonTree(data));
                        } catch (Fail f) {
                            env.addProperty("status", f.status);
                            env.addProperty("msg", f.getMessage());
                            env.add("data", null);
                        }
                    }
                }
            }
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, then a url-encoded or multipart body. */
    private static void parse(HttpExchange ex, Call c) throws IOException {
        decode(ex.getRequestURI().getRawQuery(), c.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), c.p);
        } else if (type.startsWith("multipart/")) {
            String boundary = param(type, "boundary");
            if (boundary != null) {
                multipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), c);
            }
        }
    }

    private static void decode(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parts are split at the boundary; a part with a filename is a file, others are fields. */
    private static void multipart(byte[] body, byte[] boundary, Call c) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = null, filename = null, ctype = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        filename = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name != null && filename != null) {
                    c.files.put(name, content);
                    c.fileTypes.put(name, ctype);
                } else if (name != null) {
                    c.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    /** The value of key=value or key="value" in a header line. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                String v = t.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
