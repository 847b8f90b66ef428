/*
 * Response value carrying a list of ProductInfo entries together with a success flag and an
 * errorMessage.
 */
package com.alibaba.dingpaas.meta_ai;

import java.util.ArrayList;

public final class ListModelRsp {
    
    public ArrayList<ProductInfo> productList;

    public boolean success;

    public String errorMessage;

    public ListModelRsp(
            ArrayList<ProductInfo> productList,
            boolean success,
            String errorMessage) {
        // The list reference is stored as given, so the caller and this response share one
        // ArrayList.
        this.productList = productList;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    /**
     * Unlike the other fields, productList is left null here, so getProductList on a default
     * instance returns null and toString prints productList=null.
     */
    public ListModelRsp() {
        this.success = false;
        this.errorMessage = "";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<ProductInfo> getProductList() {
        return productList;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "ListModelRsp{" +
                "productList=" + productList +
                ",success=" + success +
                ",errorMessage=" + errorMessage +
        "}";
    }

}
