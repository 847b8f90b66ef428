/*
 * Returns the request id, the start time and a record id for a new recording.
 */
package com.alibaba.dingpaas.wb;

public final class StartWhiteboardRecordingRsp {

    public String requestId;

    public String startTime;

    /**
     * recordId uses the same field name and type as the id carried by the pause, resume and stop
     * requests.
     */
    public String recordId;

    public StartWhiteboardRecordingRsp(
            String requestId,
            String startTime,
            String recordId) {
        this.requestId = requestId;
        this.startTime = startTime;
        this.recordId = recordId;
    }

    /**
     * All three fields default to empty strings, so a default instance prints with blank values
     * rather than "null".
     */
    public StartWhiteboardRecordingRsp() { this.requestId = ""; this.startTime = ""; this.recordId = ""; }

    public String getRecordId() {
        return recordId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "StartWhiteboardRecordingRsp{" +
                "requestId=" + requestId +
                "," + "startTime=" + startTime +
                "," + "recordId=" + recordId +
        "}";
    }

}
