/*
 * Response bean for phone login that adds the LoginBackVo payload in rlt_data to the base
 * Response; rlt_data stays null until set.
 */
package com.galredex.pbook.bean.activity.login;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.entity.LoginBackVo;

/**
 * 
 * 
 * @Description: 手机登录后返回的值
 * 
 */
public class Ans4PhoneLoginBean extends Response {
	private LoginBackVo rlt_data;

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LoginBackVo rlt_data) {
		this.rlt_data = rlt_data;
	}

}
