/*
 * Stand-in for the payment gateway that the POS app calls through its Retrofit ApiConnection
 * (base URL URLs.serverUrl = http://127.0.0.1:<port>/gateway/) and for the upgrade server
 * (URLs.upgradeUrl = http://127.0.0.1:<port>/api/Files/). The real gateway can't be had; this is a
 * small JSON server on the JDK's com.sun.net.httpserver and Gson that keeps accounts, balances,
 * bills, fees and transactions (Store, seeded from seed.json beside it) and computes every answer
 * from the request and that state. The route table is filled by the family classes (AuthRoutes,
 * CatalogRoutes, BillRoutes, ShopRoutes, AccountRoutes, CardRoutes).
 *
 * Run on its own: java -cp <gson.jar>:<classes> gateway.Gateway [port]   (or -Dgateway.port=8089)
 * In-process:     Gateway g = Gateway.start(0); g.serverUrl(); ...; g.stop();
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Gateway {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Base paths the app's two Retrofit clients use. */
    static final String API = "gateway", FILES = "api/Files";

    /** Who may call a route: anyone, a valid Bearer token (else HTTP 401), or a valid token where
     *  a bad one is answered HTTP 200 with Code 401 (the Observable callers re-login on that). */
    enum Auth { NONE, TOKEN, TOKEN_IN_BODY }

    interface Handler { Object handle(Req r); }

    /** A business outcome the screen shows: HTTP 200 with this Code and Message. */
    static final class Fail extends RuntimeException {
        final String code; final int http;
        Fail(String code, String message) { this(code, message, 200); }
        Fail(String code, String message, int http) { super(message); this.code = code; this.http = http; }
    }

    private static final class Route {
        final String verb; final String[] parts; final Auth auth; final Handler handler;
        Route(String verb, String path, Auth auth, Handler handler) {
            this.verb = verb; this.parts = path.split("/"); this.auth = auth; this.handler = handler;
        }
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private Gateway(int port) throws IOException {
        store = Store.seeded();
        AuthRoutes.register(this);
        CatalogRoutes.register(this);
        BillRoutes.register(this);
        ShopRoutes.register(this);
        AccountRoutes.register(this);
        CardRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a gateway on 127.0.0.1; port 0 picks a free one. */
    public static Gateway start(int port) throws IOException { return new Gateway(port); }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("gateway.port", "8089"));
        Gateway g = start(port);
        System.out.println("gateway on " + g.serverUrl() + " and " + g.upgradeUrl());
    }

    public int port() { return server.getAddress().getPort(); }
    public String serverUrl() { return "http://127.0.0.1:" + port() + "/" + API + "/"; }
    public String upgradeUrl() { return "http://127.0.0.1:" + port() + "/" + FILES + "/"; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    // ---- what tests read in-process ----
    /** Balance of an account's balance type (1 = the main balance payments use). */
    public BigDecimal balance(long accountId, int balanceType) { return store.balance(accountId, balanceType); }
    public BigDecimal balance(long accountId) { return balance(accountId, 1); }
    /** Recorded transactions, oldest first. */
    public List<Store.Txn> transactions() { return store.transactions(); }
    /** True while a request is being answered (the host idles until the app's calls are done). */
    public boolean busy() { return inFlight.get() > 0; }
    /** The last one-time password the gateway sent (login, resend, password change, payment). */
    public String lastOtp() { return store.lastOtp(); }

    // ---- route table ----
    void route(String verb, String path, Auth auth, Handler h) { routes.add(new Route(verb, API + "/" + path, auth, h)); }
    void upgradeRoute(String verb, String path, Handler h) { routes.add(new Route(verb, FILES + "/" + path, Auth.NONE, h)); }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            Route route = null;
            Map<String, String> pathParams = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Route r : routes) {
                if (r.verb.equals(ex.getRequestMethod()) && match(r.parts, parts, pathParams)) { route = r; break; }
                pathParams.clear();
            }
            if (route == null) {
                System.err.println("gateway: no route for " + ex.getRequestMethod() + " " + path);
                status = 404;
                out = fail("-404", "الخدمة غير متاحة");
            } else {
                Req req = new Req(ex, pathParams);
                req.session = store.session(req.bearer());
                if (route.auth != Auth.NONE && req.session == null) {
                    out = fail("401", "Invalid Token");
                    if (route.auth == Auth.TOKEN) status = 401;
                } else {
                    try {
                        out = route.handler.handle(req);
                    } catch (Fail f) {
                        out = fail(f.code, f.getMessage());
                        status = f.http;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = fail("500", "خطأ في الخادم");
        }
        byte[] bytes;
        if (out instanceof String) {
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static boolean match(String[] pattern, String[] parts, Map<String, String> params) {
        if (pattern.length != parts.length) return false;
        for (int i = 0; i < parts.length; i++) {
            String p = pattern[i], s = parts[i].trim();
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), s);
            else if (!p.equalsIgnoreCase(s)) return false;
        }
        return true;
    }

    // ---- answers ----
    /** Body of a business error: the code and message under every status key the DTOs read. */
    static JsonObject fail(String code, String message) {
        JsonObject o = status(code, message);
        o.add("Data", new JsonArray());
        return o;
    }

    /** A success body: Code 200 and the message under every status key the DTOs read. */
    static JsonObject ok(String message) { return status("200", message); }

    private static JsonObject status(String code, String message) {
        JsonObject o = new JsonObject();
        JsonPrimitive c = code.matches("-?\\d+") ? new JsonPrimitive(Integer.parseInt(code)) : new JsonPrimitive(code);
        for (String k : new String[]{"Code", "returnCode", "ReturnCode", "Status_code"}) o.add(k, c);
        for (String k : new String[]{"Message", "message", "returnMessage", "ReturnMessage", "Status_message"}) o.addProperty(k, message);
        return o;
    }

    /** Builds an object from key/value pairs; BigDecimal values go out as numbers, null values are left out. */
    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** {key,value,name} items as PairData maps them, with Key/Value for the MapItem readers. */
    static JsonObject pair(String key, String value, String name) {
        return obj("key", key, "value", value, "name", name, "Key", key, "Value", value);
    }

    // ---- requests ----
    /** One request: query, form and JSON body merged into one case-insensitive parameter map. */
    static final class Req {
        final String verb, path;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** The {key,value} pairs of a JSON "Data" list. */
        final Map<String, String> data = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        Store.Session session;
        private final String authorization;

        Req(HttpExchange ex, Map<String, String> pathParams) throws IOException {
            verb = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            parseForm(ex.getRequestURI().getRawQuery());
            String text = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (text.trim().startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) p.put(e.getKey(), v.getAsString());
                    else if (v.isJsonArray() && e.getKey().equalsIgnoreCase("Data")) {
                        for (JsonElement item : v.getAsJsonArray()) {
                            if (!item.isJsonObject()) continue;
                            JsonObject pair = item.getAsJsonObject();
                            String k = str(pair, "key", "Key"), val = str(pair, "value", "Value");
                            if (k != null && val != null) data.put(k, val);
                        }
                    }
                }
            } else if (type.contains("form") || text.contains("=")) {
                parseForm(text);
            }
            p.putAll(pathParams);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                p.put(decode(k), decode(v));
            }
        }

        private static String decode(String s) {
            try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }

        String bearer() {
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        }

        /** The first non-empty value among the names, from the parameters, then from the Data pairs. */
        String get(String... names) {
            for (String n : names) { String v = p.get(n); if (v != null && !v.trim().isEmpty()) return v.trim(); }
            for (String n : names) { String v = data.get(n); if (v != null && !v.trim().isEmpty()) return v.trim(); }
            return null;
        }

        String need(String what, String... names) {
            String v = get(names);
            if (v == null) throw new Fail("400", "من فضلك ادخل " + what);
            return v;
        }

        /** A money value; null when absent, Fail when not a positive amount. */
        BigDecimal money(String... names) {
            String v = get(names);
            if (v == null) return null;
            try {
                BigDecimal m = new BigDecimal(v.replace(",", "")).setScale(2, java.math.RoundingMode.HALF_UP);
                if (m.signum() <= 0) throw new NumberFormatException();
                return m;
            } catch (NumberFormatException e) {
                throw new Fail("400", "المبلغ غير صحيح");
            }
        }

        BigDecimal needMoney(String... names) {
            BigDecimal m = money(names);
            if (m == null) throw new Fail("400", "من فضلك ادخل المبلغ");
            return m;
        }
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    // ---- upgrade code check: RFC 6238 TOTP, HMAC-SHA1, 30 s steps, 6 digits ----
    static boolean totpValid(String code, long nowMillis) {
        if (code == null || !code.trim().matches("\\d{6}")) return false;
        byte[] key = base32(System.getProperty("totp.secret", "JBSWY3DPEHPK3PXP"));
        long step = nowMillis / 1000 / 30;
        for (long s = step - 1; s <= step + 1; s++) if (totp(key, s).equals(code.trim())) return true;
        return false;
    }

    private static String totp(byte[] key, long counter) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0, bits = 0;
        for (char c : s.toUpperCase().replace("=", "").toCharArray()) {
            int v = alphabet.indexOf(c);
            if (v < 0) continue;
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) { out.write((buffer >> (bits - 8)) & 0xff); bits -= 8; }
        }
        return out.toByteArray();
    }
}
