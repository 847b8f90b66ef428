/*
 * Static helpers that turn raw strings and numbers into display text, and parse numbers with a
 * fallback of 0 instead of throwing. The class has no fields, and each call builds its own
 * SimpleDateFormat, DecimalFormat or NumberFormat, so nothing is shared between calls. Prices
 * arrive as strings of hundredths: they go through parseNonNegativeDouble, are divided by 100 and
 * are printed by formatMoney. Date formatters first split a string through parseDateParts
 * ("yyyy-MM-dd") or parseDateTimeParts ("yyyy-MM-dd HH:mm:ss") into an int array, then zero-pad
 * and join the parts. signUrl builds its signature input from extractUrlPath.
 */
package app.util2;

import android.text.TextUtils;

import app.user.CryptoUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 格式化字符串共通类
 * 
 */
public class FormatUtils {

    /**
     * 格式化价格。单位为元
     * 
     * @return 格式化的价格信息
     */

    public static String formatPriceYuan(String price) {
        if (TextUtils.isEmpty(price)) {
            return "价格信息获取失败";
        } else {
            // The input is in hundredths. "1999" becomes 19.99 and prints as "¥19.99". Non-numeric
            // or negative text is turned into 0 by parseNonNegativeDouble, giving "¥0.00".
            return "¥" + formatMoney(parseNonNegativeDouble(price) / 100d);
        }
    }

    /**
     * 格式化价格
     *
     * @return 格式化的价格信息
     */

    public static String formatPriceNumber(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        } else {
            // Same conversion as formatPriceYuan without the currency sign, so "5" becomes "0.05"
            // and "-5" becomes "0.00".
            return formatMoney(parseNonNegativeDouble(price) / 100d);
        }
    }

    public static Long parseDateTimeToMillis(String dateTime) {
        // Parses in the device's default time zone. Any exception, including a null or mismatched
        // string, falls through to the 0 return.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = df.parse(dateTime);

            return parse.getTime();

        } catch (Exception e) {

        }

        // A result of 0 cannot be told apart from the epoch instant itself.
        return 0l;

    }

    //    20:30

    public static String formatMinuteSecond(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // GMT keeps the local offset out, so the millis act as a duration: 90,500 gives "01:30".
        // Whole hours drop out, so 3,600,000 gives "00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(millis);
    }

    //    10:20:30

    public static String formatHourMinuteSecond(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // Also a duration in GMT. 37,230,000 ms gives "10:20:30", and the hours wrap at 24.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(millis);
    }

    public static String formatDateTime(Long dateTime) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            // A null Long throws when unboxed; that is caught and "" is returned. Formatting uses
            // the default time zone.
            return df.format(new Date(dateTime));

        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 单行固定字符长模糊
     *
     * @return
     */
    public static String abbreviate(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        String extra = null;
        if (length > 9) {
            // Only strings longer than 9 characters are cut, to 7 characters plus "...", so the
            // result is at most 10 characters: "abcdefghij" becomes "abcdefg...".
            extra = str.substring(0, 7) + "...";
        } else {
            extra = str;
        }
        return extra;
    }

    /**
     * 获取url路径
     */
    public static String extractUrlPath(String url) {
        String http = "";
        // The scheme is removed by replace. A URL that starts with neither scheme leaves http
        // empty, and the method returns "".
        if (url.startsWith("http://")) {
            http = url.replace("http://", "");
        }
        if (url.startsWith("https://")) {
            http = url.replace("https://", "");
        }
        String[] split = http.split("/");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (i != 0) {
                if (i == split.length - 1) {
                    builder.append("/");
                } else {
                    builder.append("/");
                    builder.append(split[i]);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 获取当前日期的星期<br>
     *
     * @return 当天星期几(数字表示：从0表示星期天，   0-6)
     */
    public static int getTodayWeekday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives 0 to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取当前日期的星期
     *
     * @param injectDate 日期
     * @return 当天星期几(数字表示：从0表示星期天，   0-6)
     */
    public static int getWeekday(Date injectDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(injectDate);
        // Same mapping as getTodayWeekday for a given date, read in the default time zone.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }



    /**
     * 日付型の文字列をyyyy.MMに変換する。
     * <p>
     * 　例：2012-01-01 00:00:00 ⇒ 2012.01
     * </p>
     *
     * @param strDatetime
     * @return
     */
    public static String formatYearMonth(String strDatetime) {
        String ret = "";
        // parseDateTimeParts returns either null or a five-element array. A date-only string fails
        // to parse, so "" is returned.
        int[] ym = parseDateTimeParts(strDatetime);

        // yyyy.MMの形に成形
        if (ym != null && ym.length == 5) {
            ret = String.valueOf(ym[0]) + ".";

            if (ym[1] < 10) {
                ret += "0" + ym[1];
            } else {
                ret += String.valueOf(ym[1]);
            }
        }

        return ret;
    }

    /**
     * 用逗号连接列表中的字符串
     */
    public static String joinWithComma(ArrayList<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                // A separator follows every element except the last, so [a, b, c] gives "a,b,c". A
                // null element is appended as the text "null".
                builder.append(list.get(i));
                builder.append(",");
            } else {
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * 格式化百分比
     */
    public static String formatPercent(double d) {
        // The percent instance multiplies by 100 and uses the default locale's symbols, so 0.256
        // gives "26%". Its default of no fraction digits rounds away the decimals.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(0);
        return percentFormat.format(d);
    }

    /**
     * 为http地址追加过期时间(t)与签名(sign)参数
     */
    public static String signUrl(String url) {
        // Only non-empty strings starting with "http" are signed. Anything else, including null,
        // is returned as given.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // 有效期为当前时间起1800秒，十六进制表示
            String expire = Long.toHexString(System.currentTimeMillis() / 1000L + 1800L);
            // The signature input joins the fixed prefix, the directory path from extractUrlPath
            // and the hex expiry. The expiry is epoch seconds plus 1800, written by
            // Long.toHexString in lowercase, so 1000 seconds gives "af0".
            String source = "YOUR_URL_SIGN_SECRET" + extractUrlPath(url) + expire;
            // The hash of that input becomes the sign parameter, and t carries the same expiry
            // string that went into the hash.
            url = new StringBuilder(url).append("?t=").append(expire).append("&sign=").append(CryptoUtil.hash(source)).toString();
        }
        return url;
    }

    /**
     * 去掉多余的0后以普通形式输出数字
     */
    public static String formatPlainNumber(double d) {
        // Both 0.0 and -0.0 compare equal here, so either gives "0".
        if (d == 0.0) {
            return "0";
        }
        // valueOf goes through the double's decimal string, so 1.50 becomes "1.5".
        // stripTrailingZeros turns 100.0 into 1E+2, and toPlainString prints that as "100". NaN or
        // infinite input makes valueOf throw NumberFormatException.
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static int daysBetween(Date smdate, Date bdate) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        Calendar end = Calendar.getInstance();
        end.setTime(bdate);
        //获取时间（单位毫秒）
        long time1 = cal.getTime().getTime();
        long time2 = end.getTime().getTime();
        // The millisecond difference is truncated to whole 24-hour spans, and 86,400,000 fits in
        // an int. From Jan 1 10:00 to Jan 2 08:00 is 22 hours, which gives 0.
        int between_days = (int) ((time2 - time1) / (1000 * 3600 * 24));
        // Moving the end back by the whole spans plus one more day shows whether a date boundary
        // was crossed. In the example the end moves to Jan 1 08:00.
        end.add(Calendar.DAY_OF_MONTH, -between_days);//让结果尾数相差0时
        end.add(Calendar.DAY_OF_MONTH, -1);//让结果尾数相差1时

        // Only the day of month is compared. Jan 1 equals Jan 1, so the example returns 1. From
        // Jan 1 10:00 to Jan 2 12:00 the adjusted end is Dec 31, which does not match, so it
        // returns the truncated 1.
        if (cal.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH)) {
            return between_days + 1;
        } else {
            return between_days;
        }
    }

    /**
     * 格式化分到元
     */
    public static String formatCents(String str) {
        double d = 0.0D;
        try {
            // Unlike parseNonNegativeDouble, negatives are kept: "-250" gives "-2.50". Null or
            // non-numeric text leaves d at 0, giving "0.00".
            d = Double.parseDouble(str.trim());
        } catch (Exception e) {
        }
        return formatAmount(d / 100.0D);
    }

    /**
     * 格式化金额
     *
     * @param income:金额
     */
    public static String formatMoney(double income) {
        String strFormat = "0.00";
        // The pattern always prints two decimals and no grouping, using the default locale's
        // separator, so 1234.5 gives "1234.50". DecimalFormat rounds half-even.
        DecimalFormat df = new DecimalFormat(strFormat);
        return df.format(income);
    }

    /**
     * 格式化金额
     *
     * @param amount:金额
     */
    public static String formatAmount(double amount) {
        String strFormat = "0.00";
        // Same pattern and output as formatMoney: 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat(strFormat);
        return df.format(amount);
    }

    /**
     * 日付型の文字列を日本語の日付形式に変換する。
     * <p>
     * 例：2005-01-02 ⇒ 2005年1月2日
     * </p>
     *
     * @param strDate
     * @return
     */
    public static String formatChineseDate(String strDate) {
        String ret = "";
        // parseDateParts returns null or a three-element array, so a failed parse leaves "".
        int[] ymd = parseDateParts(strDate);

        // yyyy年M月d日の形に成形
        if (ymd != null && ymd.length == 3) {
            // No zero padding is added: "2005-01-02" gives "2005年1月2日".
            ret = ymd[0] + "年";
            ret += ymd[1] + "月";
            ret += ymd[2] + "日";
        }
        return ret;
    }

    public static int[] parseDateParts(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] parts = null;

        try {
            // 日付オブジェクトに変換
            Date date = sdf.parse(strDate);
            // parse reads from the start of the string and ignores trailing text, so a full
            // "yyyy-MM-dd HH:mm:ss" string also yields its date. Default lenient parsing rolls
            // out-of-range fields over: "2005-13-01" becomes January 2006.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // yyyyMMddに変換
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            parts = new int[]{year, month, day};

        } catch (Exception e) {
            // Any failure, including null input, is logged and the array stays null. Every caller
            // checks for null before reading it.
            e.printStackTrace();
        }

        return parts;
    }

    public static Date parseDate(String str) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Unlike the parts parsers, a mismatch here is thrown to the caller as ParseException.
        return sdf.parse(str);
    }

    public static int[] parseDateTimeParts(String strDate) {
        // Seconds must be present in the input, but they are not kept in the returned array.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int[] parts = null;

        try {
            // 日時オブジェクトに変換
            Date date = sdf.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // 必要な部分を分解
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int min = cal.get(Calendar.MINUTE);

            // The order is year, month (1 to 12), day, hour (0 to 23), minute. Callers check for
            // length 5 and index into it by position.
            parts = new int[]{year, month, day, hour, min};

        } catch (Exception e) {
            e.printStackTrace();
        }

        return parts;
    }

    public static String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat accepts a Number and treats it as epoch millis; the default time zone is
        // used.
        return sdf.format(date);
    }

    /**
     * 格式化1位小数 %.1f
     */
    public static String formatOneDecimal(double str) {
        String strFormat = "0.0";
        // One decimal is always shown: 3 gives "3.0" and 2.46 gives "2.5".
        DecimalFormat df = new DecimalFormat(strFormat);
        return df.format(str);
    }


    /**
     * 日付型の文字列を短縮日付に変換する。
     * <p>
     * 例：2005-01-02 ⇒ 05-01-02
     * </p>
     *
     * @param strDate
     * @return
     */
    public static String formatShortDateDash(String strDate) {
        String ret = "";
        int[] ymd = parseDateParts(strDate);

        // yy-MM-ddの形に成形
        if (ymd != null && ymd.length == 3) {
            // substring(2) drops the first two year digits, so 2005 gives "05" and only four-digit
            // years yield two digits. Month and day are padded to two digits below.
            ret = String.valueOf(ymd[0]).substring(2) + "-";

            if (ymd[1] < 10) {
                ret += "0" + ymd[1] + "-";
            } else {
                ret += String.valueOf(ymd[1]) + "-";
            }

            if (ymd[2] < 10) {
                ret += "0" + ymd[2];
            } else {
                ret += String.valueOf(ymd[2]);
            }
        }

        return ret;
    }


    /**
     * 日付型の文字列を短縮日付に変換する。短縮日付は「.」で連結する。
     * <p>
     * 例：2005-01-02 ⇒ 05.01.02
     * </p>
     *
     * @param strDate
     * @return
     */
    public static String formatShortDateDot(String strDate) {
        String ret = "";
        int[] ymd = parseDateParts(strDate);

        // yy.MM.ddの形に成形
        if (ymd != null && ymd.length == 3) {
            // Same steps as formatShortDateDash with "." as the separator: "2015-02-19" gives
            // "15.02.19".
            ret = String.valueOf(ymd[0]).substring(2) + ".";

            if (ymd[1] < 10) {
                ret += "0" + ymd[1] + ".";
            } else {
                ret += String.valueOf(ymd[1]) + ".";
            }

            if (ymd[2] < 10) {
                ret += "0" + ymd[2];
            } else {
                ret += String.valueOf(ymd[2]);
            }
        }

        return ret;
    }


    /**
     * 日付型の文字列をyyyy.MM.dd形式の形に成形する。日付は「.」で連結する。
     * <p>
     * 例：2005-01-02 ⇒ 2005.01.02
     * </p>
     *
     * @param strDate
     *            用 四个字符 年，不是2个字符的年 例如 2015.02.19
     * @return
     */
    public static String formatDateDot(String strDate) {
        String ret = "";
        int[] ymd = parseDateParts(strDate);

        // yyyy.MM.ddの形に成形
        if (ymd != null && ymd.length == 3) {
            // The full year is kept here, and month and day are padded: "2015-2-9" parses and
            // gives "2015.02.09".
            ret = String.valueOf(ymd[0]) + ".";

            if (ymd[1] < 10) {
                ret += "0" + ymd[1] + ".";
            } else {
                ret += String.valueOf(ymd[1]) + ".";
            }

            if (ymd[2] < 10) {
                ret += "0" + ymd[2];
            } else {
                ret += String.valueOf(ymd[2]);
            }
        }

        return ret;
    }

    /**
     * 日付型の文字列をyyyy-MM-dd形式に変換する。日付は「-」で連結する。
     * <p>
     * 例：2005-01-02 ⇒ 2005-01-02
     * </p>
     *
     * @param strDate
     * @return
     */
    public static String formatDateDash(String strDate) {
        String ret = "";
        int[] ymd = parseDateParts(strDate);

        // yyyy-MM-ddの形に成形
        if (ymd != null && ymd.length == 3) {
            ret = String.valueOf(ymd[0]) + "-";

            if (ymd[1] < 10) {
                ret += "0" + ymd[1] + "-";
            } else {
                ret += String.valueOf(ymd[1]) + "-";
            }

            if (ymd[2] < 10) {
                ret += "0" + ymd[2];
            } else {
                ret += String.valueOf(ymd[2]);
            }
        }

        return ret;
    }

    /**
     * 短縮日付におけるyy.MM.dd hh:mm の形式に変換する
     * @param strDatetime
     * @return
     */
    public static String formatShortDateTimeDot(String strDatetime) {
        String ret = "";
        int[] nums = parseDateTimeParts(strDatetime);

        // yy.MM.dd hh:mmの形に成形
        if (nums != null && nums.length == 5) {
            // Two-digit year, then padded month, day, hour and minute; seconds are dropped:
            // "2015-02-19 08:05:00" gives "15.02.19 08:05".
            ret = String.valueOf(nums[0]).substring(2) + ".";

            if (nums[1] < 10) {
                ret += "0" + nums[1] + ".";
            } else {
                ret += String.valueOf(nums[1]) + ".";
            }

            if (nums[2] < 10) {
                ret += "0" + nums[2] + " ";
            } else {
                ret += String.valueOf(nums[2]) + " ";
            }

            if (nums[3] < 10) {
                ret += "0" + nums[3] + ":";
            } else {
                ret += String.valueOf(nums[3]) + ":";
            }

            if (nums[4] < 10) {
                ret += "0" + nums[4];
            } else {
                ret += String.valueOf(nums[4]);
            }
        }

        return ret;
    }

    /**
     * 日時型の文字列をyyyy-MM-dd hh:mm形式に変換する。日付は「-」で連結する。
     * <p>
     * 例：2005-01-02 20:30:00 ⇒ 2005-01-02 20:30
     * @param strDateTime
     * @return
     */
    public static String formatDateTimeDash(String strDateTime) {
        String ret = "";
        int[] nums = parseDateTimeParts(strDateTime);

        // yyyy-MM-dd hh:mmの形に成形
        if (nums != null && nums.length == 5) {
            // Full year with the time cut to minutes. A string without a time part fails
            // parseDateTimeParts and gives "".
            ret = String.valueOf(nums[0]) + "-";

            if (nums[1] < 10) {
                ret += "0" + nums[1] + "-";
            } else {
                ret += String.valueOf(nums[1]) + "-";
            }

            if (nums[2] < 10) {
                ret += "0" + nums[2] + " ";
            } else {
                ret += String.valueOf(nums[2]) + " ";
            }

            if (nums[3] < 10) {
                ret += "0" + nums[3] + ":";
            } else {
                ret += String.valueOf(nums[3]) + ":";
            }

            if (nums[4] < 10) {
                ret += "0" + nums[4];
            } else {
                ret += String.valueOf(nums[4]);
            }
        }

        return ret;
    }

    /**
     * double类型字符串转换成double，如果为负数，则返回0
     * @param str
     * @return
     */
    public static double parseNonNegativeDouble(String str) {
        try {
            // Null input makes parseDouble throw NullPointerException, and malformed text throws
            // NumberFormatException. Both are caught and give 0.
            double d = Double.parseDouble(str);
            // Negatives are clamped to 0: "-3.5" gives 0.
            if (d < 0) {
                d = 0;
            }
            return d;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 【形式】 支付金额单位元 【示例】：支付99.00
     *
     * @param price
     * @return
     */
    public static String formatPayPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "价格信息获取失败";
        } else {
            // "9900" hundredths gives "支付99.00". Empty input gives the same failure text as
            // formatPriceYuan.
            return "支付" + formatMoney(parseNonNegativeDouble(price) / 100d);
        }
    }

    /**
     * double类型字符串转换成float，如果为负数，则返回0
     * @param str
     * @return
     */
    public static float parseNonNegativeFloat(String str) {
        try {
            // Float precision applies: "0.1" is held as the nearest float. Negative, null or
            // malformed input gives 0.
            float f = Float.parseFloat(str);
            if (f < 0) {
                f = 0;
            }
            return f;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 日付型の文字列を「時：分」の形に変換する。
     * @param strDateTime
     * @return
     */
    public static String formatHourMinute(String strDateTime) {
        String ret = "";
        // Only the hour and minute parts are used: "2005-01-02 20:30:00" gives "20:30".
        int[] nums = parseDateTimeParts(strDateTime);

        // hh:mmの形に成形
        if (nums != null && nums.length == 5) {

            if (nums[3] < 10) {
                ret += "0" + nums[3] + ":";
            } else {
                ret += String.valueOf(nums[3]) + ":";
            }

            if (nums[4] < 10) {
                ret += "0" + nums[4];
            } else {
                ret += String.valueOf(nums[4]);
            }
        }

        return ret;
    }

    /**
     * int类型字符串转换成int，如果为负数，则返回0
     * @param str
     * @return
     */
    public static int parseNonNegativeInt(String str) {
        try {
            // Values outside the int range such as "3000000000" throw NumberFormatException, so
            // they give 0 like malformed text.
            int i = Integer.parseInt(str);
            if (i < 0) {
                return 0;
            } else {
                return i;
            }

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * long类型字符串转换成long，如果为负数，则返回0
     * @param str
     * @return
     */
    public static long parseNonNegativeLong(String str) {
        try {
            // Overflow past the long range, null and malformed text all end in the catch and give
            // 0. Negatives are clamped to 0.
            long l = Long.parseLong(str);
            if (l < 0) {
                l = 0l;
            }
            return l;
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * 日付型の文字列を月日の形に成形する。
     * <p>
     * 　例：2012-01-01 ⇒ 01.01
     * </p>
     *
     * @param strDatetime
     * @return
     */
    public static String formatMonthDayDot(String strDatetime) {
        String ret = "";
        // Because parsing ignores trailing text, both "2012-01-01" and a full date-time give
        // "01.01".
        int[] ym = parseDateParts(strDatetime);

        // MM.ddの形に成形
        if (ym != null && ym.length == 3) {
            if (ym[1] < 10) {
                ret += "0" + ym[1];
            } else {
                ret += String.valueOf(ym[1]);
            }
            ret += ".";
            if (ym[2] < 10) {
                ret += "0" + ym[2];
            } else {
                ret += String.valueOf(ym[2]);
            }
        }

        return ret;
    }

    /**
     * 日付型の文字列を月日の形に成形する。
     *
     * <p>
     * 　例：2012-01-01 ⇒ 01月01日
     * </p>
     *
     *
     * @param strDatetime
     * @return
     */
    public static String formatMonthDayChinese(String strDatetime) {
        String ret = "";
        int[] ym = parseDateParts(strDatetime);

        if (ym != null && ym.length == 3) {
            // Month and day are padded to two digits: "2012-03-05" gives "03月05日".
            if (ym[1] < 10) {
                ret += "0" + ym[1];
            } else {
                ret += String.valueOf(ym[1]);
            }
            ret += "月";
            if (ym[2] < 10) {
                ret += "0" + ym[2];
            } else {
                ret += String.valueOf(ym[2]);
            }
            ret += "日";
        }

        return ret;
    }

    /**
     * 查看字符串是否是数字
     */
    public static boolean isDigits(String str) {
        boolean result = false;
        // Null, empty and whitespace-only input are rejected before the regex runs.
        if (str == null || "".equals(str.trim())) {
            return result;
        }
        // matches must cover the whole string, so only ASCII digits pass. "12", "-1", "1.5" and "
        // 12" give true, false, false, false.
        result = str.matches("^[0-9]*$");
        return result;
    }

    /**
     * 采用四舍五入方式保留两位小数
     */
    public static double roundHalfUp(double d) {
        // valueOf works from the double's decimal string, so 2.675 stays exactly 2.675 and rounds
        // to 2.68.
        BigDecimal bd = BigDecimal.valueOf(d);
        // Ties round away from zero: 1.005 gives 1.01 and -2.675 gives -2.68.
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 采用指定的舍入方式保留两位小数
     */
    public static double roundWithMode(double d, RoundingMode roundMode) {
        BigDecimal bd = BigDecimal.valueOf(d);
        // The caller picks the tie rule. RoundingMode.DOWN turns 1.239 into 1.23, and UNNECESSARY
        // throws ArithmeticException when more than two decimals are present.
        bd = bd.setScale(2, roundMode);
        return bd.doubleValue();
    }

    /**
     * 判断是不是字母
     */
    public static boolean isAsciiLetter(char c) {
        // Only ASCII A–Z and a–z pass. Accented or other non-ASCII letters such as 'é' return
        // false.
        return ('a' <= c && 'z' >= c) || ('A' <= c && 'Z' >= c);
    }
}
