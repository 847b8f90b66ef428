package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * What the reading screens keep on one step model while the user works on it (not from the
 * server): its index, the playing and recording start times (-1: not running), the recording
 * timer text, the title play state, the recognised text, the matching hand-in and its score.
 */
public class CustomModelInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int index;
	public long playing_startime;
	public long recording_startime;
	public String recording_updatetime;
	public int playingimg;
	public int qaselectindex;
	public int title_play_status;
	public boolean is_autopage_open;
	public boolean isHomeworkFinished;
	public String iatResult;
	public Gethomeworkinfo homeworkItem;
	public int total_score;
}
