// Stand-in for Alivc live pusher SDK (outside service, not served): a push configuration, at the
// SDK's defaults (basic mode, audio and video, full monitoring).
package com.alivc.live.pusher;

import com.alivc.live.annotations.AlivcLiveMode;

public class AlivcLivePushConfig {

    public AlivcLivePushMonitorLevel getMonitorLevel() {
        return AlivcLivePushMonitorLevel.AlivcLivePushMonitorLevelAll;
    }

    public AlivcLiveMode getLivePushMode() {
        return AlivcLiveMode.AlivcLiveBasicMode;
    }

    public boolean isAudioOnly() {
        return false;
    }

    public boolean isVideoOnly() {
        return false;
    }

    public boolean isExternMainStream() {
        return false;
    }

    public String getExtraInfo() {
        return null;
    }
}
