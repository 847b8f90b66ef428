/*
 * Base callback that ignores the raw-text success and routes HTTP errors to failure, so subclasses
 * implement only success(JsonObject) and failure.
 */
package com.galredex.pbook.net;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

public abstract class AbsNetResult implements ICallResult{

	public void success(JsonObject jobj,String strJson){};
	
	@Override
	public void error(HttpException e, String s) {
		failure(s);
	}
}
