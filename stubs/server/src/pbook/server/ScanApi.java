// Stand-in for the app's server: what the home page's scan and search open — a scanned book code
// (the course, lesson, period or step it points to), ordering a course with a scanned coupon code,
// what a coupon code is, cancelling an unpaid course order, searching courses by name, one lesson
// (period) of a course, and the competitions of the contest tab with the user's own summary (medals
// won, and the latest entry's rank in its area and among all, see ContestApi.rank).
package pbook.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScanApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("course/getcoursebookforscan.json", this::courseBook);
        t.put("course/courseorderforscan.json", this::orderForScan);
        t.put("couponcode/codedecrypt.json", this::codeInfo);
        t.put("course/cancleorder.json", this::cancelOrder);
        t.put("course/courselistsearch.json", this::searchCourses);
        t.put("course/getsingleperiod.json", this::singlePeriod);
        t.put("competition/getcompetitionlist.json", this::competitions);
        t.put("competition/getmycompetitionindex.json", this::myCompetition);
    }

    /** book_code: the course, and where given the lesson (period) and step, of a scanned book. */
    private Reply courseBook(Req r) {
        JsonObject b = store.find("course_books", "book_code", r.str("book_code").trim());
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "Unknown book code");
        JsonObject c = store.course(s(b, "course_id"));
        JsonObject v = new JsonObject();
        v.addProperty("course_id", s(b, "course_id"));
        v.addProperty("course_name", s(c, "course_name"));
        v.addProperty("show_lesson", CourseApi.showLesson(c));
        JsonObject p = store.period(s(b, "period_id"));
        if (p != null) {
            v.addProperty("lesson_id", s(p, "period_id"));
            v.addProperty("period_id", s(p, "period_id"));
            v.addProperty("period_name", s(p, "period_name"));
        }
        JsonObject st = store.step(s(b, "step_id"));
        if (st != null)
            for (String f : new String[]{"step_id", "step_name", "step_type", "step_pic", "step_properties", "step_theme", "submit_homework"})
                v.addProperty(f, s(st, f));
        return Reply.ok(v);
    }

    private JsonObject coupon(String code) {
        return store.find("coupon_codes", "coupon_code_str", code == null ? null : code.trim());
    }

    /**
     * Opens the course of a coupon code for the user: a new paid order ("1") for the coupon's
     * course (or course_id), and the coupon counts one use. A used-up or unknown code is refused.
     */
    private Reply orderForScan(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        synchronized (store) {
            JsonObject k = coupon(r.str("coupon_code_str"));
            if (k == null) return Reply.fail(Reply.NOT_FOUND, "此二维码无效");
            int limits = Integer.parseInt(s(k, "coupon_code_limits").isEmpty() ? "0" : s(k, "coupon_code_limits"));
            int count = Integer.parseInt(s(k, "coupon_code_count").isEmpty() ? "0" : s(k, "coupon_code_count"));
            if (limits > 0 && count >= limits) return Reply.fail(Reply.REFUSED, "开通失败，此二维码已经被使用");
            String courseId = empty(r.str("course_id")) ? s(k, "product_detail_id") : r.str("course_id");
            JsonObject c = store.course(courseId);
            if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", store.newId("co"));
            o.addProperty("customer_id", cid);
            o.addProperty("course_id", courseId);
            o.addProperty("course_name", s(c, "course_name"));
            o.addProperty("order_price", "0");
            o.addProperty("order_status", "1");
            o.addProperty("order_date", Store.now());
            o.addProperty("coupon_code_str", s(k, "coupon_code_str"));
            store.insert("orders", o);
            k.addProperty("coupon_code_count", String.valueOf(count + 1));
            k.addProperty("phone", s(u, "customer_phone"));
            JsonObject v = copy(o);
            v.addProperty("show_lesson", CourseApi.showLesson(c));
            return Reply.ok(v);
        }
    }

    /** What a coupon code is: its product, channel, uses, limit, expiry and the phone that used it. */
    private Reply codeInfo(Req r) {
        JsonObject k = coupon(r.str("coupon_code_str"));
        if (k == null) return Reply.fail(Reply.NOT_FOUND, "Unknown code");
        JsonObject v = copy(k);
        v.addProperty("product_detail_name", s(store.course(s(k, "product_detail_id")), "course_name"));
        return Reply.ok(v);
    }

    /** Cancels the user's unpaid order of a course (order_id), so it can be ordered anew. */
    private Reply cancelOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject o = store.find("orders", "order_id", r.str("order_id"));
        if (o == null || !s(u, "customer_id").equals(s(o, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such order");
        if (!"0".equals(s(o, "order_status"))) return Reply.fail(Reply.REFUSED, "Only an unpaid order can be cancelled");
        o.addProperty("order_status", "-1");
        return Reply.ok("1");
    }

    /** Courses whose name holds course_name, a page of count from page_id. */
    private Reply searchCourses(Req r) {
        String key = r.str("course_name").trim().toLowerCase();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.table("courses"))
            if (s(c, "course_name").toLowerCase().contains(key)) all.add(copy(c, "periods"));
        int page = r.page();
        JsonObject d = new JsonObject();
        d.addProperty("page_id", String.valueOf(page));
        d.addProperty("total", String.valueOf(all.size()));
        d.add("courseList", Reply.array(Reply.page(all, page, r.pageSize(20))));
        return Reply.ok(d);
    }

    /** One period of a course (course_id, period_id) as a one-entry list. */
    private Reply singlePeriod(Req r) {
        JsonObject c = store.course(r.str("course_id"));
        JsonObject p = store.period(r.str("period_id"));
        if (c == null || p == null || !s(c, "course_id").equals(s(p, "course_id"))) return Reply.fail(Reply.NOT_FOUND, "No such lesson");
        JsonObject v = copy(p, "steps", "trial");
        v.addProperty("course_name", s(c, "course_name"));
        v.addProperty("period_lock", "0");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(v);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("course_detail_pic", s(c, "course_pic"));
        return Reply.ok(d);
    }

    private JsonObject enrolment(String cid, String competitionId) {
        List<JsonObject> l = store.where("competition_orders", o -> cid.equals(s(o, "customer_id")) && competitionId.equals(s(o, "competition_id")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The competitions (of competition_group when given), each with the user's enrolment. */
    private Reply competitions(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        String group = r.str("competition_group").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("competitions", c -> group.isEmpty() || group.equals(s(c, "competition_group")))) {
            JsonObject v = copy(c);
            JsonObject o = enrolment(cid, s(c, "competition_id"));
            v.addProperty("order_id", s(o, "order_id"));
            v.addProperty("order_date", s(o, "order_date"));
            v.addProperty("order_status", o == null ? "0" : s(o, "order_status"));
            out.add(v);
        }
        return Reply.ok(Reply.array(out));
    }

    /** The user's contest summary: latest enrolment's area and level and ranks, tests done, points, medals. */
    private Reply myCompetition(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        List<JsonObject> orders = store.where("competition_orders", o -> cid.equals(s(o, "customer_id")));
        JsonObject last = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        JsonObject c = last == null ? null : store.find("competitions", "competition_id", s(last, "competition_id"));
        int points = 0, done = 0, medals = 0;
        for (JsonObject e : store.where("competition_exams", e -> cid.equals(s(e, "customer_id")))) {
            done++;
            JsonElement p = e.get("exam_points");
            points += p == null ? 0 : p.getAsInt();
            medals += Integer.parseInt("0" + s(e, "result_medal"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("customer_id", cid);
        d.addProperty("customer_name", s(u, "customer_name"));
        d.addProperty("customer_photo", s(u, "customer_photo"));
        d.addProperty("competition_area", s(last, "competition_area"));
        d.addProperty("competition_level", s(c, "competition_level"));
        d.addProperty("competition_desc_url", s(c, "competition_desc_url"));
        d.addProperty("exam_completed_count", String.valueOf(done));
        d.addProperty("exam_points", String.valueOf(points));
        d.addProperty("exam_medal", String.valueOf(medals));
        d.addProperty("exam_rank", last == null ? "" : ContestApi.rank(store, last, true));
        d.addProperty("competition_rank_all", last == null ? "" : ContestApi.rank(store, last, false));
        return Reply.ok(d);
    }
}
