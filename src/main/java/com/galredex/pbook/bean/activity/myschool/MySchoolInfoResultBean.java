/*
 * Response bean for the my-school fee summary. rlt_data holds a MySchoolInfo with group customer
 * and order counts and the fee totals, all kept as strings.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Response;

/**
 * 
 * @Description: 我的学堂basic信息 返回的值
 * 
 */

public class MySchoolInfoResultBean extends Response {
	private MySchoolInfo rlt_data;

	public MySchoolInfo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(MySchoolInfo rlt_data) {
		this.rlt_data = rlt_data;
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing MySchoolInfoResultBean,
	 * and outside code must create one as result.new MySchoolInfo().
	 */
	public class MySchoolInfo {
		private String group_customer_count;
		private String group_order_count;
		// 已收款；
		private String already_pickup_fee;
		/**
		 * All four fee fields are strings. Any arithmetic between them, such as checking
		 * can-pickup plus cannot-pickup against the total, needs parsing first and must cope with
		 * null or non-numeric text.
		 */
		private String all_fee;
		private String can_pickup_fee;
		private String cannot_pickup_fee;

		public String getAll_fee() {
			return all_fee;
		}

		public String getAlready_pickup_fee() {
			return already_pickup_fee;
		}

		public String getCan_pickup_fee() {
			return can_pickup_fee;
		}

		public String getCannot_pickup_fee() {
			return cannot_pickup_fee;
		}

		public String getGroup_customer_count() {
			return group_customer_count;
		}

		public String getGroup_order_count() {
			return group_order_count;
		}

		public void setAll_fee(String all_fee) {
			this.all_fee = all_fee;
		}

		public void setAlready_pickup_fee(String already_pickup_fee) {
			this.already_pickup_fee = already_pickup_fee;
		}

		public void setCan_pickup_fee(String can_pickup_fee) {
			this.can_pickup_fee = can_pickup_fee;
		}

		public void setCannot_pickup_fee(String cannot_pickup_fee) {
			this.cannot_pickup_fee = cannot_pickup_fee;
		}

		public void setGroup_customer_count(String group_customer_count) {
			this.group_customer_count = group_customer_count;
		}

		public void setGroup_order_count(String group_order_count) {
			this.group_order_count = group_order_count;
		}

	}
}
