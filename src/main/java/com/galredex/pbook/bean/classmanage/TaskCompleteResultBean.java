/*
 * Reply for a task completion: extend_obj carries a WaterAndFertilizerCountInfo, while rlt_data is
 * an untyped Object.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerCountInfo;

public class TaskCompleteResultBean extends Response {

	private WaterAndFertilizerCountInfo extend_obj;
	/**
	 * Declared as Object, so callers must check its runtime type before casting.
	 */
	private Object rlt_data;

	public WaterAndFertilizerCountInfo getExtend_obj() {
		return extend_obj;
	}

	public Object getRlt_data() {
		return rlt_data;
	}

	public void setExtend_obj(WaterAndFertilizerCountInfo extend_obj) {
		this.extend_obj = extend_obj;
	}

	public void setRlt_data(Object rlt_data) {
		this.rlt_data = rlt_data;
	}

}
