// Stand-in for the app's backend: comments (list, post, like, report, delete), the message centre,
// feedback threads, chapter complaints (which shield the chapter for the user) and content reports.
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.backend.State.i;
import static stubs.backend.State.o;
import static stubs.backend.State.s;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/comment.list", r -> {
            State.User viewer = r.user();
            int target = r.integer("comment_target");
            String type = r.str("comment_type", "");
            String chapter = r.str("chapter_id", "");
            String paragraph = r.str("what_paragraph", "");
            int limitVote = r.integer("limit_vote", 0);
            List<State.Comment> list = new ArrayList<>();
            for (State.Comment c : st.comments.values()) {
                if (c.deleted || c.target != target || c.parentId != 0) continue;
                if (!type.isEmpty() && c.type != Integer.parseInt(type)) continue;
                if (!chapter.isEmpty() && c.chapterId != Integer.parseInt(chapter)) continue;
                if (!paragraph.isEmpty() && c.paragraph != Integer.parseInt(paragraph)) continue;
                if (c.votes < limitVote) continue;
                // Hidden from whoever reported it, and from everyone once three readers have.
                if (viewer != null && c.reports.contains(viewer.id) || c.reports.size() >= 3) continue;
                list.add(c);
            }
            // order 1 (the app's "liked" sort): most liked first; otherwise newest first. Pinned comments lead either way.
            Comparator<State.Comment> cmp = r.integer("order", 1) == 1
                    ? Comparator.comparingInt((State.Comment c) -> c.votes).reversed().thenComparing(c -> -c.time)
                    : Comparator.comparingLong((State.Comment c) -> -c.time).thenComparing(c -> -c.id);
            list.sort(Comparator.comparingInt((State.Comment c) -> -c.top).thenComparing(cmp));
            int offset = r.integer("offset", 0);
            List<State.Comment> page = State.page(list, offset, r.integer("limit", 20));
            List<Object> data = new ArrayList<>();
            for (State.Comment c : page) data.add(st.commentJson(r.base, c, viewer, true));
            // The app reads a negative next as "nothing here": -1 only for a page past the end.
            int next = page.isEmpty() ? -1 : offset + page.size();
            return o("data", data, "total", list.size(), "next_offset", next, "next_id", String.valueOf(next));
        });

        srv.on("v1/comment.post", r -> {
            State.User u = r.need();
            Map<String, Object> body = r.body();
            String content = s(body, "comment_content").trim();
            if (content.isEmpty()) throw new BackendServer.ApiError(400, 400, "A comment can't be empty");
            if (content.length() > 2000) throw new BackendServer.ApiError(400, 400, "A comment has at most 2000 characters");
            State.Book b = st.book(i(body, "comment_target"));
            int chapterId = i(body, "chapter_id");
            if (chapterId != 0) st.chapter(b.id, chapterId);
            State.Comment c = st.newComment();
            c.userId = u.id;
            c.target = b.id;
            c.type = i(body, "comment_type");
            c.chapterId = chapterId;
            c.paragraph = i(body, "what_paragraph");
            c.content = content;
            st.progress(u, "comment", 1);
            return o("code", 0, "desc", "Comment posted", "data", o("comment_id", String.valueOf(c.id)));
        });

        srv.on("/v1/comment.vote2", r -> {
            State.User u = r.need();
            State.Comment c = comment(st, r.integer("comment_id"));
            String type = r.str("type", "1");
            boolean cancel = type.equals("0") || type.equalsIgnoreCase("cancel") || type.equals("-1");
            if (cancel) {
                if (u.votes.remove(c.id)) c.votes--;
            } else if (u.votes.add(c.id)) {
                c.votes++;
                State.User author = st.users.get(c.userId);
                if (author != null && author.id != u.id) st.message(author, 3, "New like", u.nick + " liked your comment.");
            }
            return o("code", 0, "desc", cancel ? "Like removed" : "Liked", "message", String.valueOf(c.votes));
        });

        srv.on("v1/comment.del", r -> {
            State.User u = r.need();
            State.Comment c = comment(st, r.integer("comment_id"));
            if (c.userId != u.id) throw new BackendServer.ApiError(403, 403, "You can only delete your own comments");
            c.deleted = true;
            for (State.Comment reply : st.comments.values()) if (reply.parentId == c.id) reply.deleted = true;
            return o("code", 0, "desc", "Comment deleted", "message", "");
        });

        srv.on("v1/comment.complaint_save", r -> {
            State.User u = r.need();
            State.Comment c = comment(st, r.integer("comment_id"));
            if (!c.reports.contains(u.id)) c.reports.add(u.id);
            st.reports.add(o("kind", "comment", "user_id", u.id, "comment_id", c.id, "complaint_type", r.integer("complaint_type", 0),
                    "time", State.now()));
            // The app reads the reply as ComplaintChapterModel: data tells how many readers reported
            // the comment, and that it is now hidden (shielded) from this one.
            return o("code", 0, "desc", "Thanks, we will look into it",
                    "data", o("number", c.reports.size(), "is_shield", 1, "status", true));
        });

        srv.on("/v1/comment.whatParagraph", r -> {
            int target = r.integer("comment_target");
            int chapter = r.integer("chapter_id");
            Map<String, Integer> counts = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
            for (State.Comment c : st.comments.values()) {
                if (c.deleted || c.target != target || c.chapterId != chapter || c.paragraph <= 0 || c.parentId != 0) continue;
                counts.merge(String.valueOf(c.paragraph), 1, Integer::sum);
            }
            return new LinkedHashMap<>(counts);
        });

        // ---- message centre ----
        srv.on("v1/messagecenter.listByType", r -> {
            State.User u = r.need();
            int type = r.integer("type", 0);
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : st.list("message_types")) {
                int unread = 0;
                for (Map<String, Object> m : u.messages) if (i(m, "type") == i(t, "type") && i(m, "status") == 0) unread++;
                types.add(o("type", i(t, "type"), "name", s(t, "name"), "show", true, "unread_num", unread,
                        "checked", i(t, "type") == type ? 1 : 0));
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : u.messages) if (type == 0 || i(m, "type") == type) all.add(m);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> m : State.page(all, r.integer("offset", 0), r.integer("limit", 20))) {
                page.add(new LinkedHashMap<>(m));
                m.put("status", 1); // read once listed
            }
            return o("type_list", types, "list", page);
        });

        srv.on("v1/messagecenter.batchDelete", r -> {
            State.User u = r.need();
            Object ids = r.body().get("message_ids");
            int n = 0;
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    int mid = ((Number) id).intValue();
                    if (u.messages.removeIf(m -> i(m, "id") == mid)) n++;
                }
            }
            return o("code", 0, "desc", n + " deleted", "message", "");
        });

        // ---- feedback ----
        srv.on("v1/feedback.add", r -> {
            State.User u = r.need();
            String content = r.str("feed_content", "").trim();
            if (content.isEmpty()) throw new BackendServer.ApiError(400, 400, "Please describe the problem");
            int parent = r.integer("parent_id", 0);
            if (parent != 0 && feed(st, parent, u) == null) throw new BackendServer.ApiError(404, 404, "No such feedback");
            int id = st.nextFeedId();
            List<String> images = new ArrayList<>();
            int n = 0;
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String key = id + "-" + (n++);
                st.feedbackImages.put(key, f.getValue());
                images.add(r.base + "/feedback-images/" + key);
            }
            st.feedback.add(o("feed_id", id, "user_id", u.id, "user_nick", u.nick, "user_avatar", u.avatar, "feed_content", content,
                    "feed_pubtime", java.time.Instant.ofEpochSecond(State.now()).toString(), "feed_timeseconds", State.now(),
                    "feed_type", r.integer("feed_class", 0), "feed_type_content", r.str("system", ""), "feed_images", images,
                    "reply_num", 0, "has_new_reply", false, "parent_id", parent));
            if (parent != 0) {
                Map<String, Object> root = feed(st, parent, u);
                root.put("reply_num", i(root, "reply_num") + 1);
            }
            return o("code", 0, "desc", "Thanks for your feedback", "message", "");
        });

        srv.on("v1/feedback.my_feedback_list", r -> {
            State.User u = r.need();
            // The app asks for the next page with the last row's feed id as offset (0 for the first page).
            int before = r.integer("offset", 0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : st.feedback) {
                if (i(f, "user_id") == u.id && i(f, "parent_id") == 0 && (before == 0 || i(f, "feed_id") < before)) out.add(0, feedJson(f));
            }
            return State.page(out, 0, r.integer("limit", 20));
        });

        srv.on("v1/feedback.detail", r -> {
            State.User u = r.need();
            int id = r.integer("feed_id");
            Map<String, Object> root = feed(st, id, u);
            if (root == null) throw new BackendServer.ApiError(404, 404, "No such feedback");
            root.put("has_new_reply", false);
            List<Object> out = new ArrayList<>();
            out.add(o("reply", null, "user_feed", feedJson(root)));
            for (Map<String, Object> f : st.feedback) if (i(f, "parent_id") == id) out.add(o("reply", null, "user_feed", feedJson(f)));
            return out;
        });

        srv.on("v1/feedback.add_chapter_error", r -> {
            State.User u = r.need();
            Map<String, Object> report = new LinkedHashMap<>(r.body());
            report.put("kind", "chapter_error");
            report.put("user_id", u.id);
            report.put("time", State.now());
            st.reports.add(report);
            return o("code", 0, "desc", "Thanks, we will fix it", "message", "");
        });

        // ---- complaints and reports ----
        srv.on("v1/complaint.submit_save", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("book_id"));
            State.Chapter c = st.chapter(b.id, r.integer("chapter_id"));
            u.shielded.computeIfAbsent(b.id, k -> new java.util.LinkedHashSet<>()).add(c.id);
            st.reports.add(o("kind", "chapter", "user_id", u.id, "book_id", b.id, "chapter_id", c.id,
                    "complaint_type", r.integer("complaint_type", 0), "time", State.now()));
            return o("code", 0, "desc", "Thanks, this chapter is hidden for you while we check it",
                    "data", o("number", u.shielded.get(b.id).size(), "is_shield", 1, "status", true));
        });

        srv.on("v1/complaint.user_shield_list", r -> {
            State.User u = r.need();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> e : u.shielded.entrySet()) {
                out.add(o("book_id", e.getKey(), "chapter_ids", new ArrayList<>(e.getValue())));
            }
            return o("shield_list", out);
        });

        srv.on("v1/report.error_submit", r -> {
            State.User u = r.user();
            st.reports.add(o("kind", "web_error", "user_id", u == null ? 0 : u.id, "content", r.str("content", ""),
                    "page_url", r.str("page_url", ""), "images", r.files.size(), "time", State.now()));
            return o("code", 0, "desc", "Thanks for the report", "message", "");
        });

        srv.on("v1/report.book_content", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("book_id"));
            int chapter = r.integer("chapter_id", 0);
            if (chapter != 0) st.chapter(b.id, chapter);
            st.reports.add(o("kind", "book_content", "user_id", u.id, "book_id", b.id, "chapter_id", chapter,
                    "type", r.str("type", ""), "time", State.now()));
            return o("code", 0, "desc", "Thanks for the report", "message", "");
        });

        srv.on("v1/report.tortBookUrl", r -> {
            State.Book b = st.book(r.integer("book_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> opt : st.list("report_options")) {
                out.add(o("title", s(opt, "title"), "intro", s(opt, "intro"), "type", s(opt, "type"),
                        "url", r.base + "/report?book_id=" + b.id + "&type=" + s(opt, "type")));
            }
            return out;
        });
    }

    static State.Comment comment(State st, int id) {
        State.Comment c = st.comments.get(id);
        if (c == null || c.deleted) throw new BackendServer.ApiError(404, 404, "This comment does not exist");
        return c;
    }

    static Map<String, Object> feed(State st, int id, State.User u) {
        for (Map<String, Object> f : st.feedback) if (i(f, "feed_id") == id && i(f, "user_id") == u.id) return f;
        return null;
    }

    static Map<String, Object> feedJson(Map<String, Object> f) {
        Map<String, Object> m = new LinkedHashMap<>(f);
        m.remove("parent_id");
        return m;
    }
}
