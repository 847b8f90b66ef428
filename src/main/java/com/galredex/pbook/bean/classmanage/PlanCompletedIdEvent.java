package com.galredex.pbook.bean.classmanage;

/**
 * EventBus event: a task of a plan was clocked in (completed); subscribers mark it done and reload. id is the task_id.
 */
public class PlanCompletedIdEvent {

	private final String id;

	public PlanCompletedIdEvent(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
