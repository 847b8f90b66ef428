/*
 * Response value with the same fields as CreateModelRsp except uuid: ossObject, accessKeyId,
 * accessKeySecret, securityToken, endpoint and bucket strings, then success and errorMessage. It
 * only stores values and exposes them through public fields and getters.
 */
package com.alibaba.dingpaas.meta_ai;

public final class DownloadModelRsp {
    
    public String ossObject;

    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String endpoint;

    public String bucket;

    public boolean success;

    public String errorMessage;

    /**
     * Seven of the eight parameters are Strings placed in field order, so argument order alone
     * keeps them apart, and a swapped pair still compiles.
     */
    public DownloadModelRsp(
            String ossObject,
            String accessKeyId,
            String accessKeySecret,
            String securityToken,
            String endpoint,
            String bucket,
            boolean success,
            String errorMessage) {
        this.ossObject = ossObject;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    /**
     * A default instance has every string empty and success false, which reads as a failed result
     * with no errorMessage.
     */
    public DownloadModelRsp() {
        this.ossObject = "";
        this.accessKeyId = "";
        this.accessKeySecret = "";
        this.securityToken = "";
        this.endpoint = "";
        this.bucket = "";
        this.success = false;
        this.errorMessage = "";
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOssObject() {
        return ossObject;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "DownloadModelRsp{" +
                "ossObject=" + ossObject +
                ",accessKeyId=" + accessKeyId +
                ",accessKeySecret=" + accessKeySecret +
                ",securityToken=" + securityToken +
                ",endpoint=" + endpoint +
                ",bucket=" + bucket +
                ",success=" + success +
                ",errorMessage=" + errorMessage +
        "}";
    }

}
