/*
 * Holds the two strings returned when a whiteboard is created, as public mutable fields with
 * getters and a toString for logging.
 */
package com.alibaba.dingpaas.wb;

public final class CreateWhiteboardRsp {

    public String requestId;

    public String whiteboardId;

    public CreateWhiteboardRsp(
            String requestId,
            String whiteboardId) {
        this.requestId = requestId;
        this.whiteboardId = whiteboardId;
    }

    /**
     * Both fields start as empty strings rather than null, so a default instance holds no nulls.
     */
    public CreateWhiteboardRsp() { this.requestId = ""; this.whiteboardId = ""; }

    public String getRequestId() {
        return requestId;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "CreateWhiteboardRsp{" +
                "requestId=" + requestId +
                "," + "whiteboardId=" + whiteboardId +
        "}";
    }

}
