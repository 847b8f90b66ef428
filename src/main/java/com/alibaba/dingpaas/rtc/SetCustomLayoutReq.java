/*
 * Requests a custom layout for RtcRpcInterface.setCustomLayout. It carries the conference ID, a
 * list of Pane entries for the picture arrangement, and a crop flag.
 */
package com.alibaba.dingpaas.rtc;

import java.util.ArrayList;

/**
 * 设置自定义布局请求
 */

public final class SetCustomLayoutReq {
    /** 
     * 会议ID
     */
    public String confId;
    /** 
     * 画面分布列表
     */
    public ArrayList<Pane> paneList;
    /** 
     * 画面是否裁剪
     */
    public boolean crop;

    public SetCustomLayoutReq(
            String confId,
            ArrayList<Pane> paneList,
            boolean crop) {
        this.confId = confId;
        // Stores the caller's list itself, so editing that list afterwards changes this request.
        this.paneList = paneList;
        this.crop = crop;
    }

    /**
     * paneList is left null here while confId and crop get defaults, so getPaneList returns null
     * until the list is set.
     */
    public SetCustomLayoutReq() {
        this.confId = "";
        this.crop = false;
    }

    public String getConfId() {
        return confId;
    }

    public boolean getCrop() {
        return crop;
    }

    public ArrayList<Pane> getPaneList() {
        return paneList;
    }

    @Override
    public String toString() {
        return "SetCustomLayoutReq{"
            + "confId=" + confId + ","
            + "paneList=" + paneList + ","
            + "crop=" + crop + ""
            + "}";
    }
}
