package com.galredex.pbook.bean.activity.scancoursebook;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Asks what a scanned coupon code is (the settings' code look-up, ScanActivity in getCodeValue
 * mode); the reply is a ScanGetCodeResult.
 */
public class ScanGetCodeRequest extends Request {

    public static final String NET_TYPE = "couponcode/codedecrypt.json";

    private String customer_id;

    private String coupon_code_str;

    public ScanGetCodeRequest() {
        initNetConfig(ScanGetCodeRequest.class, ScanGetCodeResult.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        customer_id = CommonUtils.fileHelper.getCustomerId();
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCoupon_code_str() {
        return coupon_code_str;
    }

    public void setCoupon_code_str(String coupon_code_str) {
        this.coupon_code_str = coupon_code_str;
    }
}
