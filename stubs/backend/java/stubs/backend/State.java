// Stand-in for the app's backend: the server's in-memory state (catalogue and a few comments from stubs/backend/seed.json;
// users, sessions, shelves, history, comments, coins, orders, rewards, messages, feedback made at run time).
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class State {
    /** Codes the app knows (com.elritix.common.exception.ResolvedErrorException and the login screens). */
    static final int LOGIN_REQUIRED = 5002;
    static final int NO_COIN = 9006;
    static final int NOT_SUBSCRIBED = 9008;
    static final int NO_CHAPTER = 6003;
    static final int EMAIL_CODE_WRONG = 9064;
    static final int EMAIL_NOT_BOUND = 9066;
    static final int SET_CODE_WRONG = 9055;

    static final class Book {
        int id, authorId, section, genre, status, readNum, discount;
        double score;
        long created, updated;
        String name, label, coverColor, intro;
        List<Integer> tags = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
        Map<Integer, int[]> scores = new HashMap<>();
    }

    static final class Chapter {
        int id, bookId, code, vip, price;
        long utime;
        String title, text;
    }

    static final class User {
        int id, identity, coin, premium, dedicated, monthTickets, readingMinutes;
        String nick = "", avatar = "", email = "", password = "", lang = "", deviceId = "", pushId = "";
        String avatarType = "";
        byte[] avatarBytes;
        long regTime, vipExpiry;
        LocalDate readingDay;
        boolean shelfPushed, firstLogin = true;
        Map<String, String> sns = new LinkedHashMap<>();
        /** Coupons (dedicated premium) by the book they were given for: only that book's chapters take them. */
        Map<Integer, Integer> coupons = new HashMap<>();
        Set<Integer> unlocked = new HashSet<>();
        List<Map<String, Object>> shelf = new ArrayList<>();
        LinkedHashMap<Integer, long[]> history = new LinkedHashMap<>(); // bookId -> chapterId, position, time
        List<LocalDate> signDates = new ArrayList<>();
        Map<String, Integer> taskProgress = new HashMap<>();
        Set<String> taskClaimed = new HashSet<>();
        List<Map<String, Object>> premiumLog = new ArrayList<>();
        List<Map<String, Object>> costLog = new ArrayList<>();
        Set<Integer> follows = new HashSet<>();
        Set<Integer> votes = new HashSet<>();
        Set<Integer> claimedEvents = new HashSet<>();
        Map<Integer, Set<Integer>> shielded = new LinkedHashMap<>();
        List<Map<String, Object>> messages = new ArrayList<>();
        Map<String, String> attribution = new LinkedHashMap<>();
        List<Integer> prefers = new ArrayList<>();
        Map<String, Object> readingPrefers = new LinkedHashMap<>();
    }

    static final class Comment {
        int id, type, target, parentId, userId, chapterId, paragraph, top, good, votes;
        long time;
        String content;
        boolean deleted;
        List<Integer> reports = new ArrayList<>();
    }

    final Map<String, Object> seed;
    final Map<Integer, String> sections = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> genres = new LinkedHashMap<>();
    final Map<Integer, String> tags = new LinkedHashMap<>();
    final Map<Integer, String> authors = new LinkedHashMap<>();
    final LinkedHashMap<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> byEmail = new HashMap<>();
    final Map<String, Integer> bySns = new HashMap<>();
    final Map<String, Integer> visitorByDevice = new HashMap<>();
    final Map<String, String> emailCodes = new HashMap<>();
    final LinkedHashMap<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Map<String, Object>> gifts = new ArrayList<>(); // user_id, book_id, prize_id, num, time
    final LinkedHashMap<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, byte[]> feedbackImages = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> searches = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001, nextCommentId = 1, nextFeedId = 1, nextMessageId = 1, nextLogId = 1;

    private State(Map<String, Object> seed) {
        this.seed = seed;
    }

    @SuppressWarnings("unchecked")
    static State load(Path seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) BackendServer.JSON.fromJson(
                new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        State s = new State(seed);
        for (Map<String, Object> m : s.list("sections")) s.sections.put(i(m, "id"), (String) m.get("name"));
        for (Map<String, Object> m : s.list("genres")) s.genres.put(i(m, "id"), m);
        for (Map<String, Object> m : s.list("tags")) s.tags.put(i(m, "id"), (String) m.get("name"));
        for (Map<String, Object> m : s.list("authors")) s.authors.put(i(m, "id"), (String) m.get("name"));
        for (Map<String, Object> m : s.list("books")) {
            Book b = new Book();
            b.id = i(m, "id");
            b.name = (String) m.get("name");
            b.authorId = i(m, "author");
            b.section = i(m, "section");
            b.genre = i(m, "genre");
            for (Object t : (List<Object>) m.get("tags")) b.tags.add(((Number) t).intValue());
            b.status = i(m, "status");
            b.score = ((Number) m.get("score")).doubleValue();
            b.readNum = i(m, "read_num");
            b.created = day((String) m.get("created"));
            b.updated = day((String) m.get("updated"));
            b.discount = i(m, "discount");
            b.label = (String) m.getOrDefault("label", "");
            b.coverColor = (String) m.getOrDefault("cover_color", "#888888");
            b.intro = (String) m.get("intro");
            int code = 1;
            for (Map<String, Object> cm : (List<Map<String, Object>>) m.get("chapters")) {
                Chapter c = new Chapter();
                c.bookId = b.id;
                c.code = code++;
                c.id = b.id * 1000 + c.code;
                c.title = (String) cm.get("title");
                c.vip = i(cm, "vip");
                c.price = i(cm, "price");
                c.text = (String) cm.get("text");
                c.utime = b.created + (b.updated - b.created) * c.code / Math.max(1, ((List<?>) m.get("chapters")).size());
                b.chapters.add(c);
                s.chapters.put(c.id, c);
            }
            s.books.put(b.id, b);
        }
        // Seeded comments (a chapter's paragraph comments among them), each by a reader of that name.
        for (Map<String, Object> m : s.list("comments")) {
            Comment c = s.newComment();
            c.userId = s.newUser(2, (String) m.get("user")).id;
            c.type = i(m, "type");
            c.target = i(m, "book");
            c.chapterId = i(m, "chapter");
            c.paragraph = i(m, "paragraph");
            c.content = (String) m.get("content");
        }
        return s;
    }

    // ---- small helpers -------------------------------------------------------------------------

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static int i(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String && !((String) v).isEmpty()) return (int) Double.parseDouble((String) v);
        return 0;
    }

    static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static long day(String iso) {
        return LocalDate.parse(iso).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = seed.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Five digits: the app's code fields (SquarePinField) take exactly five. */
    String newCode() {
        return String.format("%05d", random.nextInt(100_000));
    }

    int nextLogId() {
        return nextLogId++;
    }

    int nextFeedId() {
        return nextFeedId++;
    }

    /**
     * The section a request names, if the seed has it; the app's own section ids (and lists such as
     * "7,9,13") that the seed doesn't use mean every section (0).
     */
    int section(String raw) {
        for (String part : raw.split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (sections.containsKey(id)) return id;
            } catch (NumberFormatException e) {
                // not a number: ignored
            }
        }
        return 0;
    }

    // ---- catalogue -----------------------------------------------------------------------------

    Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new BackendServer.ApiError(404, 6001, "This book does not exist");
        return b;
    }

    Chapter chapter(int bookId, int chapterId) {
        Chapter c = chapters.get(chapterId);
        if (c == null || c.bookId != bookId) throw new BackendServer.ApiError(404, NO_CHAPTER, "This chapter does not exist");
        return c;
    }

    String genreName(Book b) {
        Map<String, Object> g = genres.get(b.genre);
        return g == null ? "" : (String) g.get("name");
    }

    static String coverUrl(String base, Book b) {
        return base + "/covers/" + b.id + ".png";
    }

    /** A plain cover: the book's colour with a light band, as a PNG written by hand (no AWT in the host JVM). */
    static byte[] coverPng(Book b) throws IOException {
        int w = 90, h = 120;
        int rgb = Integer.decode(b.coverColor);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                boolean band = y >= 84 && y < 88 && x >= 8 && x < 82;
                int c = band ? 0xFFFFFF : rgb;
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    int price(Book b, Chapter c) {
        return c.vip == 0 ? 0 : (int) Math.round(c.price * (100 - b.discount) / 100.0);
    }

    static int words(Book b) {
        int n = 0;
        for (Chapter c : b.chapters) n += c.text.split("\\s+").length;
        return n;
    }

    static String shortIntro(Book b) {
        int dot = b.intro.indexOf(". ");
        return dot < 0 ? b.intro : b.intro.substring(0, dot + 1);
    }

    int followers(int authorId) {
        int n = 0;
        for (User u : users.values()) if (u.follows.contains(authorId)) n++;
        return n;
    }

    /** BookModel (com/elritix/data/network/model/BookModel.kt). */
    Map<String, Object> bookJson(String base, Book b, User u) {
        Chapter last = b.chapters.get(b.chapters.size() - 1);
        boolean vip = b.chapters.stream().anyMatch(c -> c.vip == 1);
        return o("book_id", b.id, "section_id", b.section, "user_id", b.authorId, "book_name", b.name,
                "author_name", authors.getOrDefault(b.authorId, ""), "book_label", b.label, "book_intro", b.intro,
                "book_short_intro", shortIntro(b),
                "book_tags", b.tags.stream().map(t -> tags.getOrDefault(t, "")).collect(Collectors.joining(",")),
                "book_update", b.updated, "book_chapters", b.chapters.size(), "last_chapter_id", last.id,
                "last_chapter_title", last.title, "book_words", words(b), "book_status", b.status,
                "class_name", genreName(b), "subclass_name", genreName(b), "whole_subscribe", false,
                "vote_number", b.scores.size(), "read_num", b.readNum, "badge_text", b.label, "evaluation", "",
                "book_cover", o("vert", coverUrl(base, b)), "book_score", (float) b.score,
                "book_addon_icon", "", "book_create_time", b.created, "copyright", "", "isOriginal", 1, "age_class", "",
                "author_info", o("author_avatar", "", "author_name", authors.getOrDefault(b.authorId, ""),
                        "user_id", b.authorId, "fans_number", followers(b.authorId), "author_home_link", ""),
                "total_pv", String.valueOf(b.readNum), "vip_book_label", 0, "book_vip", vip ? 1 : 0,
                "is_vip_preempt", 0);
    }

    List<Map<String, Object>> booksJson(String base, List<Book> list, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Book b : list) out.add(bookJson(base, b, u));
        return out;
    }

    static Comparator<Book> order(String sort) {
        switch (sort) {
            case "read_num":
                return Comparator.comparingInt((Book b) -> b.readNum).reversed();
            case "created":
                return Comparator.comparingLong((Book b) -> b.created).reversed();
            case "updated":
                return Comparator.comparingLong((Book b) -> b.updated).reversed();
            default:
                return Comparator.comparingDouble((Book b) -> b.score).reversed();
        }
    }

    List<Book> select(Predicate<Book> filter, String sort) {
        return books.values().stream().filter(filter).sorted(order(sort)).collect(Collectors.toList());
    }

    // ---- users ---------------------------------------------------------------------------------

    User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User newUser(int identity, String nick) {
        User u = new User();
        u.id = nextUserId++;
        u.identity = identity;
        u.nick = nick.isEmpty() ? "Reader" + u.id : nick;
        u.regTime = now();
        @SuppressWarnings("unchecked") Map<String, Object> gift = (Map<String, Object>) seed.getOrDefault("new_user", o());
        u.coin = i(gift, "coin");
        int premium = i(gift, "premium");
        users.put(u.id, u);
        if (premium > 0) addPremium(u, premium, "Welcome gift", "");
        message(u, 1, "Welcome", "Welcome to the library, " + u.nick + "! Your welcome gift is in your wallet.");
        return u;
    }

    /** A new session token for the user (older ones stay valid, as on several devices). */
    String session(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        return t;
    }

    Map<String, Object> userJson(String base, User u) {
        return o("user_id", u.id, "user_nick", u.nick, "user_avatar", u.avatar, "user_mobile", "",
                "user_email", u.email, "user_email_verify", u.email.isEmpty() ? 0 : 1, "user_reg_time", u.regTime,
                "user_vip_level", vip(u) ? 1 : 0, "user_vip_time", 0L, "user_vip_expiry", u.vipExpiry,
                "user_coin", u.coin, "user_premium", u.premium, "dedicated_premium", u.dedicated,
                "sign_in", u.signDates.contains(today()), "vip_state", vip(u),
                "follow_author_number", u.follows.size(), "first_login", u.firstLogin, "user_identity", u.identity);
    }

    Map<String, Object> auth(String base, User u, String token) {
        Map<String, Object> out = o("user", userJson(base, u), "token", token);
        u.firstLogin = false;
        return out;
    }

    static boolean vip(User u) {
        return u.vipExpiry > now();
    }

    /** The balance as a book's chapter and unlock answers give it: its coupons are those for this book. */
    Map<String, Object> balanceJson(User u, Book b) {
        Map<String, Object> m = balanceJson(u);
        m.put("dedicated_premium", coupons(u, b));
        return m;
    }

    Map<String, Object> balanceJson(User u) {
        int total = 0;
        for (Map<String, Object> m : u.premiumLog) total += i(m, "premium_coin");
        return o("coin", u.coin, "premium", u.premium, "dedicated_premium", u.dedicated,
                "gold_total", total, "gold_remain", u.premium, "cash_total", 0, "cash_remain", 0);
    }

    void addPremium(User u, int amount, String desc, String bookName) {
        u.premium += amount;
        u.premiumLog.add(0, o("id", nextLogId++, "premium_coin", amount, "premium_remain", amount,
                "premium_create", now(), "premium_end", now() + 30L * 86400, "type", "bonus", "status", 1,
                "desc", desc, "action_name", "", "action", "", "book_name", bookName));
    }

    /** Takes bonus coins (premium) first, then coins; refuses without enough. Returns {coin, premium}. */
    int[] spend(User u, int price) {
        if (u.coin + u.premium < price) {
            throw new BackendServer.ApiError(400, NO_COIN, "Not enough coins: " + price + " needed, "
                    + (u.coin + u.premium) + " in your wallet");
        }
        int fromPremium = Math.min(u.premium, price);
        int usedPremium = fromPremium;
        int rest = price - fromPremium;
        u.premium -= fromPremium;
        u.coin -= rest;
        // Spending bonus coins also runs the oldest grants down.
        for (int k = u.premiumLog.size() - 1; k >= 0 && fromPremium > 0; k--) {
            Map<String, Object> m = u.premiumLog.get(k);
            int remain = i(m, "premium_remain");
            int take = Math.min(remain, fromPremium);
            m.put("premium_remain", remain - take);
            fromPremium -= take;
        }
        return new int[]{rest, usedPremium};
    }

    /** The user's coupons for this book, as a book's chapter and price answers report them. */
    static int coupons(User u, Book b) {
        return u == null ? 0 : u.coupons.getOrDefault(b.id, 0);
    }

    boolean owns(User u, Chapter c) {
        return c.vip == 0 || (u != null && u.unlocked.contains(c.id));
    }

    /** Unlocks the chapters (those not yet owned) in one charge; returns the cost log entries. */
    List<Map<String, Object>> unlock(User u, Book b, List<Chapter> list, boolean batch) {
        List<Chapter> todo = new ArrayList<>();
        int total = 0;
        for (Chapter c : list) {
            if (!owns(u, c)) {
                todo.add(c);
                total += price(b, c);
            }
        }
        if (todo.isEmpty()) return new ArrayList<>();
        // The book's coupons pay first, then bonus coins and coins.
        int couponLeft = Math.min(coupons(u, b), total);
        int[] paid = spend(u, total - couponLeft);
        u.coupons.merge(b.id, -couponLeft, Integer::sum);
        u.dedicated -= couponLeft;
        int coinLeft = paid[0], premiumLeft = paid[1];
        int batchId = batch ? nextLogId++ : 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Chapter c : todo) {
            int p = price(b, c);
            int fromCoupon = Math.min(couponLeft, p);
            couponLeft -= fromCoupon;
            p -= fromCoupon;
            int fromPremium = Math.min(premiumLeft, p);
            premiumLeft -= fromPremium;
            int fromCoin = p - fromPremium;
            coinLeft -= fromCoin;
            u.unlocked.add(c.id);
            Map<String, Object> log = o("id", nextLogId++, "book_id", b.id, "chapter_id", c.id, "coin", fromCoin,
                    "premium", fromPremium, "cost_time", now(), "chapter_title", c.title,
                    "reduction_coin", c.price - p, "is_batch", batch ? 1 : 0, "parent_id", batchId);
            u.costLog.add(0, log);
            out.add(log);
        }
        return out;
    }

    // ---- tasks, messages -----------------------------------------------------------------------

    Map<String, Object> task(int id) {
        for (Map<String, Object> t : list("tasks")) if (i(t, "id") == id) return t;
        throw new BackendServer.ApiError(404, 404, "No such task");
    }

    static String taskKey(Map<String, Object> t) {
        return i(t, "id") + (Boolean.TRUE.equals(t.get("once")) ? "" : "@" + today());
    }

    /** Moves every task of this kind on by amount. */
    void progress(User u, String kind, int amount) {
        for (Map<String, Object> t : list("tasks")) {
            if (!kind.equals(t.get("kind"))) continue;
            String key = taskKey(t);
            u.taskProgress.merge(key, amount, Integer::sum);
        }
    }

    int progressOf(User u, Map<String, Object> t) {
        return Math.min(i(t, "max"), u.taskProgress.getOrDefault(taskKey(t), 0));
    }

    void message(User u, int type, String title, String content) {
        u.messages.add(0, o("id", nextMessageId++, "title", title, "content", content, "status_code", "",
                "platform", 0, "add_time", now(), "type", type, "status", 0, "event_id", "", "group_id", ""));
    }

    // ---- comments ------------------------------------------------------------------------------

    Comment newComment() {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.time = now();
        comments.put(c.id, c);
        return c;
    }

    Map<String, Object> commentJson(String base, Comment c, User viewer, boolean withReplies) {
        User author = users.get(c.userId);
        Map<String, Object> chapter = null;
        Map<String, Object> book = null;
        Chapter ch = chapters.get(c.chapterId);
        if (ch != null) chapter = o("chapter_id", ch.id, "book_id", ch.bookId, "chapter_title", ch.title);
        Book b = books.get(c.target);
        if (b != null) {
            book = o("book_id", b.id, "book_name", b.name, "book_status", b.status, "class_name", genreName(b),
                    "book_words", words(b), "book_cover", o("vert", coverUrl(base, b)));
        }
        List<Map<String, Object>> replies = new ArrayList<>();
        if (withReplies) {
            for (Comment r : comments.values()) {
                if (!r.deleted && r.parentId == c.id) replies.add(commentJson(base, r, viewer, false));
            }
        }
        return o("comment_id", c.id, "comment_type", c.type, "comment_target", c.target, "comment_top", c.top,
                "comment_good", c.good, "comment_parent_id", c.parentId, "user_id", c.userId, "comment_title", "",
                "comment_content", c.content, "comment_timeseconds", (int) c.time,
                "comment_time", java.time.Instant.ofEpochSecond(c.time).toString(),
                "comment_sender", 0, "vote_num", c.votes,
                "is_vote", viewer != null && viewer.votes.contains(c.id) ? 1 : 0,
                "user_nick", author == null ? "" : author.nick, "user_avatar", author == null ? "" : author.avatar,
                "is_vip", author != null && vip(author), "is_author", b != null && b.authorId == c.userId,
                "chapter", chapter, "reply_list", replies, "discount_vip", false, "book", book,
                "user_vip_level", author != null && vip(author) ? 1 : 0, "user_vip_type", 0);
    }

    // ---- search --------------------------------------------------------------------------------

    List<Book> search(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return new ArrayList<>();
        List<Book> out = new ArrayList<>();
        for (Book b : books.values()) {
            String hay = (b.name + " " + authors.getOrDefault(b.authorId, "") + " " + b.intro + " " + genreName(b) + " "
                    + b.tags.stream().map(t -> tags.getOrDefault(t, "")).collect(Collectors.joining(" ")))
                    .toLowerCase(Locale.ROOT);
            if (hay.contains(k)) out.add(b);
        }
        out.sort(Comparator.comparing((Book b) -> !b.name.toLowerCase(Locale.ROOT).contains(k)).thenComparing(order("score")));
        return out;
    }

    Set<Integer> shelfBookIds(User u) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (u == null) return ids;
        collectShelf(u.shelf, ids);
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static void collectShelf(List<Map<String, Object>> items, Set<Integer> ids) {
        for (Map<String, Object> m : items) {
            if (m.get("items") instanceof List) collectShelf((List<Map<String, Object>>) m.get("items"), ids);
            else ids.add(i(m, "tid"));
        }
    }
}
