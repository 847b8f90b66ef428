/*
 * Callback for network calls: parsed success, success with raw text, server failure message, or
 * transport error.
 */
package com.galredex.pbook.net;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

public interface ICallResult {

	public void success(JsonObject jobj);
	
	public void success(JsonObject jobj,String strJson);
	
	public void failure(String strerr);
	
	public void error(HttpException e,String s);
	
}
