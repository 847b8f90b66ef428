// Stand-in for Alivc live pusher SDK (outside service, not served): a stream pusher; the SDK is not
// there, so none is ever made.
package com.alivc.live.pusher;

public interface LivePusher {

    String getPushUrl();

    boolean isPushing();

    String getLiveTraceId();
}
