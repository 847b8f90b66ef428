// Stand-in for the app's server: the live classes (the book club's broadcasts). A live class's
// screen asks for one broadcast's state (status "1" with show_status "1": live now; "2": ended)
// before it opens the live room; the room itself is an outside service and is not served here.
package pbook.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class LiveApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("readingclub/getreadingclubbroadcast.json", this::broadcast);
    }

    /** One broadcast by broadcast_id, with its state. */
    private Reply broadcast(Req r) {
        if (user(r) == null) return needUser();
        JsonObject b = store.find("broadcasts", "broadcast_id", r.str("broadcast_id"));
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "No such broadcast");
        return Reply.ok(copy(b));
    }
}
