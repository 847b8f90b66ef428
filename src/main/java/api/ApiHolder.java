package api;

import app.net.HttpRequester;
import app.util2.CommonUtils;

/**
 * The request helper (CommonUtils.stringHelper) under the name these view models use.
 */
public class ApiHolder {
	public static HttpRequester client = CommonUtils.stringHelper;
}
