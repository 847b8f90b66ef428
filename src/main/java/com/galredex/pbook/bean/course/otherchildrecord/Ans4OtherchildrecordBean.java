/*
 * Response whose rlt_data is a list of other children's class records, one OtherChildRecordBean
 * each; the class also implements Serializable.
 */
package com.galredex.pbook.bean.course.otherchildrecord;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;
import java.util.List;

/** [其他课程类型的别人宝宝上课记录]<br/> */
public class Ans4OtherchildrecordBean extends Response implements  Serializable{
	private List<OtherChildRecordBean> rlt_data;

	public List<OtherChildRecordBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<OtherChildRecordBean> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
