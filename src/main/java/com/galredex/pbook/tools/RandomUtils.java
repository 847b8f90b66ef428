package com.galredex.pbook.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Small app settings kept in SharedPreferences ("settings"), and the app key they are kept under.
 */
public class RandomUtils {

	private static final String PREFERENCES = "settings";

	public static void setValue(Context context, String key, int value) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	public static int getIntValue(Context context, String key, int defValue) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	/** A random int from min to max, both included. */
	public static int randomInt(int min, int max) {
		return min + new java.util.Random().nextInt(max - min + 1);
	}

	/** The app key of the manifest (meta-data UMENG_APPKEY); "" when there is none. */
	public static String getAppKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object key = info.metaData == null ? null : info.metaData.get("UMENG_APPKEY");
			return key == null ? "" : key.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
