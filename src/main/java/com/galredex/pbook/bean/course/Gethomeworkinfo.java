package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * One hand-in of a homework step (GethomeworkRltData.list): its id, the step model it answers, the file handed in (path), the text, the scores.
 */
public class Gethomeworkinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String homework_id;
	private String model_id;
	private String path;
	private String homework_desc;
	private String step_properties_scores;

	public String getHomework_id() {
		return homework_id;
	}

	public String getModel_id() {
		return model_id;
	}

	public String getPath() {
		return path;
	}

	public String getHomework_desc() {
		return homework_desc;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}
}
