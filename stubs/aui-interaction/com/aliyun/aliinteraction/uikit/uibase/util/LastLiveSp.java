// Stand-in for Aliyun AUI live interaction kit (outside service, not served): remembers the last live room
// joined and its anchor.
package com.aliyun.aliinteraction.uikit.uibase.util;

public class LastLiveSp {

    public static final LastLiveSp INSTANCE = new LastLiveSp();

    private String lastLiveId;
    private String lastLiveAnchorId;

    public void setLastLiveId(String lastLiveId) {
        this.lastLiveId = lastLiveId;
    }

    public void setLastLiveAnchorId(String lastLiveAnchorId) {
        this.lastLiveAnchorId = lastLiveAnchorId;
    }
}
