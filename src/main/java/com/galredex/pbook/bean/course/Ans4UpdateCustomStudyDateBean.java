/*
 * Answer type for the study date update request; it adds no fields to Response.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

/**
 * 修改学习任务日期接口
 */
public class Ans4UpdateCustomStudyDateBean extends Response {
	
	public Ans4UpdateCustomStudyDateBean() {
	}

}
