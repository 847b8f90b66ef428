package com.galredex.pbook.controller.util;

import android.app.Activity;

/**
 * 界面宿主的基础监听：给处理类（BaseDoer）提供所在的Activity
 */
public interface IBaseListener {
	/**
	 * 上下文对象
	 */
	public Activity onGetContext();
}
