/*
 * Keeps the app's settings in one private SharedPreferences file, used through the shared
 * instance. Each call fetches that file again through the application context. Writes go through
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * get right after a put already sees the new value.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.galredex.pbook.ApplicationController;

/**
 * The app's settings: one SharedPreferences file of single values (strings, numbers, flags) under
 * their keys.
 */
public class PreferenceStore {

	public static PreferenceStore instance = new PreferenceStore();

	public static PreferenceStore getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return ApplicationController.getInstance().getSharedPreferences("gxt_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * If a key was stored earlier under another type, the typed getters throw ClassCastException
	 * instead of returning the default.
	 */
	public String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public long getPreferencesLong(String key, long defValue) {
		return prefs().getLong(key, defValue);
	}

	public void setPreferencesLong(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	public float getPreferencesFloat(String key, float defValue) {
		return prefs().getFloat(key, defValue);
	}

	public void setPreferencesFloat(String key, float value) {
		prefs().edit().putFloat(key, value).apply();
	}
}
