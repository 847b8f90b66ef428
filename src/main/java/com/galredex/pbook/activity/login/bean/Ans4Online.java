package com.galredex.pbook.activity.login.bean;

/**
 * Answer of the online parameter request: the server address ("surl") and interface version
 * ("siface") to use from now on; null when the answer did not carry them.
 */
public class Ans4Online {
	private String serverUrl;
	private String interfaceVersion;

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getInterfaceVersion() {
		return interfaceVersion;
	}

	public void setInterfaceVersion(String interfaceVersion) {
		this.interfaceVersion = interfaceVersion;
	}
}
