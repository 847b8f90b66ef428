/*
 * Reports the result of a document delete as an int status plus an error reason string.
 */
package com.alibaba.dingpaas.wb;

public final class DeleteWhiteboardDocRsp {

    public int status;

    public String errorReason;

    public DeleteWhiteboardDocRsp(
            int status,
            String errorReason) {
        this.status = status;
        this.errorReason = errorReason;
    }

    /**
     * A default instance has status 0 and an empty reason. Any null assigned to the public fields
     * prints as "null" in toString.
     */
    public DeleteWhiteboardDocRsp() { this.status = 0; this.errorReason = ""; }

    public String getErrorReason() {
        return errorReason;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeleteWhiteboardDocRsp{" +
                "status=" + status +
                "," + "errorReason=" + errorReason +
        "}";
    }

}
