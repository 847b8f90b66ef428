package com.galredex.pbook.controller.netinfo.netaskans2;

import com.galredex.pbook.bean.Response;

/**
 * 只关心返回结果的网络回调
 */
public interface INetinfoOnlySuccessListener {
	/**
	 * @param response 返回对象
	 * @param tag      请求时带入的备注对象
	 */
	public void onAfterNet(Response response, Object tag);
}
