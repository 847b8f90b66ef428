/*
 * Identifies the recording to pause by a document key and a record id.
 */
package com.alibaba.dingpaas.wb;

public final class PauseWhiteboardRecordingReq {

    public String docKey;

    public String recordId;

    public PauseWhiteboardRecordingReq(
            String docKey,
            String recordId) {
        this.docKey = docKey;
        this.recordId = recordId;
    }

    /**
     * Both strings default to empty, and neither is checked here.
     */
    public PauseWhiteboardRecordingReq() { this.docKey = ""; this.recordId = ""; }

    public String getDocKey() {
        return docKey;
    }

    public String getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        return "PauseWhiteboardRecordingReq{" +
                "docKey=" + docKey +
                "," + "recordId=" + recordId +
        "}";
    }

}
