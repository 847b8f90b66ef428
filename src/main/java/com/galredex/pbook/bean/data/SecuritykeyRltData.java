/*
 * Carries a seed string and a timestamp string. Both start with fixed literal values, which are
 * returned until setSeed or setTimestamp replaces them.
 */
package com.galredex.pbook.bean.data;

public class SecuritykeyRltData {

	private String seed = "abcee123";
	private String timestamp = "1212121212";

	public String getSeed() {
		return seed;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
