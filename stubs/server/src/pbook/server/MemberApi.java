// Stand-in for the app's server: the member centre and the user's points — the points entries
// (seed `points`, paged), the goods of a membership benefit (seed `vip_goods`) with the user's claim
// of them, claiming one (members only, one claim a benefit, kept in `vip_goods_orders`), and the
// lucky bag of the red envelope benefit: a member opens it once with the last four digits of the
// phone and gets the gift of settings.rabbit_gift (kept in `rabbit_orders`).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class MemberApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("points/getpoints.json", this::points);
        t.put("vip/getbenifitsgoods2.json", this::goods);
        t.put("vip/benifitsgoodsorder2.json", this::claim);
        t.put("vip/getrabbitgoodsorder.json", r -> luckyBag(r, false));
        t.put("vip/rabbitgoodsorder.json", r -> luckyBag(r, true));
    }

    /** The user's points entries, newest first. */
    private Reply points(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> l = store.where("points", p -> s(u, "customer_id").equals(s(p, "customer_id")));
        l.sort((a, b) -> s(b, "points_get_date").compareTo(s(a, "points_get_date")));
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(l.size()));
        d.add("pointslist", Reply.array(Reply.page(l, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The user's latest membership order when it is paid ("1") and not past its dead_date, else null. */
    private JsonObject membership(JsonObject u) {
        List<JsonObject> l = store.where("vip_orders", o -> s(u, "customer_id").equals(s(o, "customer_id")));
        JsonObject o = l.isEmpty() ? null : l.get(l.size() - 1);
        boolean paid = o != null && "1".equals(s(o, "order_status")) && (empty(s(o, "dead_date")) || s(o, "dead_date").compareTo(Store.today()) >= 0);
        return paid ? o : null;
    }

    private JsonObject claimOf(String cid, String benefitId) {
        List<JsonObject> l = store.where("vip_goods_orders", o -> cid.equals(s(o, "customer_id")) && benefitId.equals(s(o, "benifit_id")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The goods of a benefit; the claimed one carries the claim (order_date, delivery_status and address). */
    private Reply goods(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject claim = claimOf(s(u, "customer_id"), r.str("benifit_id"));
        JsonArray out = new JsonArray();
        for (JsonObject g : store.where("vip_goods", g -> r.str("benifit_id").equals(s(g, "benifit_id")))) {
            JsonObject v = copy(g);
            if (claim != null && s(g, "goods_id").equals(s(claim, "goods_id"))) v = copy(claim);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** Claims one of a benefit's goods for a member, with the delivery address sent; once a benefit. */
    private Reply claim(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject g = store.find("vip_goods", "goods_id", r.str("goods_id"));
        if (g == null) return Reply.fail(Reply.NOT_FOUND, "No such goods");
        if (membership(u) == null) return Reply.fail(Reply.REFUSED, "For members only");
        if (claimOf(s(u, "customer_id"), s(g, "benifit_id")) != null) return Reply.fail(Reply.EXISTS, "Already claimed");
        JsonObject o = copy(g);
        o.addProperty("customer_id", s(u, "customer_id"));
        o.addProperty("order_date", Store.today());
        o.addProperty("delivery_status", "0");
        for (String f : new String[]{"delivery_name", "delivery_phone", "province_code", "city_code", "district_code", "delivery_address"})
            o.addProperty(f, r.str(f));
        store.insert("vip_goods_orders", o);
        return Reply.ok(new JsonObject());
    }

    /**
     * The lucky bag: is_vip2023 "1" for a member, with the member's number and card; opening it
     * (lucky_code: the last four digits of the phone) draws the gift once, later asks give it again.
     */
    private Reply luckyBag(Req r, boolean open) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject vip = membership(u);
        JsonObject bag = store.find("rabbit_orders", "customer_id", s(u, "customer_id"));
        if (open && bag == null) {
            if (vip == null) return Reply.fail(Reply.REFUSED, "For members only");
            if (!s(u, "customer_phone").endsWith(r.str("lucky_code").trim()) || r.str("lucky_code").trim().length() != 4)
                return Reply.fail(Reply.REFUSED, "Wrong code");
            bag = copy(store.settings().getAsJsonObject("rabbit_gift"));
            bag.addProperty("customer_id", s(u, "customer_id"));
            bag.addProperty("luckybag_order_date", Store.now());
            store.insert("rabbit_orders", bag);
        }
        JsonObject d = new JsonObject();
        d.addProperty("customer_id", s(u, "customer_id"));
        d.addProperty("is_vip2023", vip == null ? "0" : "1");
        d.addProperty("vip_no", s(vip, "vip_no"));
        d.addProperty("vip_pic", s(vip, "vip_pic"));
        for (String f : new String[]{"luckybag_gift", "luckybag_gift_desc", "luckybag_order_date"}) d.addProperty(f, s(bag, f));
        return Reply.ok(d);
    }
}
