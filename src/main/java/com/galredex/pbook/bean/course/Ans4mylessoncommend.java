/*
 * Response subtype whose rlt_data is a list of Mylessoncommendinfo entries, exposed through plain
 * get and set accessors.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.util.List;

public class Ans4mylessoncommend extends Response {

	private List<Mylessoncommendinfo> rlt_data;

	public List<Mylessoncommendinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Mylessoncommendinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
