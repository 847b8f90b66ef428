package util2;

import app.util2.CommonUtils;

/**
 * The app's common helpers (app.util2.CommonUtils) under the name these classes use.
 */
public class CommonHelper extends CommonUtils {

	public static void log(String msg) {
		logDebug(msg);
	}
}
