// Stand-in for the app's server: the home tab's lists — the header (plan status, today's counts,
// study time, last week's rank in the class), today's tasks of the classes the user joined (with their word plans, the plans still
// to set up and the coming live classes of courses; a music task with its songs), hot plans
// (classes, paged), joined classes, task clock-in, and unclaimed garden rewards.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("org/user/getnewplan.json", this::header);
        t.put("org/user/gettaskpagewithtime_v3.json", this::todayTasks);
        t.put("org/user/gethotclasspage.json", this::hotPlans);
        t.put("org/group/getgrouporder.json", this::joinedClasses);
        t.put("org/user/taskcomplete.json", this::taskComplete);
        t.put("garden/getUnclaimed.json", this::unclaimed);
    }

    private List<JsonObject> memberships(String cid) {
        return store.where("class_members", m -> cid.equals(s(m, "customer_id")) && "1".equals(s(m, "order_status")));
    }

    /**
     * The tasks of the user's classes for a day: a task with a study_date only on that day, others
     * daily. A music task carries its songs (music) and its sub-type (MusicApi.subType).
     */
    private List<JsonObject> tasksFor(String cid, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : memberships(cid)) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            if (c == null) continue;
            for (JsonElement e : Store.arr(c, "tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (!empty(s(task, "study_date")) && !date.equals(s(task, "study_date"))) continue;
                JsonObject v = copy(task);
                v.addProperty("class_id", s(c, "class_id"));
                v.addProperty("class_name", s(c, "class_name"));
                v.addProperty("leader_id", s(c, "leader_id"));
                v.addProperty("study_date", date);
                v.addProperty("publish_date", s(c, "create_time"));
                v.addProperty("publish_status", "1");
                JsonObject music = MusicApi.taskMusic(store, task);
                if (music.getAsJsonArray("musicList").size() > 0) {
                    v.add("music", music);
                    v.addProperty("task_sub_type", MusicApi.subType(store, task));
                }
                JsonObject done = taskDone(cid, s(task, "task_id"), date);
                v.addProperty("feedback_id", s(done, "feedback_id"));
                v.addProperty("feedback_date", s(done, "feedback_date"));
                v.addProperty("feedback_info", s(done, "feedback_info"));
                out.add(v);
            }
        }
        return out;
    }

    private JsonObject taskDone(String cid, String taskId, String date) {
        List<JsonObject> l = store.where("task_done", d -> cid.equals(s(d, "customer_id")) && taskId.equals(s(d, "task_id")) && date.equals(s(d, "study_date")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The user's joined plans whose plan (plan_interval) is not set up yet. */
    private List<JsonObject> toBeSet(String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : memberships(cid)) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            if (c == null || !empty(s(m, "plan_interval"))) continue;
            JsonObject v = copy(c, "tasks", "hot", "leader_id");
            v.addProperty("task_count", String.valueOf(Store.arr(c, "tasks").size()));
            v.addProperty("order_status", s(m, "order_status"));
            out.add(v);
        }
        return out;
    }

    /**
     * plan_status "0": no class joined; "1": only plans still to set up (listed in today's
     * tobesetplanlist); "2": has classes (today's tasks are shown by class).
     */
    private Reply header(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        List<JsonObject> tasks = tasksFor(cid, Store.today());
        int done = 0;
        for (JsonObject t : tasks) if (!empty(s(t, "feedback_id"))) done++;
        long seconds = 0, musicSeconds = 0;
        for (JsonObject st : store.where("studytime", x -> cid.equals(s(x, "customer_id")) && Store.today().equals(s(x, "study_date")))) {
            long sec = st.get("seconds").getAsLong();
            if (empty(s(st, "music_id"))) seconds += sec; else musicSeconds += sec;
        }
        int classes = memberships(cid).size();
        JsonObject d = new JsonObject();
        d.addProperty("plan_status", classes == 0 ? "0" : toBeSet(cid).size() == classes ? "1" : "2");
        d.addProperty("class_group_count", String.valueOf(classes));
        d.addProperty("study_time", String.valueOf(seconds / 60));
        d.addProperty("music_study_time", String.valueOf(musicSeconds / 60));
        d.addProperty("task_count", String.valueOf(tasks.size()));
        d.addProperty("task_complete_count", String.valueOf(done));
        d.addProperty("task_uncomplete_count", String.valueOf(tasks.size() - done));
        d.addProperty("task_complete_percent", tasks.isEmpty() ? "0" : String.valueOf(done * 100 / tasks.size()));
        if (classes > 0) d.add("lastweekrank", lastWeekRank(u, s(memberships(cid).get(0), "class_id")));
        return Reply.ok(d);
    }

    /** Seconds studied by customer cid from day from to day to (both included). */
    private long studied(String cid, String from, String to) {
        long sec = 0;
        for (JsonObject st : store.where("studytime", x -> cid.equals(s(x, "customer_id"))
                && s(x, "study_date").compareTo(from) >= 0 && s(x, "study_date").compareTo(to) <= 0)) sec += st.get("seconds").getAsLong();
        return sec;
    }

    /**
     * The user's place by last week's (Monday to Sunday) study time: rank in the class (group_code),
     * rank2 among all users, rank3 the class's size; percent the share of the class behind the user,
     * elapsed_time the user's minutes. rank_status "0" until the user replies (namecallback.json)
     * this week, then "1" with that rank_reason. The fairy's script says the rank in place of "#"
     * and offers the replies (split on "|").
     */
    private JsonObject lastWeekRank(JsonObject u, String gid) {
        String cid = s(u, "customer_id");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        String from = monday.minusWeeks(1).format(Store.DAY), to = monday.minusDays(1).format(Store.DAY);
        long mine = studied(cid, from, to);
        int rank = 1, rank2 = 1, behind = 0;
        List<JsonObject> group = store.where("class_members", m -> gid.equals(s(m, "class_id")) && "1".equals(s(m, "order_status")));
        for (JsonObject m : group) {
            long t = studied(s(m, "customer_id"), from, to);
            if (t > mine) rank++;
            else if (t < mine) behind++;
        }
        for (JsonObject o : store.where("users", x -> !cid.equals(s(x, "customer_id")))) if (studied(s(o, "customer_id"), from, to) > mine) rank2++;
        String week = monday.format(Store.DAY);
        List<JsonObject> replies = store.where("name_callbacks", c -> cid.equals(s(c, "customer_id")) && s(c, "callback_date").compareTo(week) >= 0);
        JsonObject v = new JsonObject();
        v.addProperty("customer_id", cid);
        v.addProperty("customer_name", s(u, "customer_name"));
        v.addProperty("customer_phone", s(u, "customer_phone"));
        v.addProperty("wechat_name", s(u, "child_name"));
        v.addProperty("group_code", gid);
        v.addProperty("rank", String.valueOf(rank));
        v.addProperty("rank2", String.valueOf(rank2));
        v.addProperty("rank3", String.valueOf(group.size()));
        v.addProperty("percent", String.valueOf(behind * 100 / group.size()));
        v.addProperty("elapsed_time", String.valueOf(mine / 60));
        v.addProperty("rank_status", replies.isEmpty() ? "0" : "1");
        v.addProperty("rank_reason", replies.isEmpty() ? "" : s(replies.get(replies.size() - 1), "rank_reason"));
        JsonArray messages = new JsonArray();
        messages.add(rankMessage("1", "上周你的学习时长在班级里排第#名，为什么呢？"));
        messages.add(rankMessage("2", "我太忙了|我会更努力"));
        v.add("rank_message", messages);
        return v;
    }

    private static JsonObject rankMessage(String type, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("message", message);
        m.addProperty("message_type", type);
        m.addProperty("message_audio", "");
        return m;
    }

    private Reply todayTasks(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String date = empty(r.str("study_date")) ? Store.today() : r.str("study_date").trim();
        JsonArray lexicons = new JsonArray();
        for (JsonObject o : store.where("lexicon_orders", o -> cid.equals(s(o, "customer_id")) && "1".equals(s(o, "order_status")))) {
            JsonObject v = copy(o);
            JsonObject lex = store.find("lexicons", "lexicon_id", s(o, "lexicon_id"));
            v.addProperty("lexicon_name", s(lex, "lexicon_name"));
            String oid = s(o, "order_id");
            int learned = store.where("word_learned", w -> oid.equals(s(w, "order_id")) && date.equals(s(w, "learn_date"))).size();
            v.addProperty("todaylearn_num", String.valueOf(learned));
            v.addProperty("todayreview_num", "0");
            v.addProperty("lastlearn_date", s(o, "lastlearn_date"));
            lexicons.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("tasklist", Reply.array(tasksFor(cid, date)));
        d.add("broadcastlist", liveCards(cid));
        d.add("tobesetplanlist", Reply.array(toBeSet(cid)));
        d.add("lexiconlist", lexicons);
        return Reply.ok(d);
    }

    /**
     * The live classes of courses still to come or live now (status "2" is ended), soonest first,
     * each with course_order_status "1" when the user has the course open, else "3".
     */
    private JsonArray liveCards(String cid) {
        List<JsonObject> coming = store.where("broadcasts", b -> !empty(s(b, "course_id")) && !"2".equals(s(b, "status")));
        coming.sort((a, b) -> s(a, "broadcast_date").compareTo(s(b, "broadcast_date")));
        JsonArray out = new JsonArray();
        for (JsonObject b : coming) {
            JsonObject v = copy(b);
            boolean open = !store.where("orders", o -> cid.equals(s(o, "customer_id")) && s(b, "course_id").equals(s(o, "course_id")) && "1".equals(s(o, "order_status"))).isEmpty();
            v.addProperty("course_order_status", open ? "1" : "3");
            out.add(v);
        }
        return out;
    }

    /** Published classes as plans (hot ones when hot=1), a page of count from page_id. */
    private Reply hotPlans(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        boolean hotOnly = "1".equals(r.str("hot"));
        List<JsonObject> all = new ArrayList<>();
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject c : store.where("classes", c -> "1".equals(s(c, "class_publish_status")) && (!hotOnly || "1".equals(s(c, "hot"))))) {
            JsonObject v = copy(c, "tasks", "hot", "leader_id");
            v.addProperty("task_count", String.valueOf(Store.arr(c, "tasks").size()));
            boolean joined = !store.where("class_members", m -> cid.equals(s(m, "customer_id")) && s(c, "class_id").equals(s(m, "class_id"))).isEmpty();
            v.addProperty("order_status", joined ? "1" : "0");
            all.add(v);
            JsonObject type = new JsonObject();
            type.addProperty("codevalue", s(c, "class_classification"));
            type.addProperty("codename", s(c, "class_tag"));
            types.putIfAbsent(s(c, "class_classification"), type);
        }
        int page = r.page();
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, page, r.pageSize(10))));
        d.add("class_type", Reply.array(new ArrayList<>(types.values())));
        return Reply.ok(d);
    }

    private Reply joinedClasses(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonArray out = new JsonArray();
        for (JsonObject m : memberships(s(u, "customer_id"))) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            JsonObject v = new JsonObject();
            v.addProperty("group_id", s(m, "class_id"));
            v.addProperty("group_name", s(c, "class_name"));
            v.addProperty("order_date", s(m, "order_date"));
            v.addProperty("order_id", s(m, "order_id"));
            out.add(v);
        }
        return Reply.ok(out);
    }

    /**
     * Clocks in a task of one of the user's classes for today (once a day; again only updates the
     * feedback). extend_obj tells the water earned this time and today.
     */
    private Reply taskComplete(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String today = Store.today();
        JsonObject task = null;
        for (JsonObject t : tasksFor(cid, today)) if (s(t, "task_id").equals(r.str("task_id"))) task = t;
        if (task == null) return Reply.fail(Reply.NOT_FOUND, "No such task in your classes today");
        JsonObject done = taskDone(cid, r.str("task_id"), today);
        boolean first = done == null;
        if (first) {
            done = new JsonObject();
            done.addProperty("feedback_id", store.newId("f"));
            done.addProperty("customer_id", cid);
            done.addProperty("task_id", r.str("task_id"));
            done.addProperty("class_id", s(task, "class_id"));
            done.addProperty("study_date", today);
            store.insert("task_done", done);
            GardenApi.reward(store, cid, "1", 1, "完成任务");
        }
        done.addProperty("feedback_info", r.str("feedback_info"));
        done.addProperty("feedback_date", Store.now());
        int todayCount = store.where("task_done", d -> cid.equals(s(d, "customer_id")) && today.equals(s(d, "study_date"))).size();
        JsonObject reward = new JsonObject();
        reward.addProperty("this_time_status", first ? "1" : "0");
        reward.addProperty("this_time_desc", first ? "Task done: 1 water" : "Already done today");
        reward.addProperty("this_time_water_num", first ? "1" : "0");
        reward.addProperty("this_time_fertilizer_num", "0");
        reward.addProperty("today_water_sum", String.valueOf(todayCount));
        reward.addProperty("today_fertilizer_sum", "0");
        return Reply.ok(s(done, "feedback_id")).with("extend_obj", reward);
    }

    private Reply unclaimed(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject d = new JsonObject();
        d.add("order_list", Reply.array(store.where("garden_orders", o -> cid.equals(s(o, "customer_id")) && "0".equals(s(o, "claimed")))));
        d.add("reward_list", Reply.array(store.where("garden_rewards", o -> cid.equals(s(o, "customer_id")) && "0".equals(s(o, "claimed")))));
        return Reply.ok(d);
    }
}
