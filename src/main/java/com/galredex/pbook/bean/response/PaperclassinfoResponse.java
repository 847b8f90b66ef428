/*
 * Reply holder whose rlt_data is a bare list of Paperclassinfo entries rather than a wrapper
 * object.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.Response;

import java.util.List;

public class PaperclassinfoResponse extends Response {
	/**
	 * Null until set; no empty-list default is applied.
	 */
	private List<Paperclassinfo> rlt_data;

	public List<Paperclassinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Paperclassinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
