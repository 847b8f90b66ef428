/*
 * Holds a set of temporary access credentials returned in GetSlsConfigRsp: an access key id and
 * secret, a security token, and an expiry time stored as an int.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class StsToken {
    /**
     * Access Key ID
     */
    public String accessKeyId;
    /**
     * Access Key Secret
     */
    public String accessKeySecret;
    /**
     * 安全Token
     */
    public String securityToken;
    /**
     * 过期时间
     */
    public int expireTime;

    /**
     * Stores the four values unchecked; nothing here compares expireTime with the current time.
     */
    public StsToken(
            String accessKeyId,
            String accessKeySecret,
            String securityToken,
            int expireTime) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expireTime = expireTime;
    }

    /**
     * A default token has empty strings and an expireTime of 0.
     */
    public StsToken() {
        accessKeyId = "";
        accessKeySecret = "";
        securityToken = "";
        expireTime = 0;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public String toString() {
        return "StsToken{" +
                "accessKeyId=" + accessKeyId +
                ",accessKeySecret=" + accessKeySecret +
                ",securityToken=" + securityToken +
                ",expireTime=" + expireTime +
                "}";
    }
}
