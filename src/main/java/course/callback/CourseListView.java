package course.callback;

import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2RltDataBean;

import app.view.BaseView;

/**
 * The view of app.net.course.CourseListPresenter: one page of the user's courses, or the error.
 */
public interface CourseListView extends BaseView {
    void onCourseListLoaded(Mycourselist2RltDataBean result);

    void showError(String message);
}
