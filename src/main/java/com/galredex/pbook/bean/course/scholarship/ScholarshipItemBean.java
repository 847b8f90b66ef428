/*
 * One entry in the scholarshipList of ScholarshipListRltDataBean. It holds twelve string fields
 * with plain getters and setters and no logic, so unset fields read back as null.
 */
package com.galredex.pbook.bean.course.scholarship;

public class ScholarshipItemBean {
	/**
	 * Amount as text; parse with BigDecimal before adding or comparing it to sch_fee.
	 */
	private String can_pickup_fee;
	/**
	 * A separate field from recommended_customer_id, so read the one the screen needs rather than
	 * assuming they match.
	 */
	private String customer_id;
	private String product_detail_id;
	private String product_type;
	private String progress;
	private String recommended_customer_id;
	/**
	 * Date kept as text; parse it before sorting, since string order matches date order only when
	 * every value uses the same zero-padded format.
	 */
	private String sch_date;
	/**
	 * Text amount; use BigDecimal rather than double to avoid rounding errors when summing many
	 * entries.
	 */
	private String sch_fee;
	private String sch_id;
	private String sch_reason;
	private String sch_sub_reason;
	private String service_id;

	public String getCan_pickup_fee() {
		return can_pickup_fee;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getProduct_detail_id() {
		return product_detail_id;
	}

	public String getProduct_type() {
		return product_type;
	}

	public String getProgress() {
		return progress;
	}

	public String getRecommended_customer_id() {
		return recommended_customer_id;
	}

	public String getSch_date() {
		return sch_date;
	}

	public String getSch_fee() {
		return sch_fee;
	}

	public String getSch_id() {
		return sch_id;
	}

	public String getSch_reason() {
		return sch_reason;
	}

	public String getSch_sub_reason() {
		return sch_sub_reason;
	}

	public String getService_id() {
		return service_id;
	}

	public void setCan_pickup_fee(String can_pickup_fee) {
		this.can_pickup_fee = can_pickup_fee;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setRecommended_customer_id(String recommended_customer_id) {
		this.recommended_customer_id = recommended_customer_id;
	}

	public void setSch_date(String sch_date) {
		this.sch_date = sch_date;
	}

	public void setSch_fee(String sch_fee) {
		this.sch_fee = sch_fee;
	}

	public void setSch_id(String sch_id) {
		this.sch_id = sch_id;
	}

	public void setSch_reason(String sch_reason) {
		this.sch_reason = sch_reason;
	}

	public void setSch_sub_reason(String sch_sub_reason) {
		this.sch_sub_reason = sch_sub_reason;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

}
