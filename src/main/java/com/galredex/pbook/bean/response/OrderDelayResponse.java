package com.galredex.pbook.bean.response;

/**
 * Reply of the lend delay: how many lends were extended, and the new return date.
 */
public class OrderDelayResponse {

	private int successful_count;
	private String lateback_date;

	public int getSuccessful_count() {
		return successful_count;
	}

	public String getLateback_date() {
		return lateback_date;
	}
}
