/*
 * Holder of a leader id and leader name, both strings that stay null until their setters are
 * called.
 */
package com.galredex.pbook.bean.member;

public class LeaderInfo {
	private String leader_id;
	private String leader_name;

	public String getLeader_id() {
		return leader_id;
	}

	public String getLeader_name() {
		return leader_name;
	}

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setLeader_name(String leader_name) {
		this.leader_name = leader_name;
	}

}
