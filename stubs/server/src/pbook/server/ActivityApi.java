// Stand-in for the app's server: events (activities) — an event's detail and comments, checking and
// adding a sign-up (a paid event, type "3", waits unpaid) and a sign-up's detail.
package pbook.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class ActivityApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("activity/activitydetail.json", this::detail);
        t.put("activity/commentlist.json", this::comments);
        t.put("activity/signupcheck.json", this::check);
        t.put("activity/signupadd.json", this::signup);
        t.put("activity/signupdetail.json", this::signupDetail);
    }

    private List<JsonObject> signups(String activityId) {
        return store.where("activity_signups", x -> activityId.equals(s(x, "activity_id")));
    }

    private JsonObject view(JsonObject a, JsonObject u) {
        JsonObject v = copy(a);
        v.addProperty("signup_num", String.valueOf(signups(s(a, "activity_id")).size()));
        v.addProperty("store_status", u != null && !store.where("activity_stores", x -> s(a, "activity_id").equals(s(x, "activity_id"))
                && s(u, "customer_id").equals(s(x, "customer_id"))).isEmpty() ? "1" : "0");
        return v;
    }

    private Reply detail(Req r) {
        JsonObject a = store.find("activities", "activity_id", r.str("activity_id"));
        if (a == null) return Reply.fail(Reply.NOT_FOUND, "活动不存在");
        return Reply.ok(view(a, user(r)));
    }

    private Reply comments(Req r) {
        String id = r.str("activity_id");
        List<JsonObject> all = store.where("activity_comments", x -> s(x, "activity_id").equals(id));
        JsonObject v = new JsonObject();
        v.add("comments", Reply.array(Reply.page(all, r.page(), r.pageSize(5))));
        v.addProperty("total", all.size());
        return Reply.ok(v);
    }

    /** Null when the user may sign up for the event, else the refusal. */
    private Reply refusal(JsonObject a, JsonObject u) {
        if (a == null) return Reply.fail(Reply.NOT_FOUND, "活动不存在");
        if (signups(s(a, "activity_id")).stream().anyMatch(x -> s(u, "customer_id").equals(s(x, "customer_id"))))
            return Reply.fail(Reply.REFUSED, "您已报名");
        String limit = s(a, "limit_num");
        if (!empty(limit) && !"0".equals(limit) && signups(s(a, "activity_id")).size() >= Integer.parseInt(limit))
            return Reply.fail(Reply.REFUSED, "报名人数已满");
        return null;
    }

    private Reply check(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        Reply no = refusal(store.find("activities", "activity_id", r.str("activity_id")), u);
        return no != null ? no : Reply.ok(new JsonObject());
    }

    private Reply signup(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        synchronized (store) {
            JsonObject a = store.find("activities", "activity_id", r.str("activity_id"));
            Reply no = refusal(a, u);
            if (no != null) return no;
            JsonObject sg = new JsonObject();
            sg.addProperty("signup_id", store.newId("sg"));
            sg.addProperty("activity_id", s(a, "activity_id"));
            sg.addProperty("customer_id", s(u, "customer_id"));
            for (String f : new String[]{"signup_name", "signup_phone", "signup_birthdate", "signup_gender", "signup_status"})
                sg.addProperty(f, r.str(f) == null ? "" : r.str(f));
            sg.addProperty("signup_date", Store.now());
            sg.addProperty("pay_status", "3".equals(s(a, "activity_type")) ? "0" : "1");
            store.insert("activity_signups", sg);
            JsonObject v = new JsonObject();
            v.addProperty("signup_id", s(sg, "signup_id"));
            return Reply.ok(v);
        }
    }

    private Reply signupDetail(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject sg = store.find("activity_signups", "signup_id", r.str("signup_id"));
        if (sg == null || !s(u, "customer_id").equals(s(sg, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such sign-up");
        JsonObject v = view(store.find("activities", "activity_id", s(sg, "activity_id")), u);
        for (String f : new String[]{"signup_id", "signup_name", "signup_phone", "signup_birthdate", "signup_gender", "signup_date", "signup_status"})
            v.addProperty(f, s(sg, f));
        return Reply.ok(v);
    }
}
