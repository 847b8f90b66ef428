package com.galredex.pbook.controller.util;

/**
 * 宿主可查找视图(IWithFindViewBaseListener)的处理类基类
 */
public abstract class IWithFindViewBaseDoer extends BaseDoer {

	public IWithFindViewBaseDoer(IWithFindViewBaseListener listener) {
		super(listener);
	}
}
