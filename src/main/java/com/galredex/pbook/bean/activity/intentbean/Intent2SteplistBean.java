/*
 * Carries course, period, lesson and training identifiers plus share and download-type strings
 * between screens; since it is Serializable with public fields, one instance can travel as a
 * single extra.
 */
package com.galredex.pbook.bean.activity.intentbean;

import java.io.Serializable;

public class Intent2SteplistBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String coursename;
	public String courseid;
	public String istry;
	
	public String period_pic;
	public String periodname;
	public String periodid;
	public String lessonpic;
	public String lessonid;
	
	// 我精品课程的 属性
	public String  training_id;
	public String training_name;
	
	
	// 周期列表的 分享
	public String periodlistshare;
	
	//课程列表的属性
	public String downLoadType;
}
