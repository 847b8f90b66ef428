/*
 * Models one page of list data: a list of ListBean entries plus page_id and total, held exactly as
 * whoever fills it sets them. Each ListBean entry has nine properties typed String and forty-three
 * typed Object, each reached through a plain getter and setter. The String-typed page_id and
 * order_id match the parameter types of SyviBexListRequestBean.setPage_id and
 * ModifyLockStatusRequestBean.setOrder_id, so values read here can be passed on without
 * conversion.
 */
package com.galredex.pbook.bean.activity.belnolin;

import java.util.List;

/**
 * One page of lock-course entries, carried as rlt_data by SyviBexListResultBean.
 */
public class SyviBexListBean {

	/**
	 * Null until setList is called; an empty page and a never-filled page are different states, so
	 * check for null before iterating.
	 */
	private List<ListBean> list;
	/**
	 * Returns the stored list itself, so changes made through it are seen by every holder of this
	 * bean.
	 */
	public List<ListBean> getList() {
		return list;
	}
	/**
	 * Same name and type as SyviBexListRequestBean.page_id, so it can be handed to setPage_id
	 * without conversion.
	 */
	private String page_id;
	/**
	 * total is text; comparing it with list.size() needs Integer.parseInt, which throws on null or
	 * non-numeric input.
	 */
	private String total;
	public String getPage_id() {
		return page_id;
	}
	public String getTotal() {
		return total;
	}
	/**
	 * Stores the reference as given, without copying, so later changes to the caller's list show
	 * here.
	 */
	public void setList(List<ListBean> list) {
		this.list = list;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Static nested, so instances can be created without an enclosing SyviBexListBean.
	 */
	public static class ListBean {

		/**
		 * Fields typed Object keep whatever value was set, with no cast: the same field may hold a
		 * String, a Number, a map or null, so callers must test the runtime type before use.
		 */
		private Object ccc_status;
		private Object city_code;
		private Object code_area;
		private Object coupon_code_channel;
		private Object coupon_code_discount;
		private Object coupon_code_str;
		/**
		 * One of three String-typed settings on an entry, with period_unlock and video_auto_play;
		 * their names match the three endpoints ModifyLockStatusRequestBean can target.
		 */
		private String course3apple;
		private Object course_desc;
		private Object course_desc_url;
		/**
		 * Picture and name fields are plain Strings; nothing here checks that they are non-empty.
		 */
		private String course_detail_pic;
		/**
		 * course_id is a String while customer_id below is an Object, so the two cannot be
		 * compared without a conversion.
		 */
		private String course_id;
		private String course_list_pic;
		private String course_name;
		private String course_square_pic;
		private Object course_status;
		private Object course_type;
		private Object custom_study_date;
		private Object customer_id;
		private Object delivery_address;
		private Object delivery_name;
		private Object delivery_phone;
		private Object delivery_post;
		private Object district_code;
		private Object group_fee;
		private Object isdownload;
		private Object left_second;
		private Object lesson_status;
		private Object order_channel;
		private Object order_date;
		/**
		 * Typed String, the same type ModifyLockStatusRequestBean.setOrder_id takes, so an entry's
		 * id can go straight into that request.
		 */
		private String order_id;
		private Object order_status;
		private Object order_type;
		private Object package_delivery_status;
		private Object package_desc;
		private Object package_id;
		private Object package_listprice;
		private Object package_name;
		private Object package_price;
		private Object paper_id;
		private Object period_status;
		/**
		 * Kept as a String like course3apple; the class defines no allowed values for it.
		 */
		private String period_unlock;
		private Object province_code;
		private Object recommend_customer_id;
		private Object recommend_fee;
		private Object scholarship_payfee;
		private Object show_lesson;
		private Object step_status;
		private Object study_status;
		private Object training_order_status;
		private Object use_scholarshipfee;
		/**
		 * Stored as given; nothing maps the text to a boolean, so callers must compare the String
		 * themselves.
		 */
		private String video_auto_play;
		private Object vip_discount;

		/**
		 * Object getters return the raw value without conversion; a caller's cast to a specific
		 * type throws ClassCastException if the stored value is of another type.
		 */
		public Object getCcc_status() {
			return ccc_status;
		}

		public Object getCity_code() {
			return city_code;
		}

		public Object getCode_area() {
			return code_area;
		}

		public Object getCoupon_code_channel() {
			return coupon_code_channel;
		}

		public Object getCoupon_code_discount() {
			return coupon_code_discount;
		}

		public Object getCoupon_code_str() {
			return coupon_code_str;
		}

		/**
		 * Returns null for an entry where the field was never set.
		 */
		public String getCourse3apple() {
			return course3apple;
		}

		public Object getCourse_desc() {
			return course_desc;
		}

		public Object getCourse_desc_url() {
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

		public Object getCourse_status() {
			return course_status;
		}

		public Object getCourse_type() {
			return course_type;
		}

		public Object getCustom_study_date() {
			return custom_study_date;
		}

		/**
		 * customer_id on an entry is an Object, unlike the String customer_id on both request
		 * beans.
		 */
		public Object getCustomer_id() {
			return customer_id;
		}

		public Object getDelivery_address() {
			return delivery_address;
		}

		public Object getDelivery_name() {
			return delivery_name;
		}

		public Object getDelivery_phone() {
			return delivery_phone;
		}

		public Object getDelivery_post() {
			return delivery_post;
		}

		public Object getDistrict_code() {
			return district_code;
		}

		public Object getGroup_fee() {
			return group_fee;
		}

		public Object getIsdownload() {
			return isdownload;
		}

		/**
		 * Even numeric-looking fields such as this one are typed Object, so arithmetic needs a
		 * type check and a conversion first.
		 */
		public Object getLeft_second() {
			return left_second;
		}

		public Object getLesson_status() {
			return lesson_status;
		}

		public Object getOrder_channel() {
			return order_channel;
		}

		public Object getOrder_date() {
			return order_date;
		}

		/**
		 * Typed String, so callers need no cast here, unlike the Object getters around it.
		 */
		public String getOrder_id() {
			return order_id;
		}

		public Object getOrder_status() {
			return order_status;
		}

		public Object getOrder_type() {
			return order_type;
		}

		public Object getPackage_delivery_status() {
			return package_delivery_status;
		}

		public Object getPackage_desc() {
			return package_desc;
		}

		public Object getPackage_id() {
			return package_id;
		}

		public Object getPackage_listprice() {
			return package_listprice;
		}

		public Object getPackage_name() {
			return package_name;
		}

		public Object getPackage_price() {
			return package_price;
		}

		public Object getPaper_id() {
			return paper_id;
		}

		public Object getPeriod_status() {
			return period_status;
		}

		/**
		 * Read alongside getCourse3apple and getVideo_auto_play; the three are independent fields
		 * and none is derived from another.
		 */
		public String getPeriod_unlock() {
			return period_unlock;
		}

		public Object getProvince_code() {
			return province_code;
		}

		public Object getRecommend_customer_id() {
			return recommend_customer_id;
		}

		public Object getRecommend_fee() {
			return recommend_fee;
		}

		public Object getScholarship_payfee() {
			return scholarship_payfee;
		}

		public Object getShow_lesson() {
			return show_lesson;
		}

		public Object getStep_status() {
			return step_status;
		}

		public Object getStudy_status() {
			return study_status;
		}

		public Object getTraining_order_status() {
			return training_order_status;
		}

		public Object getUse_scholarshipfee() {
			return use_scholarshipfee;
		}

		public String getVideo_auto_play() {
			return video_auto_play;
		}

		public Object getVip_discount() {
			return vip_discount;
		}

		/**
		 * Object setters accept any value, so nothing here stops a type being stored that readers
		 * of the getter do not expect.
		 */
		public void setCcc_status(Object ccc_status) {
			this.ccc_status = ccc_status;
		}

		public void setCity_code(Object city_code) {
			this.city_code = city_code;
		}

		public void setCode_area(Object code_area) {
			this.code_area = code_area;
		}

		public void setCoupon_code_channel(Object coupon_code_channel) {
			this.coupon_code_channel = coupon_code_channel;
		}

		public void setCoupon_code_discount(Object coupon_code_discount) {
			this.coupon_code_discount = coupon_code_discount;
		}

		public void setCoupon_code_str(Object coupon_code_str) {
			this.coupon_code_str = coupon_code_str;
		}

		/**
		 * Setting this leaves period_unlock and video_auto_play untouched; each setting is
		 * independent.
		 */
		public void setCourse3apple(String course3apple) {
			this.course3apple = course3apple;
		}

		public void setCourse_desc(Object course_desc) {
			this.course_desc = course_desc;
		}

		public void setCourse_desc_url(Object course_desc_url) {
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

		public void setCourse_status(Object course_status) {
			this.course_status = course_status;
		}

		public void setCourse_type(Object course_type) {
			this.course_type = course_type;
		}

		public void setCustom_study_date(Object custom_study_date) {
			this.custom_study_date = custom_study_date;
		}

		public void setCustomer_id(Object customer_id) {
			this.customer_id = customer_id;
		}

		public void setDelivery_address(Object delivery_address) {
			this.delivery_address = delivery_address;
		}

		public void setDelivery_name(Object delivery_name) {
			this.delivery_name = delivery_name;
		}

		public void setDelivery_phone(Object delivery_phone) {
			this.delivery_phone = delivery_phone;
		}

		public void setDelivery_post(Object delivery_post) {
			this.delivery_post = delivery_post;
		}

		public void setDistrict_code(Object district_code) {
			this.district_code = district_code;
		}

		public void setGroup_fee(Object group_fee) {
			this.group_fee = group_fee;
		}

		public void setIsdownload(Object isdownload) {
			this.isdownload = isdownload;
		}

		public void setLeft_second(Object left_second) {
			this.left_second = left_second;
		}

		public void setLesson_status(Object lesson_status) {
			this.lesson_status = lesson_status;
		}

		public void setOrder_channel(Object order_channel) {
			this.order_channel = order_channel;
		}

		public void setOrder_date(Object order_date) {
			this.order_date = order_date;
		}

		/**
		 * order_id is the entry field that matches, in both name and type, a field of
		 * ModifyLockStatusRequestBean.
		 */
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_status(Object order_status) {
			this.order_status = order_status;
		}

		public void setOrder_type(Object order_type) {
			this.order_type = order_type;
		}

		public void setPackage_delivery_status(Object package_delivery_status) {
			this.package_delivery_status = package_delivery_status;
		}

		public void setPackage_desc(Object package_desc) {
			this.package_desc = package_desc;
		}

		public void setPackage_id(Object package_id) {
			this.package_id = package_id;
		}

		public void setPackage_listprice(Object package_listprice) {
			this.package_listprice = package_listprice;
		}

		public void setPackage_name(Object package_name) {
			this.package_name = package_name;
		}

		public void setPackage_price(Object package_price) {
			this.package_price = package_price;
		}

		public void setPaper_id(Object paper_id) {
			this.paper_id = paper_id;
		}

		public void setPeriod_status(Object period_status) {
			this.period_status = period_status;
		}

		/**
		 * Stores the text unchanged; no value check is applied.
		 */
		public void setPeriod_unlock(String period_unlock) {
			this.period_unlock = period_unlock;
		}

		public void setProvince_code(Object province_code) {
			this.province_code = province_code;
		}

		public void setRecommend_customer_id(Object recommend_customer_id) {
			this.recommend_customer_id = recommend_customer_id;
		}

		public void setRecommend_fee(Object recommend_fee) {
			this.recommend_fee = recommend_fee;
		}

		public void setScholarship_payfee(Object scholarship_payfee) {
			this.scholarship_payfee = scholarship_payfee;
		}

		public void setShow_lesson(Object show_lesson) {
			this.show_lesson = show_lesson;
		}

		public void setStep_status(Object step_status) {
			this.step_status = step_status;
		}

		public void setStudy_status(Object study_status) {
			this.study_status = study_status;
		}

		public void setTraining_order_status(Object training_order_status) {
			this.training_order_status = training_order_status;
		}

		public void setUse_scholarshipfee(Object use_scholarshipfee) {
			this.use_scholarshipfee = use_scholarshipfee;
		}

		public void setVideo_auto_play(String video_auto_play) {
			this.video_auto_play = video_auto_play;
		}

		/**
		 * All setters only assign, so calling them in any order gives the same final state.
		 */
		public void setVip_discount(Object vip_discount) {
			this.vip_discount = vip_discount;
		}
	}
}
