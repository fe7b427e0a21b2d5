// Stand-in for the app's backend: daily check-in, tasks and their rewards, reading time, VIP daily
// rewards, the last-page coupon events and the activity list.
package stubs.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.State.i;
import static stubs.backend.State.o;
import static stubs.backend.State.s;

final class RewardRoutes {
    private RewardRoutes() {
    }

    @SuppressWarnings("unchecked")
    static List<Number> signRewards(State st) {
        return (List<Number>) st.seed.getOrDefault("sign_rewards", List.of(5));
    }

    /** Days in the current run of daily check-ins that ends today or yesterday. */
    static int streak(State.User u) {
        LocalDate d = u.signDates.contains(State.today()) ? State.today() : State.today().minusDays(1);
        int n = 0;
        while (u.signDates.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        srv.on("v1/sign.continued_list", r -> {
            State.User u = r.need();
            List<Number> rewards = signRewards(st);
            boolean signedToday = u.signDates.contains(State.today());
            int done = streak(u) % rewards.size();
            if (signedToday && done == 0) done = rewards.size();
            // The week starts at the first day of the current run.
            LocalDate start = State.today().minusDays(signedToday ? done - 1 : done);
            List<Object> list = new ArrayList<>();
            for (int k = 0; k < rewards.size(); k++) {
                LocalDate d = start.plusDays(k);
                String status = u.signDates.contains(d) ? "signed" : d.equals(State.today()) ? "today" : d.isBefore(State.today()) ? "missed" : "unsigned";
                list.add(o("signed_day", k + 1, "premium", rewards.get(k).intValue(), "final_premium", rewards.get(k).intValue(),
                        "status", status, "icon_url", "", "isActivity", false, "date", d.toString()));
            }
            int todayIndex = (int) (State.today().toEpochDay() - start.toEpochDay());
            int todayReward = rewards.get(Math.min(todayIndex, rewards.size() - 1)).intValue();
            int tomorrowReward = rewards.get((todayIndex + 1) % rewards.size()).intValue();
            return o("list", list, "background_url", "", "today_premium", String.valueOf(todayReward),
                    "tomorrow_premium", String.valueOf(tomorrowReward), "today_date", State.today().toString());
        });

        srv.on("v1/sign.continued2", r -> {
            State.User u = r.need();
            if (u.signDates.contains(State.today())) {
                throw new BackendServer.ApiError(400, 7002, "You already checked in today");
            }
            List<Number> rewards = signRewards(st);
            int day = streak(u) % rewards.size();
            int premium = rewards.get(day).intValue();
            boolean first = u.signDates.isEmpty();
            u.signDates.add(State.today());
            st.addPremium(u, premium, "Day " + (day + 1) + " check-in", "");
            st.message(u, 2, "Checked in", "Day " + (day + 1) + " check-in: +" + premium + " bonus coins.");
            // Books to read next: well rated, not yet on the shelf.
            java.util.Set<Integer> shelf = st.shelfBookIds(u);
            int section = st.section(r.str("section", ""));
            List<State.Book> books = st.select(b -> (section == 0 || b.section == section) && !shelf.contains(b.id), "score");
            Map<String, Object> tj = o("name", "Picked for you", "title", "Picked for you",
                    "books", st.booksJson(r.base, State.page(books, 0, 3), u), "type", 105, "pos_id", 0);
            return o("result", o("code", 0, "desc", "Checked in", "message", "+" + premium + " bonus coins", "coin", 0,
                    "premium", premium, "order_type", 0, "order_fee", ""),
                    "banner", null, "tj", tj, "event", null, "first_open", first ? "1" : "0", "open", "1",
                    "upgrade_success", "", "is_first", first,
                    "sign_tips", "Check in tomorrow for " + rewards.get((day + 1) % rewards.size()).intValue() + " more",
                    "prize_list", List.of(o("icon", "", "number", premium, "type", "premium", "valid_day", 30)));
        });

        srv.on("v1/welfare.daily_new", r -> {
            State.User u = r.need();
            List<Object> daily = new ArrayList<>(), once = new ArrayList<>();
            for (Map<String, Object> t : st.list("tasks")) {
                int progress = st.progressOf(u, t);
                boolean claimed = u.taskClaimed.contains(State.taskKey(t));
                // The statuses the app acts on: done and claimed, ready to claim, still to do (its Go button).
                String status = claimed ? "already_received" : progress >= i(t, "max") ? "receive" : "hang_in_the_air";
                Map<String, Object> m = o("id", i(t, "id"), "unit", "premium", "reward_value", i(t, "reward"), "status_code", status,
                        "task_name", s(t, "name"), "desc", "+" + i(t, "reward") + " bonus coins", "icon", "", "max", i(t, "max"),
                        "progress", progress, "progress_unit", s(t, "unit"), "action_name", claimed ? "Done" : progress >= i(t, "max") ? "Claim" : "Go",
                        "action", s(t, "action"), "ad_type", 0, "ad_id", "", "url", "", "deep_link", s(t, "action"), "task_type", 0);
                (Boolean.TRUE.equals(t.get("once")) ? once : daily).add(m);
            }
            return o("welfare_list", daily, "once_welfare_list", once, "banner", null);
        });

        srv.on("v1/welfare.receive", r -> {
            State.User u = r.need();
            Object ids = r.body().get("id");
            int total = 0;
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    Map<String, Object> t = st.task(((Number) id).intValue());
                    String key = State.taskKey(t);
                    if (u.taskClaimed.contains(key)) throw new BackendServer.ApiError(400, 7003, "This reward was already claimed");
                    if (st.progressOf(u, t) < i(t, "max")) throw new BackendServer.ApiError(400, 7004, "Finish the task first");
                    u.taskClaimed.add(key);
                    st.addPremium(u, i(t, "reward"), s(t, "name"), "");
                    total += i(t, "reward");
                }
            }
            return o("code", 0, "desc", "+" + total + " bonus coins", "message", "");
        });

        srv.on("v1/task.finish", r -> {
            State.User u = r.need();
            Map<String, Object> t = st.task(r.integer("id"));
            String key = State.taskKey(t);
            // Tasks the server can't observe itself (kinds other than its own counters) are reported done by the app.
            if (!List.of("reading", "shelf", "comment", "email").contains(s(t, "kind"))) u.taskProgress.put(key, i(t, "max"));
            return o("code", 0, "desc", st.progressOf(u, t) >= i(t, "max") ? "Task done" : "Not done yet", "message", "");
        });

        srv.on("v1/report.reading", r -> {
            State.User u = r.need();
            int seconds = Math.max(0, r.integer("during", 0));
            if (!State.today().equals(u.readingDay)) {
                u.readingDay = State.today();
                u.readingMinutes = 0;
            }
            int before = u.readingMinutes;
            u.readingMinutes += seconds / 60;
            st.progress(u, "reading", u.readingMinutes - before);
            List<Integer> finished = new ArrayList<>();
            for (Map<String, Object> t : st.list("tasks")) {
                if ("reading".equals(t.get("kind")) && st.progressOf(u, t) >= i(t, "max") && !u.taskClaimed.contains(State.taskKey(t))) {
                    finished.add(i(t, "id"));
                }
            }
            return o("next_time", 60L, "premium", 0, "message", finished.isEmpty() ? "" : "A reading reward is ready to claim",
                    "new_remind", !finished.isEmpty(), "finish_ids", finished);
        });

        srv.on("v1/vip.pick_daily_premium", r -> {
            State.User u = r.need();
            if (!State.vip(u)) throw new BackendServer.ApiError(400, 7010, "Daily member rewards are for members");
            String key = "vip@" + State.today();
            if (!u.taskClaimed.add(key)) throw new BackendServer.ApiError(400, 7003, "Already collected today");
            st.addPremium(u, 20, "Member daily reward", "");
            return o("reward", "20", "premium_name", "bonus coins");
        });

        srv.on("v1/vip.pick_daily_premium2", r -> {
            State.User u = r.need();
            if (!State.vip(u)) throw new BackendServer.ApiError(400, 7010, "Daily member rewards are for members");
            String key = "vip@" + State.today();
            boolean had = !u.taskClaimed.add(key);
            if (!had) st.addPremium(u, 20, "Member daily reward", "");
            return o("reward", "20", "premium_name", "bonus coins", "has_received", had, "desc", had ? "Already collected today" : "Collected");
        });

        srv.on("v1/event.bookLastPageGetPremiumActivity", r -> {
            State.Book b = st.book(r.integer("book_id"));
            State.User u = r.user();
            for (Map<String, Object> e : st.list("last_page_events")) {
                if (i(e, "book_id") != b.id || (u != null && u.claimedEvents.contains(i(e, "event_id")))) continue;
                return o("code", 0, "desc", "", "data", o(
                        "book", o("book_cover", State.coverUrl(r.base, b), "book_id", b.id, "book_name", b.name,
                                "subclass_name", st.genreName(b), "book_score", (float) b.score),
                        "event", o("event_id", i(e, "event_id"), "prize_id", i(e, "prize_id"), "prize_value", i(e, "prize_value"))));
            }
            throw new BackendServer.ApiError(404, 7020, "No coupon for this book");
        });

        srv.on("v1/event.getBookLastPageGetPremiumPrize", r -> {
            State.User u = r.need();
            int eventId = r.integer("event_id");
            Map<String, Object> e = st.list("last_page_events").stream()
                    .filter(x -> i(x, "event_id") == eventId && i(x, "prize_id") == r.integer("prize_id", i(x, "prize_id"))).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, 7020, "No such event"));
            if (!u.claimedEvents.add(eventId)) throw new BackendServer.ApiError(400, 7003, "Already collected");
            u.dedicated += i(e, "prize_value");
            u.coupons.merge(i(e, "book_id"), i(e, "prize_value"), Integer::sum);
            State.Book b = st.books.get(i(e, "book_id"));
            st.message(u, 2, "Coupon collected", i(e, "prize_value") + " coupons for " + (b == null ? "a book" : b.name) + ".");
            return o("code", 0, "desc", "+" + i(e, "prize_value") + " coupons", "message", "");
        });

        srv.on("v1/user.getUserPrizeListByPack", r -> {
            State.User u = r.need();
            // The check-in grants still unspent, as the gift pack.
            List<Object> out = new ArrayList<>();
            int day = 1;
            for (Map<String, Object> m : u.premiumLog) {
                if (i(m, "premium_remain") <= 0) continue;
                out.add(o("day", day++, "icon", "", "id", i(m, "id"), "num", i(m, "premium_remain"), "prize_id", i(m, "id")));
            }
            return out;
        });

        // Reward for watching an ad (AdsDataRepository.getRewardByAd): bonus coins, a few times a day.
        srv.on("v1/ads.reward", r -> {
            State.User u = r.need();
            @SuppressWarnings("unchecked") Map<String, Object> ad = (Map<String, Object>) st.seed.getOrDefault("ad_reward", o("premium", 5, "daily", 5));
            String key = "ad@" + State.today();
            int seen = u.taskProgress.getOrDefault(key, 0);
            if (seen >= i(ad, "daily")) throw new BackendServer.ApiError(400, 7011, "No more ad rewards today");
            u.taskProgress.put(key, seen + 1);
            int reward = i(ad, "premium");
            st.addPremium(u, reward, "Ad reward", "");
            return o("code", 0, "desc", "+" + reward + " bonus coins", "reward", reward, "props_reward", 0,
                    "msg", (i(ad, "daily") - seen - 1) + " ad rewards left today", "is_update_version", false,
                    "advertis_page", r.str("ad_type", r.str("advertis_page", "")), "show_book_num", 0);
        });

        srv.on("v1/charge.task_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            long now = State.now();
            for (Map<String, Object> a : st.list("activities")) {
                long active = State.day(s(a, "active")), expiry = State.day(s(a, "expiry"));
                all.add(o("event_id", i(a, "event_id"), "event_name", s(a, "event_name"), "event_desc", s(a, "event_desc"),
                        "active_time", active, "expiry_time", expiry, "event_status", now < active ? 0 : now < expiry ? 1 : 2,
                        "fire_status", 0, "is_need_login", i(a, "need_login"), "url", s(a, "url"), "img", ""));
            }
            int from = r.integer("next_id", 0);
            List<Map<String, Object>> page = State.page(all, from, r.integer("limit", 10));
            // The cursor past this page: an empty page ends the list, while 0 (the app's first page) would restart it.
            return o("data", page, "next_id", from + page.size());
        });
    }
}
