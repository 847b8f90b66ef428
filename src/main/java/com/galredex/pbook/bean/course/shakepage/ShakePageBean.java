package com.galredex.pbook.bean.course.shakepage;

/** One page of the shake step: the two pictures, the audio, the group and which side was shaken. */
public class ShakePageBean {

	public String groupid;
	public String leftimg;
	public String rightimg;
	public String audio_url;
	public boolean isleftshaked;
	public boolean isrightshaked;
}
