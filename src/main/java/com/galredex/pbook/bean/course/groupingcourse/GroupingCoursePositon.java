package com.galredex.pbook.bean.course.groupingcourse;

/**
 * A point on a grouping page in pixels: a card's size or a slot's position.
 */
public class GroupingCoursePositon {

	private int x;
	private int y;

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
}
