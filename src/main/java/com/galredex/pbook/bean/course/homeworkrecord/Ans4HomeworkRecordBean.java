package com.galredex.pbook.bean.course.homeworkrecord;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of /course/gethistoryhomework.json: the user's hand-ins of the step, newest first. */
public class Ans4HomeworkRecordBean extends Response {

	private List<HomeworkRecordBean> rlt_data;

	public List<HomeworkRecordBean> getRlt_data() {
		return rlt_data;
	}
}
