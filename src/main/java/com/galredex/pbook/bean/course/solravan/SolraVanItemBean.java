/*
 * Holds one picture of a word-building page as three strings with getters and setters;
 * SolraVanBean keeps seven of these, one for each part, each whole word and the whole picture.
 */
package com.galredex.pbook.bean.course.solravan;

import java.io.Serializable;

/**
 * One picture of a word-building page: its picture, audio and word.
 */
public class SolraVanItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pic;
	private String audio;
	private String txt;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}
}
