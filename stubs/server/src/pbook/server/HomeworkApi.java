// Stand-in for the app's server: the pieces of a lesson step's homework — one model's answer or
// recording uploaded (course/dohomework.json, kept in `homework_items`), and the user's past
// hand-ins of a step (course/gethistoryhomework.json, from `homework`, newest first).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HomeworkApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("course/dohomework.json", this::doHomework);
        t.put("course/gethistoryhomework.json", this::history);
    }

    /** Keeps one model's answer (homework_desc) and its uploaded file (served under /pic/user/NAME). */
    private Reply doHomework(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        JsonObject item = new JsonObject();
        item.addProperty("item_id", store.newId("hi"));
        item.addProperty("customer_id", s(u, "customer_id"));
        item.addProperty("course_id", s(st, "course_id"));
        item.addProperty("step_id", s(st, "step_id"));
        item.addProperty("model_id", r.str("model_id"));
        item.addProperty("homework_desc", r.str("homework_desc"));
        byte[] data = r.files.values().stream().findFirst().orElse(null);
        if (data != null && data.length > 0) {
            String name = s(item, "item_id") + ".dat";
            store.putUpload(name, data);
            item.addProperty("path", "{base}/pic/user/" + name);
        }
        item.addProperty("submit_date", Store.now());
        store.insert("homework_items", item);
        JsonObject d = new JsonObject();
        d.addProperty("item_id", s(item, "item_id"));
        d.addProperty("path", s(item, "path"));
        return Reply.ok(d);
    }

    /** The user's hand-ins of a step, newest first, each with its text and score. */
    private Reply history(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id"), stepId = r.str("step_id");
        List<JsonObject> mine = store.where("homework", h -> cid.equals(s(h, "customer_id")) && String.valueOf(stepId).equals(s(h, "step_id")));
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        for (JsonObject h : mine) {
            JsonObject v = new JsonObject();
            v.addProperty("customer_submit_date", s(h, "submit_date"));
            v.addProperty("status", s(h, "status"));
            for (String f : new String[]{"teacher_name", "teacher_pic", "teacher_desc", "teacher_file_path"}) v.addProperty(f, s(h, f));
            JsonArray list = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("homework_desc", s(h, "homework_desc"));
            list.add(text);
            v.add("list", list);
            JsonArray props = new JsonArray();
            if (!empty(s(h, "step_properties_scores"))) {
                JsonObject p = new JsonObject();
                p.addProperty("hotspot", s(h, "step_properties_scores"));
                props.add(p);
            }
            v.add("steppropertylist", props);
            out.add(v);
        }
        return Reply.ok(out);
    }
}
