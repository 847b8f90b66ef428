package com.galredex.pbook.bean.course.drawwords;

/**
 * One point of a word's stroke, in picture pixels, and whether the finger has passed over it.
 */
public class PointInfo {

	private int x;
	private int y;
	private boolean passedBy;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isPassedBy() {
		return passedBy;
	}

	public void setPassedBy(boolean passedBy) {
		this.passedBy = passedBy;
	}
}
