package com.galredex.pbook.bean.classmanage;

/**
 * EventBus event: a task was finished somewhere (course step, music, player); HomeActivity reports it to the server (org/user/taskcomplete.json). id is the task_id.
 */
public class PlanCompletedMessageEvent {

	private final String id;

	public PlanCompletedMessageEvent(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
