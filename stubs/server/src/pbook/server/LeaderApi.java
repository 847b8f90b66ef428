// Stand-in for the app's server: a teacher's class management — the classes the user leads, a led
// class's task list, deleting a task and reordering the tasks (the tasks live in the class record);
// task groups; publishing a task to a led class and changing it; a led class's detail, resources and
// uploads; a task's detail with the user's clock-in, the class's clock-ins of a task, and the
// comments and likes of a clock-in.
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
        t.put("org/leader/getorgtaskgrouplist.json", this::groupList);
        t.put("org/leader/getungroupedorgtasklist.json", this::ungroupedTasks);
        t.put("org/leader/addtaskgroup.json", r -> saveGroup(r, false));
        t.put("org/leader/updatetaskgroup.json", r -> saveGroup(r, true));
        t.put("org/leader/updatetaskgrouppos.json", this::groupOrder);
        t.put("org/leader/deletetaskgroup.json", this::deleteGroup);
        t.put("org/leader/classdetail.json", this::classDetail);
        t.put("org/leader/getclassresource.json", this::resources);
        t.put("org/leader/uploadfile.json", this::upload);
        t.put("org/user/uploadfile.json", this::upload);
        t.put("systemutil/common/commentlist.json", this::comments);
        t.put("systemutil/common/commentadd.json", this::addComment);
        t.put("systemutil/common/commentdel.json", this::deleteComment);
        t.put("systemutil/common/admire.json", r -> admire(r, true));
        t.put("systemutil/common/admiredel.json", r -> admire(r, false));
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
            JsonObject v = taskView(c, e.getAsJsonObject());
            v.addProperty("index", String.valueOf(all.size() + 1));
            all.add(v);
        }
        return page(r, all);
    }

    /** A task of a class as the task lists read it (Orgtasklist). */
    private JsonObject taskView(JsonObject c, JsonObject task) {
        JsonObject v = copy(task);
        v.addProperty("task_sub_type", MusicApi.subType(store, task));
        v.addProperty("class_id", s(c, "class_id"));
        v.addProperty("class_name", s(c, "class_name"));
        v.addProperty("leader_id", s(c, "leader_id"));
        v.addProperty("task_group_id", s(task, "task_group_id"));
        v.addProperty("publish_status", "1");
        v.addProperty("publish_date", s(c, "create_time"));
        return v;
    }

    // ---- task groups (table task_groups: task_group_id, class_id, task_group_name, task_group_pos;
    // a task's group is its task_group_id) -------------------------------------------------------

    /** A group (task_group_id) of a class the user leads, or null. */
    private JsonObject ledGroup(Req r, JsonObject u) {
        JsonObject g = store.find("task_groups", "task_group_id", r.str("task_group_id"));
        JsonObject c = g == null ? null : store.find("classes", "class_id", s(g, "class_id"));
        return c != null && s(u, "customer_id").equals(s(c, "leader_id")) ? g : null;
    }

    /** The groups of a led class in their order, each with its tasks. */
    private Reply groupList(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        List<JsonObject> groups = store.where("task_groups", g -> s(c, "class_id").equals(s(g, "class_id")));
        groups.sort((a, b) -> Integer.compare(Integer.parseInt(s(a, "task_group_pos")), Integer.parseInt(s(b, "task_group_pos"))));
        JsonArray out = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject v = copy(g);
            JsonArray tasks = new JsonArray();
            for (JsonElement e : Store.arr(c, "tasks"))
                if (s(g, "task_group_id").equals(s(e.getAsJsonObject(), "task_group_id"))) tasks.add(taskView(c, e.getAsJsonObject()));
            v.add("orgtasklist", tasks);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** The tasks of a led class that are in no group. */
    private Reply ungroupedTasks(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(c, "tasks"))
            if (empty(s(e.getAsJsonObject(), "task_group_id"))) out.add(taskView(c, e.getAsJsonObject()));
        return Reply.ok(out);
    }

    /**
     * A new group of a led class (class_id), or (update) group task_group_id renamed: task_group_name,
     * and task_ids (comma-joined) its tasks from now on; tasks no longer named leave it. Rlt_data is the group id.
     */
    private Reply saveGroup(Req r, boolean update) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (empty(r.str("task_group_name"))) return Reply.fail(Reply.BAD_PARAM, "The group needs a name");
        JsonObject g, c;
        if (update) {
            if ((g = ledGroup(r, u)) == null) return Reply.fail(Reply.NOT_FOUND, "No such group");
            c = store.find("classes", "class_id", s(g, "class_id"));
        } else {
            if ((c = ledClass(r, u)) == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
            g = new JsonObject();
            g.addProperty("task_group_id", store.newId("tg"));
            g.addProperty("class_id", s(c, "class_id"));
            g.addProperty("task_group_pos", String.valueOf(store.where("task_groups", x -> s(c, "class_id").equals(s(x, "class_id"))).size() + 1));
            store.insert("task_groups", g);
        }
        g.addProperty("task_group_name", r.str("task_group_name"));
        List<String> ids = Arrays.asList(r.str("task_ids").split(","));
        for (JsonElement e : Store.arr(c, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (ids.contains(s(task, "task_id"))) task.addProperty("task_group_id", s(g, "task_group_id"));
            else if (s(g, "task_group_id").equals(s(task, "task_group_id"))) task.remove("task_group_id");
        }
        return Reply.ok(s(g, "task_group_id"));
    }

    /** task_group_pos_str "g2,g1": the user's groups named get positions 1, 2, ... in that order. */
    private Reply groupOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        int pos = 0;
        for (String id : r.str("task_group_pos_str").split(",")) {
            JsonObject g = store.find("task_groups", "task_group_id", id.trim());
            JsonObject c = g == null ? null : store.find("classes", "class_id", s(g, "class_id"));
            if (c == null || !s(u, "customer_id").equals(s(c, "leader_id"))) return Reply.fail(Reply.NOT_FOUND, "No such group: " + id);
            g.addProperty("task_group_pos", String.valueOf(++pos));
        }
        return Reply.ok("1");
    }

    /** Dissolves a group: its tasks stay in the class, in no group. */
    private Reply deleteGroup(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject g = ledGroup(r, u);
        if (g == null) return Reply.fail(Reply.NOT_FOUND, "No such group");
        for (JsonElement e : Store.arr(store.find("classes", "class_id", s(g, "class_id")), "tasks"))
            if (s(g, "task_group_id").equals(s(e.getAsJsonObject(), "task_group_id"))) e.getAsJsonObject().remove("task_group_id");
        store.table("task_groups").remove(g);
        return Reply.ok("1");
    }

    // ---- a led class's detail, resources and uploads --------------------------------------

    private List<JsonObject> classResources(JsonObject c) {
        List<JsonObject> l = store.where("class_resources", x -> s(c, "class_id").equals(s(x, "class_id")));
        l.sort((a, b) -> Integer.compare(Integer.parseInt(s(a, "resource_pos")), Integer.parseInt(s(b, "resource_pos"))));
        return l;
    }

    /** A led class with its courses (and the leader's order status of each) and its resources as answers. */
    private Reply classDetail(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        JsonObject v = copy(c, "tasks");
        v.addProperty("class_publish_date", s(c, "create_time"));
        JsonArray courses = new JsonArray();
        for (String id : s(c, "course_list").split(",")) {
            JsonObject course = store.course(id.trim());
            if (course == null) continue;
            List<JsonObject> orders = store.where("orders", o -> s(u, "customer_id").equals(s(o, "customer_id")) && id.trim().equals(s(o, "course_id")));
            JsonObject cv = new JsonObject();
            cv.addProperty("course_id", s(course, "course_id"));
            cv.addProperty("course_name", s(course, "course_name"));
            cv.addProperty("course_square_pic", s(course, "course_pic"));
            cv.addProperty("order_status", orders.isEmpty() ? "0" : s(orders.get(orders.size() - 1), "order_status"));
            courses.add(cv);
        }
        v.add("course_list", courses);
        v.add("all_answer_list", Reply.array(classResources(c)));
        return Reply.ok(v);
    }

    /** The resources (system audio, answers) of a led class, in their order. */
    private Reply resources(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = ledClass(r, u);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such class");
        return Reply.ok(Reply.array(classResources(c)));
    }

    /**
     * Keeps the file of the part "uploadfile" (a task's or a clock-in's picture, audio, video) for a class
     * (class_files); rlt_data is its address.
     */
    private Reply upload(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        byte[] data = r.files.get("uploadfile");
        if (data == null || data.length == 0) return Reply.fail(Reply.BAD_PARAM, "No file");
        JsonObject f = new JsonObject();
        f.addProperty("file_id", store.newId("up"));
        f.addProperty("class_id", r.str("class_id"));
        f.addProperty("customer_id", s(u, "customer_id"));
        f.addProperty("path", "{base}/pic/user/" + s(f, "file_id") + ".dat");
        f.addProperty("upload_date", Store.now());
        store.putUpload(s(f, "file_id") + ".dat", data);
        store.insert("class_files", f);
        return Reply.ok(s(f, "path"));
    }

    // ---- comments and likes of a product (product_type, product_detail_id; "31" a task's clock-in) ----

    private List<JsonObject> rows(String table, String type, String id) {
        return store.where(table, x -> type.equals(s(x, "product_type")) && id.equals(s(x, "product_detail_id")));
    }

    /** One page of a product's comments, newest first. */
    private Reply comments(Req r) {
        List<JsonObject> all = rows("comments", r.str("product_type"), r.str("product_detail_id"));
        java.util.Collections.reverse(all);
        JsonObject d = new JsonObject();
        d.addProperty("total", String.valueOf(all.size()));
        d.add("commentList", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The user's comment (text, or the voice part) on a product; rlt_data is its id. */
    private Reply addComment(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        byte[] voice = r.files.get("voice");
        if (empty(r.str("comment")) && voice == null) return Reply.fail(Reply.BAD_PARAM, "Write or record a comment first");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.newId("cm"));
        for (String f : new String[]{"product_type", "product_detail_id", "comment"}) c.addProperty(f, r.str(f));
        c.addProperty("customer_id", s(u, "customer_id"));
        c.addProperty("customer_name", s(u, "customer_name"));
        c.addProperty("customer_photo", s(u, "customer_photo"));
        String path = "";
        if (voice != null) {
            store.putUpload(s(c, "comment_id") + ".mp3", voice);
            path = "{base}/pic/user/" + s(c, "comment_id") + ".mp3";
        }
        c.addProperty("comment_voice", path);
        c.addProperty("comment_date", Store.now());
        store.insert("comments", c);
        return Reply.ok(s(c, "comment_id"));
    }

    /** Deletes one of the user's own comments. */
    private Reply deleteComment(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("comments", "comment_id", r.str("comment_id"));
        if (c == null || !s(u, "customer_id").equals(s(c, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such comment");
        store.table("comments").remove(c);
        return Reply.ok("1");
    }

    /** Likes (or unlikes) a product for the user; rlt_data is its like count. */
    private Reply admire(Req r, boolean add) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String type = r.str("product_type"), id = r.str("product_detail_id");
        if (empty(id)) return Reply.fail(Reply.BAD_PARAM, "Nothing to like");
        List<JsonObject> mine = store.where("admires", a -> s(u, "customer_id").equals(s(a, "customer_id")) && type.equals(s(a, "product_type"))
                && id.equals(s(a, "product_detail_id")));
        if (add && mine.isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("customer_id", s(u, "customer_id"));
            a.addProperty("product_type", type);
            a.addProperty("product_detail_id", id);
            store.insert("admires", a);
        } else if (!add) {
            store.table("admires").removeAll(mine);
        }
        return Reply.ok(String.valueOf(rows("admires", type, id).size()));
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
        for (JsonElement e : Store.arr(c, "tasks")) if (r.str("task_id").equals(s(e.getAsJsonObject(), "task_id"))) v = taskView(c, e.getAsJsonObject());
        v.addProperty("study_date", Store.today());
        List<JsonObject> done = store.where("task_done", d -> s(u, "customer_id").equals(s(d, "customer_id")) && r.str("task_id").equals(s(d, "task_id")));
        JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
        for (String f : new String[]{"feedback_id", "feedback_date", "feedback_info"}) v.addProperty(f, s(last, f));
        if (last == null) v.addProperty("feedback_id", "0"); // the app reads "0" as not done yet
        return Reply.ok(v);
    }

    /** Everybody's clock-ins of a task, newest first, with the member's name and photo. */
    private Reply feedbackPage(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : store.where("task_done", d -> r.str("task_id").equals(s(d, "task_id")))) {
            JsonObject v = copy(d), m = store.userById(s(d, "customer_id"));
            v.addProperty("customer_name", s(m, "customer_name"));
            v.addProperty("customer_photo", s(m, "customer_photo"));
            v.addProperty("feedback_status", "1");
            List<JsonObject> likes = rows("admires", "31", s(d, "feedback_id"));
            v.addProperty("admiration_count", String.valueOf(likes.size()));
            v.addProperty("admiration_status", likes.stream().anyMatch(a -> s(u, "customer_id").equals(s(a, "customer_id"))) ? "1" : "0");
            v.addProperty("comment_count", String.valueOf(rows("comments", "31", s(d, "feedback_id")).size()));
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
