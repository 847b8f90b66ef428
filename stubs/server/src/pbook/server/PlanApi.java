// Stand-in for the app's server: study plans (the classes of the store) — a plan's details with the
// user's order and whether the user meets its join condition (the courses it asks for), joining /
// ordering / trying / setting up / quitting a plan, its task list, the user's
// plans, study dates and overdue tasks, plan search, joining a class by its code and leaving it,
// the class's student form, the teacher's name call, and the WeChat study reminder.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlanApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("org/user/classsearch.json", this::classSearch);
        t.put("org/user/classorder.json", r -> order(r, false));
        t.put("org/user/secondclassorder.json", r -> order(r, true));
        t.put("org/user/updateclassorder.json", this::updateOrder);
        t.put("org/user/cancelclassorder_logic.json", this::cancelOrder);
        t.put("org/common/gettaskpage.json", this::taskPage);
        t.put("org/user/gettaskpage.json", this::taskPage);
        t.put("org/user/getmyclasspageV2.json", this::myPlans);
        t.put("org/user/gettaskstudydate_v2.json", this::studyDates);
        t.put("org/user/getundotasklist.json", this::undoTasks);
        t.put("org/user/classpagesearch.json", this::searchPlans);
        t.put("org/group/joingroup.json", this::joinGroup);
        t.put("org/group/leavegroup.json", this::leaveGroup);
        t.put("org/classform/getclasscustomer.json", this::studentInfo);
        t.put("org/classform/updateclasscustomer.json", this::updateStudentInfo);
        t.put("org/user/namecallback.json", this::nameCallback);
        t.put("training/gettrainingweixinnotice.json", r -> notice(r, null));
        t.put("training/savetrainingweixinnotice.json", r -> notice(r, true));
        t.put("training/deltrainingweixinnotice.json", r -> notice(r, false));
    }

    private JsonObject member(String cid, String classId) {
        List<JsonObject> l = store.where("class_members", m -> cid.equals(s(m, "customer_id")) && classId.equals(s(m, "class_id")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A class as a plan list entry (PlanInfo / PlanInfoBean), with the user's order on it. */
    private JsonObject planView(JsonObject c, String cid) {
        JsonObject v = copy(c, "tasks", "hot", "leader_id");
        v.addProperty("task_count", String.valueOf(Store.arr(c, "tasks").size()));
        if (!v.has("course_price")) v.addProperty("course_price", "0");
        JsonObject m = cid == null ? null : member(cid, s(c, "class_id"));
        v.addProperty("order_status", m == null ? "0" : s(m, "order_status"));
        v.addProperty("order_date", s(m, "order_date"));
        v.addProperty("plan_interval", s(m, "plan_interval"));
        v.addProperty("begin_task_id", s(m, "begin_task_id"));
        v.addProperty("pause_status", "0");
        v.addProperty("complete_status", "0");
        v.addProperty("complete_percent", m == null ? "0" : percentDone(cid, c));
        v.addProperty("is_plan", "1");
        return v;
    }

    /** Percent of the class's tasks the user has clocked in at least once. */
    private String percentDone(String cid, JsonObject c) {
        JsonArray tasks = Store.arr(c, "tasks");
        if (tasks.size() == 0) return "0";
        int done = 0;
        for (JsonElement e : tasks) {
            String tid = s(e.getAsJsonObject(), "task_id");
            if (!store.where("task_done", d -> cid.equals(s(d, "customer_id")) && tid.equals(s(d, "task_id"))).isEmpty()) done++;
        }
        return String.valueOf(done * 100 / tasks.size());
    }

    private JsonObject classOf(Req r) {
        JsonObject c = store.find("classes", "class_id", r.str("class_id"));
        return c != null ? c : store.find("classes", "class_code", r.str("class_code"));
    }

    /** A plan's details with the user's order (order_status "0": none, "1": joined/paid, "4": trying). */
    private Reply classSearch(Req r) {
        JsonObject c = classOf(r);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such plan");
        JsonObject u = user(r);
        JsonObject v = planView(c, u == null ? null : s(u, "customer_id"));
        v.addProperty("customer_status", u == null ? "1" : (empty(s(u, "customer_status")) ? "1" : s(u, "customer_status")));
        v.addProperty("show_trial", "1");
        v.addProperty("vip_course_price", s(v, "course_price"));
        v.addProperty("all_course_price", s(v, "course_price"));
        v.addProperty("all_vip_course_price", s(v, "course_price"));
        v.addProperty("order_condition", meetsCondition(u == null ? "" : s(u, "customer_id"), s(c, "original_order_condition"), s(c, "course_list")) ? "0" : "1");
        String courses = s(c, "course_list").replace(';', ',');
        if (!empty(courses)) {
            JsonObject cb = new JsonObject();
            cb.addProperty("course_id", courses.split(",")[0]);
            v.add("coursebean", cb);
        }
        // The plan's courses as a list, grouped by stage ("1", "2": course_list "a,b;c"), as the plan page reads them.
        JsonArray list = new JsonArray();
        String[] stages = s(c, "course_list").split(";");
        for (int i = 0; i < stages.length; i++)
            for (String id : stages[i].split(",")) {
                JsonObject course = store.course(id);
                if (course == null) continue;
                JsonObject ci = new JsonObject();
                for (String f : new String[]{"course_id", "course_name", "course_square_pic"}) ci.addProperty(f, s(course, f));
                ci.addProperty("course_group", String.valueOf(i + 1));
                list.add(ci);
            }
        v.add("course_list", list);
        return Reply.ok(v);
    }

    /**
     * A plan's join condition (original_order_condition): one digit a stage of its course_list,
     * "2" one of the stage's courses opened (an order "1"), "3" all of them, "0" none ("20", "30",
     * "22", "23", "32"); no rule, none.
     */
    private boolean meetsCondition(String cid, String rule, String courseList) {
        String[] stages = courseList.split(";");
        for (int i = 0; i < rule.length() && i < stages.length; i++) {
            int owned = 0, all = 0;
            for (String id : stages[i].split(",")) {
                if (empty(id)) continue;
                all++;
                if (!store.where("orders", o -> cid.equals(s(o, "customer_id")) && id.equals(s(o, "course_id")) && "1".equals(s(o, "order_status"))).isEmpty()) owned++;
            }
            if (rule.charAt(i) == '2' && owned == 0 || rule.charAt(i) == '3' && owned < all) return false;
        }
        return true;
    }

    private JsonObject orderView(JsonObject m, JsonObject c) {
        JsonObject v = copy(c, "tasks", "hot", "leader_id");
        for (String f : new String[]{"order_id", "order_status", "order_date"}) v.addProperty(f, s(m, f));
        v.addProperty("pause_status", "0");
        v.addProperty("use_scholarshipfee", s(m, "use_scholarshipfee"));
        return v;
    }

    /**
     * Orders a plan: a free one is joined at once ("1"), a paid one waits for payment ("0",
     * order_price in fen as the plan's course_price); a trial ("4") is free. A plan made on joining
     * keeps its plan_interval and begin_task_id. Ordering again returns the order there is.
     */
    private Reply order(Req r, boolean trial) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = classOf(r);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such plan");
        String cid = s(u, "customer_id");
        JsonObject m = member(cid, s(c, "class_id"));
        boolean free = Store.empty(s(c, "course_price")) || Double.parseDouble(s(c, "course_price")) == 0;
        if (m == null) {
            m = new JsonObject();
            m.addProperty("order_id", store.newId("o"));
            m.addProperty("class_id", s(c, "class_id"));
            m.addProperty("customer_id", cid);
            m.addProperty("order_date", Store.today());
            store.insert("class_members", m);
        }
        if (!"1".equals(s(m, "order_status")))
            m.addProperty("order_status", trial ? "4" : (free ? "1" : "0"));
        m.addProperty("order_price", free ? "0" : s(c, "course_price"));
        m.addProperty("use_scholarshipfee", r.str("use_scholarshipfee"));
        m.addProperty("buy_vip", r.str("buy_vip"));
        for (String f : new String[]{"plan_interval", "begin_task_id"}) if (!empty(r.str(f))) m.addProperty(f, r.str(f));
        return Reply.ok(orderView(m, c));
    }

    /** Sets up the plan of an order: how often (plan_interval) and from which task. */
    private Reply updateOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = classOf(r);
        JsonObject m = c == null ? null : member(s(u, "customer_id"), s(c, "class_id"));
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "You have not joined this plan");
        if (!empty(r.str("plan_interval"))) m.addProperty("plan_interval", r.str("plan_interval"));
        if (!empty(r.str("begin_task_id"))) m.addProperty("begin_task_id", r.str("begin_task_id"));
        return Reply.ok(orderView(m, c));
    }

    /** Quits a plan; del_task "1" also clears its clock-in records. */
    private Reply cancelOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject m = member(cid, r.str("class_id"));
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "You have not joined this plan");
        synchronized (store) {
            store.table("class_members").remove(m);
            if ("1".equals(r.str("del_task")))
                store.table("task_done").removeIf(d -> cid.equals(s(d, "customer_id")) && r.str("class_id").equals(s(d, "class_id")));
        }
        return Reply.ok("1");
    }

    /**
     * The tasks of a plan, a page of them, each with the user's latest clock-in; not_study "1": a task
     * before the one the user's plan begins with (begin_task_id), not clocked in; trial_status "1": a task the
     * user may open, every one for a member of the class, else those marked as trial.
     */
    private Reply taskPage(Req r) {
        JsonObject c = classOf(r);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such plan");
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        JsonObject m = u == null ? null : member(cid, s(c, "class_id"));
        String begin = s(m, "begin_task_id");
        List<JsonObject> all = new ArrayList<>();
        LocalDate day = m == null || empty(s(m, "order_date")) ? LocalDate.now() : LocalDate.parse(s(m, "order_date"));
        boolean beforeBegin = !empty(begin);
        for (JsonElement e : Store.arr(c, "tasks")) {
            JsonObject v = copy(e.getAsJsonObject());
            String tid = s(v, "task_id");
            beforeBegin &= !tid.equals(begin);
            v.addProperty("class_id", s(c, "class_id"));
            v.addProperty("leader_id", s(c, "leader_id"));
            v.addProperty("publish_status", "1");
            v.addProperty("publish_date", s(c, "create_time"));
            v.addProperty("study_date", day.toString());
            v.addProperty("index", String.valueOf(all.size() + 1));
            v.addProperty("last_study_status", tid.equals(begin) ? "1" : "0");
            v.addProperty("is_music", isMusic(v));
            v.addProperty("task_sub_type", MusicApi.subType(store, e.getAsJsonObject()));
            List<JsonObject> done = store.where("task_done", d -> cid.equals(s(d, "customer_id")) && tid.equals(s(d, "task_id")));
            JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
            v.addProperty("not_study", beforeBegin && done.isEmpty() ? "1" : "0");
            if ("1".equals(s(m, "order_status"))) v.addProperty("trial_status", "1");
            v.addProperty("feedback_id", s(last, "feedback_id"));
            v.addProperty("feedback_date", s(last, "feedback_date"));
            v.addProperty("feedback_info", s(last, "feedback_info"));
            all.add(v);
        }
        int page = r.page();
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, page, r.pageSize(20))));
        return Reply.ok(d);
    }

    /** The user's plans by state: studying (set up), trying, not set up yet. */
    private Reply myPlans(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonArray study = new JsonArray(), trial = new JsonArray(), unset = new JsonArray();
        for (JsonObject m : store.where("class_members", m -> cid.equals(s(m, "customer_id")))) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            if (c == null || "0".equals(s(m, "order_status"))) continue;
            JsonObject v = planView(c, cid);
            if ("4".equals(s(m, "order_status"))) trial.add(v);
            else if (empty(s(m, "plan_interval"))) unset.add(v);
            else study.add(v);
        }
        JsonArray tabs = new JsonArray();
        String[][] names = {{"study", "在学"}, {"trial", "试用"}, {"unset", "待设置"}, {"complete", "已完成"}};
        for (String[] n : names) {
            JsonObject tab = new JsonObject();
            tab.addProperty("codevalue", n[0]);
            tab.addProperty("codename", n[1]);
            tab.addProperty("hotspot", "");
            tabs.add(tab);
        }
        JsonObject d = new JsonObject();
        d.add("class_status", tabs);
        d.add("study", study);
        d.add("trial", trial);
        d.add("unset", unset);
        d.add("complete", new JsonArray());
        return Reply.ok(d);
    }

    /** "1" for a music task (one with songs to listen to). */
    private String isMusic(JsonObject task) {
        return MusicApi.taskSongs(store, task).isEmpty() ? "0" : "1";
    }

    private List<JsonObject> joined(String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("class_members", m -> cid.equals(s(m, "customer_id")) && "1".equals(s(m, "order_status")))) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            if (c != null) out.add(c);
        }
        return out;
    }

    private boolean doneOn(String cid, String taskId, String date) {
        return !store.where("task_done", d -> cid.equals(s(d, "customer_id")) && taskId.equals(s(d, "task_id")) && date.equals(s(d, "study_date"))).isEmpty();
    }

    /** The last 7 days of the user's plans: whether all tasks of a day were done; overdue count. */
    private Reply studyDates(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonArray list = new JsonArray();
        int undo = 0;
        for (int i = 6; i >= 0; i--) {
            String date = LocalDate.now().minusDays(i).toString();
            boolean all = true, any = false;
            for (JsonObject c : joined(cid)) {
                if (s(member(cid, s(c, "class_id")), "order_date").compareTo(date) > 0) continue;
                for (JsonElement e : Store.arr(c, "tasks")) {
                    any = true;
                    if (!doneOn(cid, s(e.getAsJsonObject(), "task_id"), date)) {
                        all = false;
                        if (i > 0) undo++;
                    }
                }
            }
            if (!any) continue;
            JsonObject d = new JsonObject();
            d.addProperty("study_date", date);
            d.addProperty("is_completed", all ? "1" : "0");
            list.add(d);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("undo_count", String.valueOf(undo));
        return Reply.ok(d);
    }

    /** Per plan, the tasks of the last 7 days before today that were not done. */
    private Reply undoTasks(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonArray out = new JsonArray();
        for (JsonObject c : joined(cid)) {
            JsonArray undo = new JsonArray();
            for (int i = 7; i >= 1; i--) {
                String date = LocalDate.now().minusDays(i).toString();
                if (s(member(cid, s(c, "class_id")), "order_date").compareTo(date) > 0) continue;
                for (JsonElement e : Store.arr(c, "tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (doneOn(cid, s(t, "task_id"), date)) continue;
                    JsonObject v = copy(t);
                    v.addProperty("class_id", s(c, "class_id"));
                    v.addProperty("class_name", s(c, "class_name"));
                    v.addProperty("leader_id", s(c, "leader_id"));
                    v.addProperty("study_date", date);
                    v.addProperty("publish_status", "1");
                    v.addProperty("is_music", isMusic(t));
                    v.addProperty("itemType", "4");
                    undo.add(v);
                }
            }
            if (undo.size() == 0) continue;
            JsonObject v = planView(c, cid);
            v.addProperty("undo_count", String.valueOf(undo.size()));
            v.add("undolist", undo);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** Published plans whose name holds class_name, a page of count from page_id. */
    private Reply searchPlans(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? null : s(u, "customer_id");
        String key = r.str("class_name").trim().toLowerCase();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.where("classes", c -> "1".equals(s(c, "class_publish_status")) && s(c, "class_name").toLowerCase().contains(key)))
            all.add(planView(c, cid));
        int page = r.page();
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, page, r.pageSize(20))));
        return Reply.ok(d);
    }

    /** Joins the class whose class_code is group_code. */
    private Reply joinGroup(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("classes", "class_code", r.str("group_code").trim());
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No class with this code");
        String cid = s(u, "customer_id");
        JsonObject m = member(cid, s(c, "class_id"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("order_id", store.newId("o"));
            m.addProperty("class_id", s(c, "class_id"));
            m.addProperty("customer_id", cid);
            m.addProperty("order_date", Store.today());
            store.insert("class_members", m);
        }
        m.addProperty("order_status", "1");
        return Reply.ok(s(c, "class_id"));
    }

    private Reply leaveGroup(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject m = member(s(u, "customer_id"), r.str("group_id"));
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "You are not in this class");
        synchronized (store) {
            store.table("class_members").remove(m);
        }
        return Reply.ok("已退出班级");
    }

    static final String[] STUDENT_FIELDS = {"wxcode", "grade", "shelf_books", "reading_booktype", "reading_level",
            "reading_count", "listening_time", "listening_grade"};

    private Reply studentInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject f = store.find("class_forms", "customer_id", s(u, "customer_id"));
        if (f == null) return Reply.fail(Reply.NOT_FOUND, "No student form yet");
        return Reply.ok(f);
    }

    private Reply updateStudentInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject f = store.find("class_forms", "customer_id", cid);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("form_id", store.newId("f"));
            f.addProperty("customer_id", cid);
            f.addProperty("form_name", "学生信息");
            store.insert("class_forms", f);
        }
        for (String n : STUDENT_FIELDS) f.addProperty(n, r.str(n));
        f.addProperty("update_time", Store.now());
        return Reply.ok(f);
    }

    /** Records that the user answered the teacher's name call (rank_reason says for what). */
    private Reply nameCallback(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject row = new JsonObject();
        row.addProperty("customer_id", s(u, "customer_id"));
        row.addProperty("rank_reason", r.str("rank_reason"));
        row.addProperty("callback_date", Store.now());
        store.insert("name_callbacks", row);
        return Reply.ok("1");
    }

    /** The WeChat study reminder: read (on = null), switch on or off. Reading answers "01" when off. */
    private Reply notice(Req r, Boolean on) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject row = store.find("wx_notices", "customer_id", cid);
        if (on == null) return row == null ? Reply.fail(Reply.NOT_FOUND, "Reminder is off") : Reply.ok("1");
        synchronized (store) {
            if (on && row == null) {
                row = new JsonObject();
                row.addProperty("customer_id", cid);
                row.addProperty("notice_date", Store.now());
                store.insert("wx_notices", row);
            } else if (!on && row != null) {
                store.table("wx_notices").remove(row);
            }
        }
        return Reply.ok(on ? "1" : "0");
    }
}
