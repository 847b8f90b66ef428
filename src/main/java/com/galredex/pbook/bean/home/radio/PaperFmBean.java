package com.galredex.pbook.bean.home.radio;

import java.io.Serializable;

/**
 * A radio (FM) programme of a column's programme list; download_status, downloading_percent and isPlaying are kept by the list screen, not sent by the server.
 * download_status starts at 10 (no download record, as FMListResManager.getDownloadState reports it); the list screen sets a recorded programme's state.
 */
public class PaperFmBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int download_status = 10;
	public int downloading_percent;
	public boolean isPlaying;
	private String elapsed_time;
	private String paper_id;
	private String paper_model_resources;
	private String paper_model_time;
	private String paper_title;
	private String paper_type;

	public String getElapsed_time() {
		return elapsed_time;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public void setPaper_model_resources(String paper_model_resources) {
		this.paper_model_resources = paper_model_resources;
	}

	public String getPaper_model_time() {
		return paper_model_time;
	}

	public String getPaper_title() {
		return paper_title;
	}

	public String getPaper_type() {
		return paper_type;
	}

	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}
}
