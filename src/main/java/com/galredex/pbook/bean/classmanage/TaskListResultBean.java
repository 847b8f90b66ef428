/*
 * Reply type for the task list request, carrying one TaskListResultInfo in rlt_data.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

public class TaskListResultBean extends Response {
	private TaskListResultInfo rlt_data;

	public TaskListResultInfo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(TaskListResultInfo rlt_data) {
		this.rlt_data = rlt_data;
	}

}
