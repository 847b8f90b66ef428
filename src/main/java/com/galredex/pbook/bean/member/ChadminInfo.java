/*
 * Holder of a single string id, chadmin_id, null until set.
 */
package com.galredex.pbook.bean.member;

public class ChadminInfo {
	private String chadmin_id;

	public String getChadmin_id() {
		return chadmin_id;
	}

	public void setChadmin_id(String chadmin_id) {
		this.chadmin_id = chadmin_id;
	}
}
