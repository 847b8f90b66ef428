/*
 * Turns a pusher event into a log report and sends it without blocking the caller. The constructor
 * makes a session id and a push id and starts a dedicated HandlerThread. reportEvent wraps the
 * topic, value and extras in a ReportSource, and ReportParams turns that source plus the live
 * pusher and config state into a flat map on the caller's thread. Only the network send through
 * LogSender is posted to the worker thread. reportEventIfEnabled filters events first, using the
 * monitor level from the config.
 */
package com.alivc.live.pusher.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.alivc.live.annotations.AlivcLiveMode;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcLivePushMonitorLevel;
import com.alivc.live.pusher.LivePusher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveEventReporter {

    private Context context = null;
    private String sessionId = null;
    private String pushId = null;
    private LivePusher livePusher = null;
    private AlivcLivePushConfig pushConfig = null;
    /**
     * Started in the constructor, and its looper backs the handler that runs every send.
     */
    private HandlerThread workerThread = new HandlerThread("LiveEventReporter");
    private Handler handler = null;

    public LiveEventReporter(Context context, LivePusher livePusher, AlivcLivePushConfig alivcLivePushConfig) {
        this.context = context;
        this.livePusher = livePusher;
        this.pushConfig = alivcLivePushConfig;
        // sessionId stays the same for the reporter's whole lifetime, while pushId can be replaced
        // by resetPushId.
        this.sessionId = UUID.randomUUID().toString();
        this.pushId = UUID.randomUUID().toString();

        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    /**
     * Static accessors that the inner ReportSource uses to reach this reporter's fields.
     */
    public static LivePusher getLivePusher(LiveEventReporter reporter) {
        return reporter.livePusher;
    }

    private void reportLog(ReportParams params) {
        // The map is built right away on the calling thread, so pusher state, config and the
        // device id are captured at call time, including the possible file read in
        // DeviceIdManager.getUuid. Only the send is deferred.
        final Map<String, String> map = params.buildParams();
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Name of the log store, which LogSender places in the request path.
                LogSender.sendLog("alilive-log", map);
            }
        });
    }

    public static AlivcLivePushConfig getPushConfig(LiveEventReporter reporter) {
        return reporter.pushConfig;
    }

    public static String getSessionId(LiveEventReporter reporter) {
        return reporter.sessionId;
    }

    public static String getPushId(LiveEventReporter reporter) {
        return reporter.pushId;
    }

    /**
     * Only reports built after this call carry the new pushId; the session id does not change.
     */
    public void resetPushId() {
        pushId = UUID.randomUUID().toString();
    }

    public void reportEvent(final AlivcLivePushConstants.Topic topic, final String value, final Map<String, String> extra) {
        reportLog(new ReportParams(context, new ReportSource() {

            @Override
            public String getTopic() {
                return topic.getValue();
            }

            @Override
            public Map<String, String> getExtraParams() {
                // "value" is put first, so an extra entry with the key "value" replaces it.
                // ReportParams then writes its fixed keys over all of these, so an extra key such
                // as "topic" does not survive.
                Map<String, String> params =new HashMap<>();
                params.put("value", value);
                if (extra != null && !extra.isEmpty()) {
                    params.putAll(extra);
                }
                return params;
            }
        }));
    }

    public void reportEventIfEnabled(AlivcLivePushConstants.Topic topic, String value, Map<String, String> extra, AlivcLivePushMonitorLevel level) {
        // With no config the level counts as All, so every event is reported.
        AlivcLivePushMonitorLevel appMonitorLevel = pushConfig != null ? pushConfig.getMonitorLevel() : AlivcLivePushMonitorLevel.AlivcLivePushMonitorLevelAll;
        // An event is dropped only when both the app level and the event level are Cut; every
        // other pairing is sent.
        if (appMonitorLevel == AlivcLivePushMonitorLevel.AlivcLivePushMonitorLevelCut && level == AlivcLivePushMonitorLevel.AlivcLivePushMonitorLevelCut) {
            // 过滤上报
        } else {
            reportEvent(topic, value, extra);
        }
    }

    // Supplies the pusher state for a report; topic and extra params are given per event.
    public abstract class ReportSource implements ReportParams.ReportInfoSource {

        /**
         * The private constructor limits subclasses to code inside LiveEventReporter, such as the
         * anonymous one in reportEvent.
         */
        private ReportSource() {
        }

        @Override
        public boolean isVideoOnly2() {
            // These getters read the config and pusher each time a report is built, so both must
            // be non-null when reportEvent runs.
            return getPushConfig(LiveEventReporter.this).isVideoOnly();
        }

        @Override
        public String getExtraInfo2() {
            return getPushConfig(LiveEventReporter.this).getExtraInfo();
        }

        @Override
        public String getModule() {
            return "AliLiveInteractiveSDK";
        }

        @Override
        public boolean isAudioOnly2() {
            return getPushConfig(LiveEventReporter.this).isAudioOnly();
        }

        @Override
        public String getSessionId() {
            return LiveEventReporter.getSessionId(LiveEventReporter.this);
        }

        @Override
        public String getLiveMode() {
            // Interactive mode maps to "interactive"; any other mode maps to "basic".
            return getPushConfig(LiveEventReporter.this).getLivePushMode() == AlivcLiveMode.AlivcLiveInteractiveMode ? "interactive" : "basic";
        }

        @Override
        public String getPushUrl() {
            return getLivePusher(LiveEventReporter.this).getPushUrl();
        }

        @Override
        public String getPushProtocol() {
            if (getPushConfig(LiveEventReporter.this).getLivePushMode() == AlivcLiveMode.AlivcLiveInteractiveMode) {
                return "rtc";
            } else {
                String pushUrl = getPushUrl();
                if (pushUrl != null) {
                    pushUrl = pushUrl.toLowerCase();
                    if (pushUrl.indexOf("rtmp") == 0) {
                        return "rtmp";
                    } else if (pushUrl.indexOf("artc") == 0) {
                        return "rts";
                    }
                }
            }

            return "None";
        }

        @Override
        public boolean isPushing2() {
            return getLivePusher(LiveEventReporter.this).isPushing();
        }

        @Override
        public boolean isExternalStream() {
            return getPushConfig(LiveEventReporter.this).isExternMainStream();
        }

        @Override
        public String getTraceId() {
            return getLivePusher(LiveEventReporter.this).getLiveTraceId();
        }

        @Override
        public String getPushId() {
            return LiveEventReporter.getPushId(LiveEventReporter.this);
        }
    }
}
