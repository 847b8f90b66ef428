package logging;

import android.util.Log;

/**
 * The app's log: exceptions and messages go to the Android log under the tag "GXT" (or the tag
 * given).
 */
public class ErrorLogger {

	private static final String TAG = "GXT";

	public static void log(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void logMessage(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void logInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void logWarning(String msg) {
		Log.w(TAG, msg);
	}
}
