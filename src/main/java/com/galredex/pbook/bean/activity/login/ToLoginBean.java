/*
 * Bundles what opening the login screen needs: the calling Activity, a go-home flag, WeChat name
 * and icon, and earlier login data.
 */
package com.galredex.pbook.bean.activity.login;

import android.app.Activity;

import com.galredex.pbook.entity.LoginBackVo;

/**
 * 
 * @Description:点击登陆时跳转到登陆界面所含参数的类
 * 
 */

public class ToLoginBean {
	public Activity activity;
	// 是否跳转到首页
	public boolean isNeed2Home;
	// 是否是微信登录
	public boolean isWxLogin = false;
	// 微信昵称
	public String wx_name;
	public String wx_icon;
	// 老信息
	public LoginBackVo loginbackvo;
}
