package com.galredex.pbook.bean;

import com.galredex.pbook.bean.activity.netaskans.AbsNetConfigBean;

/**
 * Base of the request beans: the fields every request sends (version, os_type, is_encrypt). The
 * path and the reply class come from initNetConfig (AbsNetConfigBean); those are not sent.
 */
public class Request extends AbsNetConfigBean {

	private String version;
	private String os_type;
	/** "1": the helper that sends the bean encrypts it (HttpRequester, HttpRequestHelper). */
	private String is_encrypt;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOs_type() {
		return os_type;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public String getIs_encrypt() {
		return is_encrypt;
	}

	public void setIs_encrypt(String is_encrypt) {
		this.is_encrypt = is_encrypt;
	}
}
