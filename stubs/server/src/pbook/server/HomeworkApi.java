// Stand-in for the app's server: the pieces of a lesson step's homework — one model's answer,
// recording or pictures uploaded (course/dohomework.json, kept in `homework_items`), and the user's past
// hand-ins of a step (course/gethistoryhomework.json, from `homework` with their items, newest first).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HomeworkApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("course/dohomework.json", this::doHomework);
        t.put("course/gethistoryhomework.json", this::history);
    }

    /**
     * Keeps one model's answer (homework_desc) and its uploaded files (served under /pic/user/NAME), one
     * item a file (an answer without a file is one item). A hand-in of pictures names the earlier items it
     * keeps (homework_ids); otherwise the model's earlier items not yet handed in are replaced. An item's scores are those
     * sent, else the step's properties and how many of the model's words the answer holds ("50:75").
     * Rlt_data is the new files' addresses, comma-joined.
     */
    private Reply doHomework(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        String cid = s(u, "customer_id"), modelId = r.str("model_id");
        List<String> keep = r.params.has("homework_ids") ? Arrays.asList(r.str("homework_ids").split(",")) : List.of();
        store.table("homework_items").removeIf(i -> cid.equals(s(i, "customer_id")) && s(st, "step_id").equals(s(i, "step_id"))
                && modelId.equals(s(i, "model_id")) && !keep.contains(s(i, "item_id")) && empty(s(i, "homework_id")));
        List<byte[]> files = new ArrayList<>();
        for (byte[] f : r.files.values()) if (f.length > 0) files.add(f);
        if (files.isEmpty()) files.add(null);
        List<String> paths = new ArrayList<>();
        for (byte[] data : files) {
            JsonObject item = new JsonObject();
            item.addProperty("item_id", store.newId("hi"));
            item.addProperty("customer_id", cid);
            item.addProperty("course_id", s(st, "course_id"));
            item.addProperty("step_id", s(st, "step_id"));
            item.addProperty("model_id", modelId);
            item.addProperty("homework_desc", r.str("homework_desc"));
            item.addProperty("step_properties_scores", empty(r.str("step_properties_scores")) ? score(st, modelId, r.str("homework_desc")) : r.str("step_properties_scores"));
            if (data != null) {
                String name = s(item, "item_id") + ".dat";
                store.putUpload(name, data);
                item.addProperty("path", "{base}/pic/user/" + name);
                paths.add(s(item, "path"));
            }
            item.addProperty("submit_date", Store.now());
            store.insert("homework_items", item);
        }
        return Reply.ok(String.join(",", paths));
    }

    /** "properties:percent": the step's properties and the share of the model's words that the answer says. */
    private static String score(JsonObject st, String modelId, String said) {
        String text = "";
        for (var e : Store.arr(st, "models")) if (modelId.equals(s(e.getAsJsonObject(), "model_id"))) text = s(e.getAsJsonObject(), "model_text");
        List<String> heard = Arrays.asList(words(said));
        String[] want = words(text);
        int hit = 0;
        for (String w : want) if (heard.contains(w)) hit++;
        return (empty(s(st, "step_properties")) ? "0" : s(st, "step_properties")) + ":" + (want.length == 0 ? 0 : hit * 100 / want.length);
    }

    private static String[] words(String text) {
        String t = text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return t.isEmpty() ? new String[0] : t.split(" ");
    }

    /**
     * The user's hand-ins of a step, newest first, each with its score and its text and files: the step's
     * items handed in with it (a hand-in without such items, as seeded, gives its own text).
     */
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
            for (JsonObject i : store.where("homework_items", i -> s(h, "homework_id").equals(s(i, "homework_id")))) {
                JsonObject item = new JsonObject();
                item.addProperty("homework_desc", s(i, "homework_desc"));
                item.addProperty("path", s(i, "path"));
                list.add(item);
            }
            if (list.isEmpty()) {
                JsonObject text = new JsonObject();
                text.addProperty("homework_desc", s(h, "homework_desc"));
                list.add(text);
            }
            v.add("list", list);
            JsonArray props = new JsonArray();
            if (!empty(s(h, "step_properties_scores"))) {
                JsonObject p = new JsonObject();
                String[] ps = s(h, "step_properties_scores").split(":", 2); // "P:S": the step's properties, the score
                p.addProperty("codevalue", ps.length == 2 ? ps[0] : "");
                p.addProperty("hotspot", ps[ps.length - 1]);
                props.add(p);
            }
            v.add("steppropertylist", props);
            out.add(v);
        }
        return Reply.ok(out);
    }
}
