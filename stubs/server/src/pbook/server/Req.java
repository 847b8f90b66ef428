// Stand-in for the app's server: one parsed request. The app sends a JSON body (most helpers), form
// fields (OkGo params), multipart uploads (photos) or GET query parameters; all of them end up in
// one parameter object here. JSON bodies win over form fields, which win over the query string.
package pbook.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class Req {
    /**
     * Turns the value of an {"encrypt": ...} body into JSON text. The default understands a value
     * that is JSON text itself or Base64 of JSON text; a test may plug in the app's own decoding.
     * Real decryption is not part of this server.
     */
    public static volatile UnaryOperator<String> encryptedBodyDecoder = Req::plainOrBase64;

    public final String method;
    public final String endpoint;
    public final JsonObject params = new JsonObject();
    /** Uploaded files by part name, in the order sent; a name sent again gets "#2", "#3", ... */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final String remoteAddress;

    Req(String method, String endpoint, String query, String contentType, byte[] body, String remoteAddress) {
        this.method = method;
        this.endpoint = endpoint;
        this.remoteAddress = remoteAddress;
        if (query != null) addForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) addJson(text);
            else addForm(text);
        }
        if (params.has("encrypt") && params.get("encrypt").isJsonPrimitive()) {
            String decoded = encryptedBodyDecoder.apply(params.get("encrypt").getAsString());
            if (decoded != null && decoded.trim().startsWith("{")) addJson(decoded.trim());
        }
    }

    /** A parameter as text; "" when absent. Nested objects come back as their JSON text. */
    public String str(String name) {
        return Store.s(params, name);
    }

    /** The first of several parameter names that is present and not blank. */
    public String first(String... names) {
        for (String n : names) if (!Store.empty(str(n))) return str(n).trim();
        return "";
    }

    public int intv(String name, int def) {
        try { return Integer.parseInt(str(name).trim()); } catch (NumberFormatException e) { return def; }
    }

    /** A nested object parameter (e.g. "secret"), also when it was sent as JSON text; null if absent. */
    public JsonObject obj(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        try {
            JsonElement p = JsonParser.parseString(e.getAsString());
            return p.isJsonObject() ? p.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Page number (1-based) from page_id / page / pageNo. */
    public int page() {
        String n = firstName("page_id", "page", "pageNo", "page_no");
        return Math.max(1, n == null ? 1 : intv(n, 1));
    }

    /** Page size from count / page_size / pageSize / rows. */
    public int pageSize(int def) {
        String n = firstName("count", "page_size", "pageSize", "rows");
        int c = n == null ? def : intv(n, def);
        return c <= 0 ? def : c;
    }

    private String firstName(String... names) {
        for (String n : names) if (!Store.empty(str(n))) return n;
        return null;
    }

    private void addJson(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) params.add(m.getKey(), m.getValue());
        } catch (RuntimeException ignored) {
            // not JSON after all: leave the parameters as they are
        }
    }

    /** key=value&... ; a value that is a JSON object also contributes its members. */
    private void addForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.addProperty(k, v);
            JsonObject nested = obj(k);
            if (nested != null)
                for (Map.Entry<String, JsonElement> m : nested.entrySet()) if (!params.has(m.getKey())) params.add(m.getKey(), m.getValue());
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2; // part data ends with CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = headerValue(headers, "name");
            if (name != null) {
                if (headerValue(headers, "filename") != null) files.put(files.containsKey(name) ? name + "#" + (files.size() + 1) : name, data);
                else params.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static String plainOrBase64(String value) {
        String v = value == null ? "" : value.trim();
        if (v.startsWith("{")) return v;
        try {
            return new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
