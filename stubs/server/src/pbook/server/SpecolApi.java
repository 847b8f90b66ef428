// Stand-in for the app's server: special columns (specol) — a column's detail, ordering it (a free
// column is opened at once, a priced one waits unpaid) and the user's order for it.
package pbook.server;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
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
    }

    private Reply detail(Req r) {
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        JsonObject v = copy(c);
        v.addProperty("specol_order_count", String.valueOf(store.where("specol_orders",
                o -> s(c, "specol_id").equals(s(o, "specol_id")) && !"0".equals(s(o, "order_status"))).size()));
        return Reply.ok(v);
    }

    /** A new order: status "1" (open) for a free column (type "2"), else "0" (unpaid). Rlt_data is the status. */
    private Reply order(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("specols", "specol_id", r.str("specol_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such column");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", store.newId("so"));
        o.addProperty("customer_id", s(u, "customer_id"));
        o.addProperty("specol_id", s(c, "specol_id"));
        o.addProperty("specol_name", s(c, "specol_name"));
        o.addProperty("order_price", "2".equals(s(c, "specol_type")) ? "0" : s(c, "specol_price"));
        o.addProperty("order_status", "2".equals(s(c, "specol_type")) ? "1" : "0");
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
