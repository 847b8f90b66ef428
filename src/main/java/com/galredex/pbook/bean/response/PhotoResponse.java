/*
 * Photo upload result whose rlt_data payload is typed as the entity LoginBackVo rather than a
 * dedicated data class.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.entity.LoginBackVo;

/**
 * 照片上传返回的Bean
 *
 */
public class PhotoResponse extends Response {

	private LoginBackVo rlt_data;

	public void setRlt_data(LoginBackVo rlt_data) {
		this.rlt_data = rlt_data;
	}

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}

}
