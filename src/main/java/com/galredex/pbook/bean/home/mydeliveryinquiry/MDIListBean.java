/*
 * Represents one shipment record in a delivery inquiry page, reached through
 * MydeliveryInquiryRltDataBean.getList(). All fields are Strings with plain getters and setters
 * and no checks, so dates, statuses and phone numbers arrive as text. Unlike PlanInfo, it does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry;

public class MDIListBean {

    private String course_square_pic;//	String	是	课程封面图片
    private String course_name;//String	是	课程名称
    private String package_name;//	String	是	套餐名称
    /**
     * Kept apart from delivery_company; nothing in this class joins or checks the two.
     */
    private String delivery_no;//	String	是	物流单号
    private String delivery_company;//String	是	快递公司
    /**
     * Status is stored as text, with no mapping to fixed values in this class.
     */
    private String delivery_status;//	物流状态
    /**
     * Recipient name and phone are held in memory as plain Strings, with nothing here masking or
     * formatting them.
     */
    private String delivery_name;//	String	是	收货人名称


    private String delivery_phone;//	String	是	收货人手机号
    private String order_type;//	订单类型
    /**
     * The address is split across fields: delivery_address holds one part, while the province,
     * city and district names are stored separately. A display string must join them in an order
     * the caller chooses, for example province, city, district, then address.
     */
    private String delivery_address;//	发货地址



    private String district_name;//	发货地址收件人住宿地区
    private String city_name;//	发货地址收件人所在城市
    private String province_name;//	String	是	发货地址收件人所在省份
    /**
     * Date held as text with no format fixed here; parse it before sorting or comparing.
     */
    private String order_date;//String	是	订单创建日期

    public String getCity_name() {
        return city_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_square_pic() {
        return course_square_pic;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_company() {
        return delivery_company;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public String getDelivery_phone() {
        return delivery_phone;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_square_pic(String course_square_pic) {
        this.course_square_pic = course_square_pic;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public void setDelivery_phone(String delivery_phone) {
        this.delivery_phone = delivery_phone;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
