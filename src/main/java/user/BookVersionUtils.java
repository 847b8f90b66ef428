package user;

import android.content.Context;

import app.util2.CommonUtils;

/**
 * "获取BookVersion" after a login with a complete profile. Neither the request nor a reader of
 * the book version is in this code base, so nothing is fetched: the call is only logged.
 */
public class BookVersionUtils {

	public static void fetchBookVersion(Context context) {
		CommonUtils.logVerbose("GXT", "book version: no request in this code");
	}
}
