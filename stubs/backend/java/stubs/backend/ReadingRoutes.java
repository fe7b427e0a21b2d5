// Stand-in for the app's backend: catalogues, chapter content (encoded with ChapterCipher), chapter
// unlocking against the user's coins, the cloud bookshelf and the cloud reading history.
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.backend.State.i;
import static stubs.backend.State.o;
import static stubs.backend.State.s;

final class ReadingRoutes {
    private ReadingRoutes() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/book/{book_id}/simple_chapters", r -> {
            State.Book b = st.book(r.integer("book_id"));
            List<Object> out = new ArrayList<>();
            for (State.Chapter c : b.chapters) {
                out.add(o("id", c.id, "title", c.title, "vip", c.vip, "price", st.price(b, c), "utime", (int) c.utime));
            }
            if (r.integer("sort", 0) == 1) Collections.reverse(out);
            return o("data", out, "total", out.size());
        });

        srv.on("v1/chapter.ordered", r -> {
            State.Book b = st.book(r.integer("book_id"));
            State.User u = r.user();
            List<Integer> ids = new ArrayList<>();
            int remaining = 0, original = 0;
            for (State.Chapter c : b.chapters) {
                if (c.vip == 1 && u != null && u.unlocked.contains(c.id)) ids.add(c.id);
                else if (c.vip == 1) {
                    remaining += st.price(b, c);
                    original += c.price;
                }
            }
            return o("chapter_ids", ids, "free_limit_time", 0L, "discount_time", 0L,
                    "discount_relief", b.discount > 0 ? b.discount + "% off" : "", "whole_subscribe", false,
                    "book_vip", b.chapters.stream().anyMatch(c -> c.vip == 1) ? 1 : 0,
                    "discount", b.discount > 0 ? String.valueOf((100 - b.discount) / 100.0) : "",
                    "whole_original_price", String.valueOf(original), "whole_price", String.valueOf(remaining),
                    "vip_whole_price", String.valueOf(remaining), "user_vip_expiry", u == null ? 0 : (int) u.vipExpiry,
                    "coin", u == null ? 0 : u.coin, "premium", u == null ? 0 : u.premium,
                    "dedicated_premium", State.coupons(u, b));
        });

        srv.on("v1/chapter2/{book_id}/{chapter_id}", r -> {
            State.Book b = st.book(r.integer("book_id"));
            // Chapter 0: the book's first chapter (the reader asks so before it has the catalog).
            int chapterId = r.integer("chapter_id");
            State.Chapter c = chapterId == 0 ? b.chapters.get(0) : st.chapter(b.id, chapterId);
            State.User u = r.user();
            boolean preview = r.integer("is_preview_content", 0) == 1;
            boolean auto = r.integer("auto_subscribe", 0) == 1 && !preview;
            int price = st.price(b, c);
            int thisSubscribe = 0;
            int code = 0;
            String desc = "";
            if (!st.owns(u, c) && auto && u != null) {
                try {
                    st.unlock(u, b, List.of(c), false);
                    thisSubscribe = 1;
                } catch (BackendServer.ApiError e) {
                    code = e.code;
                    desc = e.getMessage();
                }
            }
            boolean owned = st.owns(u, c);
            if (!owned && code == 0) {
                code = State.NOT_SUBSCRIBED;
                desc = u == null ? "Sign in to unlock this chapter" : "Unlock this chapter to keep reading";
            }
            if (owned) b.readNum++;
            String text = owned ? c.text : c.text.split("\n", 2)[0];
            Map<String, Object> chapter = chapterJson(b, c);
            chapter.put("content", ChapterCipher.encrypt(b.id, c.id, text));
            int index = b.chapters.indexOf(c);
            chapter.put("prev_chapter", index > 0 ? chapterJson(b, b.chapters.get(index - 1)) : null);
            chapter.put("next_chapter", index + 1 < b.chapters.size() ? chapterJson(b, b.chapters.get(index + 1)) : null);
            Map<String, Object> out = o("success", owned ? 1 : 0, "code", code, "desc", desc, "chapter", chapter,
                    "balance", u == null ? null : st.balanceJson(u, b), "this_subscribe", thisSubscribe,
                    "subscribe_price", thisSubscribe == 1 ? price : 0);
            if (!owned) {
                out.put("hint", o("discount", (100 - b.discount) / 100f, "discount_relief", b.discount > 0 ? b.discount + "% off" : "",
                        "read_tips", "Unlock for " + price + " coins", "is_new_book", State.now() - b.created < 30L * 86400,
                        "original_price", c.price, "vip_price", String.valueOf(price), "dedicated_premium", State.coupons(u, b),
                        "price", price, "buy_vip_tips", "", "cost_type", 0));
            }
            return out;
        });

        srv.on("v1/chapter.download_batch_list", r -> {
            State.Book b = st.book(r.integer("book_id"));
            State.User u = r.user();
            int begin = r.integer("begin_chapter_id", 0);
            List<State.Chapter> locked = lockedFrom(st, u, b, begin);
            List<Object> data = new ArrayList<>();
            int last = 0;
            for (int n : new int[]{1, 5, 10, Integer.MAX_VALUE}) {
                int count = Math.min(n, locked.size());
                if (count == 0 || count == last) continue;
                last = count;
                List<State.Chapter> part = locked.subList(0, count);
                int origin = 0, real = 0;
                for (State.Chapter c : part) {
                    origin += c.price;
                    real += st.price(b, c);
                }
                data.add(o("chapter_num", count, "chapter_title", part.get(0).title,
                        "chapter_code_desc", "Chapters " + part.get(0).code + "-" + part.get(count - 1).code, "count", count,
                        "discount", (100 - b.discount) / 100f, "discount_relief", b.discount > 0 ? b.discount + "% off" : "",
                        "if_discount_price", real < origin ? 1 : 0, "origin_price", origin, "real_price", real,
                        "discount_desc", "", "chapter_id", part.get(count - 1).id));
            }
            return o("data", data, "whole_subscribe", 0, "dedicated_premium", State.coupons(u, b),
                    "default_selected_number", data.isEmpty() ? 0 : Math.min(1, data.size() - 1));
        });

        srv.on("v1/chapter.batch3", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("book_id"));
            int num = r.integer("chapter_num");
            List<State.Chapter> locked = lockedFrom(st, u, b, r.integer("begin_chapter_id", 0));
            List<Map<String, Object>> logs = st.unlock(u, b, locked.subList(0, Math.min(num, locked.size())), true);
            return o("code", 0, "desc", logs.size() + " chapters unlocked", "chapter_ids", ids(logs), "balance", st.balanceJson(u, b));
        });

        srv.on("v1/chapter.batch2", r -> {
            State.User u = r.need();
            State.Book b = st.book(i(r.body(), "book_id"));
            List<State.Chapter> list = requested(st, b, r.body());
            List<Map<String, Object>> logs = st.unlock(u, b, list, true);
            return o("code", 0, "desc", logs.size() + " chapters unlocked", "chapter_ids", ids(logs), "balance", st.balanceJson(u, b));
        });

        srv.on("v1/chapter.batch_tips", r -> {
            State.User u = r.user();
            State.Book b = st.book(i(r.body(), "book_id"));
            List<State.Chapter> list = new ArrayList<>();
            for (State.Chapter c : requested(st, b, r.body())) if (!st.owns(u, c)) list.add(c);
            int origin = 0, real = 0;
            for (State.Chapter c : list) {
                origin += c.price;
                real += st.price(b, c);
            }
            return o("start_chapter_title", list.isEmpty() ? "" : list.get(0).title,
                    "end_chapter_title", list.isEmpty() ? "" : list.get(list.size() - 1).title, "count", list.size(),
                    "origin_price", origin, "real_price", real, "dedicated_premium", State.coupons(u, b),
                    "discount", (100 - b.discount) / 100f, "discount_relief", b.discount > 0 ? b.discount + "% off" : "");
        });

        // ---- cloud bookshelf ----
        srv.on("v1/bookshelf.pull", r -> {
            State.User u = r.need();
            return o("is_first_pull", !u.shelfPushed, "list", shelfJson(st, r.base, u.shelf));
        });

        srv.on("v1/bookshelf.sync", r -> {
            State.User u = r.need();
            Map<String, Object> body = r.body();
            Object list = body.get("list");
            if (!(list instanceof List)) throw new BackendServer.ApiError(400, 400, "list is required");
            Set<Integer> before = st.shelfBookIds(u);
            List<Map<String, Object>> shelf = new ArrayList<>();
            for (Object item : (List<?>) list) shelf.add(normalize(st, (Map<?, ?>) item));
            u.shelf = shelf;
            u.shelfPushed = true;
            for (Integer id : st.shelfBookIds(u)) if (!before.contains(id)) st.progress(u, "shelf", 1);
            return shelfJson(st, r.base, u.shelf);
        });

        srv.on("v1/bookshelf.save", r -> {
            State.User u = r.need();
            int tid = r.integer("tid");
            State.Book b = st.book(tid);
            int status = r.integer("status", 1);
            String parent = r.str("parent_tid", "");
            Set<Integer> before = st.shelfBookIds(u);
            removeFromShelf(u.shelf, tid);
            if (status == 1) {
                Map<String, Object> entry = o("tid", b.id, "order", r.num("order", 0f), "order_file", r.num("order_file", 0f),
                        "top", r.integer("top", 0));
                List<Map<String, Object>> into = u.shelf;
                if (!parent.isEmpty()) {
                    Map<String, Object> folder = null;
                    for (Map<String, Object> m : u.shelf) if (m.get("items") instanceof List && parent.equals(s(m, "tid"))) folder = m;
                    if (folder == null) {
                        folder = o("tid", parent, "order", 0f, "top", 0, "items", new ArrayList<Map<String, Object>>());
                        u.shelf.add(folder);
                    }
                    @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) folder.get("items");
                    into = items;
                }
                into.add(entry);
                if (!before.contains(b.id)) st.progress(u, "shelf", 1);
            }
            u.shelfPushed = true;
            return o("code", 0, "desc", status == 1 ? "Added to library" : "Removed from library", "message", "");
        });

        // ---- cloud reading history ----
        srv.on("v1/readlog.get", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("book_id"));
            long[] h = u.history.get(b.id);
            if (h == null) return o("book_id", b.id, "chapter_id", 0, "chapter_title", "", "position", 0, "readtime", 0L);
            State.Chapter c = st.chapters.get((int) h[0]);
            return o("book_id", b.id, "chapter_id", (int) h[0], "chapter_title", c == null ? "" : c.title,
                    "position", (int) h[1], "readtime", h[2]);
        });

        srv.on("v1/readlog.batchsave", r -> {
            State.User u = r.need();
            Object books = r.body().get("books");
            int saved = 0;
            if (books instanceof List) {
                for (Object o : (List<?>) books) {
                    // "bookId_chapterId_readTime" as BookHistoryPushWorker builds it.
                    String[] p = String.valueOf(o).split("_");
                    if (p.length < 3) continue;
                    int bookId = Integer.parseInt(p[0]);
                    int chapterId = Integer.parseInt(p[1]);
                    long time = Long.parseLong(p[2]);
                    if (!st.books.containsKey(bookId) || !st.chapters.containsKey(chapterId)) continue;
                    long[] old = u.history.get(bookId);
                    if (old != null && old[2] > time) continue;
                    u.history.remove(bookId);
                    u.history.put(bookId, new long[]{chapterId, 0, time});
                    saved++;
                }
            }
            return o("code", 0, "desc", saved + " saved", "message", "");
        });

        srv.on("v1/readlog.delete", r -> {
            State.User u = r.need();
            Object ids = r.body().get("book_id");
            int removed = 0;
            if (ids instanceof List) {
                for (Object o : (List<?>) ids) if (u.history.remove(Integer.parseInt(String.valueOf(o).trim())) != null) removed++;
            }
            return o("code", 0, "desc", removed + " removed", "message", "");
        });

        srv.on("v1/readlog.pull", r -> {
            State.User u = r.need();
            int section = st.section(r.str("section", ""));
            List<Map.Entry<Integer, long[]>> entries = new ArrayList<>(u.history.entrySet());
            entries.sort((a, c) -> Long.compare(c.getValue()[2], a.getValue()[2]));
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : entries) {
                State.Book b = st.books.get(e.getKey());
                if (b == null || (section != 0 && b.section != section)) continue;
                State.Chapter c = st.chapters.get((int) e.getValue()[0]);
                all.add(o("book_id", b.id, "book_name", b.name, "chapter_id", c.id, "chapter_title", c.title,
                        "chapter_code", c.code, "position", (int) e.getValue()[1], "readtime", e.getValue()[2],
                        "book_cover", o("vert", State.coverUrl(r.base, b)), "section_id", b.section,
                        "book_update", b.updated, "last_chapter_code", b.chapters.size()));
            }
            int offset = r.integer("next_offset", 0);
            List<Object> page = State.page(all, offset, r.integer("limit", 20));
            int next = page.isEmpty() ? -1 : offset + page.size();
            return o("data", page, "total", all.size(), "next_offset", next, "next_id", String.valueOf(next));
        });
    }

    static Map<String, Object> chapterJson(State.Book b, State.Chapter c) {
        return o("id", c.id, "name", c.title, "vip", c.vip, "content", "", "utime", (int) c.utime, "chapter_code", c.code);
    }

    static List<State.Chapter> lockedFrom(State st, State.User u, State.Book b, int beginChapterId) {
        List<State.Chapter> out = new ArrayList<>();
        boolean started = beginChapterId == 0;
        for (State.Chapter c : b.chapters) {
            if (c.id == beginChapterId) started = true;
            if (started && !st.owns(u, c)) out.add(c);
        }
        return out;
    }

    static List<State.Chapter> requested(State st, State.Book b, Map<String, Object> body) {
        List<State.Chapter> out = new ArrayList<>();
        Object ids = body.get("chapter_id");
        if (ids instanceof List) for (Object id : (List<?>) ids) out.add(st.chapter(b.id, ((Number) id).intValue()));
        return out;
    }

    static List<Integer> ids(List<Map<String, Object>> logs) {
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> m : logs) out.add(i(m, "chapter_id"));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> normalize(State st, Map<?, ?> raw) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> in = (Map<String, Object>) raw;
        if (in.get("items") instanceof List) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object x : (List<?>) in.get("items")) items.add(normalize(st, (Map<?, ?>) x));
            m.put("tid", s(in, "tid"));
            m.put("order", in.get("order") == null ? 0f : ((Number) in.get("order")).floatValue());
            m.put("top", i(in, "top"));
            m.put("items", items);
        } else {
            int tid = i(in, "tid");
            if (!st.books.containsKey(tid)) throw new BackendServer.ApiError(400, 400, "Unknown book " + tid);
            m.put("tid", tid);
            m.put("order", in.get("order") == null ? 0f : ((Number) in.get("order")).floatValue());
            m.put("order_file", in.get("order_file") == null ? 0f : ((Number) in.get("order_file")).floatValue());
            m.put("top", i(in, "top"));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static void removeFromShelf(List<Map<String, Object>> items, int tid) {
        items.removeIf(m -> !(m.get("items") instanceof List) && i(m, "tid") == tid);
        for (Map<String, Object> m : items) if (m.get("items") instanceof List) removeFromShelf((List<Map<String, Object>>) m.get("items"), tid);
    }

    /** CloudBookModel list: books with their catalogue data, folders with their items. */
    @SuppressWarnings("unchecked")
    static List<Object> shelfJson(State st, String base, List<Map<String, Object>> items) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : items) {
            if (m.get("items") instanceof List) {
                out.add(o("tid", s(m, "tid"), "name", s(m, "tid"), "order", m.get("order"), "top", i(m, "top"),
                        "items", shelfJson(st, base, (List<Map<String, Object>>) m.get("items"))));
            } else {
                State.Book b = st.books.get(i(m, "tid"));
                if (b == null) continue;
                State.Chapter last = b.chapters.get(b.chapters.size() - 1);
                out.add(o("tid", String.valueOf(b.id), "name", b.name, "section_id", b.section, "book_status", b.status,
                        "book_update", b.updated, "book_chapters", b.chapters.size(), "last_chapter_id", last.id,
                        "last_chapter_title", last.title, "isGive", 0, "book_cover", o("vert", State.coverUrl(base, b)),
                        "book_score", String.valueOf(b.score), "badge_text", b.label, "badge_color", b.coverColor,
                        "order", m.get("order"), "order_file", m.get("order_file"), "top", i(m, "top")));
            }
        }
        return out;
    }
}
