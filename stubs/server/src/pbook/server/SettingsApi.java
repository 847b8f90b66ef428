// Stand-in for the app's server: the settings screens — feedback, changing the password while
// logged in, and the per-course settings of the user's opened course orders (score apples, video
// auto-play, period lock).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class SettingsApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("system/feedback.json", this::feedback);
        t.put("user/initiativechangepwd.json", this::changePassword);
        t.put("course/course3applelist.json", this::courseSettings);
        t.put("course/courselocklist.json", this::courseSettings);
        t.put("course/updatecourse3apple.json", r -> setFlag(r, "course3apple"));
        t.put("course/updatevideoautoplay.json", r -> setFlag(r, "video_auto_play"));
        t.put("course/periodunlock.json", r -> setFlag(r, "period_unlock"));
    }

    private Reply feedback(Req r) {
        if (empty(r.str("feedback"))) return Reply.fail(Reply.BAD_PARAM, "Please enter your feedback");
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", store.newId("f"));
        f.addProperty("customer_id", r.str("customer_id"));
        f.addProperty("feedback", r.str("feedback"));
        f.addProperty("create_date", Store.now());
        store.insert("feedback", f);
        return Reply.ok(f);
    }

    /** new_password replaces the password; the old one (customer_password) must match unless need_checkpwd is "0". */
    private Reply changePassword(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (empty(r.str("new_password"))) return Reply.fail(Reply.BAD_PARAM, "Please enter the new password");
        if (!"0".equals(r.str("need_checkpwd")) && !store.passwordMatches(u, r.str("customer_password"), r.str("timestamp")))
            return Reply.fail(Reply.REFUSED, "The current password is wrong");
        store.setPassword(u, r.str("new_password"));
        return Reply.ok(store.userView(u));
    }

    /** The user's opened course orders with the course's name and picture and the settings (all "1" until changed). */
    private Reply courseSettings(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> orders = store.where("orders", o -> s(u, "customer_id").equals(s(o, "customer_id")) && "1".equals(s(o, "order_status")));
        int page = Math.max(1, r.intv("page_id", 1));
        JsonArray list = new JsonArray();
        for (JsonObject o : Reply.page(orders, page, r.intv("count", 10))) {
            JsonObject row = copy(o);
            JsonObject c = store.course(s(o, "course_id"));
            for (String f : new String[]{"course_name", "course_square_pic", "course_list_pic", "course_detail_pic"})
                row.addProperty(f, c == null ? "" : s(c, f));
            for (String f : new String[]{"course3apple", "video_auto_play", "period_unlock"})
                row.addProperty(f, empty(s(o, f)) ? "1" : s(o, f));
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(orders.size()));
        return Reply.ok(d);
    }

    /** Sets one setting ("1" on, "0" off) of one of the user's orders. */
    private Reply setFlag(Req r, String field) {
        JsonObject o = store.find("orders", "order_id", r.str("order_id"));
        JsonObject u = user(r);
        if (o == null || (u != null && !s(u, "customer_id").equals(s(o, "customer_id"))))
            return Reply.fail(Reply.NOT_FOUND, "No such order");
        String v = r.str("unlock_status");
        if (!"0".equals(v) && !"1".equals(v)) return Reply.fail(Reply.BAD_PARAM, "unlock_status must be 0 or 1");
        o.addProperty(field, v);
        return Reply.ok(copy(o));
    }
}
