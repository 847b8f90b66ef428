// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a callback written as one
// lambda of (success, data, error message).
package com.aliyun.aliinteraction.common.base.callback;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.base.Error;

public class Callbacks {

    public interface Result<T> {
        void onResult(boolean success, T data, String errorMessage);
    }

    public static class Lambda<T> implements Callback<T> {

        private final Result<T> result;

        public Lambda(Result<T> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(T data) {
            result.onResult(true, data, null);
        }

        @Override
        public void onError(Error error) {
            result.onResult(false, null, error == null ? null : error.msg);
        }
    }
}
