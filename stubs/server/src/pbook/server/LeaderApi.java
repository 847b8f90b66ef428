// Stand-in for the app's server: a teacher's class management — the classes the user leads, a led
// class's task list, deleting a task and reordering the tasks (the tasks live in the class record);
// publishing a task to a led class and changing it; a task's detail with the user's clock-in, and
// the class's clock-ins of a task.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class LeaderApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("org/leader/getmyclasspage.json", this::myClasses);
        t.put("org/leader/gettaskpage.json", this::taskPage);
        t.put("org/leader/deletetask.json", this::deleteTask);
        t.put("org/leader/updatetaskpos.json", this::taskOrder);
        t.put("org/leader/publishtask.json", r -> publish(r, false));
        t.put("org/leader/updatetask.json", r -> publish(r, true));
        t.put("org/user/gettaskdetail.json", this::taskDetail);
        t.put("org/leader/gettaskdetail.json", this::taskDetail);
        t.put("org/user/gettaskfeedbackpage.json", this::feedbackPage);
    }

    private static Reply page(Req r, List<JsonObject> all) {
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The class of the request when the user leads it, else null. */
    private JsonObject ledClass(Req r, JsonObject u) {
        JsonObject c = store.find("classes", "class_id", r.str("class_id"));
        return c != null && s(u, "customer_id").equals(s(c, "leader_id")) ? c : null;
    }

    private Reply myClasses(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.where("classes", c -> s(u, "customer_id").equals(s(c, "leader_id")))) {
            JsonObject v = copy(c, "tasks");
            v.addProperty("task_count", String.valueOf(Store.arr(c, "tasks").size()));
            v.addProperty("member_count", String.valueOf(store.where("class_members", m -> s(c, "class_id").equals(s(m, "class_id"))).size()));
            all.add(v);
        }
        return page(r, all);
    }

    private Reply taskPage(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Store.arr(c, "tasks")) {
            JsonObject v = copy(e.getAsJsonObject());
            v.addProperty("class_id", s(c, "class_id"));
            v.addProperty("leader_id", s(c, "leader_id"));
            v.addProperty("publish_status", "1");
            v.addProperty("publish_date", s(c, "create_time"));
            v.addProperty("index", String.valueOf(all.size() + 1));
            all.add(v);
        }
        return page(r, all);
    }

    /** Deletes a task (task_id) from the class of the user's that holds it. */
    private Reply deleteTask(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        for (JsonObject c : store.where("classes", c -> s(u, "customer_id").equals(s(c, "leader_id")))) {
            JsonArray tasks = Store.arr(c, "tasks");
            for (int i = 0; i < tasks.size(); i++)
                if (r.str("task_id").equals(s(tasks.get(i).getAsJsonObject(), "task_id"))) {
                    tasks.remove(i);
                    return Reply.ok("1");
                }
        }
        return Reply.fail(Reply.NOT_FOUND, "No such task");
    }

    /** task_pos_str "t2,t1": the tasks in that order (positions 1, 2, ...); tasks not named follow. */
    private Reply taskOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        List<String> order = Arrays.asList(r.str("task_pos_str").split(","));
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement e : Store.arr(c, "tasks")) tasks.add(e.getAsJsonObject());
        tasks.sort((a, b) -> Integer.compare(pos(order, s(a, "task_id")), pos(order, s(b, "task_id"))));
        JsonArray sorted = new JsonArray();
        for (JsonObject task : tasks) {
            task.addProperty("task_pos", String.valueOf(sorted.size() + 1));
            sorted.add(task);
        }
        c.add("tasks", sorted);
        return Reply.ok("1");
    }

    private static int pos(List<String> order, String id) {
        int i = order.indexOf(id);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    /** The class (class_id, else any class) holding the task task_id, or null. */
    private JsonObject classOfTask(String classId, String taskId) {
        for (JsonObject c : store.table("classes"))
            if (empty(classId) || classId.equals(s(c, "class_id")))
                for (JsonElement e : Store.arr(c, "tasks")) if (taskId.equals(s(e.getAsJsonObject(), "task_id"))) return c;
        return null;
    }

    /** A task with its class, and the user's latest clock-in of it (feedback_*). */
    private Reply taskDetail(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = classOfTask(r.str("class_id"), r.str("task_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such task");
        JsonObject v = null;
        for (JsonElement e : Store.arr(c, "tasks")) if (r.str("task_id").equals(s(e.getAsJsonObject(), "task_id"))) v = copy(e.getAsJsonObject());
        v.addProperty("class_id", s(c, "class_id"));
        v.addProperty("leader_id", s(c, "leader_id"));
        v.addProperty("publish_status", "1");
        v.addProperty("publish_date", s(c, "create_time"));
        v.addProperty("study_date", Store.today());
        List<JsonObject> done = store.where("task_done", d -> s(u, "customer_id").equals(s(d, "customer_id")) && r.str("task_id").equals(s(d, "task_id")));
        JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
        for (String f : new String[]{"feedback_id", "feedback_date", "feedback_info"}) v.addProperty(f, s(last, f));
        return Reply.ok(v);
    }

    /** Everybody's clock-ins of a task, newest first, with the member's name and photo. */
    private Reply feedbackPage(Req r) {
        if (user(r) == null) return needUser();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : store.where("task_done", d -> r.str("task_id").equals(s(d, "task_id")))) {
            JsonObject v = copy(d), m = store.userById(s(d, "customer_id"));
            v.addProperty("customer_name", s(m, "customer_name"));
            v.addProperty("customer_photo", s(m, "customer_photo"));
            v.addProperty("feedback_status", "1");
            v.addProperty("admiration_count", "0");
            v.addProperty("admiration_status", "0");
            v.addProperty("comment_count", "0");
            all.add(v);
        }
        all.sort((a, b) -> s(b, "feedback_date").compareTo(s(a, "feedback_date")));
        return page(r, all);
    }

    static final String[] TASK_FIELDS = {"task_name", "task_desc", "task_info", "task_type", "can_reply", "answer_ids",
            "trial_status", "task_attrobj", "task_attrsteps"};

    /** Adds a task at the end of a led class's tasks, or (update) changes the fields sent for task_id. */
    private Reply publish(Req r, boolean update) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        if (!update && empty(r.str("task_name"))) return Reply.fail(Reply.BAD_PARAM, "The task needs a name");
        JsonObject task = null;
        JsonArray tasks = Store.arr(c, "tasks");
        if (update) {
            for (JsonElement e : tasks) if (r.str("task_id").equals(s(e.getAsJsonObject(), "task_id"))) task = e.getAsJsonObject();
            if (task == null) return Reply.fail(Reply.NOT_FOUND, "No such task");
        } else {
            task = new JsonObject();
            task.addProperty("task_id", store.newId("t"));
            task.addProperty("task_pos", String.valueOf(tasks.size() + 1));
            tasks.add(task);
            c.add("tasks", tasks);
        }
        for (String f : TASK_FIELDS) if (!update || r.params.has(f)) task.addProperty(f, r.str(f));
        return Reply.ok(s(task, "task_id"));
    }
}
