package com.galredex.pbook.util;

/**
 * The app's instance helper (CommonUtils of this package) under the name this screen uses.
 */
public class AppUtils extends CommonUtils {
}
