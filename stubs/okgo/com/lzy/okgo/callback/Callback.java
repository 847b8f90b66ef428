// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): what an OkGo request reports, on the main thread: onStart, then onSuccess or
// onError, then onFinish; convertResponse turns the HTTP answer into the body (on the network thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
