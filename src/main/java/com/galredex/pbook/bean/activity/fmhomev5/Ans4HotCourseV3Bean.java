/*
 * Response to the hot course list request; the returned courses sit in rlt_data, which is null
 * until set.
 */
package com.galredex.pbook.bean.activity.fmhomev5;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.home.CourseBean;

import java.util.List;

public class Ans4HotCourseV3Bean extends Response {
    private List<CourseBean> rlt_data;

    public List<CourseBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<CourseBean> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
