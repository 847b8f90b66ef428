/*
 * Returns a request id and the pause time of a recording.
 */
package com.alibaba.dingpaas.wb;

public final class PauseWhiteboardRecordingRsp {

    public String requestId;

    /**
     * pauseTime is kept as a plain string. It is never parsed or validated here.
     */
    public String pauseTime;

    public PauseWhiteboardRecordingRsp(
            String requestId,
            String pauseTime) {
        this.requestId = requestId;
        this.pauseTime = pauseTime;
    }

    /**
     * A default instance holds two empty strings.
     */
    public PauseWhiteboardRecordingRsp() { this.requestId = ""; this.pauseTime = ""; }

    public String getPauseTime() {
        return pauseTime;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "PauseWhiteboardRecordingRsp{" +
                "requestId=" + requestId +
                "," + "pauseTime=" + pauseTime +
        "}";
    }

}
