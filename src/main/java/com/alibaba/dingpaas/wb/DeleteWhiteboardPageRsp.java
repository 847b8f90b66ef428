/*
 * Reports the result of a page delete as an int status and an error reason string.
 */
package com.alibaba.dingpaas.wb;

public final class DeleteWhiteboardPageRsp {

    public int status;

    public String errorReason;

    public DeleteWhiteboardPageRsp(
            int status,
            String errorReason) {
        this.status = status;
        this.errorReason = errorReason;
    }

    /**
     * A default instance has status 0 and an empty reason, with no nulls.
     */
    public DeleteWhiteboardPageRsp() { this.status = 0; this.errorReason = ""; }

    public String getErrorReason() {
        return errorReason;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeleteWhiteboardPageRsp{" +
                "status=" + status +
                "," + "errorReason=" + errorReason +
        "}";
    }

}
