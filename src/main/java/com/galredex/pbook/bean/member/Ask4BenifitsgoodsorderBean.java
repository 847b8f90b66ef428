/*
 * Request for /vip/benifitsgoodsorder2.json carrying a goods id and delivery details, paired with
 * Ans4BenifitsgoodsorderBean. The constructor fills the shared Request settings and copies the
 * stored customer id. The caller then supplies the goods id and the delivery name, phone, address
 * and province, city and district codes through the setters.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4BenifitsgoodsorderBean extends Request {

    public static final String NET_TYPE = "/vip/benifitsgoodsorder2.json";

    private String customer_id;
    private String goods_id;
    private String delivery_name;
    private String delivery_phone;
    /**
     * Region codes are held as strings and passed through unchecked; none has a default.
     */
    private String province_code;
    private String city_code;
    private String district_code;
    private String delivery_address;

    public Ask4BenifitsgoodsorderBean() {
        initNetConfig(Ask4BenifitsgoodsorderBean.class, Ans4BenifitsgoodsorderBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        // The id is read once here, so a bean kept across a change of the stored id holds whatever
        // id was stored at construction until setCustomer_id overrides it.
        customer_id = CommonUtils.fileHelper.getCustomerId();
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_phone() {
        return delivery_phone;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_phone(String delivery_phone) {
        this.delivery_phone = delivery_phone;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
