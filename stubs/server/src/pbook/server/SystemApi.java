// Stand-in for the app's server: the endpoints the start screen and the home shell call — online
// reports, ping (splash image), areas (and the provinces of the contest sign-up), book types,
// adverts, banners, message status, lend details, signing for a lend's bag, delay coupons, request
// seeds — computed from the Store; and the device rule: a user's requests from another device than
// the one of the latest log-in carry that device (latest_device_info) and the request, which send
// the app back to its log-in.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public final class SystemApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("system/systemuseronline.json", this::online);
        t.put("system/newsystemuseronline.json", this::online);
        t.put("system/newsystemuseroffline.json", this::offline);
        t.put("system/ping.json", this::ping);
        t.put("area/getmarea.json", this::areas);
        t.put("area/getAjaxareaProvince.json", this::provinces);
        t.put("booktype/typelist.json", this::bookTypes);
        t.put("advertisement/advertisementlist.json", this::advert);
        t.put("banner/bannerlist.json", this::banners);
        t.put("message/updatemessage.json", this::messageRead);
        t.put("bag/lenddetails.json", this::lendDetails);
        t.put("bag/lendsign.json", this::lendSign);
        t.put("user/delaycoupon.json", this::delayCoupons);
        t.put("security/getSeed.json", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("seed", store.issueSeed());
            return Reply.ok(d);
        });
    }

    /** Records the device as online (latest report per device); says how the user is logged in. */
    private Reply online(Req r) {
        String device = r.first("unique_identifier", "client_model");
        JsonObject row = store.find("online", "unique_identifier", device);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("unique_identifier", device);
            store.insert("online", row);
        }
        for (String f : new String[]{"customer_id", "customer_phone", "userip", "os_model", "os_type", "client_model", "clientversion", "version"})
            row.addProperty(f, r.str(f));
        row.addProperty("address", r.remoteAddress);
        row.addProperty("online", "1");
        row.addProperty("report_time", Store.now());
        JsonObject u = user(r);
        JsonObject d = new JsonObject();
        d.addProperty("logon_type", u == null ? "0" : "1");
        d.addProperty("wx_logon_status", "0");
        return Reply.ok(d);
    }

    /**
     * Devices are told apart by their network address. When the user a request names last logged
     * in from another address, the reply carries that device (its latest online report: model,
     * system, time) as latest_device_info and the endpoint asked as request.
     */
    static void otherDevice(Store store, Req r, Reply reply) {
        JsonObject u = store.user(r.str("customer_id"), r.str("customer_phone"));
        String at = s(u, "login_address");
        if (empty(at) || at.equals(r.remoteAddress)) return;
        JsonObject device = null;
        for (JsonObject o : store.where("online", o -> at.equals(s(o, "address")))) device = o;
        String info = device == null ? at : (s(device, "client_model") + " Android " + s(device, "os_model") + " " + s(device, "report_time")).trim();
        reply.with("latest_device_info", new JsonPrimitive(info)).with("request", new JsonPrimitive(r.endpoint));
    }

    private Reply offline(Req r) {
        JsonObject row = store.find("online", "unique_identifier", r.first("unique_identifier", "client_model"));
        if (row != null) {
            row.addProperty("online", "0");
            row.addProperty("report_time", Store.now());
        }
        return Reply.ok(new JsonObject());
    }

    /** The server time, and in extend_obj the splash image to cache. */
    private Reply ping(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("server_time", Store.now());
        JsonArray extend = new JsonArray();
        extend.add(s(store.settings(), "splash_image"));
        return Reply.ok(d).with("extend_obj", extend);
    }

    /** All provinces with their cities and districts, and the data's version. */
    private Reply areas(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("area_version", s(store.settings(), "area_version"));
        d.add("list", Reply.array(store.table("areas")));
        return Reply.ok(d);
    }

    /** The provinces of the areas, as the contest sign-up lists them (arealist is text there). */
    private Reply provinces(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.table("areas")) {
            JsonObject v = new JsonObject();
            v.addProperty("area_code", s(a, "area_code"));
            v.addProperty("area_post", "");
            v.addProperty("arealist", "");
            v.addProperty("full_name", s(a, "area_name"));
            v.addProperty("short_name", s(a, "short_name"));
            out.add(v);
        }
        return Reply.ok(out);
    }

    private Reply bookTypes(Req r) {
        return Reply.ok(Reply.array(store.table("booktypes")));
    }

    /** The newest published advert. */
    private Reply advert(Req r) {
        JsonObject best = null;
        for (JsonObject a : store.where("adverts", a -> "1".equals(s(a, "publish_status"))))
            if (best == null || s(a, "publish_date").compareTo(s(best, "publish_date")) > 0) best = a;
        return best == null ? Reply.fail(Reply.NOT_FOUND, "No advert") : Reply.ok(best);
    }

    private Reply banners(Req r) {
        JsonObject d = new JsonObject();
        d.add("banners", Reply.array(store.table("banners")));
        return Reply.ok(d);
    }

    /** Marks the user's message as read, or all of them without a message_id; rlt_data is the new read status. */
    private Reply messageRead(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String id = r.str("message_id");
        List<JsonObject> mine = store.where("messages", m -> (empty(id) || id.equals(s(m, "message_id"))) && s(u, "customer_id").equals(s(m, "customer_id")));
        if (mine.isEmpty() && !empty(id)) return Reply.fail(Reply.NOT_FOUND, "No such message");
        for (JsonObject m : mine) {
            m.addProperty("read_status", "1");
            m.addProperty("read_date", Store.now());
        }
        return Reply.ok(new JsonPrimitive("1"));
    }

    /** One of the user's book-bag lends, with its books under bag_set.bag_set. */
    private Reply lendDetails(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject lend = store.find("lends", "lend_id", r.str("lend_id"));
        if (lend == null || !s(lend, "customer_id").equals(s(u, "customer_id")))
            return Reply.fail(Reply.NOT_FOUND, "No such lend");
        return Reply.ok(lend);
    }

    /** The user signs for a lend's bag at the pick-up site (lend_status "2"): it is being read ("3"). */
    private Reply lendSign(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject lend = store.find("lends", "lend_id", r.str("lend_id"));
        if (lend == null || !s(lend, "customer_id").equals(s(u, "customer_id")))
            return Reply.fail(Reply.NOT_FOUND, "No such lend");
        if (!"2".equals(s(lend, "lend_status"))) return Reply.fail(Reply.REFUSED, "The bag is not at the pick-up site");
        lend.addProperty("lend_status", "3");
        return Reply.ok("1");
    }

    /** The user's unused delay coupons (table delay_coupons, used "1" once used) as delaycouponset. */
    private Reply delayCoupons(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject d = new JsonObject();
        d.add("delaycouponset", Reply.array(store.where("delay_coupons", k -> s(u, "customer_id").equals(s(k, "customer_id")) && !"1".equals(s(k, "used")))));
        return Reply.ok(d);
    }
}
