/*
 * Takes the host's Activity once in the constructor, so the listener must supply its context at
 * construction time. Subclasses then set themselves up in init.
 */
package com.galredex.pbook.controller.util;

import android.app.Activity;

/**
 * 界面处理类的基类：持有宿主(IBaseListener)所在的Activity，由子类在init中完成初始化
 */
public abstract class BaseDoer {
	/** 宿主所在的Activity(listener.onGetContext()) */
	public Activity jjBaseContext;

	public BaseDoer(IBaseListener listener) {
		this.jjBaseContext = listener.onGetContext();
	}

	/**
	 * 初始化
	 */
	public abstract void init();
}
