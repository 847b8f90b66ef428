package util;

import com.galredex.pbook.util.CommonUtils;

/**
 * The app's instance helper (com.galredex.pbook.util.CommonUtils) with the current customer's id.
 */
public class FileHelper extends CommonUtils {

	public static FileHelper fileHelper = new FileHelper();

	/** The customer id of the session: the last logged-in (shared) customer, "" when none. */
	public String getCustomerId() {
		String id = getShareUrl();
		return id != null ? id : "";
	}
}
