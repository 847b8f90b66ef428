/*
 * Identifies the recording to resume by a document key and a record id.
 */
package com.alibaba.dingpaas.wb;

public final class ResumeWhiteboardRecordingReq {

    public String docKey;

    public String recordId;

    public ResumeWhiteboardRecordingReq(
            String docKey,
            String recordId) {
        this.docKey = docKey;
        this.recordId = recordId;
    }

    /**
     * Both strings default to empty, and neither is checked here.
     */
    public ResumeWhiteboardRecordingReq() { this.docKey = ""; this.recordId = ""; }

    public String getDocKey() {
        return docKey;
    }

    public String getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        return "ResumeWhiteboardRecordingReq{" +
                "docKey=" + docKey +
                "," + "recordId=" + recordId +
        "}";
    }

}
