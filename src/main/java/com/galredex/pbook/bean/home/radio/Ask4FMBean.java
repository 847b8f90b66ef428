package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Request;

import app.util2.ApiEndpoints;

/**
 * Asks "/readingpaper/fm.json" for the programme lists of the radio page; the reply is an
 * Ans4FMBean.
 */
public class Ask4FMBean extends Request {

	public Ask4FMBean() {
		initNetConfig(Ask4FMBean.class, Ans4FMBean.class, ApiEndpoints.READING_PAPER_FM);
	}
}
