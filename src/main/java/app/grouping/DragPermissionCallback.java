/*
 * Lets the caller decide, per dragged image view, whether a drag may start and whether a drop is
 * allowed.
 */
package app.grouping;

import com.galredex.pbook.activity.courseactivity.groupingcourse.DragImageView;

public interface DragPermissionCallback {

	boolean canDrag(DragImageView dragView);

	boolean canDrop(DragImageView dragView);
}
