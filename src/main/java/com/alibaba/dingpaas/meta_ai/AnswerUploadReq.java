/*
 * Request value carrying a uuid, a productName, an ossObject and bucket pair, and a list of
 * shelfIds.
 */
package com.alibaba.dingpaas.meta_ai;

import java.util.ArrayList;

public final class AnswerUploadReq {
    
    public String uuid;

    public String productName;

    public String ossObject;

    public String bucket;

    public ArrayList<String> shelfIds;

    public AnswerUploadReq(
            String uuid,
            String productName,
            String ossObject,
            String bucket,
            ArrayList<String> shelfIds) {
        this.uuid = uuid;
        this.productName = productName;
        this.ossObject = ossObject;
        this.bucket = bucket;
        // The list is stored by reference, so changes the caller makes to it afterwards also show
        // through this request.
        this.shelfIds = shelfIds;
    }

    /**
     * Unlike the string fields, shelfIds is not set here and stays null, so getShelfIds on a
     * default instance returns null and toString prints shelfIds=null.
     */
    public AnswerUploadReq() {
        this.uuid = "";
        this.productName = "";
        this.ossObject = "";
        this.bucket = "";
    }

    public String getBucket() {
        return bucket;
    }

    public String getOssObject() {
        return ossObject;
    }

    public String getProductName() {
        return productName;
    }

    public ArrayList<String> getShelfIds() {
        return shelfIds;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "AnswerUploadReq{" +
                "uuid=" + uuid +
                ",productName=" + productName +
                ",ossObject=" + ossObject +
                ",bucket=" + bucket +
                ",shelfIds=" + shelfIds +
        "}";
    }

}
