// Stand-in for the app's server: the in-memory store. Seeded from seed.json at start, it holds
// users, SMS codes, courses with their lessons and steps, classes, homework, orders and everything
// the endpoints record while the server runs. Nothing is written back to disk.
package pbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Store {
    /** The fields a user record always has in replies (the app's login bean reads these). */
    static final String[] USER_FIELDS = {"customer_id", "customer_phone", "customer_name", "customer_photo",
            "customer_status", "code_area", "customer_gender", "customer_birthday", "customer_address",
            "delivery_name", "delivery_phone", "default_takesite", "province_code", "city_code", "district_code",
            "is_newuser", "customer_level", "customer_points", "child_name", "child_photo", "has_pwd",
            "customer_zipcode", "customer_code", "customer_stu_no", "child_stu_no", "customer_label",
            "customer_contribution", "customer_account", "register_date"};

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings;
    private final Map<String, JsonObject> courses = new HashMap<>();
    private final Map<String, JsonObject> periods = new HashMap<>();
    private final Map<String, JsonObject> steps = new HashMap<>();
    /** Latest code per phone: code, send_type, issued (millis). */
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    /** Phone -> millis until which a checked code lets register / changepwd through. */
    private final Map<String, Long> verifiedPhones = new HashMap<>();
    private final Map<String, Long> seeds = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> unknownEndpoints = new ArrayList<>();
    private final List<Req> served = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(20000);
    private final SecureRandom random = new SecureRandom();

    Store(Path seedFile) throws java.io.IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) rows.add(el.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        for (JsonObject c : table("courses")) {
            courses.put(s(c, "course_id"), c);
            int pos = 0;
            for (JsonElement pe : arr(c, "periods")) {
                JsonObject p = pe.getAsJsonObject();
                p.addProperty("course_id", s(c, "course_id"));
                p.addProperty("period_pos", String.valueOf(++pos));
                periods.put(s(p, "period_id"), p);
                for (JsonElement se : arr(p, "steps")) {
                    JsonObject st = se.getAsJsonObject();
                    st.addProperty("course_id", s(c, "course_id"));
                    st.addProperty("period_id", s(p, "period_id"));
                    steps.put(s(st, "step_id"), st);
                }
            }
        }
        for (JsonObject u : table("users")) {
            if (!u.has("customer_status")) u.addProperty("customer_status", "1");
            u.addProperty("has_pwd", u.has("password") || u.has("customer_password") ? "1" : "0");
        }
    }

    // ---- generic table access ------------------------------------------------------------

    /** The rows of a table (created empty when the seed has none). Callers hold the store lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) if (value.equals(s(row, field))) return row;
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public JsonObject settings() {
        return settings;
    }

    public int setting(String name, int def) {
        return settings.has(name) ? settings.get(name).getAsInt() : def;
    }

    // ---- courses ------------------------------------------------------------------------

    public JsonObject course(String id) { return id == null ? null : courses.get(id); }
    public JsonObject period(String id) { return id == null ? null : periods.get(id); }
    public JsonObject step(String id) { return id == null ? null : steps.get(id); }

    public synchronized boolean stepDone(String customerId, String stepId) {
        if (customerId == null) return false;
        for (JsonObject r : table("step_done"))
            if (customerId.equals(s(r, "customer_id")) && stepId.equals(s(r, "step_id"))) return true;
        return false;
    }

    /** Records a completed step once; returns false when it was already recorded. */
    public synchronized boolean completeStep(String customerId, String courseId, String stepId) {
        if (stepDone(customerId, stepId)) return false;
        JsonObject r = new JsonObject();
        r.addProperty("customer_id", customerId);
        r.addProperty("course_id", courseId);
        r.addProperty("step_id", stepId);
        r.addProperty("complete_date", now());
        insert("step_done", r);
        return true;
    }

    // ---- users --------------------------------------------------------------------------

    public synchronized JsonObject userById(String id) { return find("users", "customer_id", id); }
    public synchronized JsonObject userByPhone(String phone) { return find("users", "customer_phone", phone); }

    /** The user a request names by customer_id, else by customer_phone; null when neither is known. */
    public synchronized JsonObject user(String customerId, String phone) {
        JsonObject u = empty(customerId) ? null : userById(customerId);
        if (u == null && !empty(phone)) u = userByPhone(phone);
        return u;
    }

    public synchronized JsonObject createUser(String phone, String passwordHash) {
        JsonObject u = new JsonObject();
        u.addProperty("customer_id", newId(""));
        u.addProperty("customer_phone", phone);
        u.addProperty("customer_name", "");
        u.addProperty("customer_status", "1");
        u.addProperty("is_newuser", "1");
        u.addProperty("create_date", now());
        u.addProperty("register_date", now());
        if (passwordHash != null) u.addProperty("customer_password", passwordHash);
        u.addProperty("has_pwd", passwordHash != null ? "1" : "0");
        insert("users", u);
        return u;
    }

    /** A copy of a user for replies: every login field present, no password. */
    public synchronized JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String f : USER_FIELDS) v.addProperty(f, s(u, f));
        if (v.get("is_newuser").getAsString().isEmpty()) v.addProperty("is_newuser", "0");
        if (!empty(s(u, "province_code"))) v.addProperty("code_area", areaText(u));
        if (v.get("customer_account").getAsString().isEmpty()) v.addProperty("customer_account", s(u, "customer_phone"));
        return v;
    }

    /** The names of the user's province, city and district as the app shows them ("江苏省苏州市虎丘区"). */
    private String areaText(JsonObject u) {
        StringBuilder text = new StringBuilder();
        JsonArray level = new JsonArray();
        for (JsonObject a : table("areas")) level.add(a);
        for (String code : new String[]{s(u, "province_code"), s(u, "city_code"), s(u, "district_code")}) {
            JsonObject found = null;
            for (JsonElement e : level) if (code.equals(s(e.getAsJsonObject(), "area_code"))) found = e.getAsJsonObject();
            if (found == null) break;
            text.append(s(found, "area_name"));
            level = arr(found, "arealist");
        }
        return text.toString();
    }

    /**
     * Password check. A registered user's stored value is what the app sent at register (the
     * app's hash of the password); a seeded user's is the plain text, whose hashes also count.
     * The login request carries either that value itself or hash(value + timestamp). Hashes
     * tried: MD5, SHA-1, SHA-256 as lowercase hex, compared without case.
     */
    public synchronized boolean passwordMatches(JsonObject u, String sent, String timestamp) {
        if (empty(sent)) return false;
        List<String> bases = new ArrayList<>();
        if (!s(u, "customer_password").isEmpty()) bases.add(s(u, "customer_password"));
        if (!s(u, "password").isEmpty()) {
            bases.add(s(u, "password"));
            for (String alg : HASHES) bases.add(hash(alg, s(u, "password")));
        }
        for (String b : bases) {
            if (b.equalsIgnoreCase(sent)) return true;
            for (String alg : HASHES) {
                if (hash(alg, sent).equalsIgnoreCase(b)) return true;
                if (!empty(timestamp) && hash(alg, b + timestamp).equalsIgnoreCase(sent)) return true;
            }
        }
        return false;
    }

    public synchronized void setPassword(JsonObject u, String passwordHash) {
        u.remove("password");
        u.addProperty("customer_password", passwordHash);
        u.addProperty("has_pwd", "1");
    }

    // ---- SMS codes and request seeds ----------------------------------------------------

    /** Issues a new 6-digit code for a phone; "sends" it by keeping it here and printing it to stderr. */
    public synchronized String issueSmsCode(String phone, String sendType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("send_type", sendType == null ? "" : sendType);
        c.addProperty("issued", System.currentTimeMillis());
        smsCodes.put(phone, c);
        System.err.println("[pbook-server] SMS to " + phone + ": code " + code + " (send_type " + sendType + ")");
        return code;
    }

    /** The last code issued for a phone (for tests), or null. */
    public synchronized String lastSmsCode(String phone) {
        JsonObject c = smsCodes.get(phone);
        return c == null ? null : s(c, "code");
    }

    /** Checks and uses up a code; a good code also marks the phone verified for 30 minutes. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        JsonObject c = smsCodes.get(phone);
        if (c == null || empty(code) || !code.trim().equals(s(c, "code"))) return false;
        long age = System.currentTimeMillis() - c.get("issued").getAsLong();
        if (age > setting("sms_code_valid_seconds", 600) * 1000L) return false;
        smsCodes.remove(phone);
        verifiedPhones.put(phone, System.currentTimeMillis() + 30 * 60 * 1000L);
        return true;
    }

    /** True once per checked code: register and changepwd use the verification up. */
    public synchronized boolean useVerifiedPhone(String phone) {
        Long until = verifiedPhones.remove(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    public synchronized String issueSeed() {
        String seed = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        seeds.put(seed, System.currentTimeMillis());
        return seed;
    }

    /** A request's secret: a seed this server issued and secretkey = hash(hash(seed) + timestamp). */
    public synchronized boolean secretValid(String seed, String timestamp, String key) {
        if (empty(seed) || !seeds.containsKey(seed) || empty(key)) return false;
        for (String alg : HASHES)
            if (hash(alg, hash(alg, seed) + (timestamp == null ? "" : timestamp)).equalsIgnoreCase(key)) return true;
        return false;
    }

    // ---- uploads and unknown paths --------------------------------------------------------

    public synchronized void putUpload(String name, byte[] data) { uploads.put(name, data); }
    public synchronized byte[] upload(String name) { return uploads.get(name); }

    public synchronized void noteUnknown(String endpoint) { unknownEndpoints.add(endpoint); }
    /** Endpoints asked for that no handler serves (for tests and for finding what is missing). */
    public synchronized List<String> unknownEndpoints() { return new ArrayList<>(unknownEndpoints); }

    synchronized void noteServed(Req r) { served.add(r); }
    /** The requests a handler answered, oldest first, with their parameters (for tests). */
    public synchronized List<Req> served(String endpoint) {
        List<Req> out = new ArrayList<>();
        for (Req r : served) if (r.endpoint.equals(endpoint)) out.add(r);
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------

    static final String[] HASHES = {"MD5", "SHA-1", "SHA-256"};

    static String hash(String alg, String text) {
        try {
            byte[] d = MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A string field ("" when absent or null; numbers and booleans as text). */
    static String s(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return "";
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
    static String now() { return LocalDateTime.now().format(TIME); }
    static String today() { return LocalDate.now().format(DAY); }
}
