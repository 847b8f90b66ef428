/*
 * Static checks and conversions on strings, collections and dates, plus one connectivity check.
 * The empty tests treat null as empty, and isBlank also counts text made only of whitespace. Each
 * date call builds a new SimpleDateFormat in the device's default locale.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String, date and phone-number checks.
 */
public class StringUtil {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The pattern is anchored to the whole string: a 1 followed by exactly ten more digits, 11 in
     * all. isPhoneNumber trims first, so surrounding spaces still match.
     */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return !hasItems(list);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean hasItems(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return !hasItems(list);
    }

    /**
     * In Java, \d matches only the ASCII digits 0-9, so "-1", "1.5" and " 1" give false. Null or
     * empty text is also false.
     */
    public static boolean isNumeric(String str) {
        return isNotEmpty(str) && str.matches("\\d+");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone.trim()).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the older NetworkInfo API. It gives false when there is no ConnectivityManager or
        // no active network, and true only when the active network reports that it is connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String formatDate(Date date) {
        return formatDate(date, DATE_TIME_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A date text in the server's form ("yyyy-MM-dd HH:mm:ss", optionally with fractions) written
     * in the given pattern.
     */
    public static String formatDate(String date, String pattern) throws ParseException {
        return formatDate(parseDate(date), pattern);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DATE_TIME_PATTERN);
    }

    public static Date parseDate(String date, String pattern) throws ParseException {
        // SimpleDateFormat.parse reads only as far as the pattern needs, so extra text at the end,
        // such as fractions of a second, is ignored. Text whose start does not fit the pattern
        // throws ParseException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    public static Date parseDate(String date) throws ParseException {
        return parseDate(date, DATE_TIME_PATTERN);
    }

    /**
     * A date text made by formatDate(String, "yyyy年MM月dd日 HH时mm分ss秒") written in the given
     * pattern.
     */
    public static String convertDate(String date, String pattern) throws ParseException {
        // Reads the Chinese-labelled form back, both sides in the default locale, so the output of
        // formatDate(date, that pattern) can be rewritten in another pattern.
        return formatDate(parseDate(date, "yyyy年MM月dd日 HH时mm分ss秒"), pattern);
    }
}
