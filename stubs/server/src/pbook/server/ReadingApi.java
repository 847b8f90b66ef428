// Stand-in for the app's server: reading clock-in — a book the user adds (name, author, publisher,
// ISBN, cover upload) is kept in "reading_books"; with a task_id the task is clocked in for today
// as org/user/taskcomplete.json does, the book noted on the clock-in.
package pbook.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class ReadingApi extends Api {
    private final Map<String, Handler> home = new HashMap<>();

    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("org/readinglevel/addnewbook.json", r -> addBook(r, false));
        t.put("org/readinglevel/addnewbookandtask.json", r -> addBook(r, true));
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
        if (done == null) return Reply.ok(s(b, "book_id"));
        JsonObject feedback = store.find("task_done", "feedback_id", done.body.get("rlt_data").getAsString());
        feedback.addProperty("book_id", s(b, "book_id"));
        if (empty(s(feedback, "feedback_info"))) feedback.addProperty("feedback_info", s(b, "book_name"));
        return done;
    }
}
