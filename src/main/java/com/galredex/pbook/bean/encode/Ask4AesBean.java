/*
 * Carries the request fields encrypt, version, client_version and os_type through getters and
 * setters. Construction fills every field except encrypt, which stays null until setEncrypt is
 * called.
 */
package com.galredex.pbook.bean.encode;

import app.config.AppConfig;

import app.util2.DeviceUtils;

public class Ask4AesBean {
	
	/**
	 * Filled from AppConfig.getServerUrl(), the same call the constructor uses for version, so
	 * both fields start out equal.
	 */
	private String client_version=AppConfig.getServerUrl();
	private String encrypt;
	private String version;
	private String os_type;
	
	
	public Ask4AesBean() {
		setVersion(AppConfig.getServerUrl());
		// The device type is read once, when the object is built.
		setOs_type(DeviceUtils.getDeviceType());
	}
	public String getClient_version() {
		return client_version;
	}
	public String getEncrypt() {
		return encrypt;
	}
	public String getOs_type() {
		return os_type;
	}
	public String getVersion() {
		return version;
	}
	public void setClient_version(String client_version) {
		this.client_version = client_version;
	}
	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}
	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
