/*
 * Gathers the app, device, time and pusher fields for one log entry and merges them with per-event
 * extras into a flat string map. App id, app name and terminal type live in static fields that are
 * filled the first time they are empty and then shared by all instances. Every other field is
 * refreshed on each buildParams call, from system services or from the ReportInfoSource given to
 * the constructor. The fixed keys are written after the source's extras, so they take precedence
 * when a key collides.
 */
package com.alivc.live.pusher.report;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.alivc.live.pusher.AlivcLiveBase;
import com.alivc.live.utils.AppInfoUtils;
import com.alivc.live.utils.BuildUtils;
import com.alivc.live.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

class ReportParams {

    public String logVersion = "1.0.0";
    /**
     * Read once, when the class is initialised.
     */
    public static String sdkVersion = AlivcLiveBase.getSDKVersion();
    public static String appId = null;
    public static String appName = null;
    public String deviceUuid;
    public static String osName = "Android";
    public static String osVersion = Build.VERSION.RELEASE;
    public static String deviceModel = Build.MODEL;
    public static String terminalType = null;
    public String accessType;
    public String timestamp;
    public String timeString;
    public String timeZone;
    public String sessionId;
    public String pushProtocol;
    public boolean videoOnly;
    public boolean audioOnly;
    public boolean externalStream;
    public String pushUrl;
    public String pushId;
    public boolean pushing;
    public String environment = "";
    public String module;
    public String topic;
    public String extra;
    public String traceId;
    public String liveMode;

    private Context context;
    private ReportParams.ReportInfoSource infoSource;

    public ReportParams(Context context, ReportParams.ReportInfoSource infoSource) {
        this.context = context;
        this.infoSource = infoSource;
    }

    /**
     * Fills each static only while it is empty, so the first context that yields a value fixes it
     * for all later reports; an empty result is tried again on the next build.
     */
    private void fillStaticInfo() {
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfoUtils.getAppId(context);
        }

        if (TextUtils.isEmpty(appName)) {
            appName = AppInfoUtils.getAppName(context);
        }

        if (TextUtils.isEmpty(terminalType)) {
            // Set to "phone" before the check, so a failure still leaves it non-empty and it is
            // never checked again. A screen size class of LARGE (3) or XLARGE (4) gives "pad";
            // SMALL or NORMAL keeps "phone".
            terminalType = "phone";
            try {
                if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
                    if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3) {
                        terminalType = "pad";
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    public Map<String, String> buildParams() {
        fillStaticInfo();
        accessType = NetworkUtils.getAccessType(context);
        // May read the id file or write a new one on the first call; later calls return the cached
        // value.
        deviceUuid = DeviceIdManager.getUuid();
        Long timeStamp = System.currentTimeMillis();
        // Epoch milliseconds as a decimal string.
        timestamp = "" + timeStamp;
        // A new formatter for each call, using the default time zone, with millisecond precision.
        timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(timeStamp));
        // The default zone's short display name, in its daylight-saving form (daylight = true).
        timeZone = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT);
        sessionId = infoSource.getSessionId();
        pushProtocol = infoSource.getPushProtocol();
        videoOnly = infoSource.isVideoOnly2();
        audioOnly = infoSource.isAudioOnly2();
        externalStream = infoSource.isExternalStream();
        pushUrl = infoSource.getPushUrl();
        pushId = infoSource.getPushId();
        pushing = infoSource.isPushing2();
        // Any build type other than a case-insensitive "RELEASE", including null, is reported as
        // "TEST".
        environment = "RELEASE".equalsIgnoreCase(BuildUtils.getBuildType(context)) ? "RELEASE" : "TEST";
        module = infoSource.getModule();
        topic = infoSource.getTopic();
        extra = infoSource.getExtraInfo2();
        traceId = infoSource.getTraceId();
        liveMode = infoSource.getLiveMode();

        // Extras are copied first, so the fixed keys below replace any extra with the same name.
        Map<String, String> sourceParams = infoSource.getExtraParams();
        Map<String, String> params = new HashMap<>();

        if (sourceParams != null) {
            params.putAll(sourceParams);
        }

        // Null values are stored as null in the HashMap; LogSender later encodes a null value as
        // an empty string.
        params.put("lv", logVersion);
        params.put("livesdkv", sdkVersion);
        params.put("app_id", appId);
        params.put("app_n", appName);
        params.put("duuid", deviceUuid);
        params.put("tm", timestamp);
        params.put("time", timeString);
        params.put("zone", timeZone);
        params.put("osn", osName);
        params.put("osv", osVersion);
        params.put("den", deviceModel);
        params.put("tt", terminalType);
        params.put("acs", accessType);
        params.put("sesid", sessionId);
        params.put("pushprotocol", pushProtocol);
        // Booleans are sent as the strings "true" or "false".
        params.put("videoonly", String.valueOf(videoOnly));
        params.put("audioonly", String.valueOf(audioOnly));
        params.put("extern", String.valueOf(externalStream));
        params.put("pushurl", pushUrl);
        params.put("pushid", pushId);
        params.put("isPush", String.valueOf(pushing));
        params.put("envir", environment);
        params.put("module", module);
        params.put("topic", topic);
        params.put("extra", extra);
        params.put("traceid", traceId);
        params.put("liveMode", liveMode);

        return params;
    }

    /**
     * Source of the per-event and pusher-state values; buildParams calls each getter once per
     * report, on the thread that builds it.
     */
    public interface ReportInfoSource {
        boolean isVideoOnly2();
        String getExtraInfo2();
        String getModule();
        boolean isAudioOnly2();
        String getSessionId();
        String getLiveMode();
        String getTopic();
        String getPushProtocol();
        String getPushUrl();
        boolean isPushing2();
        boolean isExternalStream();
        String getTraceId();
        String getPushId();

        Map<String, String> getExtraParams();
    }
}
