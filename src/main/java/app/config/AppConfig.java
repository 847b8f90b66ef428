/*
 * Holds app-wide mutable static state: server URLs, screen flags, a payment status object and an
 * event-time map, plus helpers for event statistics, rounding and money text. The URL getters fill
 * apiUrl, appUrl and mobileUrl from the fixed base strings when empty, and getServerUrl resets all
 * three each call. sendEventStatis adds device and user details to the event's attributes, then
 * hands the event in a Bundle to StatisActivity. centsToYuan builds on roundTo2Decimals.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galredex.pbook.activity.pay.StatisActivity;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.activity.PayStatus;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.entity.LoginBackVo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class AppConfig
        implements AppConstants {
    public static String apiBaseUrl = "https://www.readingapp.example/app/intf/";
    public static String baseUrl = "https://www.readingapp.example/app/";
    public static String siteOrigin = "https://www.readingapp.example";
    /**
     * These three start empty and are filled together from apiBaseUrl, baseUrl and mobileBaseUrl
     * by getApiUrl, getMobileUrl or getServerUrl.
     */
    public static String apiUrl = "";
    public static String appUrl = "";
    public static String mobileUrl = "";
    public static Map<String, Long> eventTimestamps = new HashMap<>(20);
    public static String mobileBaseUrl = "https://www.readingapp.example/appmobile/";
    public static Localcourseaddress localCourseAddress;
    public static boolean loginChecked = false;
    public static boolean paymentChecked = false;
    public static boolean updateChecked = false;
    public static boolean permissionGranted = false;
    public static boolean networkReady = false;
    public static boolean dataLoaded = false;
    public static boolean sharingPolicyShown = false;
    public static String siteUrl = "https://www.readingapp.example/";
    public static String websiteUrl = "https://www.readingapp.example/";
    public static boolean cacheEnabled = false;
    public static int retryCount = 0;
    public static String pendingText = "";
    public static String visitorPhone = null;
    public static PayStatus payStatus = new PayStatus();
    public static long startTime = 0L;
    public static boolean DEBUG;
    /**
     * Computed once at class load from DEBUG, which is still false then, so later assignments to
     * DEBUG do not change debugEnabled.
     */
    public static boolean debugEnabled = isDebugEnabled();
    /** Set when a step, order or homework changed, for the screens that list them to refresh. */
    public static boolean stepStatusChanged = false;
    public static boolean courseOrderChanged = false;
    public static boolean specolOrderChanged = false;
    public static boolean homeworkSubmitted = false;
    public static boolean homeworkRefreshNeeded = false;
    public static boolean isTrySuccess = false;
    public static boolean isToFlashCard = false;
    /** The app's version name, which requests send as "version" (getServerUrl()). */
    public static String serverUrl = CommonUtils.systemInfo.getVersionName();
    public static boolean featureA = false;
    public static boolean featureB = false;
    public static boolean featureC = false;
    public static boolean featureD = false;

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    /**
     * Fills "devinfo", "version" and "userinfo" only when both statis and its attributes map are
     * non-null. Any exception, including one from startActivity, is caught and only logged, so
     * callers never see a failure.
     */
    public static void sendEventStatis(Context context, Info4EventStatis statis) {
        StringBuilder builder;
        try {
            if ((statis != null) && (statis.attributes != null)) {
                GXTDevice device = GxtCacheHelper.getGxtDevice();
                if (device != null) {
                    statis.attributes.put("devinfo", device.simpleInfo());
                    statis.attributes.put("version", device.version);
                }
                LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo();
                if (loginInfo != null) {
                    // For a logged-in user the text is the phone or "unknown", then " : ", then
                    // the device version and " : " if present; phone "P" and version "3.0" give "P
                    // : 3.0 : ".
                    builder = new StringBuilder();
                    if (StringUtil.isNotEmpty(loginInfo.getCustomer_phone())) {
                        builder.append(loginInfo.getCustomer_phone());
                        builder.append(" : ");
                    } else {
                        builder.append("unknown");
                        builder.append(" : ");
                    }
                    if ((device != null) && (CommonUtils.isNotEmptyStr(device.version))) {
                        builder.append(device.version);
                        builder.append(" : ");
                    }
                    statis.attributes.put("userinfo", builder.toString());
                } else {
                    // For a visitor, no visitorPhone and device phone "D" give "visitor : unknown
                    // : D"; with no device phone the text ends "unknown : ".
                    builder = new StringBuilder();
                    builder.append("visitor : ");
                    if (StringUtil.isNotEmpty(visitorPhone)) {
                        builder.append(visitorPhone);
                        builder.append(" : ");
                    } else {
                        builder.append("unknown");
                        builder.append(" : ");
                    }
                    // A null device is treated as having no phone.
                    if ((device != null) && StringUtil.isNotEmpty(device.phone)) {
                        builder.append(device.phone);
                        builder.append("");
                    } else {
                        builder.append("unknown");
                        builder.append(" : ");
                    }
                    statis.attributes.put("userinfo", builder.toString());
                }
            }
            // Reached even when statis or its attributes are null, so the activity still starts
            // with whatever statis holds.
            Intent intent = new Intent(context, StatisActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("statis-ispageend", true);
            bundle.putSerializable("statis-info", statis);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            // Logged under the same "GXT" tag as LOG_TAG.
            CommonUtils.logInfo("GXT", "统计失败异常");
        }
    }

    /**
     * DecimalFormat rounds HALF_EVEN, so 0.125 becomes 0.12. It formats with '.' as the decimal
     * separator whatever the default locale, as Double.parseDouble expects.
     */
    public static double roundTo2Decimals(double value) {
        return Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    /**
     * Same rounding and separator rules as roundTo2Decimals, to three places: 1.23456 gives 1.235.
     */
    public static double roundTo3Decimals(double value) {
        return Double.parseDouble(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    /**
     * Same rules as roundTo2Decimals, to six places.
     */
    public static double roundTo6Decimals(double value) {
        return Double.parseDouble(new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    public static String getIntroText() {
        return "我们要用有趣、易用的成长课程，为你和孩子提供高质量的家庭陪伴空间。";
    }

    /**
     * When mobileUrl is null or blank, all three URLs are reset to their bases, overwriting any
     * apiUrl or appUrl set earlier through the setters.
     */
    public static String getMobileUrl() {
        String empty = "";
        if ((mobileUrl == null) || (mobileUrl.trim().equals(empty))) {
            setAppUrl(baseUrl);
            setApiUrl(apiBaseUrl);
            setMobileUrl(mobileBaseUrl);
        }
        return mobileUrl;
    }

    /**
     * Same lazy reset as getMobileUrl, triggered by a blank apiUrl.
     */
    public static String getApiUrl() {
        String empty = "";
        if ((apiUrl == null) || (apiUrl.trim().equals(empty))) {
            setAppUrl(baseUrl);
            setApiUrl(apiBaseUrl);
            setMobileUrl(mobileBaseUrl);
        }
        return apiUrl;
    }

    /**
     * Always discards values given to the URL setters and resets them to the bases, then returns
     * the version name, not a URL.
     */
    public static String getServerUrl() {
        setAppUrl(baseUrl);
        setApiUrl(apiBaseUrl);
        setMobileUrl(mobileBaseUrl);
        return CommonUtils.systemInfo.getVersionName();
    }

    public static String getVersionName() {
        return CommonUtils.systemInfo.getVersionName();
    }

    public static String getSiteOrigin() {
        return siteOrigin;
    }

    public static void setAppUrl(String url) {
        appUrl = url;
    }

    public static void setMobileUrl(String url) {
        mobileUrl = url;
    }

    /**
     * Divides by 100 and rounds to two places: "1250" gives "12.5", not "12.50", since
     * String.valueOf prints the double. Null or non-numeric input is caught and leaves d at 0,
     * giving "0.0".
     */
    public static String centsToYuan(String value) {
        double d = 0.0D;
        try {
            String s = value.trim();
            d = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return String.valueOf(roundTo2Decimals(d / 100.0D));
    }

    public static void setApiUrl(String url) {
        apiUrl = url;
    }

    /**
     * Changes only what getSiteOrigin returns; siteUrl and websiteUrl stay as they are.
     */
    public static void setSiteOrigin(String origin) {
        siteOrigin = origin;
    }
}
