package utils;

import app.util2.CommonUtils;

/**
 * The app's common helpers (app.util2.CommonUtils) under the name these screens use.
 */
public class AppUtils extends CommonUtils {
}
