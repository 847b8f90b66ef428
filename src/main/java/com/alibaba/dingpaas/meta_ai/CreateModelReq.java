/*
 * Request value carrying only a productName; the default constructor sets it to an empty string,
 * and toString prints it unquoted.
 */
package com.alibaba.dingpaas.meta_ai;

public final class CreateModelReq {
    
    public String productName;

    public CreateModelReq(
            String productName) {
        this.productName = productName;
    }

    public CreateModelReq() {
        this.productName = "";
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public String toString() {
        return "CreateModelReq{" +
                "productName=" + productName +
        "}";
    }

}
