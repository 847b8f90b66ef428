// Stand-in for the app's server: the garden — the user's water and fertilizer account and planted
// seeds, claiming the seeds and rewards won (task clock-ins, the daily sign-in), watering and
// fertilizing plants (they grow a level at the thresholds each seed carries), a full-grown plant
// blooming into a flower of its kind, the flowers collected and the reward history.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GardenApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("garden/getGardenAccount.json", r -> account(r, false));
        t.put("garden/growPlant.json", r -> account(r, true));
        t.put("garden/waterAndFertilize.json", this::waterAndFertilize);
        t.put("garden/bloom.json", this::bloom);
        t.put("garden/myFlowerList.json", this::flowers);
        t.put("garden/getRewardPage.json", this::rewardPage);
        t.put("garden/obtainNourishmentToday.json", this::signIn);
    }

    /** The account row of a user (water and fertilizer balances), created empty on first use. */
    private JsonObject accountRow(String cid) {
        synchronized (store) {
            JsonObject a = store.find("garden_accounts", "customer_id", cid);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("account_id", store.newId("ga"));
                a.addProperty("customer_id", cid);
                a.addProperty("water_points", "0");
                a.addProperty("fertilizer_points", "0");
                store.insert("garden_accounts", a);
            }
            return a;
        }
    }

    private static int n(JsonObject o, String f) {
        try { return Integer.parseInt(s(o, f).trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static void add(JsonObject o, String f, int delta) {
        o.addProperty(f, String.valueOf(n(o, f) + delta));
    }

    /** Claims the user's unclaimed seeds (planted in the next free land) and rewards (added to the account). */
    private void claim(String cid, JsonObject account) {
        int position = store.where("garden_orders", o -> cid.equals(s(o, "customer_id")) && "1".equals(s(o, "claimed"))).size();
        for (JsonObject o : store.where("garden_orders", o -> cid.equals(s(o, "customer_id")) && "0".equals(s(o, "claimed")))) {
            o.addProperty("claimed", "1");
            o.addProperty("position", String.valueOf(position++));
        }
        for (JsonObject w : store.where("garden_rewards", o -> cid.equals(s(o, "customer_id")) && "0".equals(s(o, "claimed")))) {
            w.addProperty("claimed", "1");
            add(account, "1".equals(s(w, "bill_type")) ? "water_points" : "fertilizer_points", n(w, "bill_value"));
        }
    }

    /** The garden (getGardenAccount); with claim (growPlant) the unclaimed seeds and rewards are taken in first. */
    private Reply account(Req r, boolean claim) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject a = accountRow(cid);
        synchronized (store) {
            if (claim) claim(cid, a);
            List<JsonObject> planted = store.where("garden_orders", o -> cid.equals(s(o, "customer_id")) && "1".equals(s(o, "claimed")));
            JsonObject d = copy(a);
            d.add("order_list", Reply.array(planted));
            d.add("preorder_list", new JsonArray());
            d.addProperty("plant_num", String.valueOf(planted.size()));
            d.addProperty("flower_num", String.valueOf(planted.stream().filter(o -> !empty(s(o, "flower_id"))).count()));
            return Reply.ok(d);
        }
    }

    /** The level a plant has with its points: 2 at the lv2 thresholds, 3 at lv2 + lv3. */
    private static String level(JsonObject o) {
        int w = n(o, "order_water_points"), f = n(o, "order_fertilizer_points");
        int w2 = n(o, "grow_water_lv2"), f2 = n(o, "grow_fertilizer_lv2");
        if (w >= w2 + n(o, "grow_water_lv3") && f >= f2 + n(o, "grow_fertilizer_lv3")) return "3";
        return w >= w2 && f >= f2 ? "2" : "1";
    }

    /**
     * fertigation_list: [{order_id, water_times, fertilizer_times}]. Each time uses one point of the
     * account; a plant takes no more than it needs to be full-grown. Answers the garden.
     */
    private Reply waterAndFertilize(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonElement list = r.params.get("fertigation_list");
        if (list != null && list.isJsonPrimitive()) list = com.google.gson.JsonParser.parseString(list.getAsString());
        if (list == null || !list.isJsonArray()) return Reply.fail(Reply.BAD_PARAM, "fertigation_list is missing");
        JsonObject a = accountRow(cid);
        synchronized (store) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                JsonObject o = store.find("garden_orders", "order_id", s(f, "order_id"));
                if (o == null || !cid.equals(s(o, "customer_id"))) continue;
                int water = Math.min(Math.min(n(f, "water_times"), n(a, "water_points")),
                        n(o, "grow_water_lv2") + n(o, "grow_water_lv3") - n(o, "order_water_points"));
                int fert = Math.min(Math.min(n(f, "fertilizer_times"), n(a, "fertilizer_points")),
                        n(o, "grow_fertilizer_lv2") + n(o, "grow_fertilizer_lv3") - n(o, "order_fertilizer_points"));
                water = Math.max(0, water);
                fert = Math.max(0, fert);
                add(a, "water_points", -water);
                add(a, "fertilizer_points", -fert);
                add(o, "order_water_points", water);
                add(o, "order_fertilizer_points", fert);
                o.addProperty("plant_lv", level(o));
                o.addProperty("irrigation_status", "1");
            }
        }
        return account(r, false);
    }

    private static JsonObject flowerView(JsonObject f) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"flower_id", "flower_name", "flower_pic", "flower_desc", "flower_language", "plant_type"})
            v.addProperty(k, s(f, k));
        return v;
    }

    /** A full-grown plant (order_id) blooms: it gets the first flower of its kind the user does not have yet. */
    private Reply bloom(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        synchronized (store) {
            JsonObject o = store.find("garden_orders", "order_id", r.str("order_id"));
            if (o == null || !cid.equals(s(o, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such plant");
            if (!"3".equals(s(o, "plant_lv"))) return Reply.fail(Reply.REFUSED, "The plant is not full-grown yet");
            if (empty(s(o, "flower_id"))) {
                List<JsonObject> kinds = store.where("garden_flowers", f -> s(o, "plant_type").equals(s(f, "plant_type")));
                if (kinds.isEmpty()) kinds = store.table("garden_flowers");
                if (kinds.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No flowers");
                JsonObject pick = kinds.get(0);
                for (JsonObject f : kinds)
                    if (store.where("garden_orders", x -> cid.equals(s(x, "customer_id")) && s(f, "flower_id").equals(s(x, "flower_id"))).isEmpty()) {
                        pick = f;
                        break;
                    }
                o.addProperty("flower_id", s(pick, "flower_id"));
                o.addProperty("flower_name", s(pick, "flower_name"));
                o.addProperty("flower_pic", s(pick, "flower_pic"));
                o.addProperty("order_status", "2");
            }
            return Reply.ok(flowerView(store.find("garden_flowers", "flower_id", s(o, "flower_id"))));
        }
    }

    /** The flowers the user has collected; extend_obj: how many kinds there are. */
    private Reply flowers(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonArray out = new JsonArray();
        for (JsonObject f : store.table("garden_flowers"))
            if (!store.where("garden_orders", x -> cid.equals(s(x, "customer_id")) && s(f, "flower_id").equals(s(x, "flower_id"))).isEmpty())
                out.add(flowerView(f));
        return Reply.ok(out).with("extend_obj", new com.google.gson.JsonPrimitive(String.valueOf(store.table("garden_flowers").size())));
    }

    /** The user's water and fertilizer history, newest first, a page of count from page_id. */
    private Reply rewardPage(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        List<JsonObject> all = new ArrayList<>(store.where("garden_rewards", w -> cid.equals(s(w, "customer_id"))));
        Collections.reverse(all);
        int page = r.page();
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, page, r.pageSize(10))));
        return Reply.ok(d);
    }

    /** Adds an unclaimed reward for the user (bill_type "1" water, "2" fertilizer). */
    static void reward(Store store, String cid, String type, int value, String reason) {
        JsonObject w = new JsonObject();
        w.addProperty("rule_id", "");
        w.addProperty("rule_detail_id", "");
        w.addProperty("plant_order_id", "");
        w.addProperty("customer_id", cid);
        w.addProperty("bill_type", type);
        w.addProperty("bill_value", String.valueOf(value));
        w.addProperty("bill_reason", reason);
        w.addProperty("bill_date", Store.now());
        w.addProperty("claimed", "0");
        store.insert("garden_rewards", w);
    }

    /** The daily sign-in: once a day one water and one fertilizer, to be claimed in the garden. */
    private Reply signIn(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        synchronized (store) {
            boolean done = !store.where("garden_rewards", w -> cid.equals(s(w, "customer_id")) && "每日签到".equals(s(w, "bill_reason"))
                    && s(w, "bill_date").startsWith(Store.today())).isEmpty();
            if (done) return Reply.fail(Reply.REFUSED, "Already signed in today");
            reward(store, cid, "1", 1, "每日签到");
            reward(store, cid, "2", 1, "每日签到");
        }
        return Reply.ok("1");
    }
}
