// Stand-in for the app's server: the reply envelope the app's network helpers check:
// {"rlt_code": "00" on success, another code on failure, "rlt_msg": text, "rlt_data": object/array/text,
// null on failure}
// plus, for a few endpoints, extra top-level fields (e.g. extend_obj of system/ping.json).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

public final class Reply {
    public static final String OK = "00";
    /** No such user / record (the app: "01" on sendcode for a reset = no user with that phone). */
    public static final String NOT_FOUND = "01";
    /** Wrong password, wrong or expired SMS code, bad request signature. */
    public static final String REFUSED = "02";
    /** The phone is already registered. */
    public static final String EXISTS = "03";
    /** A required parameter is missing or malformed. */
    public static final String BAD_PARAM = "04";
    /** The request names no known user (not logged in). */
    public static final String NOT_LOGGED_IN = "05";
    /** Outside services (WeChat, Alipay, third-party sign-in, payment) are not available here. */
    public static final String OUTSIDE = "98";
    /** No handler for the path. */
    public static final String UNKNOWN = "99";

    final JsonObject body = new JsonObject();
    /** The HTML of a page reply ({@link #page}); null for a JSON reply. */
    String html;

    private Reply(String code, String msg, JsonElement data) {
        body.addProperty("rlt_code", code);
        body.addProperty("rlt_msg", msg);
        body.add("rlt_data", data == null ? JsonNull.INSTANCE : data);
    }

    public static Reply ok(JsonElement data) { return new Reply(OK, "success", data); }
    public static Reply ok(String data) { return new Reply(OK, "success", new JsonPrimitive(data)); }
    public static Reply fail(String code, String msg) { return new Reply(code, msg, null); }

    /** A web page the app opens (served as HTML; a failure is a 404 with its message). */
    public static Reply page(String title, String body) {
        Reply r = ok((JsonElement) null);
        r.html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>\n<body>" + body + "</body></html>\n";
        return r;
    }

    /** Text for an HTML page. */
    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Adds a top-level field beside rlt_code/rlt_msg/rlt_data. */
    public Reply with(String name, JsonElement value) {
        body.add(name, value);
        return this;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
