// Stand-in for the app's server: special columns (specol) — a column's detail and paper types, a promo
// code for it, ordering it (a free column is opened at once, a priced one waits unpaid), the user's
// order for it and cancelling that order.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SpecolApi extends Api {
    /** Seconds an unpaid order stays payable. */
    static final long PAY_SECONDS = 1800;

    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("specol/specoldetail.json", this::detail);
        t.put("specol/specolorder.json", this::order);
        t.put("specol/qryspecolorder.json", this::queryOrder);
        t.put("specol/getspetypelist.json", this::paperTypes);
        t.put("specol/cancleorder.json", this::cancelOrder);
        t.put("couponcode/isvalidforspecol.json", this::coupon);
    }

    /** The tabs of a column: the types of its papers (codevalue paper_type, codename its name), in order of first appearance. */
    private Reply paperTypes(Req r) {
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : store.where("papers", p -> s(c, "specol_id").equals(s(p, "specol_id")))) {
            if (seen.contains(s(p, "paper_type"))) continue;
            seen.add(s(p, "paper_type"));
            JsonObject t = new JsonObject();
            t.addProperty("codevalue", s(p, "paper_type"));
            t.addProperty("codename", s(p, "paper_type_name"));
            out.add(t);
        }
        return Reply.ok(out);
    }

    /** Cancels the user's unpaid order (order_id) of a column: its status becomes "-1". */
    private Reply cancelOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject o = store.find("specol_orders", "order_id", r.str("order_id"));
        if (o == null || !s(u, "customer_id").equals(s(o, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such order");
        if (!"0".equals(s(o, "order_status"))) return Reply.fail(Reply.REFUSED, "Only an unpaid order can be cancelled");
        o.addProperty("order_status", "-1");
        return Reply.ok("1");
    }

    /** Whether a promo code (coupon_code_str) can be used for a column (product_detail_id): its discount (fen) when it can. */
    private Reply coupon(Req r) {
        if (user(r) == null) return needUser();
        JsonObject k = store.find("coupon_codes", "coupon_code_str", r.str("coupon_code_str").trim());
        Reply no = CourseApi.couponRefusal(k, r.str("product_detail_id"));
        return no != null ? no : Reply.ok(copy(k));
    }

    private Reply detail(Req r) {
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        JsonObject v = copy(c);
        v.addProperty("specol_order_count", String.valueOf(store.where("specol_orders",
                o -> s(c, "specol_id").equals(s(o, "specol_id")) && !"0".equals(s(o, "order_status"))).size()));
        return Reply.ok(v);
    }

    /**
     * A new order: status "1" (open) for a free column (type "2") or one a promo code (coupon_code_str)
     * makes free, else "0" (unpaid); the price (fen) less the code's discount. Rlt_data is the status.
     */
    private Reply order(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        int price = "2".equals(s(c, "specol_type")) ? 0 : Integer.parseInt(s(c, "specol_price"));
        JsonObject k = null;
        if (!empty(r.str("coupon_code_str"))) {
            k = store.find("coupon_codes", "coupon_code_str", r.str("coupon_code_str").trim());
            Reply no = CourseApi.couponRefusal(k, s(c, "specol_id"));
            if (no != null) return no;
            CourseApi.useCoupon(k);
        }
        int pay = Math.max(0, price - (k == null ? 0 : Integer.parseInt(s(k, "coupon_code_discount"))));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", store.newId("so"));
        o.addProperty("customer_id", s(u, "customer_id"));
        o.addProperty("specol_id", s(c, "specol_id"));
        o.addProperty("specol_name", s(c, "specol_name"));
        o.addProperty("order_price", String.valueOf(price));
        o.addProperty("pay_value", String.valueOf(pay));
        o.addProperty("order_status", pay == 0 ? "1" : "0");
        o.addProperty("order_date", Store.now());
        for (String f : new String[]{"delivery_name", "delivery_phone", "delivery_address", "coupon_code_str"})
            if (!empty(r.str(f))) o.addProperty(f, r.str(f));
        store.insert("specol_orders", o);
        return Reply.ok(s(o, "order_status"));
    }

    /** The user's latest order of a column: order_status "-1" when none, else its status and seconds left to pay. */
    private Reply queryOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        List<JsonObject> mine = store.where("specol_orders",
                o -> s(u, "customer_id").equals(s(o, "customer_id")) && s(c, "specol_id").equals(s(o, "specol_id")));
        JsonObject v = new JsonObject();
        v.addProperty("specol_id", s(c, "specol_id"));
        v.addProperty("specol_name", s(c, "specol_name"));
        if (mine.isEmpty()) {
            v.addProperty("order_status", "-1");
            return Reply.ok(v);
        }
        JsonObject o = mine.get(mine.size() - 1);
        v.addProperty("order_id", s(o, "order_id"));
        v.addProperty("order_status", s(o, "order_status"));
        long passed = Duration.between(LocalDateTime.parse(s(o, "order_date"), Store.TIME), LocalDateTime.now()).getSeconds();
        v.addProperty("left_second", String.valueOf(PAY_SECONDS - passed));
        return Reply.ok(v);
    }
}
