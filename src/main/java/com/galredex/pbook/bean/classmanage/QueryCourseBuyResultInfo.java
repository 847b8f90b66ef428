/*
 * Plain data holder for the purchase and course record that QueryCourseBuyResult carries in
 * rlt_data. It has no logic: each getter returns its field unchanged and each setter stores its
 * argument without checks, so unset fields read as null. Every field is a String, including those
 * whose names suggest counts, prices, dates or flags. Any conversion, and any handling of null or
 * malformed text, therefore happens in the caller.
 */
package com.galredex.pbook.bean.classmanage;

public class QueryCourseBuyResultInfo {

    /**
     * Status-like fields such as ccc_status, period_status, lesson_status and study_status are raw
     * text. Compare them with equals, because == on Strings tests identity rather than content.
     */
    private String ccc_status;
    /**
     * The coupon values are split over coupon_code_str, coupon_code_channel and
     * coupon_code_discount, and nothing links them here, so each may be null on its own.
     */
    private String coupon_code_str;
    /**
     * custom_study_date and order_date are plain Strings and no date parsing happens in this
     * class, so the caller must handle their format.
     */
    private String custom_study_date;
    private String course_id;
    private String period_status;
    /**
     * The picture fields and course_desc_url are stored exactly as received, and nothing checks
     * that they are non-empty before a caller uses them.
     */
    private String course_square_pic;
    private String course_desc_url;
    private String course_type;
    private String course_desc;
    private String lesson_status;
    private String order_channel;
    /**
     * The delivery_phone, delivery_address, delivery_post and delivery_name fields share names
     * with the delivery fields on PlanTryOrderRequestBean, but this class neither copies nor links
     * them.
     */
    private String delivery_phone;
    private String study_status;
    private String delivery_address;
    private String order_date;
    private String coupon_code_channel;
    private String delivery_post;
    private String course_status;
    /**
     * scholarship_payfee is text, so a caller needing a number must parse it. For example, new
     * BigDecimal("12.50") gives 12.50, while new BigDecimal((String) null) throws
     * NullPointerException.
     */
    private String scholarship_payfee;
    private String order_status;
    private String order_type;
    private String renew_status;
    private String course_name;
    /**
     * recommend_fee and recommend_customer_id are independent strings, and neither is checked
     * against the other.
     */
    private String recommend_fee;
    private String customer_id;
    private String city_code;
    private String course_detail_pic;
    /**
     * left_second is text, not a number. Integer.parseInt("90") yields 90, but parseInt on null or
     * an empty string throws NumberFormatException, so guard the value before converting it.
     */
    private String left_second;
    private String coupon_code_discount;
    private String period_unlock;
    /**
     * isdownload is a String here, while QueryPeriodInfoResultInfo.ListBean keeps a field of the
     * same name typed as Object, so values from the two classes need a type check before being
     * treated alike.
     */
    private String isdownload;
    private String order_id;
    private String delivery_name;
    private String package_delivery_status;
    /**
     * package_renewprice, package_price and package_listprice are separate strings, and nothing
     * here derives one from another or checks their relative size.
     */
    private String package_renewprice;
    private String package_name;
    private String paper_id;
    /**
     * use_scholarshipfee shares its name with the flag set on PlanTryOrderRequestBean, and here it
     * is only read back as stored.
     */
    private String use_scholarshipfee;
    private String package_desc;
    private String recommend_customer_id;
    private String code_area;
    private String package_price;
    private String show_lesson;
    /**
     * province_code, city_code and district_code are stored independently with no check relating
     * them.
     */
    private String province_code;
    private String training_order_status;
    private String group_fee;
    private String course_list_pic;
    /**
     * vip_discount is text like the other amounts, and it needs parsing and a null check before
     * any arithmetic.
     */
    private String vip_discount;
    private String district_code;
    private String step_status;
    private String package_listprice;
    private String package_id;

    /**
     * Each getter returns the stored reference directly, so a null or empty value that was set
     * comes back as is.
     */
    public String getCcc_status() {
        return ccc_status;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCode_area() {
        return code_area;
    }

    public String getCoupon_code_channel() {
        return coupon_code_channel;
    }

    public String getCoupon_code_discount() {
        return coupon_code_discount;
    }

    public String getCoupon_code_str() {
        return coupon_code_str;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public String getCourse_desc_url() {
        return course_desc_url;
    }

    public String getCourse_detail_pic() {
        return course_detail_pic;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_list_pic() {
        return course_list_pic;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_square_pic() {
        return course_square_pic;
    }

    public String getCourse_status() {
        return course_status;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCustom_study_date() {
        return custom_study_date;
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

    public String getDelivery_post() {
        return delivery_post;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getGroup_fee() {
        return group_fee;
    }

    public String getIsdownload() {
        return isdownload;
    }

    public String getLeft_second() {
        return left_second;
    }

    public String getLesson_status() {
        return lesson_status;
    }

    public String getOrder_channel() {
        return order_channel;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPackage_delivery_status() {
        return package_delivery_status;
    }

    public String getPackage_desc() {
        return package_desc;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getPackage_listprice() {
        return package_listprice;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_price() {
        return package_price;
    }

    public String getPackage_renewprice() {
        return package_renewprice;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getPeriod_status() {
        return period_status;
    }

    public String getPeriod_unlock() {
        return period_unlock;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getRecommend_customer_id() {
        return recommend_customer_id;
    }

    public String getRecommend_fee() {
        return recommend_fee;
    }

    public String getRenew_status() {
        return renew_status;
    }

    public String getScholarship_payfee() {
        return scholarship_payfee;
    }

    public String getShow_lesson() {
        return show_lesson;
    }

    public String getStep_status() {
        return step_status;
    }

    public String getStudy_status() {
        return study_status;
    }

    public String getTraining_order_status() {
        return training_order_status;
    }

    public String getUse_scholarshipfee() {
        return use_scholarshipfee;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    /**
     * The setters can be called in any order, because each one touches only its own field.
     */
    public void setCcc_status(String ccc_status) {
        this.ccc_status = ccc_status;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCode_area(String code_area) {
        this.code_area = code_area;
    }

    public void setCoupon_code_channel(String coupon_code_channel) {
        this.coupon_code_channel = coupon_code_channel;
    }

    public void setCoupon_code_discount(String coupon_code_discount) {
        this.coupon_code_discount = coupon_code_discount;
    }

    public void setCoupon_code_str(String coupon_code_str) {
        this.coupon_code_str = coupon_code_str;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public void setCourse_desc_url(String course_desc_url) {
        this.course_desc_url = course_desc_url;
    }

    public void setCourse_detail_pic(String course_detail_pic) {
        this.course_detail_pic = course_detail_pic;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_list_pic(String course_list_pic) {
        this.course_list_pic = course_list_pic;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_square_pic(String course_square_pic) {
        this.course_square_pic = course_square_pic;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCustom_study_date(String custom_study_date) {
        this.custom_study_date = custom_study_date;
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

    public void setDelivery_post(String delivery_post) {
        this.delivery_post = delivery_post;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setGroup_fee(String group_fee) {
        this.group_fee = group_fee;
    }

    public void setIsdownload(String isdownload) {
        this.isdownload = isdownload;
    }

    public void setLeft_second(String left_second) {
        this.left_second = left_second;
    }

    public void setLesson_status(String lesson_status) {
        this.lesson_status = lesson_status;
    }

    public void setOrder_channel(String order_channel) {
        this.order_channel = order_channel;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPackage_delivery_status(String package_delivery_status) {
        this.package_delivery_status = package_delivery_status;
    }

    public void setPackage_desc(String package_desc) {
        this.package_desc = package_desc;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setPackage_listprice(String package_listprice) {
        this.package_listprice = package_listprice;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public void setPackage_renewprice(String package_renewprice) {
        this.package_renewprice = package_renewprice;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPeriod_status(String period_status) {
        this.period_status = period_status;
    }

    public void setPeriod_unlock(String period_unlock) {
        this.period_unlock = period_unlock;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setRecommend_customer_id(String recommend_customer_id) {
        this.recommend_customer_id = recommend_customer_id;
    }

    public void setRecommend_fee(String recommend_fee) {
        this.recommend_fee = recommend_fee;
    }

    public void setRenew_status(String renew_status) {
        this.renew_status = renew_status;
    }

    public void setScholarship_payfee(String scholarship_payfee) {
        this.scholarship_payfee = scholarship_payfee;
    }

    public void setShow_lesson(String show_lesson) {
        this.show_lesson = show_lesson;
    }

    public void setStep_status(String step_status) {
        this.step_status = step_status;
    }

    public void setStudy_status(String study_status) {
        this.study_status = study_status;
    }

    public void setTraining_order_status(String training_order_status) {
        this.training_order_status = training_order_status;
    }

    public void setUse_scholarshipfee(String use_scholarshipfee) {
        this.use_scholarshipfee = use_scholarshipfee;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }
}
