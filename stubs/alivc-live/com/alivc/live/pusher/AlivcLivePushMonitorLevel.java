// Stand-in for Alivc live pusher SDK (outside service, not served): how much the pusher reports.
package com.alivc.live.pusher;

public enum AlivcLivePushMonitorLevel {
    AlivcLivePushMonitorLevelAll, AlivcLivePushMonitorLevelCut
}
