// Stand-in for the app's server: courses — lesson (period) lists, step lists, one step, a step's
// models, step completion, homework fetch, hand-in and redo, other users' hand-ins, course orders
// (created unpaid, priced from package, promo code and scholarship), their study date and payments, study time and info.
// Done steps and handed-in homework are recorded in the Store and show in the next lists.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CourseApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("course/periodlist.json", r -> periods(r, false));
        t.put("course/trialperiodlist.json", r -> periods(r, true));
        t.put("course/steplist.json", r -> steps(r, false));
        t.put("course/trialsteplist.json", r -> steps(r, true));
        t.put("course/coursedetail.json", this::courseDetail);
        t.put("course/getsinglestep.json", this::singleStep);
        t.put("course/stepmodel.json", this::stepModel);
        t.put("course/stepcomplete.json", this::stepComplete);
        t.put("course/gethomework.json", this::getHomework);
        t.put("course/submithomework.json", this::submitHomework);
        t.put("course/sendflower.json", this::sendFlower);
        t.put("course/courseorder.json", this::order);
        t.put("course/qrycourseorder.json", this::queryOrder);
        t.put("course/updatecustomstudydate.json", this::studyDate);
        t.put("servicepay/servicepay.json", this::servicePay);
        t.put("couponcode/isvalidforcourse.json", this::couponForCourse);
        t.put("couponcode/getmycouponcodecards.json", this::couponCards);
        t.put("pay/prepay.json", r -> Reply.fail(Reply.OUTSIDE, "Payment is not available; the order stays unpaid"));
        t.put("course/studytime.json", this::studyTime);
        t.put("org/user/studytime.json", this::studyTime);
        t.put("course/lessonlist.json", r -> lessons(r, false));
        t.put("course/triallessonlist.json", r -> lessons(r, true));
        t.put("course/refreshhomework.json", this::refreshHomework);
        t.put("course/getotherhomework.json", this::otherHomework);
        t.put("course/uploadstudyinfo.json", this::studyInfo);
        t.put("mobile/course/learinreport.do", this::report);
    }

    private String customerId(Req r) {
        JsonObject u = user(r);
        return u == null ? null : s(u, "customer_id");
    }

    /** A step as the app's step bean reads it, with step_status "1" when this user has done it. */
    JsonObject stepView(JsonObject step, String customerId) {
        JsonObject v = copy(step, "models", "max_times");
        JsonObject period = store.period(s(step, "period_id"));
        JsonObject course = store.course(s(step, "course_id"));
        v.addProperty("lesson_id", s(step, "period_id"));
        v.addProperty("period_name", s(period, "period_name"));
        v.addProperty("course_name", s(course, "course_name"));
        v.addProperty("step_status", store.stepDone(customerId, s(step, "step_id")) ? "1" : "0");
        if (!v.has("submit_homework")) v.addProperty("submit_homework", "0");
        if (!v.has("video_auto_play")) v.addProperty("video_auto_play", autoPlay(customerId, s(step, "course_id")));
        return v;
    }

    /** The user's video auto-play setting of a course: that of the opened order ("1" until changed), "0" without one. */
    private String autoPlay(String customerId, String courseId) {
        JsonObject o = customerId == null ? null : latestOrder(customerId, courseId);
        if (o == null || !"1".equals(s(o, "order_status"))) return "0";
        return empty(s(o, "video_auto_play")) ? "1" : s(o, "video_auto_play");
    }

    /** The course's show_lesson ("1": it opens as its lesson list), "0" when it has none. */
    static String showLesson(JsonObject course) {
        return empty(s(course, "show_lesson")) ? "0" : s(course, "show_lesson");
    }

    /** Percent of a lesson's steps this user has done, as "NN%" (the app shows it and checks "100%"). */
    private String percent(JsonObject period, String customerId) {
        JsonArray steps = Store.arr(period, "steps");
        if (steps.size() == 0) return "0%";
        int done = 0;
        for (JsonElement e : steps) if (store.stepDone(customerId, s(e.getAsJsonObject(), "step_id"))) done++;
        return done * 100 / steps.size() + "%";
    }

    /**
     * A course's lessons (the one lesson_id names, when sent). A priced course's lessons other than its trial ones
     * lock (period_lock "1") for a user without an opened order; isdownload "1" for a course marked isdownload "1"
     * whose lessons are open to the user.
     */
    private Reply periods(Req r, boolean trial) {
        JsonObject course = store.course(r.str("course_id"));
        if (course == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
        String cid = customerId(r);
        JsonObject order = cid == null ? null : latestOrder(cid, s(course, "course_id"));
        boolean open = priceFen(course, null) == 0 || order != null && "1".equals(s(order, "order_status"));
        JsonArray list = new JsonArray();
        int total = 0, done = 0;
        for (JsonElement e : Store.arr(course, "periods")) {
            JsonObject p = e.getAsJsonObject();
            if (trial && !"1".equals(s(p, "trial"))) continue;
            if (!empty(r.str("lesson_id")) && !r.str("lesson_id").equals(s(p, "period_id"))) continue;
            JsonObject v = copy(p, "steps", "trial");
            v.addProperty("period_percent", percent(p, cid));
            v.addProperty("period_lock", open || "1".equals(s(p, "trial")) ? "0" : "1");
            v.addProperty("courseid", s(course, "course_id"));
            v.addProperty("coursename", s(course, "course_name"));
            v.addProperty("istry", trial);
            list.add(v);
            for (JsonElement se : Store.arr(p, "steps")) {
                total++;
                if (store.stepDone(cid, s(se.getAsJsonObject(), "step_id"))) done++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("myProcess", total == 0 ? "0" : String.valueOf(done * 100 / total));
        d.addProperty("course_detail_pic", s(course, "course_pic"));
        d.addProperty("isdownload", open && "1".equals(s(course, "isdownload")) ? "1" : "0");
        d.add("list", list);
        return Reply.ok(d);
    }

    /** A course's lessons as the lesson list reads them (Lessonlistinfo), with the user's progress. */
    private Reply lessons(Req r, boolean trial) {
        JsonObject course = store.course(r.str("course_id"));
        if (course == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
        String cid = customerId(r);
        JsonArray list = new JsonArray();
        int total = 0, done = 0;
        for (JsonElement e : Store.arr(course, "periods")) {
            JsonObject p = e.getAsJsonObject();
            if (trial && !"1".equals(s(p, "trial"))) continue;
            int steps = Store.arr(p, "steps").size(), mine = 0;
            for (JsonElement se : Store.arr(p, "steps")) if (store.stepDone(cid, s(se.getAsJsonObject(), "step_id"))) mine++;
            JsonObject v = new JsonObject();
            v.addProperty("lesson_id", s(p, "period_id"));
            v.addProperty("course_id", s(course, "course_id"));
            v.addProperty("course_name", s(course, "course_name"));
            v.addProperty("lesson_name", s(p, "period_name"));
            v.addProperty("lesson_pic", s(p, "period_pic"));
            v.addProperty("lesson_desc", s(p, "period_desc"));
            v.addProperty("lesson_status", steps > 0 && mine == steps ? "1" : "0");
            v.addProperty("period_count", String.valueOf(steps));
            v.addProperty("lesson_comp_count", String.valueOf(mine));
            v.addProperty("istry", trial);
            list.add(v);
            total += steps;
            done += mine;
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("course_detail_pic", s(course, "course_pic"));
        d.addProperty("myProcess", total == 0 ? "0" : String.valueOf(done * 100 / total));
        d.addProperty("supportId", s(course, "support_id"));
        d.addProperty("guider_url", s(course, "guider_url"));
        d.addProperty("tips_url", s(course, "tips_url"));
        return Reply.ok(d);
    }

    /** The steps of a lesson (period_id or lesson_id), of a list of step_ids, or of a whole course. */
    private Reply steps(Req r, boolean trial) {
        String cid = customerId(r);
        List<JsonObject> chosen = new ArrayList<>();
        String ids = r.str("step_ids");
        String periodId = r.first("period_id", "lesson_id");
        if (!empty(ids)) {
            for (String id : ids.split(",")) if (store.step(id.trim()) != null) chosen.add(store.step(id.trim()));
        } else if (!empty(periodId)) {
            JsonObject p = store.period(periodId);
            if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such lesson");
            for (JsonElement e : Store.arr(p, "steps")) chosen.add(e.getAsJsonObject());
        } else {
            JsonObject c = store.course(r.str("course_id"));
            if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
            for (JsonElement pe : Store.arr(c, "periods"))
                for (JsonElement e : Store.arr(pe.getAsJsonObject(), "steps")) chosen.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonObject st : chosen) {
            if (trial && !"1".equals(s(store.period(s(st, "period_id")), "trial"))) continue;
            JsonObject v = stepView(st, cid);
            v.addProperty("istry", trial);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** A course's details (without its lessons), with how many orders it has. */
    private Reply courseDetail(Req r) {
        JsonObject c = store.course(r.str("course_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
        JsonObject d = copy(c, "periods", "packages");
        d.addProperty("course_sub_name", s(c, "course_desc"));
        d.addProperty("course_detail_pic", s(c, "course_pic"));
        d.addProperty("course_square_pic", s(c, "course_pic"));
        d.addProperty("course_price_desc", s(c, "course_price"));
        d.addProperty("course_order_count", String.valueOf(store.where("orders", o -> s(c, "course_id").equals(s(o, "course_id"))).size()));
        d.addProperty("show_lesson", showLesson(c));
        d.addProperty("course_type", priceFen(c, null) == 0 ? "2" : "1");
        d.addProperty("vip_discount", "");
        d.addProperty("renew_status", "0");
        d.add("packagelist", Store.arr(c, "packages"));
        d.add("paper_list", new JsonArray());
        return Reply.ok(d);
    }

    private Reply singleStep(Req r) {
        JsonObject st = store.step(r.str("step_id"));
        if (st == null || (!empty(r.str("course_id")) && !r.str("course_id").equals(s(st, "course_id"))))
            return Reply.fail(Reply.NOT_FOUND, "No such step");
        return Reply.ok(stepView(st, customerId(r)));
    }

    /** The models (pages, media, texts) of a step, each with its step's ids and type. */
    private Reply stepModel(Req r) {
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(st, "models")) {
            JsonObject m = copy(e.getAsJsonObject());
            m.addProperty("course_id", s(st, "course_id"));
            m.addProperty("step_id", s(st, "step_id"));
            m.addProperty("step_type", s(st, "step_type"));
            out.add(m);
        }
        return Reply.ok(out);
    }

    private Reply stepComplete(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        store.completeStep(cid, s(st, "course_id"), s(st, "step_id"));
        JsonObject d = new JsonObject();
        d.addProperty("course_id", s(st, "course_id"));
        d.addProperty("step_id", s(st, "step_id"));
        d.addProperty("step_status", "1");
        d.addProperty("period_percent", percent(store.period(s(st, "period_id")), cid));
        return Reply.ok(d);
    }

    private List<JsonObject> handedIn(String cid, String stepId) {
        return store.where("homework", h -> cid.equals(s(h, "customer_id")) && stepId.equals(s(h, "step_id")));
    }

    /**
     * The user's hand-ins for a homework step. status: "0" none yet, else the newest hand-in's
     * status ("1" handed in, "4" reviewed); submit_times of max_times used; list: the uploaded items
     * (course/dohomework.json) of the step, those of the newest hand-in and those not yet handed in.
     */
    private Reply getHomework(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        List<JsonObject> mine = handedIn(cid, s(st, "step_id"));
        JsonObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        JsonObject d = new JsonObject();
        d.addProperty("status", last == null ? "0" : s(last, "status"));
        d.addProperty("submit_times", String.valueOf(mine.size()));
        d.addProperty("max_times", empty(s(st, "max_times")) ? "1" : s(st, "max_times"));
        d.addProperty("total", String.valueOf(mine.size()));
        d.addProperty("flower_status", last == null || empty(s(last, "flower_status")) ? "0" : s(last, "flower_status"));
        d.addProperty("hc_id", s(last, "homework_id"));
        for (String f : new String[]{"teacher_name", "teacher_pic", "teacher_desc", "teacher_file_path"}) d.addProperty(f, s(last, f));
        d.addProperty("comment_info", s(last, "comment_info"));
        d.addProperty("teahcer_submit_date", s(last, "teacher_submit_date"));
        JsonArray items = new JsonArray();
        for (JsonObject i : store.where("homework_items", i -> cid.equals(s(i, "customer_id")) && s(st, "step_id").equals(s(i, "step_id"))
                && (empty(s(i, "homework_id")) || s(i, "homework_id").equals(s(last, "homework_id"))))) {
            JsonObject v = new JsonObject();
            v.addProperty("homework_id", s(i, "item_id"));
            for (String f : new String[]{"model_id", "path", "homework_desc", "step_properties_scores"}) v.addProperty(f, s(i, f));
            items.add(v);
        }
        d.add("list", items);
        JsonArray props = new JsonArray();
        if (last != null && !empty(s(last, "step_properties_scores"))) {
            JsonObject p = new JsonObject();
            String[] ps = s(last, "step_properties_scores").split(":", 2); // "P:S": the step's properties, the score
            p.addProperty("codevalue", ps.length == 2 ? ps[0] : "");
            p.addProperty("hotspot", ps[ps.length - 1]);
            props.add(p);
        }
        d.add("steppropertylist", props);
        return Reply.ok(d);
    }

    /** A flower for the teacher's review of the user's hand-in (hc_id): its flower_status becomes "1". */
    private Reply sendFlower(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject h = store.find("homework", "homework_id", r.str("hc_id"));
        if (h == null || !cid.equals(s(h, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such homework");
        h.addProperty("flower_status", "1");
        return Reply.ok(s(h, "homework_id"));
    }

    /** Records a hand-in (while hand-ins remain), the items not yet handed in its own, and marks the step done; rlt_data is its id. */
    private Reply submitHomework(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        int max = empty(s(st, "max_times")) ? 1 : Integer.parseInt(s(st, "max_times"));
        if (handedIn(cid, s(st, "step_id")).size() >= max) return Reply.fail(Reply.REFUSED, "No hand-ins left for this homework");
        JsonObject h = new JsonObject();
        h.addProperty("homework_id", store.newId("h"));
        h.addProperty("customer_id", cid);
        h.addProperty("course_id", s(st, "course_id"));
        h.addProperty("step_id", s(st, "step_id"));
        for (String f : new String[]{"homework_desc", "homework_ids", "model_id", "step_properties_scores", "comment_info"}) h.addProperty(f, r.str(f));
        h.addProperty("submit_date", Store.now());
        h.addProperty("status", "1");
        store.insert("homework", h);
        for (JsonObject i : store.where("homework_items", i -> cid.equals(s(i, "customer_id")) && s(st, "step_id").equals(s(i, "step_id")) && empty(s(i, "homework_id"))))
            i.addProperty("homework_id", s(h, "homework_id"));
        store.completeStep(cid, s(st, "course_id"), s(st, "step_id"));
        return Reply.ok(new JsonPrimitive(s(h, "homework_id")));
    }

    /** Starts a step's homework again: the user's hand-ins and uploaded items of the step are dropped. Rlt_data is the step id. */
    private Reply refreshHomework(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject st = store.step(r.str("step_id"));
        if (st == null) return Reply.fail(Reply.NOT_FOUND, "No such step");
        for (String table : new String[]{"homework", "homework_items"})
            store.table(table).removeIf(h -> cid.equals(s(h, "customer_id")) && s(st, "step_id").equals(s(h, "step_id")));
        return Reply.ok(s(st, "step_id"));
    }

    /** The other users' latest hand-ins of a step, each with their recording (merge_file), name, photo and age. */
    private Reply otherHomework(Req r) {
        String cid = customerId(r), stepId = r.str("step_id");
        java.util.Map<String, JsonObject> latest = new java.util.LinkedHashMap<>();
        for (JsonObject h : store.where("homework", h -> stepId.equals(s(h, "step_id")) && !s(h, "customer_id").equals(cid))) latest.put(s(h, "customer_id"), h);
        JsonArray out = new JsonArray();
        for (JsonObject h : latest.values()) {
            JsonObject u = store.userById(s(h, "customer_id")), v = new JsonObject();
            List<JsonObject> files = store.where("homework_items", i -> s(h, "customer_id").equals(s(i, "customer_id")) && stepId.equals(s(i, "step_id")) && !empty(s(i, "path")));
            v.addProperty("merge_file", files.isEmpty() ? "" : s(files.get(files.size() - 1), "path"));
            for (String f : new String[]{"customer_id", "customer_name", "customer_photo"}) v.addProperty(f, s(u, f));
            String birthday = s(u, "customer_birthday");
            v.addProperty("customer_age", birthday.length() < 4 ? "" : String.valueOf(LocalDateTime.now().getYear() - Integer.parseInt(birthday.substring(0, 4))));
            v.addProperty("step_properties_scores", s(h, "step_properties_scores"));
            v.addProperty("step_id", stepId);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** Keeps what a step screen recorded of the user's study (studyinfolist: model_id, trigger_info, trigger_time). */
    private Reply studyInfo(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        int added = 0;
        for (JsonElement e : list(r, "studyinfolist")) {
            JsonObject row = copy(e.getAsJsonObject());
            row.addProperty("customer_id", cid);
            store.insert("study_infos", row);
            added++;
        }
        return Reply.ok(String.valueOf(added));
    }

    /** A list parameter, also when it was sent as JSON text; empty when absent. */
    private static JsonArray list(Req r, String name) {
        JsonElement list = r.params.get(name);
        if (list != null && list.isJsonPrimitive()) {
            try { list = com.google.gson.JsonParser.parseString(list.getAsString()); } catch (RuntimeException e) { list = null; }
        }
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private JsonObject latestOrder(String cid, String courseId) {
        List<JsonObject> l = store.where("orders", o -> cid.equals(s(o, "customer_id")) && courseId.equals(s(o, "course_id")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A course's price in fen: that of its package package_id where given, else course_price (yuan). */
    static int priceFen(JsonObject course, JsonObject pack) {
        if (pack != null) return Integer.parseInt(s(pack, "package_price"));
        return (int) Math.round(Double.parseDouble(empty(s(course, "course_price")) ? "0" : s(course, "course_price")) * 100);
    }

    /** The promo code (coupon_code_str) of coupon_codes when it can be used for a product, else null. */
    static JsonObject coupon(Store store, String code, String productId) {
        JsonObject k = store.find("coupon_codes", "coupon_code_str", code.trim());
        return couponRefusal(k, productId) == null ? k : null;
    }

    /** Why a promo code can't be used for a product (product_detail_id), or null: not its product, expired, used up. */
    static Reply couponRefusal(JsonObject k, String productId) {
        if (k == null || !s(k, "product_detail_id").equals(productId)) return Reply.fail(Reply.NOT_FOUND, "This code is not for this product");
        if (Store.today().compareTo(s(k, "coupon_expire_date")) > 0) return Reply.fail(Reply.REFUSED, "This code has expired");
        if (Integer.parseInt(s(k, "coupon_code_count")) >= Integer.parseInt(s(k, "coupon_code_limits")))
            return Reply.fail(Reply.REFUSED, "This code has been used up");
        return null;
    }

    /** Counts a use of a promo code. */
    static void useCoupon(JsonObject k) {
        k.addProperty("coupon_code_count", String.valueOf(Integer.parseInt(s(k, "coupon_code_count")) + 1));
    }

    /**
     * Orders a course (package_id: one of its packages, another is refused). A priced course's order is created unpaid ("0"); a
     * free one is opened ("1"). The price to pay (pay_value, fen) is the package's price less the promo
     * code's discount (coupon_code_str) and, with use_scholarshipfee "1", the user's scholarship
     * (can_pickup_fee) up to what is left; a discounted price is at least 1 fen. An existing order is not
     * duplicated. rlt_data is the order status.
     */
    private Reply order(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject c = store.course(r.str("course_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such course");
        JsonObject o = latestOrder(cid, s(c, "course_id"));
        if (o == null || "-1".equals(s(o, "order_status"))) {
            JsonObject pack = null;
            for (JsonElement e : Store.arr(c, "packages")) if (r.str("package_id").equals(s(e.getAsJsonObject(), "package_id"))) pack = e.getAsJsonObject();
            if (pack == null && !empty(r.str("package_id"))) return Reply.fail(Reply.NOT_FOUND, "No such package");
            int price = priceFen(c, pack), discount = 0, scholarship = 0;
            JsonObject k = null;
            if (!empty(r.str("coupon_code_str"))) {
                k = store.find("coupon_codes", "coupon_code_str", r.str("coupon_code_str").trim());
                Reply no = couponRefusal(k, s(c, "course_id"));
                if (no != null) return no;
                discount = Integer.parseInt(s(k, "coupon_code_discount"));
            }
            if ("1".equals(r.str("use_scholarshipfee"))) {
                int have = 0;
                for (JsonObject sch : store.where("scholarships", x -> cid.equals(s(x, "customer_id")))) have += Integer.parseInt(s(sch, "can_pickup_fee"));
                scholarship = Math.min(have, Math.max(0, price - discount));
            }
            int pay = discount + scholarship > 0 ? Math.max(1, price - discount - scholarship) : price;
            if (k != null) useCoupon(k);
            o = new JsonObject();
            o.addProperty("order_id", store.newId("co"));
            o.addProperty("customer_id", cid);
            o.addProperty("course_id", s(c, "course_id"));
            o.addProperty("course_name", s(c, "course_name"));
            o.addProperty("order_price", String.format("%.2f", price / 100.0));
            o.addProperty("order_status", price == 0 ? "1" : "0");
            o.addProperty("order_date", Store.now());
            o.addProperty("created", System.currentTimeMillis());
            for (String f : new String[]{"package_name", "package_listprice", "package_renewprice", "package_delivery_status"}) o.addProperty(f, s(pack, f));
            o.addProperty("package_price", String.valueOf(price));
            if (pack == null) o.addProperty("package_listprice", String.valueOf(price));
            o.addProperty("coupon_code_discount", String.valueOf(discount));
            o.addProperty("scholarship_payfee", String.valueOf(scholarship));
            o.addProperty("pay_value", String.valueOf(pay));
            for (String f : new String[]{"package_id", "coupon_code_str", "wxaccount", "delivery_name", "delivery_phone", "delivery_address", "delivery_post",
                    "province_code", "city_code", "district_code"})
                o.addProperty(f, r.str(f));
            store.insert("orders", o);
        }
        return Reply.ok(s(o, "order_status"));
    }

    /**
     * A payment for an unpaid order (service_id: a course order, a special column order or a plan order):
     * pay_id and pay_value in cents. The order stays unpaid: paying goes through an outside service.
     */
    private Reply servicePay(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        String id = r.str("service_id");
        JsonObject o = store.find("orders", "order_id", id), c;
        if (o != null) c = store.course(s(o, "course_id"));
        else if ((o = store.find("specol_orders", "order_id", id)) != null) c = store.find("specols", "specol_id", s(o, "specol_id"));
        else if ((o = store.find("class_members", "order_id", id)) != null) c = store.find("classes", "class_id", s(o, "class_id"));
        else return Reply.fail(Reply.NOT_FOUND, "No such order");
        if (!cid.equals(s(o, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such order");
        if (!"0".equals(s(o, "order_status"))) return Reply.fail(Reply.REFUSED, "This order is not waiting for payment");
        JsonObject p = new JsonObject();
        p.addProperty("pay_id", store.newId("pay"));
        p.addProperty("customer_id", cid);
        p.addProperty("service_id", id);
        p.addProperty("pay_reason", r.str("service_type"));
        p.addProperty("activityname", c == null ? "" : c.has("course_name") ? s(c, "course_name") : c.has("specol_name") ? s(c, "specol_name") : s(c, "class_name"));
        String price = c == null || empty(s(c, "course_price")) ? "0" : s(c, "course_price");
        // A plan order keeps its order_price in fen already; a course's price is in yuan.
        p.addProperty("pay_value", o.has("pay_value") ? s(o, "pay_value") : o.has("class_id") ? s(o, "order_price")
                : String.valueOf(Math.round(Double.parseDouble(price) * 100)));
        p.addProperty("pay_status", "0");
        store.insert("payments", p);
        return Reply.ok(p);
    }

    /** Whether a promo code (coupon_code_str) can be used for a course (product_detail_id): its discount (fen) when it can. */
    private Reply couponForCourse(Req r) {
        if (user(r) == null) return needUser();
        JsonObject k = store.find("coupon_codes", "coupon_code_str", r.str("coupon_code_str").trim());
        Reply no = couponRefusal(k, r.str("product_detail_id"));
        return no != null ? no : Reply.ok(copy(k));
    }

    /** The user's coupon cards (table coupon_cards) for a product (product_detail_id), by status ("0" unused). */
    private Reply couponCards(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String product = r.str("product_detail_id"), status = empty(r.str("status")) ? "0" : r.str("status");
        return Reply.ok(Reply.array(store.where("coupon_cards", c -> s(u, "customer_id").equals(s(c, "customer_id"))
                && (empty(s(c, "product_detail_id")) || product.equals(s(c, "product_detail_id"))) && status.equals(s(c, "status")))));
    }

    /** The user's order for a course: "01" when there is none. */
    private Reply queryOrder(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject o = latestOrder(cid, r.str("course_id"));
        if (o == null) return Reply.fail(Reply.NOT_FOUND, "No order for this course");
        long created = o.has("created") ? o.get("created").getAsLong() : System.currentTimeMillis();
        long left = store.setting("order_pay_seconds", 1800) - (System.currentTimeMillis() - created) / 1000;
        JsonObject d = new JsonObject();
        for (String f : new String[]{"order_id", "order_status", "course_id", "course_name", "order_price", "order_date", "package_name", "package_price",
                "package_listprice", "package_renewprice", "package_delivery_status", "coupon_code_discount", "scholarship_payfee", "pay_value",
                "delivery_name", "delivery_phone", "delivery_post", "delivery_address", "province_code", "city_code", "district_code",
                "custom_study_date"})
            d.addProperty(f, s(o, f));
        d.addProperty("course_detail_pic", s(store.course(s(o, "course_id")), "course_pic"));
        d.addProperty("code_area", s(store.userById(cid), "code_area"));
        d.addProperty("vip_discount", "");
        d.addProperty("renew_status", "0");
        d.addProperty("left_second", String.valueOf("0".equals(s(o, "order_status")) ? left : 0));
        d.addProperty("show_lesson", showLesson(store.course(s(o, "course_id"))));
        return Reply.ok(d);
    }

    /** The date (custom_study_date, yyyy-MM-dd) the user's study of a course counts from, kept on the user's order of it. */
    private Reply studyDate(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        JsonObject o = latestOrder(cid, r.str("course_id"));
        if (o == null) return Reply.fail(Reply.NOT_FOUND, "No order for this course");
        try {
            java.time.LocalDate.parse(r.str("custom_study_date"));
        } catch (RuntimeException e) {
            return Reply.fail(Reply.BAD_PARAM, "custom_study_date must be a date yyyy-MM-dd");
        }
        o.addProperty("custom_study_date", r.str("custom_study_date"));
        return Reply.ok(s(o, "custom_study_date"));
    }

    /** Records study intervals (begin_time/end_time as millis, seconds or "yyyy-MM-dd HH:mm:ss"). */
    private Reply studyTime(Req r) {
        String cid = customerId(r);
        if (cid == null) return needUser();
        int added = 0;
        for (JsonElement e : list(r, "studytimelist")) {
            JsonObject i = e.getAsJsonObject();
            long begin = millis(s(i, "begin_time")), end = millis(s(i, "end_time"));
            if (begin <= 0 || end < begin) continue;
            JsonObject row = copy(i);
            row.addProperty("customer_id", cid);
            row.addProperty("seconds", (end - begin) / 1000);
            row.addProperty("study_date", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(begin), ZoneId.systemDefault()).format(Store.DAY));
            store.insert("studytime", row);
            added++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(added));
        return Reply.ok(d);
    }

    static long millis(String t) {
        if (empty(t)) return -1;
        try {
            long v = Long.parseLong(t.trim());
            return v < 100_000_000_000L ? v * 1000 : v;
        } catch (NumberFormatException e) {
            try {
                return LocalDateTime.parse(t.trim(), Store.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                return -1;
            }
        }
    }

    /** The key the study report screen encrypts its qcode with. */
    private static final String REPORT_KEY = "YOUR_KEY";

    /**
     * The study report page. qcode: URL-encoded Base64 of DES (REPORT_KEY) over customer_id and the course id as
     * 4-byte ints. Shows the user's lessons with their steps done and percent as the lesson list counts them, and
     * the days with a step done (studyDateTotal, which the screen shares).
     */
    private Reply report(Req r) throws Exception {
        java.nio.ByteBuffer ids;
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES")
                    .generateSecret(new javax.crypto.spec.DESKeySpec(REPORT_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            ids = java.nio.ByteBuffer.wrap(c.doFinal(java.util.Base64.getDecoder().decode(r.str("qcode"))));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return Reply.fail(Reply.BAD_PARAM, "Bad qcode");
        }
        if (ids.remaining() != 8) return Reply.fail(Reply.BAD_PARAM, "Bad qcode");
        String cid = String.valueOf(ids.getInt()), courseNo = String.valueOf(ids.getInt());
        JsonObject u = store.userById(cid);
        JsonObject course = store.where("courses", c -> s(c, "course_id").replaceFirst("^0+", "").equals(courseNo)).stream().findFirst().orElse(null);
        if (u == null || course == null) return Reply.fail(Reply.NOT_FOUND, "No such user or course");
        r.params.addProperty("customer_id", cid);
        r.params.addProperty("course_id", s(course, "course_id"));
        JsonObject d = lessons(r, false).body.getAsJsonObject("rlt_data");
        long days = store.where("step_done", x -> cid.equals(s(x, "customer_id")) && s(course, "course_id").equals(s(store.step(s(x, "step_id")), "course_id")))
                .stream().map(x -> s(x, "complete_date").substring(0, 10)).distinct().count();
        StringBuilder b = new StringBuilder("<h1>" + Reply.esc(s(course, "course_name")) + "</h1>\n<p>" + Reply.esc(s(u, "customer_name")) + ": "
                + s(d, "myProcess") + "% done, steps done on <span class=\"studyDateTotal\">" + days + "</span> days</p>\n<ul>\n");
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            String name = Reply.esc(s(l, "lesson_name"));
            b.append("<li><a href=\"hfxperiod?period_id=").append(Reply.esc(s(l, "lesson_id"))).append("&amp;period_name=").append(name).append("&amp;training_id=\">")
                    .append(name).append("</a>: ").append(s(l, "lesson_comp_count")).append(" of ").append(s(l, "period_count")).append(" steps, ")
                    .append(percent(store.period(s(l, "lesson_id")), cid)).append("</li>\n");
        }
        return Reply.page("Study report", b.append("</ul>\n").toString());
    }
}
