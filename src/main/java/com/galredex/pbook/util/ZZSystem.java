package com.galredex.pbook.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String checks and date formatting used by the home screen and the login constants.
 */
public class ZZSystem {

	public static boolean isStrNotEmpty(String str) {
		return str != null && str.length() > 0;
	}

	public static boolean isTrimStrNotEmpty(String str) {
		return str != null && str.trim().length() > 0;
	}

	/** The date as "yyyy-MM-dd HH:mm:ss". */
	public static String getLongDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
	}

	/** The date written in str in the given pattern; null when it does not parse. */
	public static Date getDateFromStr(String str, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
