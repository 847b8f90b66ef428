/*
 * Adds view lookup by id to the host listener's Activity access.
 */
package com.galredex.pbook.controller.util;

import android.view.View;

/**
 * 可查找视图的宿主监听
 */
public interface IWithFindViewBaseListener extends IBaseListener {
	public View onFindViewById(int id);
}
