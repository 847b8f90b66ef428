/*
 * Builds the paged request for the user's awarded certificates. It is bound to
 * Ans4GetCertificateAwardBean and ApiEndpoints.CERTIFICATE_AWARD, with the stored user id,
 * version, device type and is_encrypt "1" filled in by the constructor.
 */
package com.galredex.pbook.bean.activity.trainging.getCertificateAward;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * One page of the certificates awarded to the user.
 */
public class Ask4GetCertificateAwardBean extends Request {

	private String customer_id;
	/**
	 * An int, so the request carries page 0 until setPage_id is called.
	 */
	private int page_id;

	public Ask4GetCertificateAwardBean() {
		initNetConfig(Ask4GetCertificateAwardBean.class, Ans4GetCertificateAwardBean.class, ApiEndpoints.CERTIFICATE_AWARD);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
