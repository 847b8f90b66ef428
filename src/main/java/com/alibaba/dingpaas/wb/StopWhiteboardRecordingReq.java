/*
 * Identifies the recording to stop by a document key and a record id.
 */
package com.alibaba.dingpaas.wb;

public final class StopWhiteboardRecordingReq {

    public String docKey;

    public String recordId;

    public StopWhiteboardRecordingReq(
            String docKey,
            String recordId) {
        this.docKey = docKey;
        this.recordId = recordId;
    }

    /**
     * Both strings default to empty, and neither is checked here.
     */
    public StopWhiteboardRecordingReq() { this.docKey = ""; this.recordId = ""; }

    public String getDocKey() {
        return docKey;
    }

    public String getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        return "StopWhiteboardRecordingReq{" +
                "docKey=" + docKey +
                "," + "recordId=" + recordId +
        "}";
    }

}
