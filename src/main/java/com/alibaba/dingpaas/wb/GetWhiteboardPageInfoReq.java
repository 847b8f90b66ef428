/*
 * Requests page information for one whiteboard, with a flag that is passed along as given.
 */
package com.alibaba.dingpaas.wb;

public final class GetWhiteboardPageInfoReq {

    public String whiteboardId;

    /**
     * The getter is getIsGenerateUrl rather than an is-prefixed accessor, which keeps it in line
     * with the field name.
     */
    public boolean isGenerateUrl;

    public GetWhiteboardPageInfoReq(
            String whiteboardId,
            boolean isGenerateUrl) {
        this.whiteboardId = whiteboardId;
        this.isGenerateUrl = isGenerateUrl;
    }

    /**
     * The flag defaults to false and the id to an empty string.
     */
    public GetWhiteboardPageInfoReq() { this.whiteboardId = ""; this.isGenerateUrl = false; }

    public boolean getIsGenerateUrl() {
        return isGenerateUrl;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "GetWhiteboardPageInfoReq{" +
                "whiteboardId=" + whiteboardId +
                "," + "isGenerateUrl=" + isGenerateUrl +
        "}";
    }

}
