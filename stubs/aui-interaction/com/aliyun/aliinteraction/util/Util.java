// Stand-in for Aliyun AUI live interaction kit (outside service, not served): hands a result to a callback
// that may be null.
package com.aliyun.aliinteraction.util;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.base.Error;

public class Util {

    public static void callSuccess(Callback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void callError(Callback<?> callback, Error error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
