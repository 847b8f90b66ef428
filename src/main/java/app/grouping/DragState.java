/*
 * Holds the state of one drag in progress: the selected index, a grouping position and the dragged
 * view, each a public field that is also reachable through a getter and setter.
 */
package app.grouping;

import com.galredex.pbook.activity.courseactivity.groupingcourse.DragImageView;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePositon;

/**
 * 当前拖拽的状态
 */
public class DragState {
	/**
	 * Starts at -1, a value no list index can take, until setSelectedIndex stores a real one.
	 */
	public int selectedIndex = -1;
	public GroupingCoursePositon position;
	public DragImageView dragView;

	public DragImageView getDragView() {
		return dragView;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public GroupingCoursePositon getPosition() {
		return position;
	}

	public void setDragView(DragImageView dragView) {
		this.dragView = dragView;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setPosition(GroupingCoursePositon position) {
		this.position = position;
	}
}
