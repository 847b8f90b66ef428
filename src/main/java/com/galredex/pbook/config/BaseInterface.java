/*
 * Marks a component that exposes its Activity and can release its resources.
 */
package com.galredex.pbook.config;

import android.app.Activity;

public interface BaseInterface {
	
	public Activity getThis();
	
	public void clearResource();

}
