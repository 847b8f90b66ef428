// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): an HTTP request built on okhttp3 (url, headers, params, tag); execute(callback)
// sends it on OkGo's OkHttpClient and reports on the main thread; a 404 or 5xx answer is an error.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        // Only the URL is stored here. OkGo's constructor also copies in OkGo's common headers and
        // params, its retry count and its cache mode, and none of these apply to this request.
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public abstract String getMethod();

    protected abstract RequestBody generateRequestBody();

    protected String urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    public okhttp3.Request generateRequest() {
        RequestBody body = generateRequestBody();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(body == null ? urlWithParams() : url).method(getMethod(), body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = getRawCall();
            } catch (RuntimeException e) {
                deliver(main, callback, Response.error(e, null));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(main, callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    try {
                        if (response.code() == 404 || response.code() >= 500) {
                            // This error is an IOException here, while OkGo reports the same
                            // message as an HttpException.
                            deliver(main, callback, Response.error(new IOException(
                                    "network error! http response code is 404 or 5xx!"), response));
                            return;
                        }
                        deliver(main, callback, Response.success(callback.convertResponse(response), response));
                    } catch (Throwable t) {
                        deliver(main, callback, Response.error(t, response));
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private static <T> void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
