package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * The device the app runs on, collected at start (StartActivity) and kept in the session.
 */
public class GXTDevice implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 移动设备唯一码 */
	public String uid;
	public float density;
	public int height4px;
	public int width4px;
	public int height4dp;
	public int width4dp;
	/** 手机型号 */
	public String phone;
	/** 登录用户的手机号 */
	public String userid;
	/** 客户端版本 */
	public String version;

	/**
	 * One line for logs and statistics, e.g. "Pixel(1080X1920 3.0) v1.0 uid:abc user:138...".
	 */
	public String simpleInfo() {
		return phone + "(" + width4px + "X" + height4px + " " + density + ") v" + version
				+ " uid:" + uid + " user:" + userid;
	}
}
