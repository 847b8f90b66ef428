/*
 * Starts a recording for the document named by docKey.
 */
package com.alibaba.dingpaas.wb;

public final class StartWhiteboardRecordingReq {

    public String docKey;

    public StartWhiteboardRecordingReq(
            String docKey) {
        this.docKey = docKey;
    }

    /**
     * docKey defaults to an empty string.
     */
    public StartWhiteboardRecordingReq() { this.docKey = ""; }

    public String getDocKey() {
        return docKey;
    }

    @Override
    public String toString() {
        return "StartWhiteboardRecordingReq{" +
                "docKey=" + docKey +
        "}";
    }

}
