// Stand-in for the app's backend: store, channels, rankings, book pages and search, all built from the
// seeded catalogue and the users' activity (scores, shelves, gifts).
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.backend.State.i;
import static stubs.backend.State.o;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/index.channelList", r -> {
            int section = st.section(r.str("section", ""));
            List<Object> list = new ArrayList<>();
            list.add(o("channel_id", "all", "name", "All"));
            for (Map<String, Object> g : st.genres.values()) {
                if (section == 0 || i(g, "section") == section) list.add(o("channel_id", String.valueOf(i(g, "id")), "name", g.get("name")));
            }
            return o("list", list);
        });

        srv.on("v1/recommend.index2", r -> {
            int section = st.section(r.str("section", ""));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sec : st.list("store_sections")) {
                Map<String, Object> m = storeSection(st, r, sec, section, null, i(sec, "limit"));
                if (!((List<?>) m.get("books")).isEmpty()) out.add(m);
            }
            return out;
        });

        srv.on("v1/recommend.get_more", r -> {
            Map<String, Object> sec = section(st, r.integer("tj_id", 0));
            return storeSection(st, r, sec, st.section(r.str("section", "")), null, 0);
        });

        srv.on("v1/item_recommend.index", r -> {
            Map<String, Object> sec = section(st, r.integer("id", 0));
            return o("title", sec.get("name"), "data", List.of(storeSection(st, r, sec, st.section(r.str("section", "")), null, 0)));
        });

        srv.on("v1/channel.index", r -> {
            String channel = r.str("channel_id", "all");
            int section = st.section(r.str("section", ""));
            Integer genre = channelGenre(channel);
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> sec : st.list("store_sections")) {
                Map<String, Object> m = storeSection(st, r, sec, genre == null ? section : 0, genre, i(sec, "limit"));
                if (!((List<?>) m.get("books")).isEmpty()) data.add(m);
            }
            String title = genre == null ? "All" : String.valueOf(st.genres.getOrDefault(genre, o("name", "")).get("name"));
            return o("title", title, "data", data);
        });

        srv.on("v1/recommend.get", r -> {
            int section = st.section(r.str("section", ""));
            int num = r.integer("num", 6);
            State.User u = r.user();
            Set<Integer> shelf = st.shelfBookIds(u);
            List<State.Book> list = st.select(b -> (section == 0 || b.section == section) && !shelf.contains(b.id), "score");
            return o("name", "Recommended for you", "data", st.booksJson(r.base, State.page(list, 0, num), u),
                    "type", 0, "limit_time", 0L, "pos_id", 0);
        });

        srv.on("v1/book.hot_list", r -> {
            State.Book b = st.book(r.integer("book_id"));
            int limit = r.integer("limit", 6);
            List<State.Book> list = st.select(x -> x.id != b.id && (x.genre == b.genre || x.section == b.section), "read_num");
            return o("name", "Readers also enjoyed", "data", st.booksJson(r.base, State.page(list, 0, limit), r.user()),
                    "type", 0, "limit_time", 0L, "pos_id", 0);
        });

        srv.on("v1/index.guessyoulike", r -> {
            int section = st.section(r.str("section", ""));
            String channel = r.str("channel_id", "");
            State.User u = r.user();
            Set<Integer> shelf = st.shelfBookIds(u);
            List<State.Book> list = st.select(b -> (section == 0 || b.section == section) && matchesChannel(b, channel)
                    && !shelf.contains(b.id), "score");
            return st.booksJson(r.base, State.page(list, r.integer("offset", 0), r.integer("limit", 10)), u);
        });

        srv.on("v1/index.updateBookList", r -> {
            int section = st.section(r.str("section", ""));
            String channel = r.str("channel_id", "");
            List<State.Book> list = st.select(b -> (section == 0 || b.section == section) && matchesChannel(b, channel), "updated");
            return o("title", "Recently updated",
                    "list", st.booksJson(r.base, State.page(list, r.integer("offset", 0), r.integer("limit", 10)), r.user()));
        });

        srv.on("v1/recommend.tag_group_list", r -> {
            int section = st.section(r.str("section", ""));
            List<Object> genres = new ArrayList<>();
            int sort = 1;
            for (Map<String, Object> g : st.genres.values()) {
                if (section != 0 && i(g, "section") != section) continue;
                genres.add(o("group_id", i(g, "id"), "group_img", "", "group_name", g.get("name"), "sort", sort++));
            }
            List<Object> tags = new ArrayList<>();
            for (Map.Entry<Integer, String> t : st.tags.entrySet()) {
                boolean used = st.books.values().stream().anyMatch(b -> b.tags.contains(t.getKey()) && (section == 0 || b.section == section));
                if (used) tags.add(o("group_id", t.getKey(), "group_img", "", "group_name", t.getValue(), "sort", sort++));
            }
            return o("list", List.of(o("title", "Genres", "item", genres), o("title", "Tags", "item", tags)));
        });

        srv.on("v1/index.quickentry", r -> {
            Map<String, Object> map = new java.util.LinkedHashMap<>();
            map.put("ranking", o("id", 1, "title", "Rankings", "desc", "", "image", "", "action", "ficcaopop://ranking", "start_time", 0L, "end_time", 0L));
            map.put("genre", o("id", 2, "title", "Genres", "desc", "", "image", "", "action", "ficcaopop://genre", "start_time", 0L, "end_time", 0L));
            map.put("completed", o("id", 3, "title", "Completed", "desc", "", "image", "", "action", "ficcaopop://store/more?tj_id=4", "start_time", 0L, "end_time", 0L));
            return o("list", map);
        });

        srv.on("v1/bookRank.list", r -> {
            int section = st.section(r.str("section", ""));
            List<Object> tabs = new ArrayList<>();
            for (Map<String, Object> rt : st.list("rank_types")) {
                List<Object> items = new ArrayList<>();
                items.add(o("data_type", 0, "rank_id", 0, "rank_title", "All", "icon_url", "", "icon_url_active", "", "rank_type", String.valueOf(rt.get("sort"))));
                for (Map<String, Object> g : st.genres.values()) {
                    if (section != 0 && i(g, "section") != section) continue;
                    items.add(o("data_type", 1, "rank_id", i(g, "id"), "rank_title", g.get("name"), "icon_url", "", "icon_url_active", "", "rank_type", String.valueOf(rt.get("sort"))));
                }
                tabs.add(o("icon_url", "", "icon_url_active", "", "item", items, "rank_type_id", i(rt, "id"),
                        "rank_type_title", rt.get("title"), "rank_group_id", section, "rank_group_title", st.sections.getOrDefault(section, "")));
            }
            return o("list", tabs);
        });

        srv.on("v1/bookRank.book_list", r -> {
            int typeId = r.integer("rank_type_id", 1);
            int rankId = r.integer("rank_id", 0);
            int section = st.section(r.str("section", ""));
            Map<String, Object> rt = st.list("rank_types").stream().filter(x -> i(x, "id") == typeId).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, 404, "No such ranking"));
            List<State.Book> list = st.select(b -> (section == 0 || b.section == section) && (rankId == 0 || b.genre == rankId),
                    String.valueOf(rt.get("sort")));
            int limit = r.integer("limit", 20);
            int page = Math.max(1, r.integer("page", 1));
            List<Object> out = new ArrayList<>();
            for (State.Book b : State.page(list, (page - 1) * limit, limit)) {
                Map<String, Object> m = st.bookJson(r.base, b, null);
                out.add(o("book_id", b.id, "section_id", b.section, "book_name", b.name, "book_words", m.get("book_words"),
                        "read_num", b.readNum, "book_status", b.status, "book_intro", b.intro, "class_name", m.get("class_name"),
                        "book_cover", m.get("book_cover"), "subclass_name", m.get("subclass_name"), "book_tags", m.get("book_tags"),
                        "book_short_intro", m.get("book_short_intro"), "author_name", m.get("author_name"), "book_score", b.score,
                        "total_pv", String.valueOf(b.readNum), "vip_book_label", 0, "data_id", String.valueOf(b.id),
                        "rank_group_id", section, "rank_type", String.valueOf(rt.get("sort"))));
            }
            return o("list", out, "rank_type_title", rt.get("title"));
        });

        srv.on("v1/recommend.discoun_book", r -> {
            int limit = r.integer("limit", 10);
            int nextId = r.integer("next_id", 0);
            // A zone of the seed's discount_zones: its name and the books it lists.
            Map<String, Object> zone = st.list("discount_zones").stream().filter(z -> i(z, "id") == r.integer("id", 0)).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, 404, "No such discount zone"));
            Set<Integer> ids = ((List<?>) zone.get("books")).stream().map(x -> ((Number) x).intValue()).collect(Collectors.toSet());
            List<State.Book> list = st.select(b -> ids.contains(b.id) && b.id > nextId, "score");
            list.sort(Comparator.comparingInt(b -> b.id));
            List<State.Book> pageList = State.page(list, 0, limit);
            String name = State.s(zone, "name");
            Map<String, Object> m = o("name", name, "title", name, "books", st.booksJson(r.base, pageList, r.user()),
                    "type", 105, "pos_id", r.integer("id", 0), "action_name", "", "action", "",
                    "discount_time", 0L, "show_type", "0", "show_num", pageList.size(), "total_num", list.size(), "pos_name", "discount");
            // The next page starts after this page's last book; past the end it is empty, which ends the app's paging.
            m.put("next_id", pageList.isEmpty() ? 0 : pageList.get(pageList.size() - 1).id);
            return m;
        });

        srv.on("v1/recommend.get_with_content", r -> {
            State.Book from = st.book(r.integer("book_id"));
            State.User u = r.user();
            Set<Integer> shelf = st.shelfBookIds(u);
            List<State.Book> list = st.select(b -> b.id != from.id && !shelf.contains(b.id), "score");
            list.sort(Comparator.comparing((State.Book b) -> b.genre != from.genre).thenComparing(State.order("score")));
            int offset = r.integer("offset", 0);
            if (list.isEmpty()) throw new BackendServer.ApiError(404, 404, "Nothing to recommend");
            State.Book b = list.get(offset % list.size());
            int chapterLimit = r.integer("chapter_limit", 1);
            List<Object> chapters = new ArrayList<>();
            for (State.Chapter c : b.chapters) {
                if (chapters.size() >= chapterLimit || c.vip == 1) break;
                chapters.add(o("chapter_id", c.id, "chapter_title", c.title, "content", c.text));
            }
            Map<String, Object> m = st.bookJson(r.base, b, u);
            return o("book_id", b.id, "book_words", m.get("book_words"), "book_label", b.label, "book_status", b.status,
                    "subclass_id", b.genre, "author_name", m.get("author_name"), "book_short_intro", m.get("book_short_intro"),
                    "section_id", b.section, "last_chapter_id", m.get("last_chapter_id"), "last_chapter_title", m.get("last_chapter_title"),
                    "book_name", b.name, "book_addon_icon", "", "book_intro", b.intro, "subclass_name", m.get("subclass_name"),
                    "read_num", b.readNum, "book_cover", m.get("book_cover"), "total_rows", list.size(), "pos_id", 0,
                    "continue_chapter_id", chapters.size() < b.chapters.size() ? b.chapters.get(chapters.size()).id : 0,
                    "badge_text", b.label, "recommend_text", "Because you read " + from.name, "chapters", chapters,
                    "book_score", (float) b.score, "total_pv", String.valueOf(b.readNum));
        });

        srv.on("v1/book.show", r -> {
            State.Book b = st.book(r.integer("book_id"));
            return st.bookJson(r.base, b, r.user());
        });

        srv.on("v1/book.batch", r -> {
            List<Object> out = new ArrayList<>();
            Object ids = r.body().get("book_id");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    State.Book b = st.books.get(((Number) id).intValue());
                    if (b != null) out.add(st.bookJson(r.base, b, null));
                }
            }
            return out;
        });

        srv.on("v1/book.free_info", r -> {
            st.book(r.integer("book_id"));
            // No book of the seed is on a free-reading offer: free_status 0.
            return o("free_status", 0, "end_time", 0L, "remain_time", 0L, "prompt", "");
        });

        srv.on("v1/book.user_score", r -> {
            State.Book b = st.book(r.integer("book_id"));
            State.User u = r.user();
            int[] s = u == null ? null : b.scores.get(u.id);
            return o("is_score", s != null, "score_target", b.id, "score_time", s == null ? 0L : (long) s[3],
                    "score", o("translation_quality", s == null ? 0 : s[0], "story_development", s == null ? 0 : s[1],
                            "story_theme", s == null ? 0 : s[2]));
        });

        srv.on("v1/score.post", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("score_target"));
            int tq = r.integer("translation_quality"), sd = r.integer("story_development");
            // The app rates the story alone and sends translation_quality 0.
            if (tq < 0 || tq > 5 || sd < 1 || sd > 5) throw new BackendServer.ApiError(400, 400, "Scores go from 1 to 5");
            b.scores.put(u.id, new int[]{tq, sd, 0, (int) State.now()});
            double sum = 0;
            for (int[] s : b.scores.values()) sum += s[0] == 0 ? s[1] : (s[0] + s[1]) / 2.0;
            // The seed score counts as ten earlier votes.
            b.score = Math.round((b.score * 10 + sum) / (10 + b.scores.size()) * 10) / 10.0;
            return o("code", 0, "desc", "Thanks for rating", "message", "");
        });

        srv.on("v1/book.getBookInfoByBookLastPage", r -> {
            State.Book b = st.book(r.integer("book_id"));
            State.User u = r.user();
            return o("code", 0, "data", o("user_id", b.authorId, "follow_status", u != null && u.follows.contains(b.authorId) ? 1 : 0,
                    "book_id", b.id, "is_original_book", 1), "desc", "");
        });

        srv.on("v1/book.extention", r -> {
            State.Book b = st.book(r.integer("book_id"));
            boolean isNew = State.now() - b.created < 30L * 86400;
            int rewards = 0;
            for (Map<String, Object> g : st.gifts) if (i(g, "book_id") == b.id) rewards++;
            return o("is_new_book", isNew, "new_book_limit_time", isNew ? b.created + 30L * 86400 : 0L,
                    "vote_number", b.scores.size(), "fuzzy_vote_number", String.valueOf(b.scores.size()),
                    "reward_num", rewards, "fuzzy_reward_num", String.valueOf(rewards), "book_month_ticket", "0");
        });

        srv.on("v1/user.follow_author", r -> {
            State.User u = r.need();
            int author = r.integer("author_user_id");
            if (!st.authors.containsKey(author)) throw new BackendServer.ApiError(404, 404, "No such author");
            if (r.integer("status", 1) == 1) u.follows.add(author);
            else u.follows.remove(author);
            return o("code", 0, "desc", u.follows.contains(author) ? "Followed" : "Unfollowed", "message", "");
        });

        srv.on("v1/share.info", r -> {
            int type = r.integer("share_type", 1);
            int target = r.integer("target_id", 0);
            State.Book b = st.books.get(target);
            if (b == null) {
                return o("content", "Stories worth staying up for.", "img", "", "link", r.base + "/", "title", "Reader");
            }
            return o("content", State.shortIntro(b), "img", State.coverUrl(r.base, b),
                    "link", r.base + "/book/" + b.id + "?share_type=" + type, "title", b.name);
        });

        // ---- search (remote.SearchApi; fields of SearchModel and
        // SearchByBookNameModel, read from the JSON body or the query alike) ----
        BackendServer.Route searchBook = r -> {
            String keyword = r.str("keyword", "");
            State.User u = r.user();
            if (!keyword.isBlank()) {
                st.searches.add(o("keyword", keyword.trim().toLowerCase(java.util.Locale.ROOT), "user_id", u == null ? 0 : u.id, "time", State.now()));
            }
            int section = st.section(r.str("section", ""));
            int genre = r.integer("class_id", r.integer("subclass_id", r.integer("group_id", 0)));
            String tag = r.str("book_tag", "");
            int status = r.integer("status", 0);
            String vip = r.str("is_vip_book", "");
            List<State.Book> base = keyword.isBlank() ? st.select(b -> true, "score") : st.search(keyword);
            List<State.Book> all = new ArrayList<>();
            for (State.Book b : base) {
                if (section != 0 && b.section != section) continue;
                if (genre != 0 && b.genre != genre && !b.tags.contains(genre)) continue;
                if (!tag.isEmpty() && b.tags.stream().noneMatch(t -> tag.equalsIgnoreCase(st.tags.get(t)))) continue;
                if (status != 0 && b.status != status) continue;
                boolean paid = b.chapters.stream().anyMatch(c -> c.vip == 1);
                if (vip.equals("1") && !paid || vip.equals("0") && paid) continue;
                all.add(b);
            }
            String order = r.str("order", "");
            if (!order.isEmpty() && !order.equals("0")) {
                all.sort(State.order(order.equals("1") || order.equals("read_num") ? "read_num"
                        : order.equals("2") || order.equals("updated") ? "updated"
                        : order.equals("3") || order.equals("created") ? "created" : "score"));
            }
            return searchPage(st, r, all);
        };
        srv.on("v1/search.index", searchBook);
        srv.on("v1/search.book_name", r -> {
            String name = r.str("book_name", "").trim().toLowerCase(java.util.Locale.ROOT);
            int section = st.section(r.str("section", ""));
            List<State.Book> all = st.select(b -> !name.isEmpty() && b.name.toLowerCase(java.util.Locale.ROOT).contains(name)
                    && (section == 0 || b.section == section), "score");
            return searchPage(st, r, all);
        });
        srv.on("v1/search.filter", r -> {
            int section = st.section(r.str("section", ""));
            String keyword = r.str("keyword", "");
            List<State.Book> in = keyword.isBlank() ? st.select(b -> true, "score") : st.search(keyword);
            in.removeIf(b -> section != 0 && b.section != section);
            List<Object> tags = new ArrayList<>();
            for (Map.Entry<Integer, String> t : st.tags.entrySet()) {
                long n = in.stream().filter(b -> b.tags.contains(t.getKey())).count();
                if (n > 0) tags.add(o("tag_name", t.getValue(), "book_num", (int) n));
            }
            List<Object> statuses = new ArrayList<>();
            if (in.stream().anyMatch(b -> b.status == 1)) statuses.add(o("status", 1, "status_name", "Ongoing"));
            if (in.stream().anyMatch(b -> b.status == 2)) statuses.add(o("status", 2, "status_name", "Completed"));
            List<Object> sorts = List.of(o("id", 1, "code", "read_num", "name", "Popular"), o("id", 2, "code", "updated", "name", "Updated"),
                    o("id", 3, "code", "created", "name", "Newest"), o("id", 4, "code", "score", "name", "Top rated"));
            List<Object> vip = new ArrayList<>();
            if (in.stream().anyMatch(b -> b.chapters.stream().noneMatch(c -> c.vip == 1))) vip.add(o("vip_book", 0, "value_name", "Free"));
            if (in.stream().anyMatch(b -> b.chapters.stream().anyMatch(c -> c.vip == 1))) vip.add(o("vip_book", 1, "value_name", "Paid"));
            return o("book_tags", tags, "book_status", statuses, "book_filter", sorts, "is_vip_book", vip);
        });
        srv.on("v1/search.hot_book", r -> {
            int section = st.section(r.str("section", ""));
            List<State.Book> list = st.select(b -> section == 0 || b.section == section, "read_num");
            List<Object> books = new ArrayList<>();
            for (State.Book b : State.page(list, 0, r.integer("limit", 6))) books.add(searchBookJson(st, r.base, b));
            return o("pos_id", 1, "title", "Trending searches", "books", books);
        });
        srv.on("v1/search.hot_words", r -> {
            // Words searched here most, then the seed's list.
            Map<String, Long> counts = st.searches.stream().collect(Collectors.groupingBy(m -> State.s(m, "keyword"), Collectors.counting()));
            List<String> words = counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            @SuppressWarnings("unchecked") List<String> seedWords = (List<String>) st.seed.getOrDefault("hot_words", List.of());
            for (String w : seedWords) if (!words.contains(w)) words.add(w);
            return o("words", words);
        });
    }

    /**
     * PaginationModel of SearchBookModel. The offset counts pages of limit books (the search results count
     * them up, the genre and tag lists send back next_offset); next_offset -1 only for a page past the end.
     */
    private static Object searchPage(State st, BackendServer.Req r, List<State.Book> all) {
        int offset = r.integer("offset", 0);
        int limit = r.integer("limit", 20);
        List<State.Book> p = State.page(all, offset * limit, limit);
        List<Object> data = new ArrayList<>();
        for (State.Book b : p) data.add(searchBookJson(st, r.base, b));
        return o("data", data, "total", all.size(), "next_offset", p.isEmpty() ? -1 : offset + 1);
    }

    static Map<String, Object> searchBookJson(State st, String base, State.Book b) {
        Map<String, Object> m = st.bookJson(base, b, null);
        return o("book_id", b.id, "section_id", b.section, "book_name", b.name, "author_name", m.get("author_name"),
                "book_label", b.label, "book_intro", b.intro, "book_words", m.get("book_words"), "book_status", b.status,
                "book_tags", m.get("book_tags"), "book_addon_icon", "", "class_name", m.get("class_name"),
                "subclass_name", m.get("subclass_name"), "book_cover", m.get("book_cover"), "book_score", (float) b.score,
                "total_pv", String.valueOf(b.readNum), "vip_book_label", 0);
    }

    static boolean matchesChannel(State.Book b, String channel) {
        Integer genre = channelGenre(channel);
        return genre == null || genre == b.genre;
    }

    /** A channel is a genre: its id is the genre's ("g" before it is read too); "all" or none is every genre. */
    static Integer channelGenre(String channel) {
        String id = channel == null ? "" : channel.startsWith("g") ? channel.substring(1) : channel;
        return id.matches("\\d+") ? Integer.valueOf(id) : null;
    }

    static Map<String, Object> section(State st, int posId) {
        for (Map<String, Object> sec : st.list("store_sections")) if (i(sec, "pos_id") == posId) return sec;
        throw new BackendServer.ApiError(404, 404, "No such store section");
    }

    /** A StoreRecommendModel built from a store_sections entry of the seed. */
    static Map<String, Object> storeSection(State st, BackendServer.Req r, Map<String, Object> sec, int section, Integer genre, int limit) {
        int status = i(sec, "status");
        List<State.Book> list = st.select(b -> (section == 0 || b.section == section) && (genre == null || b.genre == genre)
                && (status == 0 || b.status == status), String.valueOf(sec.get("sort")));
        List<State.Book> shown = State.page(list, 0, limit);
        return o("name", sec.get("name"), "title", sec.get("name"), "books", st.booksJson(r.base, shown, null),
                "type", i(sec, "type"), "limit_time", 0L, "pos_id", i(sec, "pos_id"), "action_name", list.size() > shown.size() ? "More" : "",
                "action", list.size() > shown.size() ? "ficcaopop://store/more?tj_id=" + i(sec, "pos_id") : "",
                "show_type", "0", "show_num", shown.size(), "total_num", list.size(), "pos_name", String.valueOf(sec.get("sort")));
    }
}
