/*
 * Response subtype carrying a list of Stepmodelinfo entries in rlt_data; Ask4Stepmodel registers
 * it as its answer class.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;
import java.util.List;

public class Ans4Stepmodel extends Response implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private List<Stepmodelinfo> rlt_data;

	public List<Stepmodelinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Stepmodelinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
