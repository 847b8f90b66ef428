// Stand-in for the app's server: reading clock-in — the book catalogue ("reading_level_books": its
// types, a search, a scanned code); a book the user adds (name, author, publisher, ISBN, cover upload)
// is kept in "reading_books"; with a task_id the task is clocked in for today as
// org/user/taskcomplete.json does, the book noted on the clock-in.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReadingApi extends Api {
    private final Map<String, Handler> home = new HashMap<>();

    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("org/readinglevel/addnewbook.json", r -> addBook(r, false));
        t.put("org/readinglevel/addnewbookandtask.json", r -> addBook(r, true));
        t.put("org/readinglevel/getbooktype.json", this::bookTypes);
        t.put("org/readinglevel/getbook.json", this::books);
        t.put("org/readinglevel/scanbook.json", this::scan);
    }

    /** The catalogue's (reading_level_books) types, each with its sub-types, in order of first appearance. */
    private Reply bookTypes(Req r) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject b : store.table("reading_level_books")) {
            JsonObject t = types.get(s(b, "book_type"));
            if (t == null) {
                types.put(s(b, "book_type"), t = typeOf(b));
                t.add("book_sub_type_list", new JsonArray());
            }
            JsonArray subs = t.getAsJsonArray("book_sub_type_list");
            boolean known = false;
            for (var e : subs) known |= s(b, "book_sub_type").equals(s(e.getAsJsonObject(), "book_sub_type"));
            if (!known) {
                JsonObject sub = typeOf(b);
                sub.addProperty("book_sub_type_list", "");
                subs.add(sub);
            }
        }
        return Reply.ok(Reply.array(new ArrayList<>(types.values())));
    }

    private static JsonObject typeOf(JsonObject b) {
        JsonObject t = new JsonObject();
        for (String f : new String[]{"book_type", "book_type_name", "book_type_key", "book_sub_type", "book_sub_type_name"}) t.addProperty(f, s(b, f));
        return t;
    }

    /** Catalogue books of book_type and book_sub_type (blank: any) whose name holds book_name; with no type, also the user's own. */
    private Reply books(Req r) {
        JsonObject u = user(r);
        String type = r.str("book_type"), sub = r.str("book_sub_type"), name = r.str("book_name").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>(store.where("reading_level_books", b -> (empty(type) || type.equals(s(b, "book_type")))
                && (empty(sub) || sub.equals(s(b, "book_sub_type"))) && s(b, "book_name").toLowerCase().contains(name)));
        if (empty(type) && u != null)
            for (JsonObject b : store.where("reading_books", b -> s(u, "customer_id").equals(s(b, "customer_id")) && s(b, "book_name").toLowerCase().contains(name)))
                out.add(view(b));
        return Reply.ok(Reply.array(out));
    }

    /** The book of a scanned code (book_code): from the catalogue, else one the user added. */
    private Reply scan(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        String code = r.str("book_code").trim();
        JsonObject b = store.find("reading_level_books", "book_code", code);
        if (b != null) return Reply.ok(b);
        for (JsonObject own : store.where("reading_books", x -> s(u, "customer_id").equals(s(x, "customer_id")) && code.equals(s(x, "book_code"))))
            return Reply.ok(view(own));
        return Reply.fail(Reply.NOT_FOUND, "No book with this code");
    }

    /** A book the user added, as the book lists read it (BookInfo). */
    private static JsonObject view(JsonObject b) {
        JsonObject v = copy(b);
        v.addProperty("book_list_pic", s(b, "book_pic"));
        v.addProperty("book_detail_pic", s(b, "book_pic"));
        v.addProperty("book_uploader", s(b, "customer_id"));
        return v;
    }

    private Reply addBook(Req r, boolean clockIn) throws Exception {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (empty(r.str("book_name"))) return Reply.fail(Reply.BAD_PARAM, "The book needs a name");
        Reply done = null;
        if (clockIn) {
            if (home.isEmpty()) {
                HomeApi h = new HomeApi();
                h.attach(store);
                h.routes(home);
            }
            done = home.get("org/user/taskcomplete.json").handle(r);
            if (!Reply.OK.equals(done.body.get("rlt_code").getAsString())) return done;
        }
        JsonObject b = new JsonObject();
        b.addProperty("book_id", store.newId("bk"));
        b.addProperty("customer_id", s(u, "customer_id"));
        for (String f : new String[]{"book_name", "book_code", "book_author", "book_publisher"}) b.addProperty(f, r.str(f));
        byte[] cover = r.files.get("uploadpic");
        if (cover != null) {
            store.putUpload("book_" + s(b, "book_id") + ".jpg", cover);
            b.addProperty("book_pic", "{base}/pic/book_" + s(b, "book_id") + ".jpg");
        }
        b.addProperty("add_date", Store.now());
        store.insert("reading_books", b);
        if (done == null) return Reply.ok(view(b));
        JsonObject feedback = store.find("task_done", "feedback_id", done.body.get("rlt_data").getAsString());
        feedback.addProperty("book_id", s(b, "book_id"));
        if (empty(s(feedback, "feedback_info"))) feedback.addProperty("feedback_info", s(b, "book_name"));
        return done;
    }
}
