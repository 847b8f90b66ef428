/*
 * Turns the flat step model list of an Ans4Stepmodel into one page per model_group, in the order
 * each group first appears. Within a group, the first entry gives the page background, the second
 * gives the circle image and audio, and every later entry becomes a drag item. Each page's drag
 * items are then shuffled.
 */
package app.grouping;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCourseDragItemBean;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingCourseBuilder {

	public List<GroupingCoursePageBean> buildPages(Ans4Stepmodel model) {
		List<GroupingCoursePageBean> pages = new ArrayList<>(5);
		List<Stepmodelinfo> models = model.getRlt_data();
		Map<String, GroupingCoursePageBean> maps = new HashMap<>(5);
		int index = 0;
		// Maps each group id to the index given to that group's most recent entry.
		Map<String, Integer> counts = new HashMap<>(5);
		GroupingCoursePageBean page = null;
		String groupId = null;
		for (int i = 0; i < models.size(); i++) {
			Stepmodelinfo info = models.get(i);
			groupId = info.getModel_group();
			// A fresh page is built on every pass but is kept only when the group is new; for a
			// known group it is replaced by the stored page.
			page = new GroupingCoursePageBean();
			// index is counted per group, so a group's entries need not be contiguous.
			if (maps.containsKey(groupId)) {
				page = maps.get(groupId);
				// Example: for groups A, B, A, A the indexes come out 0, 0, 1, 2, so the third
				// entry sets A's circle and the fourth becomes A's first drag item.
				index = counts.get(groupId) + 1;
			} else {
				pages.add(page);
				maps.put(groupId, page);
				index = 0;
			}
			counts.put(groupId, index);
			// Index 0 and 1 fill fixed page slots; only index 2 and above add to the drag list.
			if (index == 0) {
				page.setImg_bg(info.getModel_pic());
			} else if (index == 1) {
				page.setImg_circle(info.getModel_pic());
				page.setVoice_circle(info.getModel_audio());
			} else {
				GroupingCourseDragItemBean item = new GroupingCourseDragItemBean();
				item.setImg(info.getModel_pic());
				item.setVoice(info.getModel_audio());
				// Validity is true only for the exact string "1"; "0", " 1" or any other value
				// gives false.
				item.setValidity(info.getModel_validity().equals("1") ? true : false);
				page.getDragList().add(item);
			}
		}

		// Shuffling runs after every entry has been placed, so each page's drag order is random
		// while the page order stays as built.
		for (GroupingCoursePageBean p : pages) {
			if (p.getDragList() != null) {
				Collections.shuffle(p.getDragList());
			}
		}

		return pages;
	}
}
