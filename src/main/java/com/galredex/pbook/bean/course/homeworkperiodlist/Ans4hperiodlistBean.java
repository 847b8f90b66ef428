/*
 * Carries the reply listing the periods that have homework, with one HPLBean per period in
 * rlt_data.
 */
package com.galredex.pbook.bean.course.homeworkperiodlist;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of /course/gethomeworkperiodlist.json. */
public class Ans4hperiodlistBean extends Response {

	private List<HPLBean> rlt_data;

	public List<HPLBean> getRlt_data() {
		return rlt_data;
	}
}
