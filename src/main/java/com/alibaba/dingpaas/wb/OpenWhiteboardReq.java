/*
 * Names the whiteboard to open with a single string id.
 */
package com.alibaba.dingpaas.wb;

public final class OpenWhiteboardReq {

    public String whiteboardId;

    public OpenWhiteboardReq(
            String whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    /**
     * The id defaults to an empty string.
     */
    public OpenWhiteboardReq() { this.whiteboardId = ""; }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "OpenWhiteboardReq{" +
                "whiteboardId=" + whiteboardId +
        "}";
    }

}
