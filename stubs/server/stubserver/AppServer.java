// Replacement of the app's server (test code): a small HTTP server with in-memory state that answers
// the app's requests (also in proxy form, http://203.0.113.10/index.php/index/...) in the JSON shapes
// the app parses. Routes and envelopes as shared/notes/server-api.md §0 describes.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {

    /** The host the app puts in front of relative picture paths. */
    static final String HOST = "http://203.0.113.10";

    /** One request: method, query and form parameters merged, the PHPSESSID cookie ("" if none). */
    static final class Req {
        final String method;
        final Map<String, String> params;
        final String sessionId;

        Req(String method, Map<String, String> params, String sessionId) {
            this.method = method;
            this.params = params;
            this.sessionId = sessionId;
        }

        /** The parameter's value, "" when absent. */
        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The parameter as an int, def when absent or not a number. */
        int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Route {
        Object handle(Req req);
    }

    final Db db;
    /** session id -> user id */
    final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer http;
    private byte[] placeholderPng;
    /** The pictures uploaded in multipart requests, by the /uploads/ path handed out for each. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    private AppServer(Db db) throws IOException {
        this.db = db;
        new AccountRoutes(this).register();
        new FeedRoutes(this).register();
        new CheckRoutes(this).register();
        new HelpRoutes(this).register();
        new GoodsRoutes(this).register();
        new SoilRoutes(this).register();
        new MerchantRoutes(this).register();
        new AddressRoutes(this).register();
        new ProfileRoutes(this).register();
        new CartRoutes(this).register();
        new MallOrderRoutes(this).register();
        new MallRoutes(this).register();
        new FundsRoutes(this).register();
        new MallAfterRoutes(this).register();
        new SocialRoutes(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Loads stubs/server/seed.json (relative to the working directory) and starts on a free port. */
    public static AppServer start() {
        try {
            AppServer server = new AppServer(Db.load(Paths.get("stubs/server/seed.json")));
            System.out.println("[server] listening on 127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameters of each request this server received for controller/action, oldest first. */
    public synchronized List<Map<String, String>> requests(String route) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Object[] r : received) {
            if (r[0].equals(route.toLowerCase(Locale.ROOT))) {
                @SuppressWarnings("unchecked")
                Map<String, String> params = (Map<String, String>) r[1];
                out.add(params);
            }
        }
        return out;
    }

    private final List<Object[]> received = new ArrayList<>();

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code made for that mobile and purpose ("register", "change", "release"), or null. */
    public synchronized String smsCode(String mobile, String purpose) {
        return smsCodes.get(mobile + " " + purpose);
    }

    /** Whether a user with that mobile exists and has that password. */
    public synchronized boolean checkPassword(String mobile, String password) {
        Db.User u = db.userByMobile(mobile);
        return u != null && u.password.equals(password);
    }

    // ---- used by the route classes ----

    /** Registers a route for any method ("controller/action", case-insensitive). */
    void route(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), r);
    }

    /** Registers a route for one HTTP method only. */
    void route(String method, String path, Route r) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), r);
    }

    /** Makes and keeps a new code for (mobile, purpose) and writes it to the log. */
    String newSmsCode(String mobile, String purpose) {
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        code.append(1 + random.nextInt(9));
        while (code.length() < digits) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(mobile + " " + purpose, code.toString());
        System.out.println("[sms] " + mobile + " " + purpose + " " + code);
        return code.toString();
    }

    boolean checkSmsCode(String mobile, String purpose, String code) {
        String kept = smsCodes.get(mobile + " " + purpose);
        return kept != null && kept.equals(code);
    }

    String newSessionId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    /** R envelope, success: {"code":0,"msg":...,"info":...}; info left out when null. */
    static Map<String, Object> ok(String msg, Object info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", msg);
        if (info != null) {
            m.put("info", info);
        }
        return m;
    }

    /** R envelope, failure: {"code":1,"msg":...}. */
    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        return m;
    }

    /** E envelope, success: {"code":"201","msg":...,"data":...}. */
    static Map<String, Object> eOk(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "201");
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** E envelope, failure: {"code":"202","msg":...}. */
    static Map<String, Object> eFail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "202");
        m.put("msg", msg);
        return m;
    }

    /** Page number page (from 1) of size rows; an empty list past the end. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A relative picture path as the absolute URL some screens load as-is. */
    static String absolute(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : HOST + path;
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path == null) {
                path = "/";
            }
            if (path.startsWith("/uploads/")) {
                System.out.println("[req] " + ex.getRequestMethod() + " " + path);
                byte[] stored = upload(path);
                String kind = stored == null ? null : URLConnection.guessContentTypeFromName(path);
                send(ex, kind == null ? "image/png" : kind, stored == null ? picture() : stored);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(type, readAll(ex.getRequestBody()), params);
            }
            String route = routeOf(path);
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Object answer;
            synchronized (this) {
                System.out.println("[req] " + method + " " + route + " " + params);
                received.add(new Object[]{route, params});
                Route r = routes.get(method + " " + route);
                if (r == null) {
                    r = routes.get(route);
                }
                if (r == null) {
                    System.out.println("[server] unknown route " + method + " " + route);
                    answer = fail("unknown route " + route);
                } else {
                    Req req = new Req(method, params, sessionOf(ex.getRequestHeaders().getFirst("Cookie")));
                    answer = r.handle(req);
                }
            }
            String json = gson.toJson(answer);
            System.out.println("[res] " + json);
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            send(ex, "application/json; charset=utf-8",
                    gson.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "/index.php/index/Publics/login/%7Ba%7D" -> "publics/login"; also "/index.php/x/y" and "/x/y". */
    static String routeOf(String path) {
        String p = path;
        if (p.startsWith("/index.php/index/")) {
            p = p.substring("/index.php/index/".length());
        } else if (p.startsWith("/index.php/")) {
            p = p.substring("/index.php/".length());
        } else if (p.startsWith("/")) {
            p = p.substring(1);
        }
        String[] seg = p.split("/");
        String route = seg.length > 1 ? seg[0] + "/" + seg[1] : seg[0];
        return route.toLowerCase(Locale.ROOT);
    }

    private static String sessionOf(String cookie) {
        if (cookie == null) {
            return "";
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equalsIgnoreCase("PHPSESSID")) {
                return kv[1];
            }
        }
        return "";
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }

    /**
     * multipart/form-data: a text part becomes a parameter; a file part is stored and the /uploads/
     * path that serves it back becomes the parameter's value.
     */
    private void parseMultipart(String type, byte[] body, Map<String, String> into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 keeps every byte as one char, so file contents survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            String name = end < 0 ? null : attribute(part.substring(0, end), "name");
            if (name == null) {
                continue;
            }
            byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String file = attribute(part.substring(0, end), "filename");
            into.put(name, file == null ? new String(content, StandardCharsets.UTF_8) : store(file, content));
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Keeps an uploaded file and gives the path it is served under. */
    private synchronized String store(String fileName, byte[] content) {
        int dot = fileName.lastIndexOf('.');
        String path = "/uploads/up/" + (uploads.size() + 1) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT));
        uploads.put(path, content);
        return path;
    }

    /** The file uploaded under this path, null if none was. */
    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The placeholder every picture path answers with: a small solid-colour PNG. */
    private synchronized byte[] picture() throws IOException {
        if (placeholderPng == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x4C, 0xAF, 0x50));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholderPng = out.toByteArray();
        }
        return placeholderPng;
    }
}
