package app.user;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses JSON text into the type given (usually new TypeToken&lt;X&gt;(){}.getType()).
 */
public class JsonUtil {

    public static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
