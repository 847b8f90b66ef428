/*
 * Carries customer and course identity as public String fields that callers read directly, and can
 * be serialized under version id 1L.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * 
 *@描述  在webview里面 需要传递的参数
 *
 */
public class StudyReportWebViewBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	//每个报告对应的个人信息
	public String customer_id;
    public String customername;
    //课程id
    public String courseid;
    //课程名字
    public String coursename;
    //课程图片
    public String coursepic;

}
