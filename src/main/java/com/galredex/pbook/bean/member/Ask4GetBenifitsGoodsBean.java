/*
 * Request for /vip/getbenifitsgoods2.json, paired with Ans4GetBenifitsGoodsBean. The constructor
 * fills the shared Request settings and reads the stored customer id once. benifit_id must be set
 * by the caller and is null otherwise.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 类描述：获取会员福利商品信息
 */
public class Ask4GetBenifitsGoodsBean extends Request {

    public static final String NET_TYPE = "/vip/getbenifitsgoods2.json";
    private String customer_id;
    private String benifit_id;

    public Ask4GetBenifitsGoodsBean() {
        initNetConfig(Ask4GetBenifitsGoodsBean.class, Ans4GetBenifitsGoodsBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        // Captured at construction; later changes to the stored id do not reach this bean.
        customer_id = CommonUtils.fileHelper.getCustomerId();
    }

    public String getBenifit_id() {
        return benifit_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setBenifit_id(String benifit_id) {
        this.benifit_id = benifit_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

}
