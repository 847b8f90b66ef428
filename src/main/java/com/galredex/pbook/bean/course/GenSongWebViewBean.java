package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * What the reading steps hand to GenSongWebViewActivity (intent extra "INTENT_VALUE"): the user,
 * the step, its models and the user's homework of it.
 */
public class GenSongWebViewBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String customer_id;
	public Stepinfo stepinfo;
	public Ans4Stepmodel ans4Stepmodel;
	public Ans4Gethomework ans4Gethomework;
}
