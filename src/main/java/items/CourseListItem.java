package items;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.bean.home.CourseBean;

/**
 * A row of the home course tab: a level header (itemType 1, levelName and levelPic) or a course
 * (itemType 2, course).
 */
public class CourseListItem implements MultiItemEntity {
	public int itemType;
	public String levelName;
	public String levelPic;
	public CourseBean course;

	@Override
	public int getItemType() {
		return itemType;
	}
}
