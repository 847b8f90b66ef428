package com.galredex.pbook.tools;

import com.galredex.pbook.bean.Sites;

/**
 * The session (UserSession) under the name these screens use; the transfer site is the book-lending
 * site the user chose (GxtCacheHelper.getSite).
 */
public class UserInfo extends UserSession {

	public static Sites getTransferSite() {
		return getSite();
	}
}
