package com.galredex.pbook.controller.netinfo;

/**
 * 获取网络后数据监听器
 *
 */
public interface INetinfoListener {
	/**
	 * 网络调用后的成功返回 
	 * @param requestUrl-请求的接口
	 * @param jsonObj-json对象（默认为空构造null）
	 * @param info-备注信息（默认为空构造null）
	 */
	public void onSuccessAfterNet(String requestUrl,Object jsonObj,Object info);
	
	/**
	 * 网络调用后的失败返回
	 * @param requestUrl-请求的接口
	 * @param rlt_code-值返回码
	 * @param rlt_msg-值返回信息
	 * @param info-备注信息（默认为空构造null）
	 */
	public void onFailuerAfterNet(String requestUrl,String rlt_code,String rlt_msg,Object info);
}
