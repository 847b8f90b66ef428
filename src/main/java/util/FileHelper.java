package util;

import android.app.Activity;
import android.content.Context;

import com.galredex.pbook.util.CommonUtils;

/**
 * The app's instance helper (com.galredex.pbook.util.CommonUtils) under the names the screens call
 * it by: the current customer's id, codes for share links, cache file names, activity results and
 * shares.
 */
public class FileHelper extends CommonUtils {

	public static FileHelper fileHelper = new FileHelper();
	public static FileHelper instance = fileHelper;

	/** The customer id of the session: the last logged-in (shared) customer, "" when none. */
	public String getCustomerId() {
		String id = getShareUrl();
		return id != null ? id : "";
	}

	public String customerId() {
		return getCustomerId();
	}

	public String currentCustomerId() {
		return getCustomerId();
	}

	public String getUserId() {
		return getCustomerId();
	}

	public String getStudentId() {
		return getCustomerId();
	}

	public String getSourceId() {
		return getCustomerId();
	}

	public String getQcodeSeed() {
		return getCustomerId();
	}

	public String encode(String... ids) {
		return encodeIds(ids);
	}

	public String buildCode(String... ids) {
		return encodeIds(ids);
	}

	public String buildQcode(String... ids) {
		return encodeIds(ids);
	}

	/** A file name for a URL or key (its hash). */
	public String getFileName(String url) {
		return encryptString(url);
	}

	public String encodeValue(String value) {
		return encryptString(value);
	}

	public String toCacheFileName(String name) {
		return encryptString(name);
	}

	public boolean isActivityValid(Activity activity) {
		return isActivityAlive(activity);
	}

	public boolean isAvailable(Context context) {
		return isNetworkConnected(context);
	}

	public boolean isConnected(Context context) {
		return isNetworkConnected(context);
	}

	public boolean isNetworkAvailable(Context context) {
		return isNetworkConnected(context);
	}

	public boolean check(Context context) {
		return isNetworkConnected(context);
	}

	public void register(int code, Activity activity) {
		setResultCode(code, activity);
	}

	public void sendResult(int code, Activity activity) {
		setResultCode(code, activity);
	}

	public void cacheCourseId(Activity activity, String courseId) {
		setResultCourseId(activity, courseId);
	}

	public void recordCourse(Activity activity, String courseId) {
		setResultCourseId(activity, courseId);
	}

	/** Deletes the cached net replies. */
	public void clear() {
		stopMusic();
	}

	public void share(Activity activity, String title, String content, String url, String image) {
		shareWithDefaultIcon(activity, title, content, url, image);
	}

	public void share(Activity activity, String title, String content, String url, int imageRes) {
		shareWithImage(activity, title, content, url, imageRes);
	}

	public void showShare(Activity activity, String title, String content, String url, String image) {
		shareWithDefaultIcon(activity, title, content, url, image);
	}
}
