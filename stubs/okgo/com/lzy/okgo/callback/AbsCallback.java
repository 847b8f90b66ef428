// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): a Callback with empty steps; onError logs the failure.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            OkLogger.printStackTrace(response.getException());
        }
    }

    @Override
    public void onFinish() {
    }
}
