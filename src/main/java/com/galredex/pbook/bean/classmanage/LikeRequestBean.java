/*
 * Builds a request that either adds or removes a like on a product, with the reply decoded as
 * CommonResultBean. The constructor's argument picks which of two endpoint paths is registered.
 * The shared server version, customer id, device type and encryption flag are then set.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class LikeRequestBean extends Request {
    private String customer_id;
    private String product_detail_id;
    private String product_type;
    public static final String Like = "/systemutil/common/admire.json";
    public static final String CancelLike = "/systemutil/common/admiredel.json";

    /**
     * Only the exact string "1" selects CancelLike; any other value, including null, keeps Like.
     * The argument is not copied into product_type, which the caller sets separately.
     */
    public LikeRequestBean(String productType) {
        String url = Like;
        if ("1".equals(productType)) {
            url = CancelLike;
        }
        initNetConfig(LikeRequestBean.class, CommonResultBean.class, url);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public String getProduct_detail_id() {
        return this.product_detail_id;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public void setCustomer_id(String value) {
        this.customer_id = value;
    }

    public void setProduct_detail_id(String value) {
        this.product_detail_id = value;
    }

    public void setProduct_type(String value) {
        this.product_type = value;
    }
}
