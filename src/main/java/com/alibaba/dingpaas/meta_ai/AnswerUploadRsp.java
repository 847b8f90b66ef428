/*
 * Response value with a success flag and an errorMessage string.
 */
package com.alibaba.dingpaas.meta_ai;

public final class AnswerUploadRsp {
    
    public boolean success;

    public String errorMessage;

    public AnswerUploadRsp(
            boolean success,
            String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    /**
     * Defaults to success false with an empty errorMessage, so a default instance reads as a
     * failure with no message.
     */
    public AnswerUploadRsp() {
        this.success = false;
        this.errorMessage = "";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "AnswerUploadRsp{" +
                "success=" + success +
                ",errorMessage=" + errorMessage +
        "}";
    }

}
