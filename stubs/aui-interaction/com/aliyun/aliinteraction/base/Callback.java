// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the result callback of the
// live room's calls.
package com.aliyun.aliinteraction.base;

public interface Callback<T> {

    void onSuccess(T data);

    void onError(Error error);
}
