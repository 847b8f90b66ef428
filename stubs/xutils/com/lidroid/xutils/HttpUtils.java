// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): sends real HTTP requests with
// HttpURLConnection on a small thread pool and reports to the RequestCallBack on the main thread; GET
// answers are kept for the configured cache expiry (60 s by default), as xUtils does; download() writes the
// body to a file, resuming from its current length when asked (a 416 answer then means "complete").
// A GET sends no body (HttpURLConnection would turn it into a POST).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each send or download runs as one task on the shared pool: a GET without a target first looks up
 * the static cache, which is shared by every instance and keyed by the full URL including the
 * query. Otherwise request() performs the call, and a GET result is stored with an expiry taken
 * when start() ran. onStart, progress and the outcome are posted to the main looper, where a
 * cancelled handler turns the pending outcome into onCancelled.
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, Object[]> CACHE = new HashMap<>();

    private int timeout = 15 * 1000;
    private long currentRequestExpiry = 60 * 1000;

    public HttpUtils() {
    }

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        this.currentRequestExpiry = currRequestExpiry;
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        return start(method, url, params, null, false, callBack);
    }

    /**
     * autoRename is ignored in this stub, so the body is always written to target; xUtils, when
     * asked, renames the downloaded file from the filename in the response's Content-Disposition
     * header.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        return start(HttpMethod.GET, url, null, target, autoResume, callback);
    }

    private <T> HttpHandler<T> start(final HttpMethod method, final String url, final RequestParams params,
                                     final String target, final boolean autoResume, final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<>();
        final Handler main = new Handler(Looper.getMainLooper());
        final int timeout = this.timeout;
        final long expiry = this.currentRequestExpiry;
        main.post(() -> {
            if (!handler.isCancelled() && callBack != null) {
                callBack.onStart();
            }
        });
        handler.setFuture(EXECUTOR.submit(() -> {
            handler.setState(HttpHandler.State.STARTED);
            Object result;
            int[] status = new int[1];
            String[] reason = new String[1];
            boolean fromCache = false;
            try {
                String fullUrl = withQuery(url, params);
                Object[] cached = null;
                if (method == HttpMethod.GET && target == null) {
                    synchronized (CACHE) {
                        cached = CACHE.get(fullUrl);
                    }
                }
                if (cached != null && (Long) cached[0] > System.currentTimeMillis()) {
                    result = cached[1];
                    status[0] = 200;
                    fromCache = true;
                } else {
                    result = request(method, fullUrl, params, target, autoResume, timeout, status, reason, handler, callBack, main);
                    if (method == HttpMethod.GET && target == null && expiry > 0) {
                        synchronized (CACHE) {
                            CACHE.put(fullUrl, new Object[]{System.currentTimeMillis() + expiry, result});
                        }
                    }
                }
            } catch (final HttpException e) {
                handler.setState(HttpHandler.State.FAILURE);
                post(main, handler, callBack, () -> callBack.onFailure(e, e.getMessage()));
                return;
            } catch (final Exception e) {
                final HttpException error = new HttpException(e);
                handler.setState(HttpHandler.State.FAILURE);
                post(main, handler, callBack, () -> callBack.onFailure(error, error.getMessage()));
                return;
            }
            handler.setState(HttpHandler.State.SUCCESS);
            @SuppressWarnings("unchecked") final ResponseInfo<T> info = new ResponseInfo<>((T) result, status[0], reason[0], fromCache);
            post(main, handler, callBack, () -> callBack.onSuccess(info));
        }));
        return handler;
    }

    private static void post(Handler main, final HttpHandler<?> handler, final RequestCallBack<?> callBack, final Runnable report) {
        main.post(() -> {
            if (callBack == null) {
                return;
            }
            if (handler.isCancelled()) {
                callBack.onCancelled();
            } else {
                report.run();
            }
        });
    }

    private static String withQuery(String url, RequestParams params) throws IOException {
        if (params == null || params.getQueryStringParams().isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
        List<String[]> query = params.getQueryStringParams();
        for (int i = 0; i < query.size(); i++) {
            builder.append(i == 0 ? "" : "&").append(URLEncoder.encode(query.get(i)[0], "UTF-8"))
                    .append('=').append(URLEncoder.encode(query.get(i)[1] == null ? "" : query.get(i)[1], "UTF-8"));
        }
        return builder.toString();
    }

    private static Object request(HttpMethod method, String url, RequestParams params, String target, boolean autoResume,
                                  int timeout, int[] status, String[] reason, final HttpHandler<?> handler,
                                  final RequestCallBack<?> callBack, Handler main) throws IOException, HttpException {
        // Only one attempt is made: a failed connection or read goes straight to onFailure,
        // whereas xUtils retries failed requests through its retry handler.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.toString());
            if (params != null) {
                for (String[] header : params.getHeaders()) {
                    connection.addRequestProperty(header[0], header[1]);
                }
            }
            File file = target == null ? null : new File(target);
            long start = 0;
            if (file != null && autoResume && file.exists() && file.length() > 0) {
                start = file.length();
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            if (params != null && method != HttpMethod.GET && method != HttpMethod.HEAD) {
                writeBody(connection, params);
            }
            status[0] = connection.getResponseCode();
            reason[0] = connection.getResponseMessage();
            if (status[0] == 416 && autoResume) {
                throw new HttpException(status[0], "maybe the file has downloaded completely");
            }
            if (status[0] >= 300) {
                throw new HttpException(status[0], reason[0]);
            }
            if (file == null) {
                try (InputStream in = connection.getInputStream()) {
                    return new String(readAll(in), charset(connection.getContentType()));
                }
            }
            boolean append = status[0] == 206;
            final long total = connection.getContentLengthLong() + (append ? start : 0);
            long current = append ? start : 0;
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            handler.setState(HttpHandler.State.LOADING);
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (handler.isCancelled()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (callBack != null && now - lastReport >= 1000) {
                        lastReport = now;
                        final long done = current;
                        main.post(() -> callBack.onLoading(total, done, false));
                    }
                }
            }
            if (callBack != null) {
                final long done = current;
                main.post(() -> callBack.onLoading(total, done, false));
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private static void writeBody(HttpURLConnection connection, RequestParams params) throws IOException {
        HttpEntity entity = params.getBodyEntity();
        String contentType;
        byte[] body;
        if (entity != null) {
            contentType = entity.getContentType() == null ? null : entity.getContentType().getValue();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entity.writeTo(out);
            body = out.toByteArray();
        } else if (!params.getFileParams().isEmpty()) {
            String boundary = "----xutils" + System.nanoTime();
            contentType = "multipart/form-data; boundary=" + boundary;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String[] field : params.getBodyParams()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n"
                        + "Content-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write((field[1] == null ? "" : field[1]).getBytes(StandardCharsets.UTF_8));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            for (Map.Entry<String, File> part : params.getFileParams().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + part.getValue().getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(part.getValue())) {
                    out.write(readAll(in));
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            body = out.toByteArray();
        } else if (!params.getBodyParams().isEmpty()) {
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            StringBuilder form = new StringBuilder();
            for (String[] field : params.getBodyParams()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
            body = form.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            return;
        }
        if (contentType != null && connection.getRequestProperty("Content-Type") == null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
