/*
 * Response subtype holding a GethomeworkRltData payload, plus a check for whether that payload
 * carries any list entries.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;

import app.util2.StringUtil;

public class Ans4Gethomework extends Response implements Serializable{

	private static final long serialVersionUID = 1L;

	private GethomeworkRltData rlt_data;

	public GethomeworkRltData getRlt_data() {
		return rlt_data;
	}

	/**
	 * Returns true when rlt_data is null or when its list counts as empty under
	 * StringUtil.isEmpty. Callers test once here instead of null-checking both levels.
	 */
	public boolean isEmptyData(){
		if(rlt_data==null || StringUtil.isEmpty(rlt_data.getList())){
			return true;
		}
		return false;
	}
	
	public void setRlt_data(GethomeworkRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
