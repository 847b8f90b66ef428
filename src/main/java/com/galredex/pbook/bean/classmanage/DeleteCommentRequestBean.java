/*
 * Request that deletes one comment identified by comment_id, with CommonResultBean registered as
 * its reply type. The constructor fills in the server version, customer id, device type and
 * encryption flag, so only comment_id remains for the caller to set.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 
 * @Description:删除评论请求大Bean
 * @FileName: DeleteCommentRequestBean.java
 */
public class DeleteCommentRequestBean extends Request {
	public final static String Delete_Comment = "/systemutil/common/commentdel.json";

	/** 评论ID */
	private String comment_id;
	/** 客户ID */
	private String customer_id;

	public DeleteCommentRequestBean() {
		initNetConfig(DeleteCommentRequestBean.class, CommonResultBean.class, Delete_Comment);
		setVersion(AppConfig.getServerUrl());
		// The stored customer id is read once, here. A later change to it is not reflected unless
		// setCustomer_id is called again.
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getComment_id() {
		return comment_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
