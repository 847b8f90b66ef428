/*
 * Reply holder for user info whose rlt_data payload reuses the LoginBackVo entity type.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.entity.LoginBackVo;

public class UserInfoResponse extends Response {
	
	private LoginBackVo rlt_data;

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LoginBackVo rlt_data) {
		this.rlt_data = rlt_data;
	}
}
