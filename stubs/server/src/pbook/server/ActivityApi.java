// Stand-in for the app's server: events (activities) — an event's detail, comments and keeps, checking,
// adding and cancelling a sign-up (a paid event, type "3", waits unpaid) and a sign-up's detail.
package pbook.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
        t.put("activity/canclesignup.json", this::cancel);
        t.put("activity/storeadd.json", this::keep);
        t.put("activity/storebatchdel.json", this::unkeep);
        t.put("activity/commentadd.json", this::comment);
    }

    /** The sign-ups of an event that hold (signup_status "1"; "0" cancelled). */
    private List<JsonObject> signups(String activityId) {
        return store.where("activity_signups", x -> activityId.equals(s(x, "activity_id")) && "1".equals(s(x, "signup_status")));
    }

    /** Cancels one of the user's sign-ups (signup_id). */
    private Reply cancel(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject sg = store.find("activity_signups", "signup_id", r.str("signup_id"));
        if (sg == null || !s(u, "customer_id").equals(s(sg, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such sign-up");
        if (!"1".equals(s(sg, "signup_status"))) return Reply.fail(Reply.REFUSED, "This sign-up is already cancelled");
        sg.addProperty("signup_status", "0");
        return Reply.ok(s(sg, "signup_id"));
    }

    /** Keeps (collects) an event (activity_id) for the user. */
    private Reply keep(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject a = store.find("activities", "activity_id", r.str("activity_id"));
        if (a == null) return Reply.fail(Reply.NOT_FOUND, "活动不存在");
        if ("0".equals(s(view(a, u), "store_status"))) {
            JsonObject k = new JsonObject();
            k.addProperty("activity_id", s(a, "activity_id"));
            k.addProperty("customer_id", s(u, "customer_id"));
            k.addProperty("store_date", Store.now());
            store.insert("activity_stores", k);
        }
        return Reply.ok(s(a, "activity_id"));
    }

    /** Drops the user's keeps of the events in activity_ids. */
    private Reply unkeep(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Store.arr(r.params, "activity_ids")) ids.add(e.getAsString());
        store.table("activity_stores").removeIf(x -> s(u, "customer_id").equals(s(x, "customer_id")) && ids.contains(s(x, "activity_id")));
        return Reply.ok(String.valueOf(ids.size()));
    }

    /** The user's comment (comment, comment_score) on an event. */
    private Reply comment(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (store.find("activities", "activity_id", r.str("activity_id")) == null) return Reply.fail(Reply.NOT_FOUND, "活动不存在");
        if (empty(r.str("comment"))) return Reply.fail(Reply.BAD_PARAM, "还没有输入评价内容");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.newId("ac"));
        for (String f : new String[]{"activity_id", "comment", "comment_score"}) c.addProperty(f, r.str(f));
        c.addProperty("customer_id", s(u, "customer_id"));
        c.addProperty("customer_name", s(u, "customer_name"));
        c.addProperty("customer_photo", s(u, "customer_photo"));
        c.addProperty("comment_date", Store.now());
        store.insert("activity_comments", c);
        return Reply.ok(s(c, "comment_id"));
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
            for (String f : new String[]{"signup_name", "signup_phone", "signup_birthdate", "signup_gender"})
                sg.addProperty(f, r.str(f) == null ? "" : r.str(f));
            sg.addProperty("signup_status", "1");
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
