/*
 * Response value for a create call. It carries a uuid, an ossObject, a bucket and an endpoint, the
 * strings accessKeyId, accessKeySecret and securityToken, and success plus errorMessage. The type
 * only stores these values and has no logic beyond getters and toString.
 */
package com.alibaba.dingpaas.meta_ai;

public final class CreateModelRsp {
    
    public String ossObject;

    public String uuid;

    /**
     * accessKeyId, accessKeySecret and securityToken are three separate strings; nothing here
     * checks that they are set together.
     */
    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String endpoint;

    public String bucket;

    public boolean success;

    public String errorMessage;

    /**
     * Parameters map one-to-one onto fields in declaration order. All but one are Strings, so
     * swapping two string arguments still compiles, and position is the only thing that keeps them
     * apart.
     */
    public CreateModelRsp(
            String ossObject,
            String uuid,
            String accessKeyId,
            String accessKeySecret,
            String securityToken,
            String endpoint,
            String bucket,
            boolean success,
            String errorMessage) {
        this.ossObject = ossObject;
        this.uuid = uuid;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    /**
     * Every string defaults to empty and success to false, so a default instance reports failure
     * with no errorMessage.
     */
    public CreateModelRsp() {
        this.ossObject = "";
        this.uuid = "";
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

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "CreateModelRsp{" +
                "ossObject=" + ossObject +
                ",uuid=" + uuid +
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
