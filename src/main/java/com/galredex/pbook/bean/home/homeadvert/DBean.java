/*
 * Pair of old and new version numbers, each -1 until set.
 */
package com.galredex.pbook.bean.home.homeadvert;

public class DBean {
	//老版本号
	public int oldversion = -1;
	//新版本号
	public int newversion = -1;
}
