/*
 * Sends each log as one HTTP request whose query string carries every parameter. Requests that
 * fail are queued in a static list guarded by the class lock. No timer drives retries: a queued
 * log is retried only when a later sendLog call arrives. That call adds its own URL to the end of
 * the queue and works from the oldest entry, stopping at the first failure.
 */
package com.alivc.live.pusher.report;

import android.text.TextUtils;

import com.alivc.live.utils.HttpRequest2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.webrtc.aio.utils.AlivcLog;

class LogSender {

    /**
     * The request URL is baseUrl + log store + pathSuffix; because pathSuffix already opens the
     * query, each parameter is appended with '&'.
     */
    private static String baseUrl = "https://logs.example/logstores/";
    private static String pathSuffix = "/track?APIVersion=0.6.0";
    private static List<CachedLog> pendingLogs = new ArrayList<>();

    public static class CachedLog {

        public String url;
        public Integer retryCount;

        public CachedLog(String url, Integer retryCount) {
            this.url = url;
            this.retryCount = retryCount;
        }
    }

    /**
     * The parameters follow the base URL directly, with no separator added here.
     */
    private static String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        url.append(encodeParams(params));
        return url.toString();
    }

    private static String encodeParams(Map<String, String> params) {
        String encodedParam = "";
        if (params != null && params.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> pair : params.entrySet()) {
                // The one-argument URLEncoder.encode uses the platform default charset. A null or
                // empty value becomes "key=", and {"topic":"a b"} gives "&topic=a+b". Order
                // follows the map's iteration order.
                String key = URLEncoder.encode(pair.getKey());
                String value = pair.getValue();
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                value = URLEncoder.encode(value);
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
            encodedParam = sb.toString();
        }

        return encodedParam;
    }

    /**
     * Any exception counts as a failed send, so the caller queues the URL.
     */
    private static boolean sendRequest(String url) {
        boolean response = false;

        try {
            HttpRequest2 request = new HttpRequest2(url);
            response = request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static void sendLog(String logStore, Map<String, String> params) {
        String url = baseUrl + logStore + pathSuffix;
        url = buildUrl(url, params);

        // Every reporter's worker thread goes through this lock around the shared queue.
        synchronized (LogSender.class) {
            // With an empty queue the log is sent at once, and only a failure is queued, with
            // count 0.
            if (pendingLogs.isEmpty()) {
                boolean result = sendRequest(url);

                if (!result) {
                    // 未发出的，先缓存起来
                    pendingLogs.add(new CachedLog(url, 0));
                }
            } else {

                // 缓存当前的
                pendingLogs.add(new CachedLog(url, 0));

                // Loops over a copy because entries are removed from pendingLogs inside the loop.
                List<CachedLog> toSendLogs = new ArrayList<>();
                toSendLogs.addAll(pendingLogs);
                for (CachedLog log : toSendLogs) {
                    // An entry is dropped, unsent, once its count passes 2. For a log that failed
                    // directly: 0 fails to 1, 1 to 2, 2 to 3, and the next call drops it, so it
                    // gets three queued retries.
                    if (log.retryCount > 2) {
                        pendingLogs.remove(log);
                        AlivcLog.i("LogSender", "sendLogRequest failed ");
                    } else {
                        // "&cache=true" marks the request as a resend from the queue.
                        boolean result = sendRequest(log.url + "&cache=true");
                        if (result) {
                            pendingLogs.remove(log);
                        } else {
                            // 未发出的，先缓存起来
                            log.retryCount++;
                            pendingLogs.set(pendingLogs.indexOf(log), log);
                            // Stops at the first failure, so later entries, including the current
                            // log, wait for the next call and keep their order; dropping an entry
                            // does not stop the loop.
                            break;
                        }
                    }
                }
            }
        }
    }
}
