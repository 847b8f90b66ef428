/*
 * Returns a request id and the stop time of a recording.
 */
package com.alibaba.dingpaas.wb;

public final class StopWhiteboardRecordingRsp {

    public String requestId;

    /**
     * stopTime is an unparsed string.
     */
    public String stopTime;

    public StopWhiteboardRecordingRsp(
            String requestId,
            String stopTime) {
        this.requestId = requestId;
        this.stopTime = stopTime;
    }

    /**
     * A default instance holds two empty strings.
     */
    public StopWhiteboardRecordingRsp() { this.requestId = ""; this.stopTime = ""; }

    public String getRequestId() {
        return requestId;
    }

    public String getStopTime() {
        return stopTime;
    }

    @Override
    public String toString() {
        return "StopWhiteboardRecordingRsp{" +
                "requestId=" + requestId +
                "," + "stopTime=" + stopTime +
        "}";
    }

}
