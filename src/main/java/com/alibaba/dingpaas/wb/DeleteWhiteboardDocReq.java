/*
 * Names the whiteboard and the document to delete from it, as two public strings.
 */
package com.alibaba.dingpaas.wb;

public final class DeleteWhiteboardDocReq {

    public String whiteboardId;

    public String docId;

    public DeleteWhiteboardDocReq(
            String whiteboardId,
            String docId) {
        this.whiteboardId = whiteboardId;
        this.docId = docId;
    }

    /**
     * Both ids default to empty strings, and nothing here checks that they are set before use.
     */
    public DeleteWhiteboardDocReq() { this.whiteboardId = ""; this.docId = ""; }

    public String getDocId() {
        return docId;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "DeleteWhiteboardDocReq{" +
                "whiteboardId=" + whiteboardId +
                "," + "docId=" + docId +
        "}";
    }

}
