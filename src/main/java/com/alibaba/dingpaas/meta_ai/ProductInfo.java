/*
 * Describes one product entry of the kind listed in ListModelRsp: productName, uuid,
 * productDescription, an int processStatus, and two long values, createTime and updateTime.
 */
package com.alibaba.dingpaas.meta_ai;

public final class ProductInfo {
    
    public String productName;

    public String uuid;

    public String productDescription;

    public int processStatus;

    public long createTime;

    public long updateTime;

    /**
     * Arguments are stored in declaration order with no checks; an int passed for createTime or
     * updateTime widens to long and compiles, so misplaced arguments are not caught.
     */
    public ProductInfo(
            String productName,
            String uuid,
            String productDescription,
            int processStatus,
            long createTime,
            long updateTime) {
        this.productName = productName;
        this.uuid = uuid;
        this.productDescription = productDescription;
        this.processStatus = processStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * A default instance has empty strings and zero for processStatus and both times.
     */
    public ProductInfo() {
        this.productName = "";
        this.uuid = "";
        this.productDescription = "";
        this.processStatus = 0;
        this.createTime = 0;
        this.updateTime = 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Every field is listed in declaration order; for example, a default instance prints
        // ProductInfo{productName=,uuid=,productDescription=,processStatus=0,createTime=0,updateTime=0}.
        return "ProductInfo{" +
                "productName=" + productName +
                ",uuid=" + uuid +
                ",productDescription=" + productDescription +
                ",processStatus=" + processStatus +
                ",createTime=" + createTime +
                ",updateTime=" + updateTime +
        "}";
    }

}
