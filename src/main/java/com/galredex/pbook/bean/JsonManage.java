package com.galredex.pbook.bean;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * JSON of the app's requests and replies (Gson). A request bean's fields marked {@link Ignore}
 * (its net config) are not sent.
 */
public class JsonManage {

	private static final Gson gson = new GsonBuilder()
			.disableHtmlEscaping()
			.setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					return f.getAnnotation(Ignore.class) != null;
				}

				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			})
			.create();

	public static Gson getGson() {
		return gson;
	}

	/** The request bean as the JSON text that is posted. */
	public static String getRequestJson(Object request) {
		return gson.toJson(request);
	}

	/** A whole reply (rlt_code, rlt_msg, rlt_data) read into its reply bean; null if it is not JSON. */
	public static <T> T getResultFromJson(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, cls);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** True when rlt_code says the user is not logged in ("05"), so the app goes back to the login. */
	public static boolean isExitLoginJson(String rltCode) {
		return "05".equals(rltCode);
	}

	/** JSON text read into a generic type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}. */
	public static <T> T jsonToObject(String json, TypeToken<T> type) {
		try {
			return gson.fromJson(json, type.getType());
		} catch (RuntimeException e) {
			return null;
		}
	}
}
