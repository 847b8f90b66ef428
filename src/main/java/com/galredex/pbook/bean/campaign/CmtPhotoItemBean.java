/*
 * Serializable pair of a public picture URL and a nullable Integer leftNum, which starts out null.
 */
package com.galredex.pbook.bean.campaign;

import java.io.Serializable;

public class CmtPhotoItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String picurl;

	public Integer leftNum = null;

}
