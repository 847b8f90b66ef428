/*
 * Asks for one page of a whiteboard to be deleted, identified by whiteboard id and page number.
 */
package com.alibaba.dingpaas.wb;

public final class DeleteWhiteboardPageReq {

    public String whiteboardId;

    /**
     * Stored exactly as given, with no range check, so zero or negative numbers pass through
     * unchanged.
     */
    public int deletePageNum;

    public DeleteWhiteboardPageReq(
            String whiteboardId,
            int deletePageNum) {
        this.whiteboardId = whiteboardId;
        this.deletePageNum = deletePageNum;
    }

    /**
     * Defaults to an empty id and page number 0.
     */
    public DeleteWhiteboardPageReq() { this.whiteboardId = ""; this.deletePageNum = 0; }

    public int getDeletePageNum() {
        return deletePageNum;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        return "DeleteWhiteboardPageReq{" +
                "whiteboardId=" + whiteboardId +
                "," + "deletePageNum=" + deletePageNum +
        "}";
    }

}
