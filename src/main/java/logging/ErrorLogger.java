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

	public static void e(Throwable e) {
		log(e);
	}

	public static void logException(Throwable e) {
		log(e);
	}

	public static void error(Throwable e) {
		log(e);
	}

	public static void logError(Throwable e) {
		log(e);
	}

	public static void printException(Throwable e) {
		log(e);
	}

	public static void report(Throwable e) {
		log(e);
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

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logTag(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}
}
