package com.galredex.pbook.tools;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of strings (such as past search queries) kept in the shared preferences file of the given
 * name, each under its key as a JSON array.
 */
public class HistoryStore {
	private final SharedPreferences preferences;

	public HistoryStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void save(String key, List<String> values) {
		preferences.edit().putString(key, new JSONArray(values).toString()).apply();
	}

	/** The list saved under key, in the saved order; empty when none was saved. */
	public List<String> load(String key) throws JSONException {
		List<String> values = new ArrayList<String>();
		JSONArray array = new JSONArray(preferences.getString(key, "[]"));
		for (int i = 0; i < array.length(); i++) {
			values.add(array.getString(i));
		}
		return values;
	}
}
