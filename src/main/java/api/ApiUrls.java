package api;

import app.util2.ApiEndpoints;

/**
 * The full URLs of the app's server paths: ApiEndpoints (its paths and buildUrl) under the name
 * the screens use.
 */
public class ApiUrls extends ApiEndpoints {

	public static String getUrl(String path) {
		return buildUrl(path);
	}

	public static String getAbsoluteApiUrl(String path) {
		return buildUrl(path);
	}

	public static String getFullUrl(String path) {
		return buildUrl(path);
	}
}
