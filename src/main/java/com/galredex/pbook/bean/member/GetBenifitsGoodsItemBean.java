/*
 * One goods entry in the benefits list. It holds the order date, goods id, name and picture,
 * coupon code string, delivery name, phone, address and region codes, delivery status and
 * self_type, all as strings, plus a boolean isCanDelivery flag that starts true.
 */
package com.galredex.pbook.bean.member;

/**
 * 类描述：获取商品信息
 */
public class GetBenifitsGoodsItemBean {

    /**
     * Only isCanDelivery gets a value here; every string field starts null. An instance created
     * without running this constructor would leave the flag false, the Java default.
     */
    public GetBenifitsGoodsItemBean() {
        isCanDelivery = true;
    }

    private String order_date;
    private String delivery_name;
    /**
     * Region codes are strings, so leading zeros in a code are kept as given.
     */
    private String province_code;
    private String delivery_status;
    private String self_type;
    private String delivery_address;
    private String district_code;
    private String city_code;
    /**
     * Held as one raw string; this class does not split or parse it.
     */
    private String coupon_code_str;
    private String goods_pic;
    private String goods_id;
    private String goods_name;
    private String delivery_phone;
    /**
     * Primitive boolean, so it can never be null. Its accessors are isCanDelivery and
     * setCanDelivery, which drop the is prefix from the property name.
     */
    private boolean isCanDelivery;

    public String getCity_code() {
        return city_code;
    }

    /**
     * 获取发货状态 0未领取、1已领取、2已发货
     */
    public String getDelivery_status() {
        // The status is a string, so compare with equals, for example
        // "2".equals(getDelivery_status()), which returns false rather than throwing when the
        // value is null.
        return delivery_status;
    }

    public String getCoupon_code_str() {
        return coupon_code_str;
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

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getSelf_type() {
        return self_type;
    }

    public boolean isCanDelivery() {
        return isCanDelivery;
    }

    public void setCanDelivery(boolean isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCoupon_code_str(String coupon_code_str) {
        this.coupon_code_str = coupon_code_str;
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

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setSelf_type(String self_type) {
        this.self_type = self_type;
    }

}
