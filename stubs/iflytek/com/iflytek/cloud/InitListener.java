// Stand-in for iFlytek speech (outside service, not served): the recognizer's init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
