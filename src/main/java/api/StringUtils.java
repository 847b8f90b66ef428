package api;

import app.util2.StringUtil;

/**
 * The string and date checks of app.util2.StringUtil under the name the screens import.
 */
public class StringUtils extends StringUtil {
}
