// Stand-in for the app's server: contest rounds (examinations) and their results — the user's own
// results ("my competitions"), every user's results for the teacher's check, and one round with its
// questions and the answers the user handed in, the user's season (latest enrolment) summary, and a
// contest's page with the user's enrolment and enrolling (a free contest is entered at once, a
// priced one waits unpaid; the chosen province, sent as its area code, is kept by its name and can be
// changed), and taking a round: the current round, its start (recorded once) and handing in the
// answers, which are graded (10 points a question unless question_points says); a question's text
// and media fields are always there ("" when it has none); ranks are the top percent among the
// contest's entrants (of the same area, and of all); the server time the test screens count the
// answer time by (system/sysdate.json).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContestApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("competition/getmyexaminationlist.json", r -> results(r, true));
        t.put("competition/getallexaminationlist.json", r -> results(r, false));
        t.put("competition/getexaminationdetail.json", this::detail);
        t.put("competition/getmycompetition.json", this::season);
        t.put("competition/getcompetitiondetail.json", this::competition);
        t.put("competition/ordercompetition.json", this::enrol);
        t.put("competition/updatecompetitionorder.json", this::changeArea);
        t.put("competition/getexamination.json", this::round);
        t.put("competition/beginexamination.json", r -> answer(r, false));
        t.put("competition/updateexamination.json", r -> answer(r, true));
        t.put("system/sysdate.json", r -> Reply.ok(Store.now()));
    }

    /** The fields of a question the test screens read (Question); absent ones are sent as "". */
    private static final String[] QUESTION_FIELDS = {"question_id", "question_type", "question_text", "question_img", "question_audio",
            "question_tag", "question_base", "question_level", "question_points", "answer_time", "answer_value",
            "answer1_text", "answer1_image", "answer1_audio", "answer2_text", "answer2_image", "answer2_audio",
            "answer3_text", "answer3_image", "answer3_audio", "answer4_text", "answer4_image", "answer4_audio"};

    /** A round with its questions, every question field present. */
    private static JsonObject withQuestions(JsonObject ex) {
        JsonObject d = copy(ex);
        com.google.gson.JsonArray qs = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : Store.arr(ex, "question_list")) {
            JsonObject q = copy(e.getAsJsonObject());
            for (String f : QUESTION_FIELDS) if (!q.has(f)) q.addProperty(f, "");
            qs.add(q);
        }
        d.add("question_list", qs);
        return d;
    }

    /** The points of an entry (order): the sum of its graded rounds. */
    private static int points(Store store, String orderId) {
        int p = 0;
        for (JsonObject e : store.where("competition_exams", e -> orderId.equals(s(e, "order_id")))) p += Integer.parseInt("0" + s(e, "exam_points"));
        return p;
    }

    /** An entry's place among the entrants of its contest (of its area with byArea) as the top percent: "25%". */
    static String rank(Store store, JsonObject order, boolean byArea) {
        List<JsonObject> field = store.where("competition_orders", o -> s(order, "competition_id").equals(s(o, "competition_id"))
                && (!byArea || s(order, "competition_area").equals(s(o, "competition_area"))));
        int mine = points(store, s(order, "order_id")), ahead = 0;
        for (JsonObject o : field) if (points(store, s(o, "order_id")) > mine) ahead++;
        return ((ahead + 1) * 100 + field.size() - 1) / field.size() + "%";
    }

    /** A province as the contest keeps it: the short name of an area code, else the text sent. */
    private String areaName(String sent) {
        JsonObject a = store.find("areas", "area_code", sent);
        return a == null ? sent : s(a, "short_name");
    }

    /** A result row joined with its round, contest and user, in the fields of the app's list item. */
    private JsonObject resultView(JsonObject res) {
        JsonObject ex = store.find("competition_examinations", "examination_id", s(res, "examination_id"));
        JsonObject c = store.find("competitions", "competition_id", s(ex, "competition_id"));
        JsonObject u = store.userById(s(res, "customer_id"));
        JsonObject o = store.find("competition_orders", "order_id", s(res, "order_id"));
        JsonObject v = copy(ex, "question_list");
        v.addProperty("competition_level", s(c, "competition_level"));
        v.addProperty("competition_area", s(o, "competition_area"));
        v.addProperty("customer_id", s(u, "customer_id"));
        v.addProperty("customer_name", s(u, "customer_name"));
        v.addProperty("customer_photo", s(u, "customer_photo"));
        v.addProperty("order_id", s(res, "order_id"));
        v.addProperty("result_id", s(res, "result_id"));
        v.addProperty("result_points", s(res, "exam_points"));
        v.addProperty("result_medal", s(res, "result_medal"));
        v.addProperty("result_date", s(res, "result_date"));
        v.addProperty("result_status", s(res, "result_status"));
        v.addProperty("result_content", s(res, "result_content"));
        v.addProperty("sys_date", Store.now());
        return v;
    }

    /** The user's results (mine), else every handed-in result (the teacher's check), newest first. */
    private Reply results(Req r, boolean mine) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : store.where("competition_exams", e -> !mine || cid.equals(s(e, "customer_id"))))
            out.add(0, resultView(res));
        return Reply.ok(Reply.array(out));
    }

    /** A round with its questions and the user's handed-in answers (result_content). */
    private Reply detail(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject ex = store.find("competition_examinations", "examination_id", r.str("examination_id"));
        if (ex == null) return Reply.fail(Reply.NOT_FOUND, "No such examination");
        JsonObject d = withQuestions(ex);
        List<JsonObject> mine = store.where("competition_exams", e -> cid.equals(s(e, "customer_id"))
                && s(ex, "examination_id").equals(s(e, "examination_id")));
        JsonObject res = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        d.addProperty("customer_id", cid);
        d.addProperty("order_id", s(res, "order_id"));
        d.addProperty("result_content", s(res, "result_content"));
        d.addProperty("result_date", s(res, "result_date"));
        d.addProperty("result_status", s(res, "result_status"));
        return Reply.ok(d);
    }

    /**
     * The season of the user's latest enrolment: contest, area, level, rounds done of all, points and medals;
     * its points by question dimension (dimension1) and those of the enrolment before it (dimension2).
     */
    private Reply season(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        List<JsonObject> orders = store.where("competition_orders", o -> cid.equals(s(o, "customer_id")) && "1".equals(s(o, "order_status")));
        if (orders.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "Not enrolled in a contest");
        JsonObject o = orders.get(orders.size() - 1);
        JsonObject c = store.find("competitions", "competition_id", s(o, "competition_id"));
        int points = 0, medals = 0, done = 0;
        for (JsonObject e : store.where("competition_exams", e -> s(o, "order_id").equals(s(e, "order_id")))) {
            done++;
            points += e.get("exam_points").getAsInt();
            medals += Integer.parseInt("0" + s(e, "result_medal"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("customer_id", cid);
        d.addProperty("customer_name", s(u, "customer_name"));
        d.addProperty("customer_photo", s(u, "customer_photo"));
        d.addProperty("competition_group_name", s(c, "competition_name"));
        d.addProperty("competition_area", s(o, "competition_area"));
        d.addProperty("competition_level", s(c, "competition_level"));
        d.addProperty("competition_desc_url", s(c, "competition_desc_url"));
        d.addProperty("can_change_competition_id", s(c, "competition_id"));
        d.addProperty("can_change_order_id", s(o, "order_id"));
        d.addProperty("exam", String.valueOf(done));
        d.addProperty("exam_completed_count", String.valueOf(done));
        d.addProperty("total_exam_count", String.valueOf(store.where("competition_examinations",
                x -> s(c, "competition_id").equals(s(x, "competition_id"))).size()));
        d.addProperty("exam_points", String.valueOf(points));
        d.addProperty("exam_medal", String.valueOf(medals));
        d.addProperty("exam_rank", rank(store, o, true));
        d.addProperty("competition_rank_all", rank(store, o, false));
        d.add("dimension1", dimensions(o));
        if (orders.size() > 1) d.add("dimension2", dimensions(orders.get(orders.size() - 2)));
        return Reply.ok(d);
    }

    private static boolean isRight(JsonObject question, JsonObject answer) {
        return s(question, "question_id").equals(s(answer, "question_id")) && s(question, "answer_value").equals(s(answer, "answer_value"));
    }

    private static int questionPoints(JsonObject question) {
        return empty(s(question, "question_points")) ? 10 : Integer.parseInt(s(question, "question_points"));
    }

    /** Colours of a season's dimensions in turn (the app adds the '#'). */
    private static final String[] DIMENSION_COLOURS = {"6BCE5A", "FF8763", "4A90E2", "F5A623"};

    /**
     * An entry's season points by its rounds' question dimensions (question_dimension): each
     * dimension's points of the questions answered right in the handed-in rounds, of all its
     * questions' points; null when no question names a dimension.
     */
    private JsonObject dimensions(JsonObject o) {
        JsonObject c = store.find("competitions", "competition_id", s(o, "competition_id"));
        Map<String, int[]> points = new LinkedHashMap<>();
        for (JsonObject ex : store.where("competition_examinations", x -> s(c, "competition_id").equals(s(x, "competition_id")))) {
            JsonObject res = result(s(o, "customer_id"), s(ex, "examination_id"));
            JsonArray answers = res == null || !"1".equals(s(res, "result_status")) ? new JsonArray() : JsonParser.parseString(s(res, "result_content")).getAsJsonArray();
            for (JsonElement q : Store.arr(ex, "question_list")) {
                JsonObject question = q.getAsJsonObject();
                if (empty(s(question, "question_dimension"))) continue;
                int[] p = points.computeIfAbsent(s(question, "question_dimension"), k -> new int[2]);
                p[1] += questionPoints(question);
                for (JsonElement a : answers) if (isRight(question, a.getAsJsonObject())) p[0] += questionPoints(question);
            }
        }
        if (points.isEmpty()) return null;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : points.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("competition_id", s(c, "competition_id"));
            v.addProperty("question_dimension", e.getKey());
            v.addProperty("dimension_my_points", String.valueOf(e.getValue()[0]));
            v.addProperty("dimension_total_points", String.valueOf(e.getValue()[1]));
            v.addProperty("dimension_color", DIMENSION_COLOURS[list.size() % DIMENSION_COLOURS.length]);
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("competition_group_name", s(c, "competition_name"));
        d.add("list", list);
        return d;
    }

    private static JsonObject lastOf(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A contest with the user's enrolment in it (order_status "0" none) and in its group. */
    private Reply competition(Req r) {
        String cid = user(r) == null ? "" : s(user(r), "customer_id");
        JsonObject c = store.find("competitions", "competition_id", r.str("competition_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such contest");
        JsonObject o = lastOf(store.where("competition_orders", x -> cid.equals(s(x, "customer_id")) && s(c, "competition_id").equals(s(x, "competition_id"))));
        boolean groupTaken = store.where("competition_orders", x -> cid.equals(s(x, "customer_id")) && "1".equals(s(x, "order_status"))
                && s(c, "competition_group").equals(s(store.find("competitions", "competition_id", s(x, "competition_id")), "competition_group"))).size() > 0;
        JsonObject v = copy(c);
        v.addProperty("order_id", s(o, "order_id"));
        v.addProperty("order_date", s(o, "order_date"));
        v.addProperty("order_status", o == null ? "0" : s(o, "order_status"));
        v.addProperty("group_order_status", groupTaken ? "1" : "0");
        return Reply.ok(v);
    }

    /** Enrols the user: a free contest at once (order_status "1"), a priced one unpaid ("0"); once only. */
    private Reply enrol(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject c = store.find("competitions", "competition_id", r.str("competition_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such contest");
        if (!"1".equals(s(c, "can_signup")) || Store.today().compareTo(s(c, "signup_end_date")) > 0)
            return Reply.fail(Reply.REFUSED, "Sign-up is closed");
        synchronized (store) {
            if (lastOf(store.where("competition_orders", x -> cid.equals(s(x, "customer_id"))
                    && s(c, "competition_id").equals(s(x, "competition_id")))) != null) return Reply.fail(Reply.EXISTS, "Already enrolled");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", store.newId("mo"));
            o.addProperty("customer_id", cid);
            o.addProperty("competition_id", s(c, "competition_id"));
            o.addProperty("competition_area", areaName(r.str("competition_area")));
            o.addProperty("order_date", Store.today());
            o.addProperty("order_status", Integer.parseInt("0" + s(c, "competition_price")) > 0 ? "0" : "1");
            store.insert("competition_orders", o);
        }
        return Reply.ok(new JsonObject());
    }

    /** Changes the province of the user's entry (order_id) in a contest. */
    private Reply changeArea(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject o = store.find("competition_orders", "order_id", r.str("order_id"));
        if (o == null || !s(u, "customer_id").equals(s(o, "customer_id")) || !r.str("competition_id").equals(s(o, "competition_id")))
            return Reply.fail(Reply.NOT_FOUND, "No such entry");
        o.addProperty("competition_area", areaName(r.str("competition_area")));
        return Reply.ok(new JsonObject());
    }

    private JsonObject result(String cid, String examinationId) {
        return lastOf(store.where("competition_exams", e -> cid.equals(s(e, "customer_id")) && examinationId.equals(s(e, "examination_id"))));
    }

    /** The user's current round of an entered contest: the first without a handed-in result, else the last. */
    private Reply round(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String id = r.str("competition_id");
        JsonObject o = lastOf(store.where("competition_orders", x -> cid.equals(s(x, "customer_id")) && id.equals(s(x, "competition_id")) && "1".equals(s(x, "order_status"))));
        if (o == null) return Reply.fail(Reply.REFUSED, "Not entered in this contest");
        List<JsonObject> rounds = store.where("competition_examinations", x -> id.equals(s(x, "competition_id")));
        if (rounds.isEmpty()) return Reply.ok(new JsonObject());
        JsonObject ex = rounds.stream().filter(x -> !"1".equals(s(result(cid, s(x, "examination_id")), "result_status"))).findFirst().orElse(rounds.get(rounds.size() - 1));
        JsonObject c = store.find("competitions", "competition_id", id);
        JsonObject d = withQuestions(ex);
        JsonObject res = result(cid, s(ex, "examination_id"));
        d.addProperty("customer_id", cid);
        d.addProperty("order_id", s(o, "order_id"));
        d.addProperty("competition_level_desc", s(c, "competition_level_desc"));
        d.addProperty("competition_group_name", s(c, "competition_name"));
        d.addProperty("event_type", "1");
        d.addProperty("result_status", s(res, "result_status"));
        d.addProperty("result_content", s(res, "result_content"));
        d.addProperty("result_date", s(res, "result_date"));
        return Reply.ok(d);
    }

    /** Begins a round (kept once, with its begin date), or with hand-in grades result_content ([{question_id, answer_value}]). */
    private Reply answer(Req r, boolean handIn) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject ex = store.find("competition_examinations", "examination_id", r.str("examination_id"));
        if (ex == null) return Reply.fail(Reply.NOT_FOUND, "No such examination");
        JsonObject o = lastOf(store.where("competition_orders", x -> cid.equals(s(x, "customer_id"))
                && s(ex, "competition_id").equals(s(x, "competition_id")) && "1".equals(s(x, "order_status"))));
        if (o == null) return Reply.fail(Reply.REFUSED, "Not entered in this contest");
        synchronized (store) {
            JsonObject res = result(cid, s(ex, "examination_id"));
            if (res != null && "1".equals(s(res, "result_status"))) return Reply.fail(Reply.REFUSED, "Already handed in");
            if (res == null) {
                res = new JsonObject();
                res.addProperty("result_id", store.newId("mr"));
                res.addProperty("customer_id", cid);
                res.addProperty("examination_id", s(ex, "examination_id"));
                res.addProperty("order_id", s(o, "order_id"));
                res.addProperty("begin_date", Store.now());
                res.addProperty("exam_points", 0);
                res.addProperty("result_status", "0");
                store.insert("competition_exams", res);
            }
            if (handIn) {
                com.google.gson.JsonArray answers;
                try {
                    answers = com.google.gson.JsonParser.parseString(r.str("result_content")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return Reply.fail(Reply.BAD_PARAM, "result_content must be a list of answers");
                }
                int points = 0, right = 0;
                for (com.google.gson.JsonElement q : Store.arr(ex, "question_list")) {
                    JsonObject question = q.getAsJsonObject();
                    for (com.google.gson.JsonElement a : answers)
                        if (isRight(question, a.getAsJsonObject())) {
                            points += questionPoints(question);
                            right++;
                        }
                }
                res.addProperty("exam_points", points);
                res.addProperty("result_medal", String.valueOf(right == Store.arr(ex, "question_list").size() ? 1 : 0));
                res.addProperty("result_content", answers.toString());
                res.addProperty("result_status", "1");
                res.addProperty("result_date", Store.now());
            }
            JsonObject d = resultView(res);
            d.add("question_list", withQuestions(ex).get("question_list"));
            d.addProperty("begin_date", s(res, "begin_date"));
            return Reply.ok(d);
        }
    }
}
