package app.util2;

import util.FileHelper;

/**
 * The session helper (FileHelper: the current customer's id) under the name these classes use,
 * with the time that requests carry.
 */
public class NetworkChecker extends FileHelper {

	/** Now, in seconds since 1970, as text. */
	public static String getServerTime() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static void logException(Exception e) {
		CommonUtils.logException(e);
	}
}
