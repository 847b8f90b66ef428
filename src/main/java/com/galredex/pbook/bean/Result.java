/*
 * Wraps one int error code that reads 0 until setError is called.
 */
package com.galredex.pbook.bean;

public class Result {
	public void setError(int error) {
		this.error = error;
	}
	public int getError() {
		return error;
	}
	private int error;
}
