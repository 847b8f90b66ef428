package util;

import app.util2.CommonUtils;

/**
 * The app's common helpers (app.util2.CommonUtils) under the short name these beans use.
 */
public class U extends CommonUtils {
}
