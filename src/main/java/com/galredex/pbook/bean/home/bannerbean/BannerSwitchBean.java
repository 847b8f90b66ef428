/*
 * Banner type codes are kept as strings, so matches must compare text, not numbers.
 */
package com.galredex.pbook.bean.home.bannerbean;

public class BannerSwitchBean {
	/**
	 * 代表专栏
	 */
	public static final String TYPE_SPECOL = "21";
	/**
	 * 代表职业训练
	 */
	public static final String TYPE_TRAINING = "500";
	/**
	 * 代表奖学金
	 */
	public static final String TYPE_SCHOLARSHIP = "101";
}
