// Stand-in for the app's backend: the real REST server behind com/elritix/data/network/ApiService.kt
// and app/comment/api/CommentApi.kt can't be had, so this small server answers every endpoint the app
// calls from in-memory state seeded by stubs/backend/seed.json. Plain JDK HttpServer + Moshi.
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server. Routes are keyed by the path from "v1/" on, so it answers whether the app's base URL
 * carries a path or not and whether the declared path had a leading slash. Errors go out as a non-2xx
 * status with {"code", "desc"}, which is what ExceptionTransform reads from the error body.
 */
public final class BackendServer {
    /** One endpoint: returns the value to send as JSON (Map, List, String, Number, Boolean). */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: HTTP status plus the app's error code and text. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    static final Moshi MOSHI = new Moshi.Builder().build();
    static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);

    private final HttpServer http;
    final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final java.util.Set<String> failOnce = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, java.util.concurrent.CountDownLatch> held = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        StoreRoutes.register(this);
        AccountRoutes.register(this);
        ReadingRoutes.register(this);
        MoneyRoutes.register(this);
        RewardRoutes.register(this);
        CommunityRoutes.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts on the port (0 = a free one) with the seed file found from the working directory. */
    public static BackendServer start(int port) {
        try {
            State state = State.load(findSeed());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, state);
            // Daemon workers: a server started in-process by a test never keeps the JVM alive on its own.
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's ApiClient should use to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The next request to this path ("v1/...") fails as an unreachable server's would: a request lost once. */
    public void failNext(String path) {
        failOnce.add(path);
    }

    /** Requests to this path ("v1/...") are answered only once [until] is counted down: a slow answer. */
    public void hold(String path, java.util.concurrent.CountDownLatch until) {
        held.put(path, until);
    }

    /** The last code "mailed" to this address by v1/user.send_email (there is no mail here), or null. */
    public String lastEmailCode(String email) {
        synchronized (state) {
            return state.emailCodes.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    /** The wallet {coin, premium} of the account with this e-mail, or null; [setWallet] fills it for a test. */
    public int[] wallet(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return new int[]{u.coin, u.premium};
            return null;
        }
    }

    /** Ends every session of the account with this e-mail: its tokens then answer 5003 (expired). */
    public void expireSessions(String email) {
        synchronized (state) {
            Integer id = state.byEmail.get(email.trim().toLowerCase(Locale.ROOT));
            state.tokens.values().removeIf(uid -> uid.equals(id));
        }
    }

    /** The book ids on the cloud shelf (folders' books too) of the account with this e-mail, or null. */
    public java.util.Set<Integer> shelf(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return state.shelfBookIds(u);
            return null;
        }
    }

    public void setWallet(String email, int coin, int premium) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) { u.coin = coin; u.premium = premium; }
        }
    }

    /** Gives the account with this e-mail coupons for one book, as a book's last-page event does. */
    public void giveCoupons(String email, int bookId, int count) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) { u.dedicated += count; u.coupons.merge(bookId, count, Integer::sum); }
        }
    }

    /** The stars the account with this e-mail gave the book (its story score), 0 for none. */
    public int score(int bookId, String email) {
        synchronized (state) {
            Integer id = state.byEmail.get(email.trim().toLowerCase(Locale.ROOT));
            int[] s = id == null ? null : state.books.get(bookId).scores.get(id);
            return s == null ? 0 : s[1];
        }
    }

    /** The reports made so far, each as "kind target" (a book's id, or a comment's). */
    public List<String> reports() {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> m : state.reports) out.add(m.get("kind") + " " + (m.containsKey("book_id") ? m.get("book_id") : m.get("comment_id")));
            return out;
        }
    }

    /** How many searches for this keyword came in (v1/search.index, each page counted). */
    public long searches(String keyword) {
        synchronized (state) {
            return state.searches.stream().filter(m -> keyword.equals(m.get("keyword"))).count();
        }
    }

    /** The standing comments on a book, each as "text (likes)", oldest first. */
    public List<String> comments(int bookId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.Comment c : state.comments.values()) if (!c.deleted && c.target == bookId) out.add(c.content + " (" + c.votes + ")");
            return out;
        }
    }

    /** The minutes of reading reported today by the account with this e-mail (v1/report.reading). */
    public int readingMinutes(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return u.readingMinutes;
            return 0;
        }
    }

    /** What the account with this e-mail reported for attribution (v1/report.app_id, v1/report.ad_convert), or null. */
    public Map<String, String> attribution(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return new LinkedHashMap<>(u.attribution);
            return null;
        }
    }

    /** The push token the account with this e-mail last sent (v1/firebase.upload_id), or null for no such account. */
    public String pushId(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.email.equalsIgnoreCase(email)) return u.pushId;
            return null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl() + " (" + server.paths().size() + " endpoints)");
    }

    static Path findSeed() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/backend/seed.json not found above " + Paths.get("").toAbsolutePath());
    }

    /** Declares a route; path as the app declares it, with or without the leading slash. */
    void on(String path, Route route) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (key.contains("{")) {
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(key);
            while (m.find()) names.add(m.group(1));
            Pattern p = Pattern.compile(key.replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)"));
            patterns.add(new Object[]{p, names, route});
        } else {
            routes.put(key, route);
        }
    }

    /** Every declared path, for the README and the report. */
    List<String> paths() {
        List<String> out = new ArrayList<>(routes.keySet());
        for (Object[] p : patterns) out.add(((Pattern) p[0]).pattern());
        out.sort(null);
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            int v1 = rawPath.indexOf("/v1/");
            if (v1 < 0) {
                Object[] file = staticFile(rawPath);
                if (file == null) throw new ApiError(404, 404, "no such path " + rawPath);
                type = (String) file[0];
                body = (byte[]) file[1];
            } else {
                String key = rawPath.substring(v1 + 1);
                Req req = new Req(this, ex, key);
                if (failOnce.remove(key)) throw new ApiError(503, -1, "Service unavailable");
                java.util.concurrent.CountDownLatch hold = held.get(key);
                if (hold != null) hold.await();
                Route route = routes.get(key);
                if (route == null) {
                    for (Object[] p : patterns) {
                        Matcher m = ((Pattern) p[0]).matcher(key);
                        if (m.matches()) {
                            @SuppressWarnings("unchecked") List<String> names = (List<String>) p[1];
                            for (int i = 0; i < names.size(); i++) {
                                req.params.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                            }
                            route = (Route) p[2];
                            break;
                        }
                    }
                }
                if (route == null) throw new ApiError(404, 404, "no such endpoint " + key);
                Object out;
                synchronized (state) {
                    out = route.handle(req);
                }
                body = JSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = JSON.toJson(State.o("code", e.code, "desc", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            body = JSON.toJson(State.o("code", -2, "desc", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Covers (drawn from the book's colour) and uploaded avatars. */
    private Object[] staticFile(String path) throws IOException {
        Matcher cover = Pattern.compile("/covers/(\\d+)\\.png").matcher(path);
        if (cover.matches()) {
            synchronized (state) {
                State.Book b = state.books.get(Integer.parseInt(cover.group(1)));
                if (b != null) return new Object[]{"image/png", State.coverPng(b)};
            }
        }
        Matcher avatar = Pattern.compile("/avatars/(\\d+)(?:\\.img)?").matcher(path);
        if (avatar.matches()) {
            synchronized (state) {
                State.User u = state.users.get(Integer.parseInt(avatar.group(1)));
                if (u != null && u.avatarBytes != null) return new Object[]{u.avatarType, u.avatarBytes};
            }
        }
        Matcher image = Pattern.compile("/feedback-images/(\\d+-\\d+)").matcher(path);
        if (image.matches()) {
            synchronized (state) {
                byte[] b = state.feedbackImages.get(image.group(1));
                if (b != null) return new Object[]{"application/octet-stream", b};
            }
        }
        return null;
    }

    /** One request: path parameters, query, form and multipart text fields in params, JSON body in json. */
    static final class Req {
        final BackendServer server;
        final String path;
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        Object json;
        final String base;
        private final String auth;
        final String device;

        Req(BackendServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.path = path;
            this.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + server.port());
            this.auth = ex.getRequestHeaders().getFirst("Authorization");
            this.device = ex.getRequestHeaders().getFirst("Device-Uuid");
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && ct != null) {
                String lower = ct.toLowerCase(Locale.ROOT);
                if (lower.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } else if (lower.startsWith("multipart/")) {
                    parseMultipart(body, ct);
                } else if (lower.contains("json")) {
                    try {
                        json = JSON.fromJson(new String(body, StandardCharsets.UTF_8));
                    } catch (IOException | RuntimeException e) {
                        throw new ApiError(400, 400, "The request body is not JSON: " + e.getMessage());
                    }
                }
            }
            // Query last: a form field wins over the lang query parameter the app's interceptor adds to every call.
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            query.forEach(params::putIfAbsent);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                // Retrofit's encoded=true queries are decoded here like any other.
                into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Retrofit @Part: RequestBody parts as given, other values through the Moshi converter (JSON). */
        private void parseMultipart(byte[] body, String ct) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) return;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                String name = nm.find() ? nm.group(1) : "part" + files.size();
                String partType = tm.find() ? tm.group(1).trim() : "";
                if (fm.find()) {
                    // Several files may come under one part name (the feedback's images): each is kept.
                    if (files.containsKey(name)) name = name + "#" + files.size();
                    files.put(name, value);
                    fileTypes.put(name, partType.isEmpty() ? "application/octet-stream" : partType);
                } else {
                    String text = new String(value, StandardCharsets.UTF_8);
                    if (partType.contains("json")) {
                        try {
                            Object parsed = JSON.lenient().fromJson(text);
                            text = parsed instanceof Double && ((Double) parsed) == Math.rint((Double) parsed)
                                    ? String.valueOf(((Double) parsed).longValue()) : String.valueOf(parsed);
                        } catch (IOException | RuntimeException e) {
                            // Not JSON after all: keep the text as sent.
                        }
                    }
                    params.put(name, text);
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        String str(String name, String def) {
            String v = params.get(name);
            if (v == null && json instanceof Map) {
                Object o = ((Map<?, ?>) json).get(name);
                if (o != null) v = o instanceof Double && (Double) o == Math.rint((Double) o)
                        ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
            }
            return v == null ? def : v;
        }

        String str(String name) {
            String v = str(name, null);
            if (v == null) throw new ApiError(400, 400, "missing parameter " + name);
            return v;
        }

        int integer(String name, int def) {
            String v = str(name, null);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, 400, "bad number " + name + "=" + v);
            }
        }

        int integer(String name) {
            str(name);
            return integer(name, 0);
        }

        float num(String name, float def) {
            String v = str(name, null);
            return v == null || v.isEmpty() ? def : Float.parseFloat(v);
        }

        /** The JSON body as an object (empty when absent). */
        @SuppressWarnings("unchecked")
        Map<String, Object> body() {
            return json instanceof Map ? (Map<String, Object>) json : new LinkedHashMap<>();
        }

        String token() {
            if (auth == null) return "";
            String t = auth.trim();
            return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
        }

        /** The signed-in user, or null (no token, or one this server never issued: public answers stay open). */
        State.User user() {
            String t = token();
            return t.isEmpty() ? null : server.state.userByToken(t);
        }

        /** The signed-in user; without one, 5002 (sign in), or 5003 (session expired) for an unknown token. */
        State.User need() {
            State.User u = user();
            if (u != null) return u;
            if (!token().isEmpty()) throw new ApiError(401, 5003, "Your session has expired, please sign in again");
            throw new ApiError(401, State.LOGIN_REQUIRED, "Please sign in first");
        }
    }
}
