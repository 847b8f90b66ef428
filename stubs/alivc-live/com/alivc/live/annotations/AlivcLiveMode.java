// Stand-in for Alivc live pusher SDK (outside service, not served): basic (RTMP) or interactive (RTC)
// pushing.
package com.alivc.live.annotations;

public enum AlivcLiveMode {
    AlivcLiveBasicMode, AlivcLiveInteractiveMode
}
