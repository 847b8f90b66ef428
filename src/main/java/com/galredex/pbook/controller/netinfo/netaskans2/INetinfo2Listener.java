package com.galredex.pbook.controller.netinfo.netaskans2;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;

/**
 * 网络请求后的回调(成功与失败同一个入口)
 */
public interface INetinfo2Listener {
	/**
	 * @param url      请求的接口
	 * @param response 成功时的返回对象，失败时为null
	 * @param error    失败时的错误(code,msg)，成功时为null
	 * @param tag      请求时带入的备注对象
	 */
	public void onAfterNet(String url, Response response, NetErrorBean error, Object tag);
}
