// Stand-in for the app's server: the paper and the radio — programme lists (fm3/fm4, a column's
// programmes), featured papers, paper lists by column, a paper's detail with its blocks, and a
// paper's comments (with their replies and likes), likes and keeps (collect). Read counts, comments,
// likes and keeps are in the Store.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PaperApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("readingpaper/fm.json", this::fm);
        t.put("readingpaper/fmlist.json", this::fmList);
        t.put("readingpaper/starpaper.json", r -> Reply.ok(Reply.array(views(store.where("papers", p -> "1".equals(s(p, "star")))))));
        t.put("readingpaper/paperlist.json", this::paperList);
        t.put("readingpaper/paperclassinfo.json", this::classInfo);
        t.put("readingpaper/paperdetail.json", this::detail);
        t.put("systemutil/readingpaper/commentlist.json", this::comments);
        t.put("systemutil/readingpaper/commentadd.json", this::addComment);
        t.put("systemutil/readingpaper/admire.json", r -> admire(r, true));
        t.put("systemutil/readingpaper/admiredel.json", r -> admire(r, false));
        t.put("systemutil/readingpaper/storeadd.json", r -> keep(r, true));
        t.put("systemutil/readingpaper/storedel.json", r -> keep(r, false));
        t.put("systemutil/readingpaper/commentdel.json", this::deleteComment);
        t.put("systemutil/readingpaper/subcommentdel.json", this::deleteComment);
        t.put("systemutil/readingpaper/commentadmire.json", r -> admireComment(r, true));
        t.put("systemutil/readingpaper/commentadmiredel.json", r -> admireComment(r, false));
        t.put("systemutil/readingpaper/subcommentadd.json", this::addComment);
        t.put("systemutil/readingpaper/subcommentaddv2.json", this::addComment);
        t.put("systemutil/readingpaper/subcommentlist.json", this::subComments);
        t.put("huisharingadmin/paper/preview.do", this::preview);
    }

    /** A paper as the lists read it: without its blocks, with its counts. */
    private List<JsonObject> views(List<JsonObject> papers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : papers) {
            JsonObject v = copy(p, "models", "star", "paper_belong");
            String id = s(p, "paper_id");
            if (empty(s(p, "paper_review_times"))) v.addProperty("paper_review_times", "0");
            v.addProperty("paper_store_count", String.valueOf(store.where("paper_stores", c -> id.equals(s(c, "paper_id"))).size()));
            v.addProperty("paper_comment_count", String.valueOf(store.where("paper_comments", c -> id.equals(s(c, "paper_id")) && empty(s(c, "parent_comment_id"))).size()));
            v.addProperty("paper_admiration_count", String.valueOf(store.where("paper_admires", c -> id.equals(s(c, "paper_id"))).size()));
            out.add(v);
        }
        return out;
    }

    /** The first audio block's file of a paper (what the radio plays). */
    private static String audio(JsonObject p) {
        for (var e : Store.arr(p, "models")) if ("1".equals(s(e.getAsJsonObject(), "paper_model_type"))) return s(e.getAsJsonObject(), "paper_model_resources");
        return "";
    }

    private JsonArray programmes(String type, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject p : store.where("papers", p -> (empty(type) || type.equals(s(p, "paper_type"))) && !empty(audio(p)))) {
            if (a.size() == max) break;
            JsonObject v = new JsonObject();
            v.addProperty("paper_id", s(p, "paper_id"));
            v.addProperty("paper_title", s(p, "paper_title"));
            v.addProperty("paper_type", s(p, "paper_type"));
            v.addProperty("paper_model_resources", audio(p));
            v.addProperty("paper_model_time", s(p, "paper_model_time"));
            v.addProperty("elapsed_time", s(p, "paper_publish_date"));
            a.add(v);
        }
        return a;
    }

    /** The radio page's two programme blocks: up to three of column 3 and of column 4. */
    private Reply fm(Req r) {
        JsonObject d = new JsonObject();
        d.add("fm3", programmes("3", 3));
        d.add("fm4", programmes("4", 3));
        return Reply.ok(d);
    }

    /** One page of a column's (paper_type; blank: all columns) programmes. */
    private Reply fmList(Req r) {
        JsonArray all = programmes(r.str("paper_type"), Integer.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        all.forEach(e -> rows.add(e.getAsJsonObject()));
        JsonObject d = new JsonObject();
        d.add("paperFmBean", Reply.array(Reply.page(rows, r.page(), r.pageSize(10))));
        d.addProperty("total", rows.size());
        return Reply.ok(d);
    }

    /** One page of the papers of the columns in paper_belong ("3,4"; all when blank), of a special column (specol_id) where given. */
    private Reply paperList(Req r) {
        List<String> belong = Arrays.asList(r.str("paper_belong").split(","));
        String type = r.str("paper_type"), specol = r.str("specol_id");
        List<JsonObject> all = views(store.where("papers", p -> (empty(r.str("paper_belong")) || belong.contains(s(p, "paper_belong")))
                && (empty(type) || type.equals(s(p, "paper_type"))) && (empty(specol) || specol.equals(s(p, "specol_id")))));
        JsonObject d = new JsonObject();
        d.add("paperbean", Reply.array(Reply.page(all, r.page(), r.pageSize(10))));
        d.addProperty("page_id", r.page());
        d.addProperty("total", all.size());
        return Reply.ok(d);
    }

    /** The columns (paper types) of the papers in paper_belong, with their paper counts. */
    private Reply classInfo(Req r) {
        List<String> belong = Arrays.asList(r.str("paper_belong").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("papers", p -> empty(r.str("paper_belong")) || belong.contains(s(p, "paper_belong")))) {
            JsonObject c = out.stream().filter(x -> s(x, "paper_type").equals(s(p, "paper_type"))).findFirst().orElse(null);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("paper_type", s(p, "paper_type"));
                c.addProperty("paper_type_name", s(p, "paper_type_name"));
                c.addProperty("basepic", s(p, "paper_list_pic"));
                c.addProperty("paper_type_count", "0");
                out.add(c);
            }
            c.addProperty("paper_type_count", String.valueOf(Integer.parseInt(s(c, "paper_type_count")) + 1));
        }
        return Reply.ok(Reply.array(out));
    }

    /** A paper with its blocks; each call counts a read; like and keep status for the user. */
    private Reply detail(Req r) {
        JsonObject p = store.find("papers", "paper_id", r.str("paper_id"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such paper");
        p.addProperty("paper_review_times", String.valueOf(Integer.parseInt(empty(s(p, "paper_review_times")) ? "0" : s(p, "paper_review_times")) + 1));
        JsonObject d = views(List.of(p)).get(0);
        d.add("modelbean", Store.arr(p, "models"));
        JsonObject u = user(r);
        String cid = u == null ? "" : s(u, "customer_id");
        d.addProperty("paper_admiration_status", admired(cid, s(p, "paper_id")) ? "1" : "0");
        d.addProperty("paper_store_status", kept(cid, s(p, "paper_id")) ? "1" : "0");
        return Reply.ok(d);
    }

    private boolean admired(String cid, String paperId) {
        return !store.where("paper_admires", a -> cid.equals(s(a, "customer_id")) && paperId.equals(s(a, "paper_id"))).isEmpty();
    }

    /** Likes (or unlikes) a paper (product_detail_id) for the user; rlt_data is the new like count. */
    private Reply admire(Req r, boolean add) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject p = store.find("papers", "paper_id", r.str("product_detail_id"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such paper");
        String cid = s(u, "customer_id"), id = s(p, "paper_id");
        if (add && !admired(cid, id)) {
            JsonObject a = new JsonObject();
            a.addProperty("customer_id", cid);
            a.addProperty("paper_id", id);
            store.insert("paper_admires", a);
        } else if (!add) {
            store.table("paper_admires").removeIf(a -> cid.equals(s(a, "customer_id")) && id.equals(s(a, "paper_id")));
        }
        return Reply.ok(String.valueOf(store.where("paper_admires", a -> id.equals(s(a, "paper_id"))).size()));
    }

    private boolean kept(String cid, String paperId) {
        return !store.where("paper_stores", a -> cid.equals(s(a, "customer_id")) && paperId.equals(s(a, "paper_id"))).isEmpty();
    }

    /** Keeps (collects) a paper (product_detail_id) for the user, or drops it; rlt_data is the paper id. */
    private Reply keep(Req r, boolean add) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject p = store.find("papers", "paper_id", r.str("product_detail_id"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such paper");
        String cid = s(u, "customer_id"), id = s(p, "paper_id");
        if (add && !kept(cid, id)) {
            JsonObject k = new JsonObject();
            k.addProperty("customer_id", cid);
            k.addProperty("paper_id", id);
            k.addProperty("store_date", Store.now());
            store.insert("paper_stores", k);
        } else if (!add) {
            store.table("paper_stores").removeIf(k -> cid.equals(s(k, "customer_id")) && id.equals(s(k, "paper_id")));
        }
        return Reply.ok(id);
    }

    /**
     * One page of a paper's (product_detail_id) comments, newest first, each with its like count and the
     * user's like, its reply count and its first three replies (commentBean).
     */
    private Reply comments(Req r) {
        String id = r.str("product_detail_id"), cid = s(user(r), "customer_id");
        List<JsonObject> all = new ArrayList<>(store.where("paper_comments", c -> id.equals(s(c, "paper_id")) && empty(s(c, "parent_comment_id"))));
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (JsonObject c : Reply.page(all, r.page(), r.pageSize(10))) {
            JsonObject v = copy(c);
            List<JsonObject> likes = store.where("paper_comment_admires", a -> s(c, "comment_id").equals(s(a, "comment_id")));
            v.addProperty("comment_admiration_count", String.valueOf(likes.size()));
            v.addProperty("comment_admiration_status", likes.stream().anyMatch(a -> cid.equals(s(a, "customer_id"))) ? "1" : "0");
            List<JsonObject> subs = replies(s(c, "comment_id"));
            v.addProperty("sub_comment_count", subs.size());
            v.add("commentBean", Reply.array(Reply.page(subs, 1, 3)));
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("commentList", list);
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", all.size());
        return Reply.ok(d);
    }

    private List<JsonObject> replies(String commentId) {
        return store.where("paper_comments", c -> commentId.equals(s(c, "parent_comment_id")));
    }

    /** One page (count, page_id) of the replies to a comment (parent_comment_id), oldest first. */
    private Reply subComments(Req r) {
        List<JsonObject> all = replies(r.str("parent_comment_id"));
        JsonObject d = new JsonObject();
        d.add("commentList", Reply.array(Reply.page(all, r.page(), r.pageSize(3))));
        d.addProperty("page_id", String.valueOf(r.page()));
        d.addProperty("total", String.valueOf(all.size()));
        return Reply.ok(d);
    }

    /** Deletes one of the user's comments (comment_id) with its replies, or one of the user's replies. */
    private Reply deleteComment(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("paper_comments", "comment_id", r.str("comment_id"));
        if (c == null || !s(u, "customer_id").equals(s(c, "customer_id"))) return Reply.fail(Reply.NOT_FOUND, "No such comment");
        store.table("paper_comments").removeIf(x -> x == c || s(c, "comment_id").equals(s(x, "parent_comment_id")));
        return Reply.ok(s(c, "comment_id"));
    }

    /** Likes (or unlikes) a comment (product_detail_id) for the user; rlt_data is the comment's like count. */
    private Reply admireComment(Req r, boolean add) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        JsonObject c = store.find("paper_comments", "comment_id", r.str("product_detail_id"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "No such comment");
        String cid = s(u, "customer_id"), id = s(c, "comment_id");
        List<JsonObject> mine = store.where("paper_comment_admires", a -> cid.equals(s(a, "customer_id")) && id.equals(s(a, "comment_id")));
        if (add && mine.isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("customer_id", cid);
            a.addProperty("comment_id", id);
            store.insert("paper_comment_admires", a);
        } else if (!add) {
            store.table("paper_comment_admires").removeAll(mine);
        }
        return Reply.ok(String.valueOf(store.where("paper_comment_admires", a -> id.equals(s(a, "comment_id"))).size()));
    }

    /**
     * Adds the user's comment to a paper (product_detail_id), with its picture (part "photo"), or a
     * reply to a comment of it (parent_comment_id) with its recording (part "voice").
     */
    private Reply addComment(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (store.find("papers", "paper_id", r.str("product_detail_id")) == null) return Reply.fail(Reply.NOT_FOUND, "No such paper");
        String parent = r.str("parent_comment_id");
        if (!empty(parent) && store.find("paper_comments", "comment_id", parent) == null) return Reply.fail(Reply.NOT_FOUND, "No such comment");
        if (empty(r.str("comment")) && r.files.get("voice") == null) return Reply.fail(Reply.BAD_PARAM, "Write a comment first");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.newId("pc"));
        c.addProperty("paper_id", r.str("product_detail_id"));
        c.addProperty("parent_comment_id", parent);
        for (String part : new String[]{"photo", "voice"}) {
            byte[] data = r.files.get(part);
            if (data != null) store.putUpload(s(c, "comment_id") + "_" + part, data);
            c.addProperty("comment_" + part, data == null ? "" : "{base}/pic/user/" + s(c, "comment_id") + "_" + part);
        }
        c.addProperty("customer_id", s(u, "customer_id"));
        c.addProperty("customer_name", s(u, "customer_name"));
        c.addProperty("customer_photo", s(u, "customer_photo"));
        c.addProperty("comment", r.str("comment"));
        c.addProperty("comment_date", Store.now());
        c.addProperty("comment_admiration_count", "0");
        c.addProperty("floor", String.valueOf(store.where("paper_comments", x -> s(c, "paper_id").equals(s(x, "paper_id")) && parent.equals(s(x, "parent_comment_id"))).size() + 1));
        store.insert("paper_comments", c);
        return Reply.ok(c);
    }

    /** A paper's web page (paper_id), which the paper screen shows for a paper_style other than "1": its title and blocks. */
    private Reply preview(Req r) {
        JsonObject p = store.find("papers", "paper_id", r.str("paper_id"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such paper");
        StringBuilder b = new StringBuilder("<h1>" + Reply.esc(s(p, "paper_title")) + "</h1>\n<p>" + Reply.esc(s(p, "paper_author")) + " " + Reply.esc(s(p, "paper_publish_date")) + "</p>\n");
        for (var e : Store.arr(p, "models")) b.append(block(e.getAsJsonObject())).append('\n');
        return Reply.page(s(p, "paper_title"), b.toString());
    }

    /**
     * One block by its paper_model_type as the paper screen draws it: 1 audio, 2 and 4 text, 3 picture, 5 video
     * (8: at paper_model_url), 6 picture link, 7 text link (a link as the screen's link handler reads it).
     */
    private static String block(JsonObject m) {
        String name = Reply.esc(s(m, "paper_model_name")), text = Reply.esc(s(m, "paper_model_text")), res = Reply.esc(s(m, "paper_model_resources"));
        String link = "?link_type=" + Reply.esc(s(m, "link_type")) + "&amp;link_detail_id=" + Reply.esc(s(m, "link_detail_id")) + "&amp;link_url=" + Reply.esc(s(m, "link_url"));
        switch (s(m, "paper_model_type")) {
            case "1": return "<p>" + name + "</p><audio controls src=\"" + res + "\"></audio>";
            case "3": return "<img src=\"" + res + "\" alt=\"" + name + "\">";
            case "5": case "8": return "<p>" + name + "</p><video controls src=\"" + ("8".equals(s(m, "paper_model_type")) ? Reply.esc(s(m, "paper_model_url")) : res)
                    + "\" poster=\"" + Reply.esc(s(m, "paper_model_resources_pic")) + "\"></video>";
            case "6": return "<a href=\"" + link + "\"><img src=\"" + res + "\" alt=\"\">" + text + "</a> " + Reply.esc(s(m, "link_desc"));
            case "7": return "<a href=\"" + link + "\">" + text + "</a> " + Reply.esc(s(m, "paper_model_desc")) + " " + Reply.esc(s(m, "link_desc"));
            default: return "<p>" + text + "</p>";
        }
    }
}
