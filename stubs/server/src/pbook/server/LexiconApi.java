// Stand-in for the app's server: the word books (lexicons) of the words tab — the pages of word books
// with the user's plan in each, the learning header of the book in progress, today's words (new ones
// up to the plan, then the ones to review), recording learned words (familiar "1" / unfamiliar "2"),
// setting and leaving a plan, a book's word lists and the teacher to contact.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LexiconApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("lexicon/getlexiconpage.json", this::page);
        t.put("lexicon/gettaskindex.json", this::taskIndex);
        t.put("lexicon/gettodaytaskword.json", this::todayWords);
        t.put("lexicon/completetodaytaskword.json", this::complete);
        t.put("lexicon/setmyplan.json", this::setPlan);
        t.put("lexicon/exitplan.json", this::exitPlan);
        t.put("lexicon/getallwordlist.json", this::wordList);
        t.put("lexicon/getcustomerservice.json", this::customerService);
    }

    private static int n(JsonObject o, String f) {
        try { return Integer.parseInt(s(o, f).trim()); } catch (NumberFormatException e) { return 0; }
    }

    private JsonObject order(String cid, String lexiconId) {
        List<JsonObject> l = store.where("lexicon_orders", o -> cid.equals(s(o, "customer_id")) && lexiconId.equals(s(o, "lexicon_id")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private List<JsonObject> learned(String cid, String lexiconId) {
        return store.where("word_learns", w -> cid.equals(s(w, "customer_id")) && lexiconId.equals(s(w, "lexicon_id")));
    }

    private static List<JsonObject> words(JsonObject lex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr(lex, "words")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A word of the seed in the app's fields, with the user's learning status. */
    private static JsonObject word(JsonObject lex, JsonObject w, JsonObject learn) {
        JsonObject v = new JsonObject();
        v.addProperty("lexicon_id", s(lex, "lexicon_id"));
        v.addProperty("word_id", s(w, "word_id"));
        v.addProperty("word_key", s(w, "word"));
        v.addProperty("word_explanation", s(w, "meaning"));
        v.addProperty("sentence_example", s(w, "example"));
        v.addProperty("word_parts_of_speech", s(w, "part"));
        v.addProperty("word_audio", s(w, "audio"));
        v.addProperty("word_audio_url", s(w, "audio"));
        v.addProperty("word_pic", s(w, "pic"));
        v.addProperty("word_pic_url", s(w, "pic"));
        v.addProperty("word_divider", empty(s(w, "divider")) ? s(w, "word") : s(w, "divider"));
        v.addProperty("lexicon_status", s(learn, "lexicon_status"));
        v.addProperty("learn_status", learn == null ? "0" : "1");
        v.addProperty("lastlearn_date", s(learn, "lastlearn_date"));
        return v;
    }

    /**
     * A word book with the user's counts and plan (order_status "-1" none, "0" left, "1" learning);
     * lexicon_lock_status "0" when the book is free (no lexicon_price) or the user has a plan in it,
     * else "1" (trial only).
     */
    private JsonObject book(String cid, JsonObject lex) {
        String id = s(lex, "lexicon_id");
        JsonObject o = order(cid, id);
        List<JsonObject> done = learned(cid, id);
        int total = words(lex).size();
        int familiar = (int) done.stream().filter(w -> "1".equals(s(w, "lexicon_status"))).count();
        String today = Store.today();
        JsonObject v = copy(lex, "words");
        v.addProperty("lexicon_type", empty(s(lex, "lexicon_type")) ? "1" : s(lex, "lexicon_type"));
        v.addProperty("order_status", o == null ? "-1" : s(o, "order_status"));
        v.addProperty("lexicon_lock_status", o == null && !empty(s(lex, "lexicon_price")) ? "1" : "0");
        v.addProperty("word_num", String.valueOf(total));
        v.addProperty("learn_num", String.valueOf(done.size()));
        v.addProperty("unlearn_num", String.valueOf(total - done.size()));
        v.addProperty("familiar_num", String.valueOf(familiar));
        v.addProperty("unfamiliar_num", String.valueOf(done.size() - familiar));
        v.addProperty("planlearn_num", s(o, "planlearn_num"));
        v.addProperty("planreview_num", s(o, "planreview_num"));
        v.addProperty("planset_review_num", s(o, "planreview_num"));
        v.addProperty("todaylearn_num", String.valueOf(done.stream().filter(w -> today.equals(s(w, "firstlearn_date"))).count()));
        v.addProperty("todayreview_num", String.valueOf(done.stream().filter(w -> today.equals(s(w, "review_date"))).count()));
        int plan = n(o, "planlearn_num");
        v.addProperty("plan_completedate", plan <= 0 ? "" : java.time.LocalDate.now()
                .plusDays((total - done.size() + plan - 1) / plan).format(Store.DAY));
        return v;
    }

    private Reply page(Req r) {
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject lex : store.table("lexicons")) all.add(book(cid, lex));
        JsonObject d = new JsonObject();
        d.addProperty("total", String.valueOf(all.size()));
        d.addProperty("page_id", String.valueOf(r.page()));
        d.add("lexiconList", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        return Reply.ok(d);
    }

    /** The header: the book asked for, else the one the user is learning (latest joined plan); none gives null. */
    private Reply taskIndex(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String id = r.str("lexicon_id").trim();
        if (id.isEmpty()) {
            List<JsonObject> joined = store.where("lexicon_orders", o -> cid.equals(s(o, "customer_id")) && "1".equals(s(o, "order_status")));
            id = joined.isEmpty() ? "" : s(joined.get(joined.size() - 1), "lexicon_id");
        }
        JsonObject lex = store.find("lexicons", "lexicon_id", id);
        return Reply.ok(lex == null ? JsonNull.INSTANCE : book(cid, lex));
    }

    /** Today's new words (up to the plan, less those learned today), then the words to review. */
    private Reply todayWords(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject lex = store.find("lexicons", "lexicon_id", r.str("lexicon_id"));
        if (lex == null) return Reply.fail(Reply.NOT_FOUND, "No such word book");
        JsonObject o = order(cid, s(lex, "lexicon_id"));
        boolean trial = "1".equals(r.str("trial_status"));
        if (!trial && (o == null || !"1".equals(s(o, "order_status")))) return Reply.fail(Reply.REFUSED, "No learning plan for this word book");
        String today = Store.today();
        List<JsonObject> all = words(lex);
        List<JsonObject> done = learned(cid, s(lex, "lexicon_id"));
        int newLeft = (trial ? 5 : n(o, "planlearn_num")) - (int) done.stream().filter(w -> today.equals(s(w, "firstlearn_date"))).count();
        int reviewLeft = trial ? 0 : n(o, "planreview_num") - (int) done.stream().filter(w -> today.equals(s(w, "review_date"))).count();
        JsonArray out = new JsonArray();
        for (JsonObject w : all) {
            JsonObject learn = find(done, s(w, "word_id"));
            boolean fresh = learn == null && newLeft > 0;
            boolean review = learn != null && reviewLeft > 0 && !today.equals(s(learn, "firstlearn_date")) && !today.equals(s(learn, "review_date"));
            if (!fresh && !review) continue;
            if (fresh) newLeft--; else reviewLeft--;
            JsonObject item = new JsonObject();
            item.add("learnWord", word(lex, w, learn));
            int k = 1;
            for (JsonObject other : all) {
                if (k > 3) break;
                if (other != w) item.add("disturbWord" + k++, word(lex, other, find(done, s(other, "word_id"))));
            }
            item.addProperty("is_todayword", fresh ? "1" : "0");
            item.addProperty("is_review", fresh ? "0" : "1");
            item.addProperty("is_todaylearned", "0");
            // See the word, choose its picture ("1"); without a picture, choose its meaning ("4").
            item.addProperty("show_type", empty(s(w, "pic")) ? "4" : "1");
            out.add(item);
        }
        return Reply.ok(out);
    }

    private static JsonObject find(List<JsonObject> rows, String wordId) {
        for (JsonObject w : rows) if (wordId.equals(s(w, "word_id"))) return w;
        return null;
    }

    /** complete_words: [{word_id, is_review, lexicon_status}], recorded per word. */
    private Reply complete(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String lexiconId = r.str("lexicon_id");
        JsonElement list = r.params.get("complete_words");
        if (list != null && list.isJsonPrimitive()) list = JsonParser.parseString(list.getAsString());
        if (store.find("lexicons", "lexicon_id", lexiconId) == null || list == null || !list.isJsonArray())
            return Reply.fail(Reply.BAD_PARAM, "lexicon_id and complete_words are needed");
        String today = Store.today();
        synchronized (store) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject w = find(learned(cid, lexiconId), s(c, "word_id"));
                if (w == null) {
                    w = new JsonObject();
                    w.addProperty("customer_id", cid);
                    w.addProperty("lexicon_id", lexiconId);
                    w.addProperty("word_id", s(c, "word_id"));
                    w.addProperty("firstlearn_date", today);
                    store.insert("word_learns", w);
                } else if ("1".equals(s(c, "is_review"))) {
                    w.addProperty("review_date", today);
                }
                w.addProperty("lexicon_status", s(c, "lexicon_status"));
                w.addProperty("lastlearn_date", today);
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** Sets the plan (words a day to learn and to review), joining the book when needed. */
    private Reply setPlan(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        String id = r.str("lexicon_id");
        if (store.find("lexicons", "lexicon_id", id) == null || r.intv("planlearn_num", 0) <= 0)
            return Reply.fail(Reply.BAD_PARAM, "lexicon_id and planlearn_num are needed");
        synchronized (store) {
            JsonObject o = order(cid, id);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("order_id", store.newId("lo"));
                o.addProperty("customer_id", cid);
                o.addProperty("lexicon_id", id);
                o.addProperty("firstlearn_date", Store.today());
                store.insert("lexicon_orders", o);
            }
            o.addProperty("order_status", "1");
            o.addProperty("planlearn_num", String.valueOf(r.intv("planlearn_num", 0)));
            o.addProperty("planreview_num", String.valueOf(Math.max(0, r.intv("planreview_num", 0))));
        }
        return Reply.ok(new JsonObject());
    }

    /** Leaves the plan; clear_status "1" also deletes the learning records of the book. */
    private Reply exitPlan(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject o = order(cid, r.str("lexicon_id"));
        if (o == null) return Reply.fail(Reply.NOT_FOUND, "No plan for this word book");
        synchronized (store) {
            o.addProperty("order_status", "0");
            if ("1".equals(r.str("clear_status"))) store.table("word_learns").removeAll(learned(cid, r.str("lexicon_id")));
        }
        return Reply.ok(new JsonObject());
    }

    private Reply wordList(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String cid = s(u, "customer_id");
        JsonObject lex = store.find("lexicons", "lexicon_id", r.str("lexicon_id"));
        if (lex == null) return Reply.fail(Reply.NOT_FOUND, "No such word book");
        List<JsonObject> done = learned(cid, s(lex, "lexicon_id"));
        JsonArray fam = new JsonArray(), unfam = new JsonArray(), unlearned = new JsonArray();
        for (JsonObject w : words(lex)) {
            JsonObject learn = find(done, s(w, "word_id"));
            (learn == null ? unlearned : "1".equals(s(learn, "lexicon_status")) ? fam : unfam).add(word(lex, w, learn));
        }
        JsonObject d = new JsonObject();
        d.add("familiarWordList", fam);
        d.addProperty("familiarWordTotal", String.valueOf(fam.size()));
        d.add("unFamiliarWordList", unfam);
        d.addProperty("unFamiliarWordTotal", String.valueOf(unfam.size()));
        d.add("unLearnWordList", unlearned);
        d.addProperty("unLearnWordTotal", String.valueOf(unlearned.size()));
        return Reply.ok(d);
    }

    /** The teacher to contact about word books (settings.lexicon_service). */
    private Reply customerService(Req r) {
        JsonElement e = store.settings().get("lexicon_service");
        return Reply.ok(e == null ? JsonNull.INSTANCE : e);
    }
}
