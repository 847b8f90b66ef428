// Stand-in for the app's server: the music library — the system song lists (seed "playlists"), the
// user's own song lists (created, renamed, re-covered, deleted, filled and emptied song by song,
// reordered) and the songs of a list (seed "songs"); the song steps of courses (a class's courses as
// one list, each song's si its step id); the songs of a class's music task (its music_ids, else the
// song steps its task_attrsteps names) for the AI music player, with the seconds to listen
// (music_time, default 1).
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MusicApi extends Api {
    @Override
    protected void routes(Map<String, Handler> t) {
        t.put("coursemusic/getallplaylist.json", this::allLists);
        t.put("coursemusic/getcustomplaylist.json", r -> customLists(r) == null ? needUser() : Reply.ok(view(customLists(r))));
        t.put("coursemusic/getmusic.json", this::music);
        t.put("org/user/getmusictaskdetail.json", this::taskMusic);
        t.put("coursemusic/edittoaddplaylist.json", this::editList);
        t.put("coursemusic/deleteplaylist.json", this::deleteList);
        t.put("coursemusic/addmusictoplaylist.json", r -> changeSongs(r, true));
        t.put("coursemusic/deletemusictoplaylist.json", r -> changeSongs(r, false));
        t.put("coursemusic/updateplaylistpos.json", this::listOrder);
        t.put("coursemusic/updatemusicpos.json", this::songOrder);
    }

    /** The user's own lists in their order, or null without a user. */
    private List<JsonObject> customLists(Req r) {
        JsonObject u = user(r);
        if (u == null) return null;
        List<JsonObject> l = store.where("playlists", p -> s(u, "customer_id").equals(s(p, "customer_id")));
        l.sort((a, b) -> Integer.compare(a.has("pos") ? a.get("pos").getAsInt() : 0, b.has("pos") ? b.get("pos").getAsInt() : 0));
        return l;
    }

    private static JsonArray view(List<JsonObject> lists) {
        JsonArray a = new JsonArray();
        for (JsonObject p : lists) {
            JsonObject v = copy(p, "music_ids", "pos");
            v.addProperty("music_count", String.valueOf(Store.arr(p, "music_ids").size()));
            if (!v.has("customer_id")) v.addProperty("customer_id", "");
            if (!v.has("add_date")) v.addProperty("add_date", "");
            a.add(v);
        }
        return a;
    }

    private Reply allLists(Req r) {
        List<JsonObject> custom = customLists(r);
        if (custom == null) return needUser();
        JsonObject d = new JsonObject();
        d.add("customlist", view(custom));
        d.add("syslist", view(store.where("playlists", p -> "1".equals(s(p, "is_sys")))));
        return Reply.ok(d);
    }

    /** A list the user may read (system, or their own). */
    private JsonObject list(Req r, boolean own) {
        JsonObject u = user(r), p = store.find("playlists", "playlist_id", r.str("playlist_id"));
        if (u == null || p == null) return null;
        return s(u, "customer_id").equals(s(p, "customer_id")) || (!own && "1".equals(s(p, "is_sys"))) ? p : null;
    }

    /** The step types a course plays as songs: a video (SimplePlay) and a song to sing along (ListenMusicStep2). */
    private static final List<String> SONG_STEP_TYPES = Arrays.asList("1", "12");

    /**
     * The songs of a list as the player reads them: mi id, sn name, mp audio, ma cover, mt seconds.
     * A playlist_id naming courses ("001001,006006", a class's courses) gives their song steps.
     */
    private Reply music(Req r) {
        if (user(r) == null) return needUser();
        JsonObject p = list(r, false);
        List<JsonObject> songs = p == null ? courseSongs(r.str("playlist_id")) : librarySongs(store, Store.arr(p, "music_ids"));
        if (songs == null) return Reply.fail(Reply.NOT_FOUND, "No such song list");
        return Reply.ok(playList(songs, String.valueOf(songs.size())));
    }

    /** The song steps of the courses named ("001001,006006"), or null when none is a course. */
    private List<JsonObject> courseSongs(String courseIds) {
        List<JsonObject> songs = null;
        for (String id : courseIds.split(",")) {
            JsonObject c = store.course(id.trim());
            if (c == null) continue;
            if (songs == null) songs = new ArrayList<>();
            for (JsonElement pe : Store.arr(c, "periods"))
                for (JsonElement se : Store.arr(pe.getAsJsonObject(), "steps"))
                    if (SONG_STEP_TYPES.contains(s(se.getAsJsonObject(), "step_type"))) songs.add(stepSong(store, se.getAsJsonObject()));
        }
        return songs;
    }

    /** The songs of a class task (task_id) of the user's classes. */
    private Reply taskMusic(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        for (JsonObject m : store.where("class_members", m -> s(u, "customer_id").equals(s(m, "customer_id")) && "1".equals(s(m, "order_status")))) {
            JsonObject c = store.find("classes", "class_id", s(m, "class_id"));
            for (JsonElement e : Store.arr(c, "tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (r.str("task_id").equals(s(task, "task_id"))) return Reply.ok(taskMusic(store, task));
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "No such task in your classes");
    }

    /**
     * The songs of a class task: the library songs of its music_ids, else, for a music task
     * (task_type "1"), the song steps its task_attrsteps names ("s1011,s6001").
     */
    static List<JsonObject> taskSongs(Store store, JsonObject task) {
        JsonArray ids = Store.arr(task, "music_ids");
        if (ids.size() > 0 || !"1".equals(s(task, "task_type"))) return librarySongs(store, ids);
        List<JsonObject> songs = new ArrayList<>();
        for (String id : s(task, "task_attrsteps").split(",")) {
            JsonObject step = store.step(id.trim());
            if (step != null && SONG_STEP_TYPES.contains(s(step, "step_type"))) songs.add(stepSong(store, step));
        }
        return songs;
    }

    /** A class task's own sub-type as the task lists read it: task_sub_type as kept, else "1" for a task with songs (a music task). */
    static String subType(Store store, JsonObject task) {
        return !empty(s(task, "task_sub_type")) || taskSongs(store, task).isEmpty() ? s(task, "task_sub_type") : "1";
    }

    /** A task's songs as the player reads them, with the seconds to listen (music_time, default 1). */
    static JsonObject taskMusic(Store store, JsonObject task) {
        return playList(taskSongs(store, task), empty(s(task, "music_time")) ? "1" : s(task, "music_time"));
    }

    private static List<JsonObject> librarySongs(Store store, JsonArray ids) {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject g = store.find("songs", "song_id", id.getAsString());
            if (g != null) songs.add(song(s(g, "song_id"), s(g, "song_name"), s(g, "song_url"), s(g, "song_pic"), s(g, "song_time")));
        }
        return songs;
    }

    /** A course's song step: its first model's audio, si the step id, pn its lesson's name. */
    private static JsonObject stepSong(Store store, JsonObject step) {
        JsonArray models = Store.arr(step, "models");
        JsonObject m = models.size() == 0 ? null : models.get(0).getAsJsonObject();
        JsonObject g = song(s(step, "step_id"), s(step, "step_name"), empty(s(m, "model_url")) ? s(m, "model_audio") : s(m, "model_url"),
                s(step, "step_pic"), s(m, "model_time"));
        g.addProperty("si", s(step, "step_id"));
        g.addProperty("pn", s(store.period(s(step, "period_id")), "period_name"));
        return g;
    }

    private static JsonObject song(String id, String name, String url, String pic, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("mi", id);
        m.addProperty("sn", name);
        m.addProperty("mp", url);
        m.addProperty("ma", pic);
        m.addProperty("mt", time);
        for (String f : new String[]{"c", "l", "pn", "p", "si", "sp"}) m.addProperty(f, "");
        return m;
    }

    private static JsonObject playList(List<JsonObject> songs, String musicTime) {
        JsonObject d = new JsonObject();
        d.addProperty("model_url_prefix", "");
        d.addProperty("step_url_prefix", "");
        d.addProperty("music_time", musicTime);
        d.add("musicList", Reply.array(songs));
        return d;
    }

    /** Without playlist_id a new list of the user's; with one, renames that list; an uploaded cover (part custom_cover_pic) is kept and served. */
    private Reply editList(Req r) {
        JsonObject u = user(r);
        if (u == null) return needUser();
        if (empty(r.str("playlist_name"))) return Reply.fail(Reply.BAD_PARAM, "The list needs a name");
        JsonObject p;
        if (empty(r.str("playlist_id"))) {
            p = new JsonObject();
            p.addProperty("playlist_id", store.newId("pl"));
            p.addProperty("customer_id", s(u, "customer_id"));
            p.addProperty("is_sys", "0");
            p.addProperty("add_date", Store.now());
            p.addProperty("pos", customLists(r).size() + 1);
            p.add("music_ids", new JsonArray());
            store.insert("playlists", p);
        } else if ((p = list(r, true)) == null) return Reply.fail(Reply.NOT_FOUND, "No such song list");
        p.addProperty("playlist_name", r.str("playlist_name"));
        byte[] cover = r.files.get("custom_cover_pic");
        if (cover != null) {
            store.putUpload("playlist_" + s(p, "playlist_id") + ".jpg", cover);
            p.addProperty("custom_cover_pic", "{base}/pic/playlist_" + s(p, "playlist_id") + ".jpg");
        } else if (!empty(r.str("custom_cover_pic"))) p.addProperty("custom_cover_pic", r.str("custom_cover_pic"));
        return Reply.ok(s(p, "playlist_id"));
    }

    private Reply deleteList(Req r) {
        if (user(r) == null) return needUser();
        List<String> ids = Arrays.asList(r.str("playlist_id").split(","));
        List<JsonObject> gone = customLists(r);
        gone.removeIf(p -> !ids.contains(s(p, "playlist_id")));
        if (gone.isEmpty()) return Reply.fail(Reply.NOT_FOUND, "No such song list");
        store.table("playlists").removeAll(gone);
        return Reply.ok(String.valueOf(gone.size()));
    }

    /** Adds or removes the songs model_id ("g1,g2") to / from one of the user's lists. */
    private Reply changeSongs(Req r, boolean add) {
        if (user(r) == null) return needUser();
        JsonObject p = list(r, true);
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such song list");
        JsonArray ids = Store.arr(p, "music_ids");
        for (String id : r.str("model_id").split(",")) {
            JsonPrimitive v = new JsonPrimitive(id.trim());
            if (add && !ids.contains(v) && store.find("songs", "song_id", id.trim()) != null) ids.add(v);
            if (!add) ids.remove(v);
        }
        p.add("music_ids", ids);
        return Reply.ok(String.valueOf(ids.size()));
    }

    /** playlist_pos_str "pl2,pl1": the user's lists in that order. */
    private Reply listOrder(Req r) {
        List<JsonObject> mine = customLists(r);
        if (mine == null) return needUser();
        List<String> order = Arrays.asList(r.str("playlist_pos_str").split(","));
        for (JsonObject p : mine) p.addProperty("pos", order.indexOf(s(p, "playlist_id")) + 1);
        return Reply.ok("1");
    }

    /** music_pos_str "g2,g1": the songs of one of the user's lists in that order (unnamed ones follow). */
    private Reply songOrder(Req r) {
        if (user(r) == null) return needUser();
        JsonObject p = list(r, true);
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "No such song list");
        List<String> order = new ArrayList<>(Arrays.asList(r.str("music_pos_str").split(",")));
        JsonArray sorted = new JsonArray();
        for (String id : order) if (Store.arr(p, "music_ids").contains(new JsonPrimitive(id))) sorted.add(id);
        for (JsonElement e : Store.arr(p, "music_ids")) if (!sorted.contains(e)) sorted.add(e);
        p.add("music_ids", sorted);
        return Reply.ok("1");
    }
}
