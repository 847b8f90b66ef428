package com.galredex.pbook.bean.classmanage;

/**
 * EventBus event: the completion of a task was deleted; subscribers clear its done mark. id is the task_id.
 */
public class PlanCompletedDeleteIdEvent {

	private final String id;

	public PlanCompletedDeleteIdEvent(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
