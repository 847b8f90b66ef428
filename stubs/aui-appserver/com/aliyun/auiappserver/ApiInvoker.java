// Stand-in for Aliyun AUI app server client (outside service, not served): a request to the app server, sent
// when invoked.
package com.aliyun.auiappserver;

import com.aliyun.aliinteraction.base.Callback;

public interface ApiInvoker<T> {
    void invoke(Callback<T> callback);
}
