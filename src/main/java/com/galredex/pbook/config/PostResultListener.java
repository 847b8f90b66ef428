/*
 * Callback reporting a posted file's result with its field id and path, or a failure message.
 */
package com.galredex.pbook.config;

public interface PostResultListener<V> {
	
	public void postFileResult(Object obj,String fieldId,String filePath);
	
	public void onFailure(String msg);

}
