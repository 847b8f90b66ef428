/*
 * Subclass of Response carrying a ClassHomeResultInfo page in rlt_data. ClassHomeListRequestBean
 * uses it as the reply type for both of its class-list endpoints.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

/**
 * 班级主页、查看所有班级、我的班级
 */
public class ClassHomeResultBean extends Response{

	private ClassHomeResultInfo  rlt_data;
	
	public ClassHomeResultInfo  getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ClassHomeResultInfo  rlt_data) {
		this.rlt_data = rlt_data;
	}

}
