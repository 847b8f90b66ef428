package com.galredex.pbook.activity.login;

import com.galredex.pbook.ApplicationController;

/**
 * The app's own facts that the requests send (os_type, version) and the start settings
 * (server mode and host, channel) that StartActivity applies.
 */
public class AppInfo {

	/** os_type of every request: "2" is Android (GXTConstant.androidtype). */
	public static String osType = "2";
	public static final String OS_TYPE = "2";

	/** Set by StartActivity from the package info. */
	public static String versionName;
	/** Set by StartActivity from DeviceUtils.getDeviceId(). */
	public static String deviceId;

	public static boolean devMode = false;
	public static String serverMode = "release";
	/** The app server's host; ApplicationController points it at the server setting when one is given. */
	public static String serverHost = "https://www.readingapp.example";
	public static String channel = "galredex";

	/** version of every request: the app's version name. */
	public static String getVersion() {
		if (versionName == null) {
			try {
				ApplicationController app = ApplicationController.getInstance();
				versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			} catch (Exception e) {
				return "";
			}
		}
		return versionName;
	}

	public static String getVersionName() {
		return getVersion();
	}

	/** The app server's address (serverHost), before a path such as "/mobile/...". */
	public static String getServerUrl() {
		return serverHost;
	}

	public static String getBaseUrl() {
		return serverHost;
	}

	public static void setServerMode(String mode) {
		serverMode = mode;
	}

	public static void setServerHost(String host) {
		serverHost = host;
	}

	public static void setChannel(String appChannel) {
		channel = appChannel;
	}
}
