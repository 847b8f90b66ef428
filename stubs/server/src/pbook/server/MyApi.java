// Stand-in for the app's server: the "my" tab's screens — the user's messages (list by type, unread
// count, delete); my courses (the opened course orders, by study status; add to / drop from the
// ones being studied, stick one on top); the medal wall (each medal with how often the user earned
// it); my course videos (the video steps, step_type "1", of the opened courses); my school (a channel the user runs: tuition, students); my homework (the hand-ins of "homework" with their step, lesson and course; the courses and
// lessons that have some, for the filter); the book club's broadcasts (coming ones and playbacks, by status "2" = ended) and its products (the ones whose course the user has open, the others recommended; one product's detail); the invite card (name, months with the app, friends invited); the courses and course groups to recommend (a tenth of the price as scholarship); the scholarship (summary and list) and a headmaster's bonuses (seed `headmaster_bonuses` by channel); a student's progress in a school (the opened courses and their steps done); the membership (a vip order paid or not, and the benefits); the deliveries of the user's orders, a delivery's trace (seed `traces` of `deliveries`) and the address of a course order; the learning career (the courses studied each day); the my tab's menu (membership, invite card, the school the user runs, the classes the user leads, the reviews the user may do).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MyApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("message/usermessage.json", this::messages);
        t.put("message/queryunreadmessage.json", this::unread);
        t.put("message/deletemessage.json", this::deleteMessages);
        t.put("V3/course/myLessonRecommend.json", this::myCourses);
        t.put("course/updateOrderStudyStatus.json", this::studyStatus);
        t.put("course/stickorder.json", this::stick);
        t.put("medal/getmymedalv3.json", this::medals);
        t.put("course/getcoursedelivery.json", this::deliveries);
        t.put("customerweekly/getmycareer.json", this::career);
        t.put("user/vipinfo2.json", this::vipInfo);
        t.put("scholarship/myscholarship.json", this::scholarship);
        t.put("course/myrecommendcourselist.json", this::recommendCourses);
        t.put("user/customerrecommend.json", this::inviteCard);
        t.put("readingclub/getreadingclubindex.json", this::bookClub);
        t.put("course/getmycoursehomework.json", this::myHomework);
        t.put("channel/getchannelfee.json", this::channelFee);
        t.put("course/coursemusiclist.json", this::courseVideos);
        t.put("channel/getchannelcustomer.json", this::channelStudents);
        t.put("course/homeworkcourselist.json", r -> homeworkFilter(r, "course"));
        t.put("course/gethomeworkperiodlist.json", r -> homeworkFilter(r, "period"));
        t.put("coursegroup/myrecommendcoursegrouplist.json", this::recommendGroups);
        t.put("scholarship/scholarshiplist.json", this::scholarshipList);
        t.put("scholarship/headmasterbonus.json", this::headmasterBonus);
        t.put("system/mymenu.json", this::menu);
        t.put("channel/getchannelcustomerprocess.json", this::studentProgress);
        t.put("systemutil/kdapi/qrytrace.json", this::trace);
        t.put("course/updatedelivery.json", this::courseAddress);
        t.put("readingclub/getreadingclubdetail.json", this::clubProduct);
    }

    private List<JsonObject> messagesOf(JsonObject u) {
        return store.where("messages", m -> s(u, "customer_id").equals(s(m, "customer_id")) && !"1".equals(s(m, "deleted")));
    }

    /** A page of the user's messages of the asked types (message_type "5,6,11,31"), newest first. */
    private Reply messages(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<String> types = Arrays.asList(r.str("message_type").split(","));
        List<JsonObject> mine = messagesOf(u);
        mine.removeIf(m -> !empty(r.str("message_type")) && !types.contains(s(m, "message_type")));
        mine.sort((a, b) -> s(b, "message_date").compareTo(s(a, "message_date")));
        int size = r.pageSize(10);
        JsonArray list = new JsonArray();
        for (JsonObject m : Reply.page(mine, r.page(), size)) {
            JsonObject v = copy(m);
            v.addProperty("title", s(m, "message_title"));
            v.addProperty("message", s(m, "message_content"));
            v.addProperty("send_date", s(m, "message_date"));
            v.addProperty("status", "1".equals(s(m, "read_status")) ? "1" : "0");
            if (!v.has("extend_message")) v.addProperty("extend_message", s(m, "message_content"));
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("pushMessageBean", list);
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(mine.size()));
        return Reply.ok(d);
    }

    private Reply unread(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        long n = messagesOf(u).stream().filter(m -> !"1".equals(s(m, "read_status"))).count();
        JsonObject d = new JsonObject();
        d.addProperty("unread", String.valueOf(n));
        return Reply.ok(d);
    }

    /** Deletes the user's messages whose ids are listed (comma-separated message_id). */
    private Reply deleteMessages(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<String> ids = Arrays.asList(r.str("message_id").split(","));
        List<JsonObject> gone = messagesOf(u);
        gone.removeIf(m -> !ids.contains(s(m, "message_id")));
        if (gone.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No such message");
        for (JsonObject m : gone) m.addProperty("deleted", "1");
        return Reply.ok(String.valueOf(gone.size()));
    }

    /** The user's opened (paid or free) course orders. */
    private List<JsonObject> openedOrders(JsonObject u) {
        return store.where("orders", o -> s(u, "customer_id").equals(s(o, "customer_id")) && "1".equals(s(o, "order_status")));
    }

    /**
     * The user's progress in a course: course_status ("1" every step done), percent of steps done
     * ("50.00%") and the first lesson with a step left (else the last).
     */
    private String[] progress(String cid, JsonObject c) {
        int all = 0, done = 0;
        JsonObject next = null, last = null;
        for (com.google.gson.JsonElement pe : Store.arr(c, "periods")) {
            last = pe.getAsJsonObject();
            for (com.google.gson.JsonElement se : Store.arr(last, "steps")) {
                all++;
                if (store.stepDone(cid, s(se.getAsJsonObject(), "step_id"))) done++;
                else if (next == null) next = last;
            }
        }
        JsonObject p = next == null ? last : next;
        return new String[]{all > 0 && done == all ? "1" : "0", String.format("%.2f%%", all == 0 ? 0.0 : done * 100.0 / all), s(p, "period_id"), s(p, "period_name")};
    }

    /**
     * study_status "1": the courses being studied; "0": the others; course_status "0" unfinished,
     * "1" finished; account_type "1" parents' courses, "2" children's; course_name filters. Stuck
     * ones first.
     */
    private Reply myCourses(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String status = r.str("study_status"), name = r.str("course_name").trim(), finished = r.str("course_status"), account = r.str("account_type");
        List<JsonObject> rows = openedOrders(u);
        rows.removeIf(o -> !empty(status) && !status.equals(empty(s(o, "study_status")) ? "1" : s(o, "study_status")));
        rows.removeIf(o -> !s(o, "course_name").contains(name));
        rows.removeIf(o -> !empty(account) && !account.equals(s(store.course(s(o, "course_id")), "account_type")));
        rows.removeIf(o -> !empty(finished) && !finished.equals(progress(s(u, "customer_id"), store.course(s(o, "course_id")))[0]));
        rows.sort((a, b) -> s(b, "stick_time").compareTo(s(a, "stick_time")));
        JsonArray list = new JsonArray();
        for (JsonObject o : Reply.page(rows, r.page(), r.pageSize(10))) {
            JsonObject c = store.course(s(o, "course_id")), v = new JsonObject();
            v.addProperty("course_id", s(o, "course_id"));
            v.addProperty("course_name", s(c, "course_name"));
            v.addProperty("course_list_pic", s(c, "course_pic"));
            v.addProperty("course_square_pic", s(c, "course_pic"));
            v.addProperty("course_order_status", s(o, "order_status"));
            String[] p = progress(s(u, "customer_id"), c);
            v.addProperty("course_status", p[0]);
            v.addProperty("percent", p[1]);
            v.addProperty("period_id", p[2]);
            v.addProperty("lesson_id", p[2]);
            v.addProperty("period_name", p[3]);
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(rows.size()));
        return Reply.ok(d);
    }

    /** Puts the listed courses (course_id "a,b") among the studied ("1") or the other ("0") ones. */
    private Reply studyStatus(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<String> ids = Arrays.asList(r.str("course_id").split(","));
        List<JsonObject> rows = openedOrders(u);
        rows.removeIf(o -> !ids.contains(s(o, "course_id")));
        if (rows.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No such course order");
        for (JsonObject o : rows) o.addProperty("study_status", "0".equals(r.str("study_status")) ? "0" : "1");
        return Reply.ok(String.valueOf(rows.size()));
    }

    private Reply stick(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> rows = openedOrders(u);
        rows.removeIf(o -> !r.str("course_id").equals(s(o, "course_id")));
        if (rows.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No such course order");
        rows.get(0).addProperty("stick_time", Store.now());
        return Reply.ok("1");
    }

    /** Every medal; order_status is how many times the user earned it ("0": not yet). */
    private Reply medals(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonArray list = new JsonArray();
        for (JsonObject m : store.table("medals")) {
            List<JsonObject> earned = store.where("medal_orders", o -> s(u, "customer_id").equals(s(o, "customer_id")) && s(m, "medal_id").equals(s(o, "medal_id")));
            JsonObject v = copy(m);
            for (String f : new String[]{"customer_name", "customer_phone", "customer_photo", "register_date"}) v.addProperty(f, s(u, f));
            v.addProperty("order_status", String.valueOf(earned.size()));
            v.addProperty("order_id", earned.isEmpty() ? "" : s(earned.get(0), "order_id"));
            v.addProperty("order_date", earned.isEmpty() ? "" : s(earned.get(earned.size() - 1), "order_date"));
            list.add(v);
        }
        return Reply.ok(list);
    }

    /** The user's shipped orders, newest first, with the course and the user's delivery address. */
    private Reply deliveries(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> mine = store.where("deliveries", d -> s(u, "customer_id").equals(s(d, "customer_id")));
        mine.sort((a, b) -> s(b, "order_date").compareTo(s(a, "order_date")));
        JsonArray list = new JsonArray();
        for (JsonObject d : Reply.page(mine, r.page(), r.pageSize(10))) {
            JsonObject c = store.course(s(d, "course_id")), v = copy(d);
            v.addProperty("course_name", s(c, "course_name"));
            v.addProperty("course_square_pic", s(c, "course_pic"));
            for (String f : new String[]{"delivery_name", "delivery_phone"}) if (!v.has(f)) v.addProperty(f, s(u, f));
            if (!v.has("delivery_address")) v.addProperty("delivery_address", s(u, "customer_address"));
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_id", r.page());
        data.addProperty("total", mine.size());
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * A delivery's trace by delivery_no, as the courier's answer reads it (a JSON text: Success,
     * State, StateEx, Traces of AcceptTime / AcceptStation); an unknown number gives Success false.
     * Numbers match as the delivery list sends them: without quotes, commas and spaces.
     */
    private Reply trace(Req r) {
        String no = r.str("delivery_no").replaceAll("[\"“”，, ]", "");
        JsonObject d = store.where("deliveries", x -> no.equals(s(x, "delivery_no").replaceAll("[\"“”，, ]", ""))).stream().findFirst().orElse(null);
        JsonObject t = new JsonObject();
        t.addProperty("Success", d != null);
        t.addProperty("LogisticCode", r.str("delivery_no"));
        t.addProperty("ShipperCode", r.str("delivery_company"));
        t.addProperty("State", s(d, "delivery_state"));
        t.addProperty("StateEx", s(d, "delivery_state"));
        t.add("Traces", Store.arr(d, "traces"));
        return Reply.ok(t.toString());
    }

    /** The delivery address of the user's order of a course (course_id), as the address screen sends it. */
    private Reply courseAddress(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> l = store.where("orders", o -> s(u, "customer_id").equals(s(o, "customer_id")) && r.str("course_id").equals(s(o, "course_id")));
        if (l.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No order of this course");
        JsonObject o = l.get(l.size() - 1);
        for (String f : new String[]{"delivery_name", "delivery_phone", "delivery_address", "province_code", "city_code", "district_code"})
            o.addProperty(f, r.str(f));
        return Reply.ok(copy(o));
    }

    /** The days the user completed course steps (product_type "1", a course) or has other career_actions, newest first: add_date "MM-dd/yyyy", one action a course. */
    private Reply career(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        Map<String, Map<String, JsonObject>> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject d : store.where("step_done", d -> s(u, "customer_id").equals(s(d, "customer_id")))) {
            String day = s(d, "complete_date").substring(0, 10);
            JsonObject c = store.course(s(d, "course_id"));
            if (c == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("add_date", day);
            a.addProperty("customer_id", s(u, "customer_id"));
            a.addProperty("product_detail_id", s(c, "course_id"));
            a.addProperty("product_detail_name", s(c, "course_name"));
            a.addProperty("product_detail_pic", s(c, "course_pic"));
            a.addProperty("product_type", "1");
            days.computeIfAbsent(day, k -> new java.util.LinkedHashMap<>()).put(s(c, "course_id"), a);
        }
        // The user's other actions (career_actions: weekly reports "8002", ...) with their own product_type.
        for (JsonObject a : store.where("career_actions", x -> s(u, "customer_id").equals(s(x, "customer_id"))))
            days.computeIfAbsent(s(a, "add_date"), k -> new java.util.LinkedHashMap<>()).put(s(a, "product_type") + "_" + s(a, "product_detail_id"), copy(a));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> e : days.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("add_date", e.getKey().substring(5) + "/" + e.getKey().substring(0, 4));
            JsonArray actions = new JsonArray();
            e.getValue().values().forEach(actions::add);
            v.add("list", actions);
            list.add(v);
        }
        return Reply.ok(list);
    }

    /** The user's latest membership order (order_status "1" paid, else none or unpaid) and the benefits. */
    private Reply vipInfo(Req r) {
        JsonObject u = user(r);
        return u == null ? needUser() : Reply.ok(vipData(u));
    }

    private JsonObject vipData(JsonObject u) {
        List<JsonObject> orders = store.where("vip_orders", o -> s(u, "customer_id").equals(s(o, "customer_id")));
        JsonObject d = orders.isEmpty() ? new JsonObject() : copy(orders.get(orders.size() - 1));
        d.addProperty("customer_id", s(u, "customer_id"));
        if (!d.has("order_status")) d.addProperty("order_status", "0");
        d.addProperty("vip_price", String.valueOf(store.setting("vip_price", 19900)));
        d.add("vipBenifitslist", Reply.array(store.table("vip_benefits")));
        return d;
    }

    private List<JsonObject> scholarships(JsonObject u) {
        List<JsonObject> l = store.where("scholarships", x -> s(u, "customer_id").equals(s(x, "customer_id")));
        l.sort((a, b) -> s(b, "sch_date").compareTo(s(a, "sch_date")));
        return l;
    }

    /** customer_sum: the friends who earned the user a scholarship; scholarship_fee_sum in fen. */
    private Reply scholarship(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> l = scholarships(u);
        long fee = 0;
        for (JsonObject x : l) fee += Long.parseLong(empty(s(x, "sch_fee")) ? "0" : s(x, "sch_fee"));
        JsonObject d = new JsonObject();
        d.addProperty("customer_sum", String.valueOf(l.stream().map(x -> s(x, "recommended_customer_id")).distinct().count()));
        d.addProperty("scholarship_fee_sum", String.valueOf(fee));
        d.addProperty("headmaster_status", "0");
        return Reply.ok(d);
    }

    private Reply scholarshipList(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> l = scholarships(u);
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(l.size()));
        d.add("scholarshipList", Reply.array(Reply.page(l, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The bonuses of the school (channel_id) the user runs, from its students, newest first, in fen. */
    private Reply headmasterBonus(Req r) {
        JsonObject u = user(r), ch = channel(r);
        if (u == null) return needUser();
        if (ch == null || !s(u, "customer_id").equals(s(ch, "admin_id"))) return Reply.fail(Reply.NOT_FOUND, "No such school");
        List<JsonObject> l = store.where("headmaster_bonuses", x -> r.str("channel_id").equals(s(x, "channel_id")));
        l.sort((a, b) -> s(b, "sch_date").compareTo(s(a, "sch_date")));
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(l.size()));
        d.add("scholarshipList", Reply.array(Reply.page(l, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** A tenth of a price given in yuan ("99.00"), in fen ("990"). */
    private static String tenthInFen(String price) {
        return String.valueOf(Math.round(Double.parseDouble(empty(price) ? "0" : price) * 10));
    }

    /** The priced courses (course_name filters), each with the scholarship its recommendation earns. */
    private Reply recommendCourses(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : store.table("courses")) {
            if (!s(c, "course_name").contains(r.str("course_name").trim()) || "0".equals(tenthInFen(s(c, "course_price")))) continue;
            JsonObject v = copy(c, "periods");
            v.addProperty("course_list_pic", s(c, "course_pic"));
            v.addProperty("course_recommend_pic", s(c, "course_pic"));
            v.addProperty("scholarship_fee", tenthInFen(s(c, "course_price")));
            v.addProperty("course_status", "1");
            all.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("courseList", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    private Reply recommendGroups(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject g : store.table("course_groups")) {
            if (!s(g, "group_name").contains(r.str("group_name").trim())) continue;
            JsonObject v = copy(g);
            v.addProperty("recommend_bonus", tenthInFen(s(g, "group_price")));
            all.add(v);
        }
        int size = r.pageSize(10);
        JsonObject d = new JsonObject();
        d.addProperty("pageNo", String.valueOf(r.page()));
        d.addProperty("totalPages", String.valueOf((all.size() + size - 1) / size));
        d.add("resultList", Reply.array(Reply.page(all, r.page(), size)));
        return Reply.ok(d);
    }

    /** The invite card: months since registering, the friends who joined through the user's invites; share_url names the course and package of settings.invite. */
    private Reply inviteCard(Req r) {
        JsonObject u = user(r);
        return u == null ? needUser() : Reply.ok(inviteData(u));
    }

    private JsonObject inviteData(JsonObject u) {
        String since = empty(s(u, "register_date")) ? Store.today() : s(u, "register_date").substring(0, 10);
        long months = java.time.temporal.ChronoUnit.MONTHS.between(java.time.LocalDate.parse(since), java.time.LocalDate.now());
        long friends = scholarships(u).stream().map(x -> s(x, "recommended_customer_id")).distinct().count();
        JsonObject d = new JsonObject();
        d.addProperty("customer_name", s(u, "customer_name"));
        d.addProperty("month", Math.max(1, months) + "个月");
        d.addProperty("display", "已邀请" + friends + "位好友");
        d.addProperty("app_display", "");
        JsonObject invite = store.settings().getAsJsonObject("invite");
        d.addProperty("share_url", "{base}/mobile/experience/customerrecommend.do?course_id=" + s(invite, "course_id") + "&package_id=" + s(invite, "package_id"));
        return d;
    }

    /**
     * The my tab's menu: the membership and the invite card; the school the user runs
     * (headMasterInfo, a channel whose admin_id is the user); orgLeaderInfo when the user leads
     * classes; chadminInfo (challenge reviews) and mensaInfo "1" (contest checks) for a user with
     * the seed's chadmin_id / mensa_verify. No weekly report or daily words are kept: those stay out.
     */
    private Reply menu(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject d = new JsonObject();
        d.add("vipInfo", vipData(u));
        d.add("recommendInfo", inviteData(u));
        JsonObject ch = store.find("channels", "admin_id", cid);
        if (ch != null) {
            JsonObject m = new JsonObject();
            for (String f : new String[]{"channel_id", "channel_name", "bonus_percent"}) m.addProperty(f, s(ch, f));
            m.addProperty("channel_status", "1");
            m.addProperty("customer_id", cid);
            m.addProperty("bind_id", s(ch, "channel_id"));
            m.addProperty("share_type", "1");
            d.add("headMasterInfo", m);
        }
        if (!store.where("classes", c -> cid.equals(s(c, "leader_id"))).isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("leader_id", cid);
            l.addProperty("leader_name", s(u, "customer_name"));
            d.add("orgLeaderInfo", l);
        }
        if (!empty(s(u, "chadmin_id"))) {
            JsonObject a = new JsonObject();
            a.addProperty("chadmin_id", s(u, "chadmin_id"));
            d.add("chadminInfo", a);
        }
        d.addProperty("mensaInfo", "1".equals(s(u, "mensa_verify")) ? "1" : "0");
        return Reply.ok(d);
    }

    /** The book club: coming broadcasts (soonest first), ended ones to play back (newest first). */
    private Reply bookClub(Req r) {
        if (user(r) == null) return needUser();
        List<JsonObject> coming = store.where("broadcasts", b -> !"2".equals(s(b, "status")));
        List<JsonObject> ended = store.where("broadcasts", b -> "2".equals(s(b, "status")));
        coming.sort((a, b) -> s(a, "broadcast_date").compareTo(s(b, "broadcast_date")));
        ended.sort((a, b) -> s(b, "broadcast_date").compareTo(s(a, "broadcast_date")));
        JsonObject d = new JsonObject();
        d.add("broadcast_list", Reply.array(coming));
        d.add("playback_list", Reply.array(ended));
        JsonArray mine = new JsonArray(), others = new JsonArray();
        for (JsonObject p : store.table("club_products")) {
            JsonObject o = courseOrder(user(r), s(p, "course_id"));
            (o == null ? others : mine).add(product(p, o));
        }
        d.add("product_list", mine);
        d.add("recommend_product_list", others);
        return Reply.ok(d);
    }

    /** The fields of a book club product the app reads (Product); absent ones are sent as "". */
    private static final String[] PRODUCT_FIELDS = {"product_id", "product_name", "product_desc", "product_tag", "product_price_desc",
            "course_id", "packagelist", "trial_status", "product_video", "product_list_picUrl", "product_detail_picUrl", "product_icon_picUrl",
            "product_pic1Url", "product_pic2Url", "product_pic3Url", "product_list_pic", "product_detail_pic", "product_pic1", "product_pic2", "product_pic3"};

    /** A product with the user's order of its course (order_status "0" when there is none). */
    private static JsonObject product(JsonObject p, JsonObject order) {
        JsonObject v = copy(p);
        for (String f : PRODUCT_FIELDS) if (!v.has(f)) v.addProperty(f, "");
        v.addProperty("order_status", order == null ? "0" : s(order, "order_status"));
        v.addProperty("order_date", s(order, "order_date"));
        v.addProperty("order_expire_date", s(order, "order_expire_date"));
        return v;
    }

    /** The user's opened order of a course, or null. */
    private JsonObject courseOrder(JsonObject u, String courseId) {
        List<JsonObject> l = openedOrders(u);
        l.removeIf(o -> !courseId.equals(s(o, "course_id")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** One book club product (product_id) with its course and the user's order of it. */
    private Reply clubProduct(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject p = store.find("club_products", "product_id", r.str("product_id"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such product");
        JsonObject o = courseOrder(u, s(p, "course_id")), c = store.course(s(p, "course_id"));
        JsonObject d = product(p, o);
        d.addProperty("customer_service", s(store.settings(), "customer_service"));
        if (c != null) d.add("courseBean", copy(c, "periods"));
        if (o != null) d.add("courseOrderBean", copy(o));
        return Reply.ok(d);
    }

    /** The user's hand-ins (course_id / period_id filter), newest first. */
    private List<JsonObject> handIns(JsonObject u, String courseId, String periodId) {
        List<JsonObject> l = store.where("homework", h -> s(u, "customer_id").equals(s(h, "customer_id")) && store.step(s(h, "step_id")) != null);
        l.removeIf(h -> !empty(courseId) && !courseId.equals(s(store.step(s(h, "step_id")), "course_id")));
        l.removeIf(h -> !empty(periodId) && !periodId.equals(s(store.step(s(h, "step_id")), "period_id")));
        l.sort((a, b) -> s(b, "submit_date").compareTo(s(a, "submit_date")));
        return l;
    }

    private Reply myHomework(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        List<JsonObject> all = handIns(u, r.str("course_id"), r.str("period_id"));
        JsonArray list = new JsonArray();
        for (JsonObject h : Reply.page(all, r.page(), r.pageSize(10))) {
            JsonObject st = store.step(s(h, "step_id")), p = store.period(s(st, "period_id")), c = store.course(s(st, "course_id"));
            JsonObject v = new JsonObject();
            for (String f : new String[]{"step_id", "step_name", "step_pic", "step_type", "step_properties", "course_id", "period_id"}) v.addProperty(f, s(st, f));
            v.addProperty("course_name", s(c, "course_name"));
            v.addProperty("period_name", s(p, "period_name"));
            v.addProperty("lesson_id", s(st, "period_id"));
            v.addProperty("submit_homework", s(h, "homework_desc"));
            v.addProperty("status", s(h, "status"));
            v.addProperty("upload_date", s(h, "submit_date"));
            v.addProperty("score_count", s(h, "step_properties_scores"));
            for (String f : new String[]{"teacher_name", "teacher_desc", "teacher_file_path"}) v.addProperty(f, s(h, f));
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_id", r.page());
        d.addProperty("total", all.size());
        d.add("list", list);
        return Reply.ok(d);
    }

    /** The courses ("course") or the lessons of course_id ("period") that the user handed homework in for. */
    private Reply homeworkFilter(Req r, String level) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        Map<String, JsonObject> seen = new java.util.LinkedHashMap<>();
        for (JsonObject h : handIns(u, "period".equals(level) ? r.str("course_id") : "", "")) {
            JsonObject st = store.step(s(h, "step_id"));
            String id = s(st, level + "_id");
            JsonObject src = "course".equals(level) ? store.course(id) : store.period(id), v = new JsonObject();
            v.addProperty(level + "_id", id);
            v.addProperty(level + "_name", s(src, level + "_name"));
            seen.putIfAbsent(id, v);
        }
        return Reply.ok(Reply.array(new java.util.ArrayList<>(seen.values())));
    }

    /**
     * A student's (channel_customer_id) progress in the school channel_id: each opened course with
     * the percent of its steps done.
     */
    private Reply studentProgress(Req r) {
        JsonObject ch = channel(r);
        JsonObject st = store.userById(r.str("channel_customer_id"));
        if (ch == null || st == null || students(ch).stream().noneMatch(m -> s(st, "customer_id").equals(s(m, "customer_id"))))
            return Reply.fail(Reply.NOT_FOUND, "No such student");
        JsonArray out = new JsonArray();
        for (JsonObject o : openedOrders(st)) {
            JsonObject c = store.course(s(o, "course_id"));
            String percent = progress(s(st, "customer_id"), c)[1];
            JsonObject course = new JsonObject(), v = new JsonObject();
            course.addProperty("course_name", s(c, "course_name"));
            course.addProperty("progress", percent);
            JsonArray courses = new JsonArray();
            courses.add(course);
            v.addProperty("group_id", s(o, "course_id"));
            v.addProperty("group_name", s(c, "course_name"));
            v.addProperty("group_order_id", s(o, "order_id"));
            v.addProperty("progress", percent);
            v.addProperty("can_pickup_fee", "0");
            v.add("course_list", courses);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** The channel channel_id (the app sends no user with it). */
    private JsonObject channel(Req r) {
        return store.find("channels", "channel_id", r.str("channel_id"));
    }

    private List<JsonObject> students(JsonObject ch) {
        return store.where("channel_customers", m -> s(ch, "channel_id").equals(s(m, "channel_id")));
    }

    /** The channel's tuition in fen and its student count. */
    private Reply channelFee(Req r) {
        JsonObject ch = channel(r);
        if (ch == null) return Reply.fail(Reply.NOT_FOUND, "No such school");
        JsonObject d = copy(ch, "admin_id");
        d.addProperty("group_customer_count", String.valueOf(students(ch).size()));
        d.addProperty("group_order_count", String.valueOf(store.where("orders", o -> students(ch).stream().anyMatch(m -> s(m, "customer_id").equals(s(o, "customer_id"))) && "1".equals(s(o, "order_status"))).size()));
        return Reply.ok(d);
    }

    private Reply channelStudents(Req r) {
        JsonObject ch = channel(r);
        if (ch == null) return Reply.fail(Reply.NOT_FOUND, "No such school");
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject m : students(ch)) {
            JsonObject st = store.userById(s(m, "customer_id"));
            if (st == null) continue;
            JsonObject v = new JsonObject();
            for (String f : new String[]{"customer_id", "customer_name", "customer_photo", "child_photo"}) v.addProperty(f, s(st, f));
            v.addProperty("customer_stu_no", s(st, "customer_id"));
            v.addProperty("customer_age", "");
            all.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("list", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The opened courses with their steps of step_type (default "1", video), in lesson order. */
    private Reply courseVideos(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String type = empty(r.str("step_type")) ? "1" : r.str("step_type");
        JsonArray courses = new JsonArray();
        for (String courseId : openedOrders(u).stream().map(o -> s(o, "course_id")).distinct().toArray(String[]::new)) {
            JsonObject c = store.course(courseId);
            if (c == null) continue;
            JsonArray steps = new JsonArray();
            for (com.google.gson.JsonElement pe : Store.arr(c, "periods"))
                for (com.google.gson.JsonElement se : Store.arr(pe.getAsJsonObject(), "steps")) {
                    JsonObject st = se.getAsJsonObject();
                    if (!type.equals(s(st, "step_type"))) continue;
                    JsonObject v = copy(st, "models");
                    v.addProperty("lesson_id", s(st, "period_id"));
                    v.addProperty("step_status", store.stepDone(s(u, "customer_id"), s(st, "step_id")) ? "1" : "0");
                    JsonArray models = Store.arr(st, "models");
                    JsonObject m = models.size() == 0 ? null : models.get(0).getAsJsonObject();
                    for (String f : new String[]{"model_name", "model_pic", "model_url"}) v.addProperty(f, s(m, f));
                    steps.add(v);
                }
            if (steps.size() == 0) continue;
            JsonObject v = new JsonObject();
            v.addProperty("course_id", courseId);
            v.addProperty("course_name", s(c, "course_name"));
            v.addProperty("step_count", String.valueOf(steps.size()));
            v.add("musicStepBean", steps);
            courses.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_id", "1");
        d.addProperty("total", String.valueOf(courses.size()));
        d.add("musicCourseList", courses);
        return Reply.ok(d);
    }
}
