// Stand-in for the app's server: the base of the handler classes. Each area of the app's API is one
// subclass (SystemApi, UserApi, CourseApi, HomeApi, ...) that puts its endpoints into the one routing
// table of AppServer; a later area adds a class and lists it in AppServer.APIS.
package pbook.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public abstract class Api {
    /** One endpoint: computes the reply from the request and the store. */
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    protected Store store;

    final void attach(Store s) {
        this.store = s;
    }

    /** Puts this area's endpoints (paths without a leading "/", e.g. "area/getmarea.json"). */
    protected abstract void routes(Map<String, Handler> table);

    /** The user a request is made for (customer_id, else customer_phone), or null. */
    protected JsonObject user(Req r) {
        return store.user(r.str("customer_id"), r.str("customer_phone"));
    }

    /** A shallow copy of a record without the named (nested) fields. */
    protected static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        for (String d : drop) c.remove(d);
        return c;
    }

    protected static String s(JsonObject o, String name) {
        return Store.s(o, name);
    }

    protected static boolean empty(String v) {
        return Store.empty(v);
    }

    protected static Reply needUser() {
        return Reply.fail(Reply.NOT_LOGGED_IN, "Please log in first");
    }
}
