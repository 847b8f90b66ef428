/*
 * Response subclass holding a Content payload, a Result and an int uii_err; the two objects are
 * null and uii_err is 0 until set.
 */
package com.galredex.pbook.bean;

public class CityResponse extends Response {
	public void setContent(Content content) {
		this.content = content;
	}
	public Content getContent() {
		return content;
	}
	public void setResult(Result result) {
		this.result = result;
	}
	public Result getResult() {
		return result;
	}
	public void setUii_err(int uii_err) {
		this.uii_err = uii_err;
	}
	public int getUii_err() {
		return uii_err;
	}
	private Content content;
	private Result result;
	private int uii_err;
}
