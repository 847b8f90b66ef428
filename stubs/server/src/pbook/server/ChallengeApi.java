// Stand-in for the app's server: challenges of the read tab — the running and past challenges, the
// works handed in (feedbacks: a picture uploaded here, a video address; "0" waiting, "1" passed,
// "2" refused), viewing and liking them, the user's own works (delete), and the teacher's check of
// the works (pass / refuse with a comment, delete).
package pbook.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ChallengeApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("challenge/getchallengeworklist.json", r -> challenges(r, false));
        t.put("challenge/getchallengedonelist.json", r -> challenges(r, true));
        t.put("challenge/getchallengefeedbacklist.json", this::works);
        t.put("challenge/getchallengefeedbackdetail.json", this::work);
        t.put("challenge/updateviewcount.json", this::viewed);
        t.put("challenge/uploadfeedback.json", this::upload);
        t.put("challenge/getmychallengefeedbacklist.json", this::mine);
        t.put("challenge/deletemychallengefeedback.json", r -> delete(r, true));
        t.put("systemutil/challengefeedback/admire.json", r -> admire(r, true));
        t.put("systemutil/challengefeedback/admiredel.json", r -> admire(r, false));
        t.put("challenge/getchchallengefeedbacklist.json", this::toCheck);
        t.put("challenge/updatechchallengefeedbackinfo.json", this::check);
        t.put("challenge/deletechchallengefeedbackinfo.json", r -> delete(r, false));
    }

    private static String cid(JsonObject u) {
        return u == null ? "" : s(u, "customer_id");
    }

    /** Running challenges (end date not past), or with done the whole list paged; each with the user's hand-in state. */
    private Reply challenges(Req r, boolean done) {
        String cid = cid(user(r));
        String today = Store.today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("challenges")) {
            boolean expired = s(c, "challenge_end_date").compareTo(today) < 0;
            if (!done && expired) continue;
            JsonObject v = copy(c);
            String id = s(c, "challenge_id");
            v.addProperty("challenge_expire_status", expired ? "1" : "0");
            v.addProperty("challenge_feedback_status", store.where("challenge_feedbacks",
                    f -> id.equals(s(f, "challenge_id")) && cid.equals(s(f, "customer_id"))).isEmpty() ? "0" : "1");
            v.addProperty("feedback_count", String.valueOf(store.where("challenge_feedbacks",
                    f -> id.equals(s(f, "challenge_id")) && "1".equals(s(f, "feedback_status"))).size()));
            out.add(v);
        }
        if (!done) return Reply.ok(Reply.array(out));
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(out.size()));
        d.add("challengeList", Reply.array(Reply.page(out, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** A work with its author and the user's like. */
    private JsonObject view(JsonObject f, String cid) {
        JsonObject v = copy(f);
        JsonObject u = store.userById(s(f, "customer_id"));
        v.addProperty("customer_name", s(u, "customer_name"));
        v.addProperty("customer_photo", s(u, "customer_photo"));
        v.addProperty("customer_birthday", s(u, "customer_birthday"));
        String id = s(f, "feedback_id");
        List<JsonObject> likes = store.where("challenge_admires", a -> id.equals(s(a, "feedback_id")));
        v.addProperty("admire_count", String.valueOf(likes.size()));
        v.addProperty("admire_status", likes.stream().anyMatch(a -> cid.equals(s(a, "customer_id"))) ? "1" : "0");
        return v;
    }

    private Reply paged(Req r, List<JsonObject> rows, String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) out.add(0, view(f, cid));
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(out.size()));
        d.add("challengeFeedbackList", Reply.array(Reply.page(out, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** A challenge's works: those passed, and the user's own in any state. */
    private Reply works(Req r) {
        String cid = cid(user(r));
        String id = r.str("challenge_id");
        return paged(r, store.where("challenge_feedbacks", f -> id.equals(s(f, "challenge_id"))
                && ("1".equals(s(f, "feedback_status")) || cid.equals(s(f, "customer_id")))), cid);
    }

    private Reply work(Req r) {
        JsonObject f = store.find("challenge_feedbacks", "feedback_id", r.str("feedback_id"));
        return f == null ? Reply.fail(Reply.NOT_FOUND, "No such work") : Reply.ok(view(f, cid(user(r))));
    }

    private Reply viewed(Req r) {
        JsonObject f = store.find("challenge_feedbacks", "feedback_id", r.str("feedback_id"));
        if (f == null) return Reply.fail(Reply.NOT_FOUND, "No such work");
        synchronized (store) {
            f.addProperty("view_count", String.valueOf(Integer.parseInt("0" + s(f, "view_count")) + 1));
        }
        return Reply.ok(new JsonObject());
    }

    /** Hands in a work (a new one, or feedback_id again to replace it): it waits for the teacher's check. */
    private Reply upload(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = cid(u);
        JsonObject c = store.find("challenges", "challenge_id", r.str("challenge_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such challenge");
        synchronized (store) {
            JsonObject f = store.find("challenge_feedbacks", "feedback_id", r.str("feedback_id"));
            if (f != null && !cid.equals(s(f, "customer_id"))) return Reply.fail(Reply.REFUSED, "Not your work");
            if (f == null) {
                f = new JsonObject();
                f.addProperty("feedback_id", store.newId("cf"));
                f.addProperty("challenge_id", s(c, "challenge_id"));
                f.addProperty("customer_id", cid);
                f.addProperty("view_count", "0");
                store.insert("challenge_feedbacks", f);
            }
            JsonObject info = new JsonObject();
            info.addProperty("feedback_desc", r.str("feedback_desc"));
            info.addProperty("pic_size", r.str("pic_size"));
            String pic = "";
            byte[] file = r.files.get("uploadpic");
            if (file != null) {
                pic = "challenge_" + s(f, "feedback_id") + ".jpg";
                store.putUpload(pic, file);
                pic = "{base}/pic/" + pic;
            }
            info.addProperty("uploadpic", pic);
            info.addProperty("uploadvideo", r.str("uploadvideo_url"));
            f.addProperty("feedback_title", r.str("feedback_title"));
            f.addProperty("feedback_info", info.toString());
            f.addProperty("feedback_status", "0");
            f.addProperty("feedback_date", Store.now());
        }
        return Reply.ok(new JsonObject());
    }

    private Reply mine(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = cid(u);
        return paged(r, store.where("challenge_feedbacks", f -> cid.equals(s(f, "customer_id"))), cid);
    }

    /** Deletes works (feedback_id: ids joined by commas); the user only their own, the teacher any. */
    private Reply delete(Req r, boolean own) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = cid(u);
        List<String> ids = Arrays.asList(r.str("feedback_id").split(","));
        synchronized (store) {
            List<JsonObject> gone = store.where("challenge_feedbacks", f -> ids.contains(s(f, "feedback_id"))
                    && (!own || cid.equals(s(f, "customer_id"))));
            if (gone.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No such work");
            store.table("challenge_feedbacks").removeAll(gone);
        }
        return Reply.ok(new JsonObject());
    }

    private Reply admire(Req r, boolean like) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = cid(u);
        String id = r.str("product_detail_id");
        if (store.find("challenge_feedbacks", "feedback_id", id) == null) return Reply.fail(Reply.NOT_FOUND, "No such work");
        synchronized (store) {
            List<JsonObject> mine = store.where("challenge_admires", a -> id.equals(s(a, "feedback_id")) && cid.equals(s(a, "customer_id")));
            if (!like) store.table("challenge_admires").removeAll(mine);
            else if (mine.isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("feedback_id", id);
                a.addProperty("customer_id", cid);
                store.insert("challenge_admires", a);
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** The works waiting for the teacher's check, newest first. */
    private Reply toCheck(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        return paged(r, store.where("challenge_feedbacks", f -> "0".equals(s(f, "feedback_status"))), cid(u));
    }

    /** The teacher passes ("1") or refuses ("2") a work with a comment. */
    private Reply check(Req r) {
        if (user(r) == null) return needUser();
        JsonObject f = store.find("challenge_feedbacks", "feedback_id", r.str("feedback_id"));
        String status = r.str("feedback_status");
        if (f == null) return Reply.fail(Reply.NOT_FOUND, "No such work");
        if (!"1".equals(status) && !"2".equals(status)) return Reply.fail(Reply.BAD_PARAM, "feedback_status must be 1 or 2");
        synchronized (store) {
            f.addProperty("feedback_status", status);
            f.addProperty("chadmin_id", r.str("chadmin_id"));
            f.addProperty("chadmin_comment", r.str("chadmin_comment"));
            f.addProperty("chadmin_comment_date", Store.now());
        }
        return Reply.ok(new JsonObject());
    }
}
