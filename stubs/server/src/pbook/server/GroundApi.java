// Stand-in for the app's server: the training grounds of the words tab (grammar points with their
// questions, the user's practice count and proficiency per point, handing in a practice, which is
// graded and kept, the past practices and their wrong answers) and the daily graded news of the
// read tab (the news of a day with its three level chapters, read once their page is opened, and the
// list of past news).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroundApi extends Api {
    /** Proficiency levels by total correct answers of a grammar point: 0, 1-2, 3 and more. */
    private static final String[][] LEVELS = {{"1", "未掌握", "0"}, {"2", "学习中", "1"}, {"3", "已掌握", "3"}};

    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("ground/getindex.json", this::index);
        t.put("ground/getground.json", this::grounds);
        t.put("ground/gettraining.json", this::trainings);
        t.put("ground/getproficiency.json", this::proficiency);
        t.put("ground/getquestion.json", this::questions);
        t.put("ground/submittraining.json", this::submit);
        t.put("ground/getcustomertraininglist.json", this::results);
        t.put("ground/getsubmittraining.json", this::result);
        t.put("ground/getstudynews.json", this::news);
        t.put("ground/studynewslist.json", this::newsList);
    }

    private static List<JsonObject> list(JsonObject o, String f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr(o, f)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject order(String cid, String groundId) {
        List<JsonObject> l = store.where("ground_orders", o -> cid.equals(s(o, "customer_id")) && groundId.equals(s(o, "ground_id")));
        return l.isEmpty() ? null : l.get(0);
    }

    private int correct(String cid, String trainingId) {
        JsonObject c = store.where("ground_corrects", o -> cid.equals(s(o, "customer_id")) && trainingId.equals(s(o, "training_id")))
                .stream().findFirst().orElse(null);
        return c == null ? 0 : c.get("all_correct_count").getAsInt();
    }

    private static String[] level(int correct) {
        String[] l = LEVELS[0];
        for (String[] x : LEVELS) if (correct >= Integer.parseInt(x[2])) l = x;
        return l;
    }

    private Reply index(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("banner_pic", s(store.settings(), "ground_banner_pic"));
        d.addProperty("banner_detail_pic", s(store.settings(), "ground_banner_pic"));
        return Reply.ok(d);
    }

    /** The grounds with the user's order: order_status "1" bought (left_training_times), "0" trial only. */
    private Reply grounds(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("grounds")) {
            JsonObject v = copy(g, "trainings");
            JsonObject o = order(cid, s(g, "ground_id"));
            v.addProperty("order_status", o == null ? "0" : s(o, "order_status"));
            v.addProperty("left_training_times", s(o, "left_training_times"));
            v.addProperty("order_expire_date", s(o, "order_expire_date"));
            out.add(v);
        }
        return Reply.ok(Reply.array(out));
    }

    /** A ground's grammar points (of one proficiency level when asked) with the user's correct count. */
    private Reply trainings(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        JsonObject g = store.find("grounds", "ground_id", r.str("ground_id"));
        if (g == null) return Reply.fail(Reply.NOT_FOUND, "No such training ground");
        String want = r.str("training_proficiency_id").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(g, "trainings")) {
            int c = correct(cid, s(t, "training_id"));
            String[] l = level(c);
            if (!want.isEmpty() && !want.equals(l[0])) continue;
            JsonObject v = copy(t, "questions");
            v.addProperty("trial_status", "1");
            v.addProperty("training_proficiency_id", l[0]);
            v.addProperty("training_proficiency_name", l[1]);
            v.addProperty("question_correct_count", String.valueOf(c));
            out.add(v);
        }
        return Reply.ok(Reply.array(out));
    }

    /** The proficiency levels to filter by, "all" first. */
    private Reply proficiency(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String[][] all = new String[LEVELS.length + 1][];
        all[0] = new String[]{"", "全部"};
        System.arraycopy(LEVELS, 0, all, 1, LEVELS.length);
        for (String[] l : all) {
            JsonObject v = new JsonObject();
            v.addProperty("training_proficiency_id", l[0]);
            v.addProperty("training_proficiency_name", l[1]);
            out.add(v);
        }
        return Reply.ok(Reply.array(out));
    }

    private static JsonObject question(JsonObject t, JsonObject q) {
        JsonObject v = copy(q);
        v.addProperty("training_id", s(t, "training_id"));
        v.addProperty("training_name", s(t, "training_name"));
        return v;
    }

    /** The questions of the chosen grammar points (training_id: ids joined by commas). */
    private Reply questions(Req r) {
        JsonObject g = store.find("grounds", "ground_id", r.str("ground_id"));
        if (g == null) return Reply.fail(Reply.NOT_FOUND, "No such training ground");
        List<String> ids = Arrays.asList(r.str("training_id").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(g, "trainings"))
            if (ids.contains(s(t, "training_id"))) for (JsonObject q : list(t, "questions")) out.add(question(t, q));
        return Reply.ok(Reply.array(out));
    }

    /**
     * Grades result_content ([{question_id, answer_value}]) and keeps the result; a bought ground
     * uses up one of its practices (none left: refused).
     */
    private Reply submit(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject g = store.find("grounds", "ground_id", r.str("ground_id"));
        JsonArray answers;
        try {
            answers = JsonParser.parseString(r.str("result_content")).getAsJsonArray();
        } catch (RuntimeException e) {
            answers = null;
        }
        if (g == null || answers == null) return Reply.fail(Reply.BAD_PARAM, "ground_id and result_content are needed");
        synchronized (store) {
            JsonObject o = order(cid, s(g, "ground_id"));
            if (o != null && "1".equals(s(o, "order_status"))) {
                int left = o.get("left_training_times").getAsInt();
                if (left <= 0) return Reply.fail(Reply.REFUSED, "No practices left");
                o.addProperty("left_training_times", String.valueOf(left - 1));
            }
            Map<String, JsonObject[]> byId = new HashMap<>();
            for (JsonObject t : list(g, "trainings")) for (JsonObject q : list(t, "questions")) byId.put(s(q, "question_id"), new JsonObject[]{t, q});
            JsonArray asked = new JsonArray();
            Map<String, Integer> last = new HashMap<>();
            Map<String, JsonObject> touched = new java.util.LinkedHashMap<>();
            int points = 0, max = 0, wrong = 0;
            for (JsonElement e : answers) {
                JsonObject[] tq = byId.get(s(e.getAsJsonObject(), "question_id"));
                if (tq == null) continue;
                int p = tq[1].has("question_points") ? tq[1].get("question_points").getAsInt() : 10;
                max += p;
                String tid = s(tq[0], "training_id");
                touched.put(tid, tq[0]);
                boolean ok = s(tq[1], "answer_value").equals(s(e.getAsJsonObject(), "answer_value"));
                if (ok) {
                    points += p;
                    last.merge(tid, 1, Integer::sum);
                } else wrong++;
                asked.add(question(tq[0], tq[1]));
            }
            JsonArray corrects = new JsonArray();
            for (JsonObject t : touched.values()) {
                String tid = s(t, "training_id");
                int before = correct(cid, tid), now = before + last.getOrDefault(tid, 0);
                JsonObject row = store.where("ground_corrects", c -> cid.equals(s(c, "customer_id")) && tid.equals(s(c, "training_id")))
                        .stream().findFirst().orElse(null);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("customer_id", cid);
                    row.addProperty("training_id", tid);
                    store.insert("ground_corrects", row);
                }
                row.addProperty("all_correct_count", now);
                String[] l = level(now);
                JsonObject c = new JsonObject();
                c.addProperty("training_id", tid);
                c.addProperty("training_name", s(t, "training_name"));
                c.addProperty("all_correct_count", String.valueOf(now));
                c.addProperty("last_correct_count", String.valueOf(last.getOrDefault(tid, 0)));
                c.addProperty("training_proficiency_id", l[0]);
                c.addProperty("training_proficiency_name", l[1]);
                c.addProperty("proficiency_lv_count", l[2]);
                int next = Arrays.asList(LEVELS).indexOf(l) + 1;
                c.addProperty("next_proficiency_lv_count", next < LEVELS.length ? LEVELS[next][2] : l[2]);
                corrects.add(c);
            }
            JsonObject res = new JsonObject();
            res.addProperty("result_id", store.newId("gr"));
            res.addProperty("customer_id", cid);
            res.addProperty("ground_id", s(g, "ground_id"));
            res.addProperty("ground_name", s(g, "ground_name"));
            res.addProperty("result_name", s(g, "ground_name"));
            res.addProperty("order_id", s(o, "order_id"));
            res.addProperty("begin_date", s(o, "begin_date"));
            res.addProperty("result_content", answers.toString());
            res.addProperty("result_points", String.valueOf(points));
            res.addProperty("max_points", String.valueOf(max));
            res.addProperty("wrong_message", String.valueOf(wrong));
            res.addProperty("result_status", "1");
            res.addProperty("result_date", Store.now());
            res.add("questions", asked);
            store.insert("ground_results", res);
            JsonObject d = resultView(cid, g, res);
            d.add("trainingCorrectList", corrects);
            return Reply.ok(d);
        }
    }

    /** A kept result with the ground's counts: practices done, grammar points and those mastered. */
    private JsonObject resultView(String cid, JsonObject g, JsonObject res) {
        JsonObject d = copy(res, "questions");
        List<JsonObject> ts = list(g, "trainings");
        d.addProperty("all_training_count", String.valueOf(ts.size()));
        d.addProperty("mastered_training_count", String.valueOf(ts.stream()
                .filter(t -> level(correct(cid, s(t, "training_id"))) == LEVELS[LEVELS.length - 1]).count()));
        d.addProperty("training_times", String.valueOf(store.where("ground_results",
                x -> cid.equals(s(x, "customer_id")) && s(g, "ground_id").equals(s(x, "ground_id"))).size()));
        d.add("question_list", res.get("questions"));
        return d;
    }

    /** The user's past practices of a ground, newest first (the wrong-answer book). */
    private Reply results(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String gid = r.str("ground_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.where("ground_results", x -> cid.equals(s(x, "customer_id")) && (empty(gid) || gid.equals(s(x, "ground_id")))))
            out.add(0, copy(x, "questions"));
        return Reply.ok(Reply.array(out));
    }

    private Reply result(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject res = store.find("ground_results", "result_id", r.str("result_id"));
        if (res == null || !cid.equals(s(res, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such practice");
        return Reply.ok(resultView(cid, store.find("grounds", "ground_id", s(res, "ground_id")), res));
    }

    /** The reader's id as the news rows carry it ("0": nobody logged in, the articles stay closed). */
    private String reader(Req r) {
        JsonObject u = user(r);
        return u == null ? "0" : s(u, "customer_id");
    }

    /** A news item as the app's row: the chapter, its three level chapters and the reader (userid). */
    private JsonObject newsView(JsonObject n, String userid) {
        JsonObject v = new JsonObject();
        v.addProperty("userid", userid);
        v.add("chapter", copy(n, "levels", "sections"));
        List<JsonObject> levels = list(n, "levels");
        for (int i = 0; i < 3; i++) {
            String chapterId = i < levels.size() ? s(levels.get(i), "chapterId") : "";
            v.addProperty("level" + (i + 1) + "_chapterid", chapterId);
            boolean read = !store.where("news_reads", x -> userid.equals(s(x, "customer_id")) && chapterId.equals(s(x, "chapterId"))).isEmpty();
            v.addProperty("level" + (i + 1) + "_studystatus", read ? "9" : "0");
        }
        v.add("sections", n.has("sections") ? n.get("sections") : new JsonArray());
        v.addProperty("url_chapter", s(store.settings(), "news_chapter_url"));
        return v;
    }

    /**
     * A news level's page (chapterId) asked for with the reader's customer_code, as NewsWebActivity
     * signs it (URL-encoded Base64 of DES over the phone and the time, 8-byte little-endian each):
     * the level counts as read by that user (news_reads, levelN_studystatus "9").
     */
    static void noteRead(Store store, String chapterId, String query) {
        int i = query == null ? -1 : query.indexOf("customer_code=");
        if (i < 0) return;
        try {
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_KEY".getBytes(StandardCharsets.UTF_8))));
            byte[] b = c.doFinal(Base64.getDecoder().decode(URLDecoder.decode(query.substring(i + "customer_code=".length()).split("&")[0], StandardCharsets.UTF_8)));
            JsonObject u = store.userByPhone(String.valueOf(ByteBuffer.wrap(b, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong()));
            if (u == null || store.where("study_news", n -> list(n, "levels").stream().anyMatch(l -> chapterId.equals(s(l, "chapterId")))).isEmpty()) return;
            JsonObject row = new JsonObject();
            row.addProperty("customer_id", s(u, "customer_id"));
            row.addProperty("chapterId", chapterId);
            row.addProperty("read_date", Store.now());
            store.insert("news_reads", row);
        } catch (GeneralSecurityException | IllegalArgumentException | IndexOutOfBoundsException e) {
            // Not a reader's code: nothing is recorded.
        }
    }

    /** The news of chapterDate (today when not given); no news that day gives an empty chapter. */
    private Reply news(Req r) {
        String day = empty(r.str("chapterDate")) ? Store.today() : r.str("chapterDate").trim();
        JsonObject n = store.find("study_news", "chapterDate", day);
        JsonObject d = n == null ? new JsonObject() : newsView(n, reader(r));
        if (n == null) d.add("sections", new JsonArray());
        d.addProperty("userid", reader(r));
        JsonObject status = new JsonObject();
        status.addProperty("publish_status", "1");
        status.addProperty("message", "");
        return Reply.ok(d).with("extend_obj", status);
    }

    /** Past news, newest first, paged. */
    private Reply newsList(Req r) {
        List<JsonObject> all = new ArrayList<>(store.table("study_news"));
        all.sort((a, b) -> s(b, "chapterDate").compareTo(s(a, "chapterDate")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : Reply.page(all, r.page(), r.pageSize(10))) rows.add(newsView(n, reader(r)));
        JsonObject d = new JsonObject();
        d.add("rows", Reply.array(rows));
        d.addProperty("total", String.valueOf(all.size()));
        return Reply.ok(d);
    }
}
