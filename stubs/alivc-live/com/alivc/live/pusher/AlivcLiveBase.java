// Stand-in for Alivc live pusher SDK (outside service, not served): the SDK is not there, so it has
// no version.
package com.alivc.live.pusher;

public class AlivcLiveBase {

    public static String getSDKVersion() {
        return "";
    }
}
