package com.galredex.pbook.bean.course;

import java.util.List;

/**
 * The rlt_data of /course/lessonlist.json: the lessons of a course, the user's progress (myProcess, a percentage such as "42.5"), the course picture, the guide and tips pages and the teacher to add (supportId).
 */
public class LessonlistRltData {

	private List<Lessonlistinfo> list;
	private String course_detail_pic;
	private String myProcess;
	private String supportId;
	private String guider_url;
	private String tips_url;

	public List<Lessonlistinfo> getList() {
		return list;
	}

	public String getCourse_detail_pic() {
		return course_detail_pic;
	}

	public String getMyProcess() {
		return myProcess;
	}

	public String getSupportId() {
		return supportId;
	}

	public String getGuider_url() {
		return guider_url;
	}

	public String getTips_url() {
		return tips_url;
	}
}
