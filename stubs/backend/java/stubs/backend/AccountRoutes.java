// Stand-in for the app's backend: accounts and sessions (visitor, email code and third-party token
// login), profile, bindings, device and push registration, app configuration and pop-ups.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.backend.State.i;
import static stubs.backend.State.o;
import static stubs.backend.State.s;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/user.auto_register", r -> {
            Map<String, Object> body = r.body();
            String device = s(body, "device_id");
            if (device.isEmpty()) device = r.device == null ? "" : r.device;
            if (device.isEmpty()) throw new BackendServer.ApiError(400, 400, "device_id is required");
            Integer id = st.visitorByDevice.get(device);
            State.User u = id == null ? null : st.users.get(id);
            if (u == null) {
                u = st.newUser(1, "");
                u.deviceId = device;
                st.visitorByDevice.put(device, u.id);
            }
            return st.auth(r.base, u, st.session(u));
        });

        srv.on("v1/user.send_email", r -> {
            String email = email(r.str("email"));
            String type = r.str("send_type", "");
            // send_type: "login" (any address: a new one makes an account), "bind" / "reset_email" (an
            // address no other account has), "reset_pass" / "retrieve_pass" (an address an account has).
            Integer owner = st.byEmail.get(email);
            if (owner == null && (type.equals("reset_pass") || type.equals("retrieve_pass"))) {
                throw new BackendServer.ApiError(400, State.EMAIL_NOT_BOUND, "This email is not bound to any account");
            }
            if (owner != null && (type.equals("bind") || type.equals("reset_email"))) {
                State.User u = r.user();
                if (u == null || owner != u.id) throw new BackendServer.ApiError(400, 9067, "This email belongs to another account");
            }
            String code = st.newCode();
            st.emailCodes.put(email, code);
            // There is no mail here: the code goes to the server's log (and BackendServer.lastEmailCode).
            System.out.println("[backend] email code for " + email + " (" + type + "): " + code);
            return o("code", 0, "desc", "A code was sent to " + email, "message", "");
        });

        srv.on("v1/user.check_emailcode", r -> {
            checkCode(st, r.str("email"), r.str("email_code"), State.EMAIL_CODE_WRONG, false);
            return o("code", 0, "desc", "Code accepted", "message", "");
        });

        srv.on("v1/user.emailCodeLogin", r -> {
            String email = email(r.str("email"));
            checkCode(st, email, r.str("email_code"), State.EMAIL_CODE_WRONG, true);
            State.User u = byEmailOrNew(st, r, email);
            return st.auth(r.base, u, st.session(u));
        });

        srv.on("v1/user.email_set_pass", r -> {
            String email = email(r.str("email"));
            String password = r.str("password");
            if (password.length() < 6) throw new BackendServer.ApiError(400, 400, "The password needs at least 6 characters");
            checkCode(st, email, r.str("email_code"), State.SET_CODE_WRONG, true);
            State.User u = byEmailOrNew(st, r, email);
            u.password = password;
            return st.auth(r.base, u, st.session(u));
        });

        srv.on("v1/user.set_email", r -> {
            State.User u = r.need();
            String email = email(r.str("user_email"));
            Integer owner = st.byEmail.get(email);
            if (owner != null && owner != u.id) throw new BackendServer.ApiError(400, 9067, "This email belongs to another account");
            checkCode(st, email, r.str("email_code"), State.SET_CODE_WRONG, true);
            if (!u.email.isEmpty()) st.byEmail.remove(u.email);
            u.email = email;
            upgrade(st, u);
            st.byEmail.put(email, u.id);
            st.progress(u, "email", 1);
            return o("code", 0, "desc", "Email bound", "message", "");
        });

        srv.on("v1/user.sns", r -> {
            String platform = r.str("sns_platform");
            String id = snsId(r);
            Integer uid = st.bySns.get(platform + ":" + id);
            State.User u = uid == null ? null : st.users.get(uid);
            if (u == null) {
                // auto_register=0 asks only to sign in an existing binding.
                if ("0".equals(r.str("auto_register", "1"))) {
                    throw new BackendServer.ApiError(400, 9070, "No account is bound to this " + platform + " login");
                }
                State.User current = r.user();
                u = current != null && current.identity == 1 ? current : st.newUser(2, "");
                upgrade(st, u);
                u.sns.put(platform, id);
                st.bySns.put(platform + ":" + id, u.id);
            }
            return st.auth(r.base, u, st.session(u));
        });

        srv.on("v1/user.bindsns", r -> {
            State.User u = r.need();
            String platform = r.str("sns_platform");
            String id = snsId(r);
            Integer owner = st.bySns.get(platform + ":" + id);
            if (owner != null && owner != u.id) throw new BackendServer.ApiError(400, 9068, "This account is bound to another user");
            String old = u.sns.put(platform, id);
            if (old != null) st.bySns.remove(platform + ":" + old);
            st.bySns.put(platform + ":" + id, u.id);
            upgrade(st, u);
            return o("code", 0, "desc", "Bound", "message", "");
        });

        srv.on("v1/user.snscancel", r -> {
            State.User u = r.need();
            String platform = s(r.body(), "sns_platform");
            String old = u.sns.remove(platform);
            if (old == null) throw new BackendServer.ApiError(400, 400, "Nothing is bound for " + platform);
            st.bySns.remove(platform + ":" + old);
            return o("code", 0, "desc", "Unbound", "message", "");
        });

        srv.on("v1/user.snsdetail", r -> {
            State.User u = r.need();
            List<Object> accounts = new ArrayList<>();
            for (Map.Entry<String, String> e : u.sns.entrySet()) {
                accounts.add(o("other_user_nick", u.nick, "other_site", e.getKey()));
            }
            return o("accounts", accounts);
        });

        srv.on("v1/user.info", r -> st.userJson(r.base, r.need()));

        srv.on("v1/user.setUserLang", r -> {
            State.User u = r.need();
            u.lang = r.str("lang", "");
            return o("code", 0, "desc", "", "message", "");
        });

        srv.on("v1/user.nick", r -> {
            State.User u = r.need();
            String nick = r.str("nickname").trim();
            if (nick.isEmpty() || nick.length() > 30) throw new BackendServer.ApiError(400, 400, "A nickname has 1 to 30 characters");
            u.nick = nick;
            return o("code", 0, "desc", "Nickname saved", "message", "");
        });

        srv.on("v1/user.upload_avatar", r -> {
            State.User u = r.need();
            if (r.files.isEmpty()) throw new BackendServer.ApiError(400, 400, "No image was sent");
            String part = r.files.keySet().iterator().next();
            u.avatarBytes = r.files.get(part);
            u.avatarType = r.fileTypes.get(part);
            u.avatar = r.base + "/avatars/" + u.id + ".img?v=" + State.now();
            return o("code", 0, "desc", "Avatar saved", "data", o("avatar_url", u.avatar));
        });

        srv.on("v1/user.bind_device_number", r -> {
            State.User u = r.need();
            String device = r.str("new-device-uuid");
            u.deviceId = device;
            if (u.identity == 1) st.visitorByDevice.put(device, u.id);
            return o("status", true, "token", st.session(u));
        });

        srv.on("v1/firebase.upload_id", r -> {
            State.User u = r.user();
            if (u != null) u.pushId = r.str("push_id", "");
            return o("code", 0, "desc", "", "message", "");
        });

        srv.on("v1/report.app_id", r -> {
            State.User u = r.user();
            if (u != null) {
                for (String k : new String[]{"gaid", "oaid", "distinct_id", "from_channel"}) u.attribution.put(k, r.str(k, ""));
            }
            return o("code", 0, "desc", "", "message", "");
        });

        srv.on("v1/report.ad_convert", r -> {
            State.User u = r.user();
            if (u != null) for (Map.Entry<String, Object> e : r.body().entrySet()) u.attribution.put(e.getKey(), String.valueOf(e.getValue()));
            return o("code", 0, "desc", "");
        });

        srv.on("v1/notification.usercenter", r -> {
            State.User u = r.need();
            int unread = 0;
            for (Map<String, Object> m : u.messages) if (i(m, "status") == 0) unread++;
            boolean newReply = false;
            for (Map<String, Object> f : st.feedback) {
                if (i(f, "user_id") == u.id && Boolean.TRUE.equals(f.get("has_new_reply"))) newReply = true;
            }
            boolean canSign = !u.signDates.contains(State.today());
            return o("pay", o("show", false, "message", "", "multiparty", false, "unread_num", 0),
                    "feedback", o("show", newReply, "message", "", "multiparty", false, "unread_num", newReply ? 1 : 0),
                    "task_daily", o("show", canSign, "message", canSign ? "Check in today" : "", "multiparty", false, "unread_num", canSign ? 1 : 0),
                    "message_center", o("show", unread > 0, "message", "", "multiparty", false, "unread_num", unread),
                    "event_center", o("show", false, "message", "", "multiparty", false, "unread_num", 0),
                    "prize_center", o("show", false, "message", "", "multiparty", false, "unread_num", 0));
        });

        srv.on("v1/user.userCenterMotionMenu", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.list("menus")) {
                out.add(o("deep_link", s(m, "deep_link"), "icon", "", "id", i(m, "id"), "title", s(m, "title"),
                        "position", s(m, "position"), "show_type", 0, "show_value", "", "show_color", ""));
            }
            return out;
        });

        srv.on("v1/version.update_tips", r -> {
            @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) st.seed.getOrDefault("app_version", o());
            return o("content", s(v, "content"), "download_url", s(v, "download_url"), "forced_update", 0,
                    "site_name", "", "title", s(v, "title"), "update_version", 0, "version", s(v, "version"),
                    "version_code", i(v, "version_code"), "index_default_position_test", false);
        });

        srv.on("v1/ads.config", r -> o("update_time", State.now(), "ads", st.list("ads")));

        // The per-page ad configs (AdsDataRepository.fetchAdsConfig), keyed by ad page.
        srv.on("v1/advertis.config", r -> {
            Map<String, Object> byPage = new LinkedHashMap<>();
            for (Map<String, Object> p : st.list("ad_pages")) byPage.put(s(p, "advertis_page"), p);
            return o("update_time", State.now(), "list", byPage);
        });

        srv.on("v1/popup.adsense", r -> {
            int position = r.integer("pop_position", 0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.list("popups")) {
                if (position != 0 && i(p, "pop_position") != position) continue;
                if (!live(p)) continue;
                out.add(o("id", i(p, "id"), "title", s(p, "title"), "desc", s(p, "desc"), "url", s(p, "url"),
                        "group_id", 0, "start_time", State.day(s(p, "start")), "end_time", State.day(s(p, "end")),
                        "update_time", 0f, "pop_position", i(p, "pop_position"), "pop_type", 0, "pop_relation_id", 0,
                        "image", "", "type", 0, "event_id", ""));
            }
            return o("data", out, "total", out.size());
        });

        srv.on("v1/popup.list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.list("popups")) {
                if (!live(p)) continue;
                out.add(o("id", i(p, "id"), "title", s(p, "title"), "desc", s(p, "desc"), "image", "", "url", s(p, "url"),
                        "start_time", State.day(s(p, "start")), "end_time", State.day(s(p, "end")),
                        "pop_position", i(p, "pop_position"), "icon", "", "displayTime", 0L));
            }
            return o("list", out, "total", out.size());
        });

        srv.on("/v1/system.warn", r -> {
            // A system notice is whatever pop-up of position 0 is live; none means an empty one.
            for (Map<String, Object> p : st.list("popups")) {
                if (i(p, "pop_position") == 0 && live(p)) {
                    return o("id", i(p, "id"), "title", s(p, "title"), "desc", s(p, "desc"), "url", s(p, "url"));
                }
            }
            return o();
        });

        // ---- reading preferences (gb.ApiService) ----
        srv.on("v1/prefer.save", r -> {
            // PrefersModel: select_type, section, select [{tag_value, tag_type}]
            State.User u = r.need();
            Object select = r.body().get("select");
            u.prefers.clear();
            if (select instanceof List) {
                for (Object item : (List<?>) select) {
                    String value = item instanceof Map ? String.valueOf(((Map<?, ?>) item).get("tag_value")) : "";
                    try {
                        u.prefers.add(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        // a tag value that isn't an id names a tag
                        st.tags.forEach((id, name) -> {
                            if (name.equalsIgnoreCase(value)) u.prefers.add(id);
                        });
                    }
                }
            }
            return o("code", 0, "desc", "Saved", "message", "");
        });
        srv.on("v1/prefer.reading_list", r -> {
            // SectionsModel {section_ids} -> ReadingPrefersModel {list [{class_id, class_name, is_checked}]}
            State.User u = r.user();
            List<Integer> wanted = new ArrayList<>();
            Object ids = r.body().get("section_ids");
            if (ids instanceof List) for (Object id : (List<?>) ids) wanted.add(st.section(String.valueOf(((Number) id).intValue())));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : st.genres.values()) {
                if (!wanted.isEmpty() && !wanted.contains(0) && !wanted.contains(i(g, "section"))) continue;
                list.add(o("class_id", i(g, "id"), "class_name", g.get("name"),
                        "is_checked", u != null && u.readingPrefers.containsKey(String.valueOf(i(g, "id"))) ? 1 : 0));
            }
            return o("list", list);
        });
        srv.on("v1/prefer.reading_save", r -> {
            // ReadPrefersModel {class_ids}
            State.User u = r.need();
            u.readingPrefers.clear();
            Object ids = r.body().get("class_ids");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    int genre = ((Number) id).intValue();
                    if (!st.genres.containsKey(genre)) throw new BackendServer.ApiError(400, 400, "Unknown genre " + genre);
                    u.readingPrefers.put(String.valueOf(genre), true);
                }
            }
            return o("code", 0, "desc", "Saved", "message", "");
        });

        // ---- user-action pop-ups (service.UserActionApi) ----
        srv.on("v1/user_action.page", r -> {
            String position = r.str("pop_position", "");
            Map<String, Object> out = new java.util.LinkedHashMap<>();
            for (Map<String, Object> p : st.list("popups")) {
                if (live(p) && (position.isEmpty() || position.equals(String.valueOf(i(p, "pop_position"))))) {
                    out.put(String.valueOf(i(p, "id")), actionDetail(st, r, p));
                }
            }
            return out;
        });
        srv.on("v1/user_action.dialog", r -> {
            Map<String, Object> pops = new java.util.LinkedHashMap<>();
            long expire = 0;
            for (Map<String, Object> p : st.list("popups")) {
                if (!live(p)) continue;
                // Keyed by the page that shows it and, inside, by the user action (ActionDialogDelegateFragment).
                String key = p.containsKey("page") ? s(p, "page") : String.valueOf(i(p, "pop_position"));
                @SuppressWarnings("unchecked") Map<String, Object> pop = (Map<String, Object>) pops.computeIfAbsent(key,
                        k -> o("runtime", false, "actions", new java.util.LinkedHashMap<String, Object>()));
                @SuppressWarnings("unchecked") Map<String, Object> actions = (Map<String, Object>) pop.get("actions");
                actions.put(p.containsKey("action") ? s(p, "action") : String.valueOf(i(p, "id")), actionDetail(st, r, p));
                long end = State.day(s(p, "end"));
                expire = expire == 0 ? end : Math.min(expire, end);
            }
            return o("expire_time", expire, "pops", pops);
        });

        // ---- H5 offline packages (app/offline/PackageUpdater): the seed publishes none ----
        srv.on("v1/offline_package.top_resource", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : st.list("h5_packages")) {
                items.add(o("name", s(p, "name"), "url", s(p, "url"), "update_time", i(p, "update_time"), "size", (long) i(p, "size")));
            }
            return o("code", 200, "desc", "", "data", o("enable", items.isEmpty() ? 0 : 1, "items", items));
        });
    }

    /** UserActionPopActionDetailModel for a seed pop-up. */
    static Map<String, Object> actionDetail(State st, BackendServer.Req r, Map<String, Object> p) {
        State.User u = r.user();
        java.util.Set<Integer> shelf = st.shelfBookIds(u);
        List<State.Book> books = st.select(b -> !shelf.contains(b.id), "score");
        return o("id", i(p, "id"), "title", s(p, "title"), "desc", s(p, "desc"), "action", s(p, "url"), "action_name", "Open",
                "start_time", State.day(s(p, "start")), "end_time", State.day(s(p, "end")), "update_time", State.day(s(p, "start")),
                "image", "", "popup_weight", 1, "isLoop", i(p, "is_loop"), "loop_time", 0, "show_type", i(p, "show_type"),
                "books", st.booksJson(r.base, State.page(books, 0, 3), u), "pop_position", String.valueOf(i(p, "pop_position")),
                "action_condition", "", "action_condition_num", "", "event_id", "", "group_id", "");
    }

    /** A visitor that binds a login becomes a registered user; the device then gets a fresh visitor. */
    static void upgrade(State st, State.User u) {
        u.identity = 2;
        st.visitorByDevice.values().removeIf(id -> id == u.id);
    }

    static boolean live(Map<String, Object> p) {
        long now = State.now();
        return State.day(s(p, "start")) <= now && now < State.day(s(p, "end"));
    }

    static String email(String raw) {
        String e = raw.trim().toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendServer.ApiError(400, 9065, "Please enter a valid email address");
        return e;
    }

    static void checkCode(State st, String emailRaw, String code, int wrongCode, boolean consume) {
        String email = email(emailRaw);
        String expected = st.emailCodes.get(email);
        if (expected == null || !expected.equals(code.trim())) {
            throw new BackendServer.ApiError(400, wrongCode, "The verification code is wrong or has expired");
        }
        if (consume) st.emailCodes.remove(email);
    }

    /** The account that owns the address; else the signed-in visitor takes it; else a new account. */
    static State.User byEmailOrNew(State st, BackendServer.Req r, String email) {
        Integer id = st.byEmail.get(email);
        if (id != null) return st.users.get(id);
        State.User current = r.user();
        State.User u = current != null && current.identity == 1 ? current : st.newUser(2, email.substring(0, email.indexOf('@')));
        upgrade(st, u);
        u.email = email;
        st.byEmail.put(email, u.id);
        st.progress(u, "email", 1);
        return u;
    }

    /** The third-party account id: the token the platform gave the app stands for it here (nothing can verify it). */
    static String snsId(BackendServer.Req r) {
        String token = r.str("access_token", r.str("code", r.str("token", "")));
        if (token.isEmpty()) throw new BackendServer.ApiError(400, 400, "A third-party token is required");
        return token;
    }
}
