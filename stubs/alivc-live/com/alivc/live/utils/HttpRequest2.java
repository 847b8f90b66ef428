// Stand-in for Alivc live pusher SDK (outside service, not served): the SDK's log upload; the log
// service is not there, so nothing is sent and send() reports failure.
package com.alivc.live.utils;

public class HttpRequest2 {

    public HttpRequest2(String url) {
    }

    public boolean send() {
        return false;
    }
}
