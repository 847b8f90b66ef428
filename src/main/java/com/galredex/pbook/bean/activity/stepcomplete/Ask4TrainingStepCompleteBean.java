/*
 * Builds the request that reports a training step as done. The constructor binds it to the reply
 * type Ans4TrainingStepCompleteBean and the NET_TYPE path, then fills in the stored user id, the
 * version from AppConfig.getServerUrl(), the device type and is_encrypt "1". step_id and
 * training_id stay null until their setters are called.
 */
package com.galredex.pbook.bean.activity.stepcomplete;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Reports a step of a training done; the reply may carry the training's certificate.
 */
public class Ask4TrainingStepCompleteBean extends Request {

	public static final String NET_TYPE = "/training/stepcomplete.json";

	private String customer_id;
	private String step_id;
	private String training_id;

	public Ask4TrainingStepCompleteBean() {
		initNetConfig(Ask4TrainingStepCompleteBean.class, Ans4TrainingStepCompleteBean.class, NET_TYPE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	/**
	 * Replaces the id that the constructor read from the stored user.
	 */
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setTraining_id(String training_id) {
		this.training_id = training_id;
	}
}
