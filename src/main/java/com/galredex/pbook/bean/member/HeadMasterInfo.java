/*
 * Holder of seven string values: bind, channel and customer ids, channel name and status, bonus
 * percent and share type. Each is null until set and has a plain getter and setter.
 */
package com.galredex.pbook.bean.member;

public class HeadMasterInfo {
	private String bind_id;
	/**
	 * Kept as text, not a number. Callers must parse it and handle null or a malformed value, for
	 * which Double.parseDouble throws.
	 */
	private String bonus_percent;
	private String channel_id;
	private String channel_name;
	private String channel_status;
	private String customer_id;
	private String share_type;

	public String getBind_id() {
		return bind_id;
	}

	public String getBonus_percent() {
		return bonus_percent;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public String getChannel_status() {
		return channel_status;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getShare_type() {
		return share_type;
	}

	public void setBind_id(String bind_id) {
		this.bind_id = bind_id;
	}

	public void setBonus_percent(String bonus_percent) {
		this.bonus_percent = bonus_percent;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public void setChannel_status(String channel_status) {
		this.channel_status = channel_status;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setShare_type(String share_type) {
		this.share_type = share_type;
	}

}
