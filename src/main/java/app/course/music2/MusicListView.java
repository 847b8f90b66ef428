/*
 * View contract for a course music screen: show the fetched list or a message.
 */
package app.course.music2;

import app.view.BaseView;
import com.galredex.pbook.bean.course.Ans4CourseMusicList;

public interface MusicListView extends BaseView{

	void showCourseMusicList(Ans4CourseMusicList ans4CourseList);

	void showMessage(String message);

}
