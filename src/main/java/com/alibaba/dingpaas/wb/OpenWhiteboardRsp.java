/*
 * Returns the result of opening a whiteboard: a request id and a WhiteboardAccessInfo object.
 */
package com.alibaba.dingpaas.wb;

public final class OpenWhiteboardRsp {

    public String requestId;

    public WhiteboardAccessInfo documentAccessInfo;

    public OpenWhiteboardRsp(
            String requestId,
            WhiteboardAccessInfo documentAccessInfo) {
        this.requestId = requestId;
        this.documentAccessInfo = documentAccessInfo;
    }

    /**
     * Only requestId gets a default. documentAccessInfo stays null until it is set, so
     * getDocumentAccessInfo can return null.
     */
    public OpenWhiteboardRsp() { this.requestId = ""; }

    public WhiteboardAccessInfo getDocumentAccessInfo() {
        return documentAccessInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "OpenWhiteboardRsp{" +
                "requestId=" + requestId +
                "," + "documentAccessInfo=" + documentAccessInfo +
        "}";
    }

}
