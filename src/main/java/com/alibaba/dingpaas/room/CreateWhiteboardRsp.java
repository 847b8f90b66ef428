/*
 * Carries the whiteboard ID produced by a creation call and prints it through toString. When built
 * without arguments, the ID defaults to an empty string.
 */
package com.alibaba.dingpaas.room;

public final class CreateWhiteboardRsp {
    /**
     * 白板ID
     */
    public String whiteboardId;

    public CreateWhiteboardRsp(String whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public CreateWhiteboardRsp() {
        this.whiteboardId = "";
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "CreateWhiteboardRsp{"
                + "whiteboardId=" + whiteboardId
                + "}";
    }
}
