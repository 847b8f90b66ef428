package com.galredex.pbook.bean.course.drawwords;

import java.io.Serializable;

/**
 * One page of the word drawing step: the picture, the curtain over it, the audio, the strokes of the words (model_coordinate: one word a line, points by "|", "x,y") and their colour; over once the page is traced.
 */
public class DrawWordsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bgPic;
	private String curtainPic;
	private String audio;
	private String words;
	private String color;
	private boolean over;

	public String getBgPic() {
		return bgPic;
	}

	public void setBgPic(String bgPic) {
		this.bgPic = bgPic;
	}

	public String getCurtainPic() {
		return curtainPic;
	}

	public void setCurtainPic(String curtainPic) {
		this.curtainPic = curtainPic;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isOver() {
		return over;
	}

	public void setOver(boolean over) {
		this.over = over;
	}
}
