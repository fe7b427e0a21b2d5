// Stand-in for the app's backend: wallet, products, orders (created unpaid; paid only by a purchase that
// names the order and its product, which the billing stand-in never gives outside a test), spending
// records, VIP status and gifts to books.
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.State.i;
import static stubs.backend.State.o;
import static stubs.backend.State.s;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/user.surplus", r -> st.balanceJson(r.need()));

        srv.on("v1/month_ticket.user_balance", r -> o("month_ticket_number", r.need().monthTickets));

        srv.on("v1/myvip.detail", r -> {
            State.User u = r.need();
            boolean open = State.vip(u);
            // A membership starts only with a verified purchase, which the billing stand-in never gives.
            return o("desc", open ? "Member" : "Not a member", "is_open", open, "expiry_time", u.vipExpiry,
                    "is_auto_subscribe", 0, "product_id", "", "purchase_token", "", "platform", "", "member_h5", "",
                    "member_privilege_h5", "", "member_desc", "", "vip_type", 0, "is_has_active", false, "subscript", "",
                    "vip_paused_status", 0, "paused_auto_resume_time", 0L, "vip_level", open ? 1 : 0);
        });

        srv.on("v1/charge.list", r -> {
            State.User u = r.user();
            return o("data", products(st, u), "banner", null);
        });

        srv.on("v1/charge.info_by_product_id", r -> {
            String id = r.str("product_id");
            for (Map<String, Object> p : products(st, r.user())) if (id.equals(p.get("id"))) return p;
            Map<String, Object> offer = offerProduct(st);
            if (offer != null && id.equals(s(offer, "id"))) return productJson(offer, false, false);
            throw new BackendServer.ApiError(404, 404, "No such product");
        });

        srv.on("v1/charge.channel_pay_list", r -> {
            State.User u = r.user();
            List<Object> channels = new ArrayList<>();
            for (Map<String, Object> c : st.list("pay_channels")) {
                channels.add(o("badge_color", "", "badge_text", "", "channel_code", s(c, "code"), "channel_id", i(c, "id"),
                        "channel_name", s(c, "name"), "channel_scale", 100, "currency_code", s(c, "currency"),
                        "payment_type", s(c, "payment_type"), "payment_logo", "", "country_code", r.str("country_code", ""), "opc_id", i(c, "id")));
            }
            return o("channel_list", channels, "charge_list", products(st, u), "is_review", false, "user_prize_number", 0);
        });

        srv.on("v1/charge.toStayPopup", r -> {
            State.User u = r.need();
            // The seed's retention offer (a product for less), made to a user who hasn't topped up yet.
            @SuppressWarnings("unchecked") Map<String, Object> offer = (Map<String, Object>) st.seed.get("stay_offer");
            boolean paidBefore = st.orders.values().stream().anyMatch(ord -> i(ord, "user_id") == u.id && i(ord, "order_status") == 1);
            if (offer == null || paidBefore) return o("charge_info", null, "content", "", "is_show", false, "title", "");
            Map<String, Object> p = product(st, s(offer, "product_id"));
            return o("charge_info", o("badge_color", "", "badge_text", s(offer, "badge_text"), "coin_num", i(offer, "coin"), "id", s(offer, "sku"),
                    "name", s(offerProduct(st), "name"), "original_price", i(p, "price_cents"), "premium", s(offer, "badge_text"),
                    "premium_num", i(offer, "premium"), "priceValue", i(offer, "price_cents"), "prize", "", "currency", s(p, "currency"),
                    "to_stay_recharge_id", i(offer, "id"), "original_coin_num", i(p, "coin"), "original_premium_num", i(p, "premium"),
                    "original_vip_premium_num", 0),
                    "content", s(offer, "content"), "is_show", true, "title", s(offer, "title"));
        });

        srv.on("v1/order.create", r -> {
            State.User u = r.need();
            Map<String, Object> p = product(st, r.str("product_id"));
            String channel = r.str("channel_code");
            boolean known = st.list("pay_channels").stream().anyMatch(c -> channel.equals(s(c, "code")));
            if (!known) throw new BackendServer.ApiError(400, 400, "Unknown payment channel " + channel);
            // The retention offer is for a user who hasn't topped up yet, as charge.toStayPopup offers it.
            @SuppressWarnings("unchecked") Map<String, Object> offer = (Map<String, Object>) st.seed.getOrDefault("stay_offer", Map.of());
            boolean paidBefore = st.orders.values().stream().anyMatch(ord -> i(ord, "user_id") == u.id && i(ord, "order_status") == 1);
            if (s(p, "id").equals(s(offer, "sku")) && paidBefore) throw new BackendServer.ApiError(400, 8003, "This offer is only for a first top-up");
            int seq = st.orders.size() + 1;
            String id = "ORD" + State.now() + String.format("%04d", seq);
            Map<String, Object> ord = o("order_coin", i(p, "coin"), "order_premium", i(p, "premium"),
                    "order_fee", i(p, "price_cents") / 100.0, "order_create", State.now(), "order_id", id, "order_status", 0,
                    "order_status_desc", "Unpaid", "expiry_time", State.now() + 1800, "product_id", s(p, "id"),
                    "channel_code", channel, "paypal_url", "");
            Map<String, Object> stored = new LinkedHashMap<>(ord);
            stored.put("user_id", u.id);
            stored.put("seq", seq);
            stored.put("book_id", r.str("book_id", ""));
            stored.put("order_type", r.integer("order_type", 0));
            st.orders.put(id, stored);
            return ord;
        });

        // A purchase is checked as far as this server can without the store: it must name one of the
        // user's own unpaid orders, with that order's product. Such an order is paid once (its coins and
        // bonus granted); any other purchase, or the same one again, is refused. The billing stand-in
        // answers unpaid, so outside a test that sets it to paid no purchase reaches this point.
        BackendServer.Route verify = r -> {
            State.User u = r.need();
            Map<String, Object> body = r.body();
            String orderId = s(body, "order_id");
            Map<String, Object> ord = st.orders.get(orderId);
            if (ord != null && i(ord, "order_status") == 1) {
                throw new BackendServer.ApiError(400, 8002, "This order was already completed");
            }
            if (ord == null || i(ord, "user_id") != u.id || !s(ord, "product_id").equals(s(body, "product_id"))
                    || s(body, "purchase_token").isEmpty()
                    || st.orders.values().stream().anyMatch(o -> s(body, "purchase_token").equals(s(o, "purchase_token")))) {
                throw new BackendServer.ApiError(402, 8001, "The purchase could not be verified, so it was not credited");
            }
            ord.put("order_status", 1);
            ord.put("order_status_desc", "Paid");
            ord.put("purchase_token", s(body, "purchase_token"));
            ord.put("order_modify", State.now()); // paid now: the top-up history dates the order by this (seconds)
            u.coin += i(ord, "order_coin");
            if (i(ord, "order_premium") > 0) st.addPremium(u, i(ord, "order_premium"), "Top-up bonus", "");
            return o("code", 200, "desc", "Your coins were added", "data", o("result", o("code", 200, "desc", "Your coins were added",
                    "message", "Your coins were added", "coin", i(ord, "order_coin"), "premium", i(ord, "order_premium"),
                    "order_type", i(ord, "order_type"), "order_fee", String.valueOf(ord.get("order_fee")))));
        };
        srv.on("v1/charge.google", verify);
        srv.on("v1/charge.huawei", verify);

        srv.on("v1/user.charge", r -> {
            State.User u = r.need();
            List<Object> paid = new ArrayList<>();
            for (Map<String, Object> ord : st.orders.values()) {
                if (i(ord, "user_id") != u.id || i(ord, "order_status") != 1) continue;
                Map<String, Object> p = product(st, s(ord, "product_id"));
                paid.add(0, o("order_fee", (float) (i(p, "price_cents") / 100.0), "order_coin", i(ord, "order_coin"),
                        "order_premium", i(ord, "order_premium"), "order_modify", ord.get("order_modify"), "product_name", s(p, "name"),
                        "channel_name", s(ord, "channel_code"), "currency_code", s(p, "currency")));
            }
            return State.page(paid, r.integer("offset", 0), r.integer("limit", 20));
        });

        srv.on("v1/user.premium", r -> {
            State.User u = r.need();
            return State.page(u.premiumLog, r.integer("offset", 0), r.integer("limit", 20));
        });

        srv.on("v1/user.cost_list", r -> {
            State.User u = r.need();
            Map<Integer, Map<String, Object>> byBook = new LinkedHashMap<>();
            for (Map<String, Object> log : u.costLog) {
                State.Book b = st.books.get(i(log, "book_id"));
                Map<String, Object> m = byBook.computeIfAbsent(b.id, k -> o("coin", 0, "premium", 0, "cost_num", 0,
                        "book_id", b.id, "book_name", b.name, "author_name", st.authors.getOrDefault(b.authorId, ""),
                        "is_discount", b.discount > 0, "book_cover", o("vert", State.coverUrl(r.base, b)),
                        "whole_subscribe", false, "cost_time", log.get("cost_time"), "section_id", b.section));
                m.put("coin", i(m, "coin") + i(log, "coin"));
                m.put("premium", i(m, "premium") + i(log, "premium"));
                m.put("cost_num", i(m, "cost_num") + 1);
            }
            return State.page(new ArrayList<>(byBook.values()), r.integer("offset", 0), r.integer("limit", 20));
        });

        srv.on("v1/user.cost_detail", r -> {
            State.User u = r.need();
            int bookId = r.integer("book_id");
            // One row a single unlock; one row a batch (its id is the batch's, which user.batch_detail takes as parent_id).
            Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> log : u.costLog) {
                if (i(log, "book_id") != bookId) continue;
                boolean batch = i(log, "is_batch") == 1;
                int id = batch ? i(log, "parent_id") : i(log, "id");
                Map<String, Object> row = rows.get(id);
                if (row == null) {
                    rows.put(id, o("id", id, "book_id", bookId, "chapter_id", log.get("chapter_id"), "coin", i(log, "coin"),
                            "premium", i(log, "premium"), "cost_time", log.get("cost_time"), "chapter_title", log.get("chapter_title"),
                            "reduction_coin", i(log, "reduction_coin"), "is_batch", batch ? 1 : 0));
                } else {
                    row.put("coin", i(row, "coin") + i(log, "coin"));
                    row.put("premium", i(row, "premium") + i(log, "premium"));
                    row.put("reduction_coin", i(row, "reduction_coin") + i(log, "reduction_coin"));
                    row.put("chapter_id", log.get("chapter_id"));
                    row.put("chapter_title", log.get("chapter_title")); // the log is newest first: this ends at the batch's first chapter
                }
            }
            return State.page(new ArrayList<>(rows.values()), r.integer("offset", 0), r.integer("limit", 20));
        });

        srv.on("v1/user.batch_detail", r -> {
            State.User u = r.need();
            int bookId = r.integer("book_id");
            int parent = r.integer("parent_id", 0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> log : u.costLog) {
                if (i(log, "book_id") != bookId || (parent != 0 && i(log, "parent_id") != parent)) continue;
                out.add(o("book_id", bookId, "chapter_id", log.get("chapter_id"), "cost_time", log.get("cost_time"),
                        "chapter_title", log.get("chapter_title")));
            }
            return State.page(out, r.integer("offset", 0), 20);
        });

        // ---- gifts to a book ----
        srv.on("v1/book.reward2", r -> {
            State.User u = r.need();
            State.Book b = st.book(r.integer("book_id"));
            int prizeId = r.integer("prize_id");
            Map<String, Object> gift = st.list("gifts").stream().filter(g -> i(g, "id") == prizeId).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, 404, "No such gift"));
            st.spend(u, i(gift, "price"));
            st.gifts.add(o("user_id", u.id, "book_id", b.id, "prize_id", prizeId, "num", i(gift, "price"),
                    "prize_desc", s(gift, "name"), "cost_time", State.now()));
            return o("code", 0, "desc", "You sent a " + s(gift, "name") + " to " + b.name, "balance", st.balanceJson(u));
        });

        srv.on("/v1/reward.ranking", r -> {
            State.Book b = st.book(r.integer("book_id"));
            List<Map<String, Object>> ranks = fans(st, b.id);
            int total = 0;
            for (Map<String, Object> g : st.gifts) if (i(g, "book_id") == b.id) total++;
            return o("list", State.page(ranks, 0, r.integer("limit", 10)), "reward_num", total, "fuzzy_reward_num", String.valueOf(total));
        });

        srv.on("/v1/reward.history", r -> {
            State.Book b = st.book(r.integer("book_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.gifts) {
                if (i(g, "book_id") != b.id) continue;
                State.User giver = st.users.get(i(g, "user_id"));
                out.add(0, o("user_id", giver.id, "num", i(g, "num"), "cost_time", g.get("cost_time"), "avatar_url", giver.avatar,
                        "prize_desc", s(g, "prize_desc"), "name", giver.nick, "ranking", 0, "user_vip_level", State.vip(giver) ? 1 : 0,
                        "user_vip_type", 0));
            }
            return State.page(out, r.integer("offset", 0), r.integer("limit", 20));
        });

        srv.on("/v1/reward.reward_rank", r -> {
            State.Book b = st.book(r.integer("book_id"));
            List<Object> top = new ArrayList<>();
            for (Map<String, Object> f : State.page(fans(st, b.id), 0, 3)) {
                top.add(o("num", f.get("num"), "user_id", f.get("user_id"), "avatar_url", f.get("avatar_url"), "name", f.get("name")));
            }
            int total = 0;
            for (Map<String, Object> g : st.gifts) if (i(g, "book_id") == b.id) total++;
            return o("list", top, "reward_num", total, "fuzzy_reward_num", String.valueOf(total));
        });
    }

    /** Fans of a book: coins given in gifts per user, most first. */
    static List<Map<String, Object>> fans(State st, int bookId) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : st.gifts) if (i(g, "book_id") == bookId) sums.merge(i(g, "user_id"), i(g, "num"), Integer::sum);
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sums.entrySet());
        entries.sort(Map.Entry.<Integer, Integer>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> out = new ArrayList<>();
        int rank = 1;
        for (Map.Entry<Integer, Integer> e : entries) {
            State.User u = st.users.get(e.getKey());
            out.add(o("user_id", u.id, "num", e.getValue(), "cost_time", 0L, "avatar_url", u.avatar, "prize_desc", "",
                    "name", u.nick, "ranking", rank++, "user_vip_level", State.vip(u) ? 1 : 0, "user_vip_type", 0));
        }
        return out;
    }

    static Map<String, Object> product(State st, String id) {
        for (Map<String, Object> p : st.list("products")) if (id.equals(s(p, "id"))) return p;
        Map<String, Object> offer = offerProduct(st);
        if (offer != null && id.equals(s(offer, "id"))) return offer;
        throw new BackendServer.ApiError(404, 404, "No such product " + id);
    }

    /**
     * The retention offer's product: its own store product (the seed's stay_offer sku), sold on the offer's terms
     * and not in the top-up list; null without an offer.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> offerProduct(State st) {
        Map<String, Object> offer = (Map<String, Object>) st.seed.get("stay_offer");
        if (offer == null) return null;
        return o("id", s(offer, "sku"),
                "name", i(offer, "coin") + " Coins + " + i(offer, "premium") + " Bonus", "price_cents", i(offer, "price_cents"),
                "coin", i(offer, "coin"), "premium", i(offer, "premium"),
                "currency", s(product(st, s(offer, "product_id")), "currency"), "badge_text", s(offer, "badge_text"));
    }

    /** PurchaseProductModel list from the seed's products. */
    static List<Map<String, Object>> products(State st, State.User u) {
        boolean first = u == null || st.orders.values().stream().noneMatch(o -> i(o, "user_id") == u.id && i(o, "order_status") == 1);
        List<Map<String, Object>> out = new ArrayList<>();
        int k = 0;
        for (Map<String, Object> p : st.list("products")) out.add(productJson(p, first, k++ == 1));
        return out;
    }

    /** PurchaseProductModel of a product. */
    static Map<String, Object> productJson(Map<String, Object> p, boolean first, boolean selected) {
        return o("id", s(p, "id"), "name", s(p, "name"), "premium", String.valueOf(i(p, "premium")),
                "priceValue", i(p, "price_cents"), "first", first, "currency", s(p, "currency"), "type", "coin",
                "badge_text", s(p, "badge_text"), "badge_color", "", "is_open_vip", false, "vip_premium", "",
                "prize", "", "coin_num", String.valueOf(i(p, "coin")), "premium_num", String.valueOf(i(p, "premium")),
                "is_activity", false, "expiry_time", 0L, "current_time", State.now(), "is_new_user_event", false,
                "default_selected", selected, "prize_premium", "", "prize_premium_num", 0, "prize_expire_time", 0L);
    }
}
