/*
 * Returns a request id and the resume time of a recording.
 */
package com.alibaba.dingpaas.wb;

public final class ResumeWhiteboardRecordingRsp {

    public String requestId;

    /**
     * resumeTime is an unparsed string.
     */
    public String resumeTime;

    public ResumeWhiteboardRecordingRsp(
            String requestId,
            String resumeTime) {
        this.requestId = requestId;
        this.resumeTime = resumeTime;
    }

    /**
     * A default instance holds two empty strings.
     */
    public ResumeWhiteboardRecordingRsp() { this.requestId = ""; this.resumeTime = ""; }

    public String getRequestId() {
        return requestId;
    }

    public String getResumeTime() {
        return resumeTime;
    }

    @Override
    public String toString() {
        return "ResumeWhiteboardRecordingRsp{" +
                "requestId=" + requestId +
                "," + "resumeTime=" + resumeTime +
        "}";
    }

}
