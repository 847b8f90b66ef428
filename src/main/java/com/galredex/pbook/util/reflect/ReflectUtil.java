package com.galredex.pbook.util.reflect;

import com.galredex.pbook.bean.JsonManage;

import org.json.JSONObject;

/**
 * A new bean of the class with its fields filled from a JSON object (by field name, Gson).
 */
public class ReflectUtil {

	public static <T> T fromJson(Class<T> cls, JSONObject json) throws ReflectException {
		try {
			return JsonManage.getGson().fromJson(json.toString(), cls);
		} catch (RuntimeException e) {
			throw new ReflectException("Can't read the JSON into " + cls.getName(), e);
		}
	}
}
