package views;

import com.galredex.pbook.bean.home.HotCourseListRltDataBean;
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean;

import app.view.BaseView;

/**
 * The search screen as its presenter sees it: it shows the classes and courses found, or why
 * they could not be loaded.
 */
public interface SearchView extends BaseView {

    void showClassList(HomeClassPageBean bean);

    void showClassError(String msg);

    void showCourseList(HotCourseListRltDataBean bean);

    void showCourseError(String msg);
}
