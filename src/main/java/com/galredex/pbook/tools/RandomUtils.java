package com.galredex.pbook.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

	/** Opens the dialer with the number filled in (the call itself is left to the user). */
	public static void makeCall(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ApplicationController.getInstance().getApplicationContext().startActivity(intent);
	}

	/** A prompt with the server's message and an OK button. */
	public static void getAlert(Activity activity, String msg) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(msg)
				.setPositiveButton(R.string.confirm, null).show();
	}

	/**
	 * The areas offered by the pickup-site city picker: "cityName" and "cityValue" (the area
	 * code). "none" stands for the whole city (code 348); the districts come from
	 * area/getarea.json, which the list screen asks for itself.
	 */
	public static List<Map<String, Object>> getCityList() {
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> all = new HashMap<>();
		all.put("cityName", "none");
		all.put("cityValue", "348");
		list.add(all);
		return list;
	}
}
