package com.galredex.pbook.bean.home;

/**
 * 扫描课程二维码弹框返回值
 */
public class ScanCourseQRBean {
	/**
	 * 优惠码
	 */
	public String coupon_code_str;

	/**
	 * 类型
	 */
	public int type = 0;

	/**
	 * 课程id
	 */
	public String course_id;
}
