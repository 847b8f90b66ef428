/*
 * Requests a page of the user's course list and passes the reply to the attached view.
 * loadCourseList packs the filters into a request bean and posts it as JSON with this presenter as
 * listener. onAfterNet then gives the view either the result data or an error message.
 */
package app.net.course;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.mycourselist2.Ans4mycourselist2Bean;
import com.galredex.pbook.bean.course.mycourselist2.Ask4mycourselist2Bean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import course.callback.CourseListView;

public class CourseListPresenter extends BasePresenter<CourseListView> implements INetinfo2Listener {

    public void loadCourseList(int pageId, String courseName, String accountType, String studyStatus, String courseStatus) {
        Ask4mycourselist2Bean bean = new Ask4mycourselist2Bean();
        bean.setStudy_status(studyStatus);
        // The page number is sent as a string.
        bean.setPage_id(Integer.toString(pageId));
        bean.setAccount_type(accountType);
        bean.setCourse_status(courseStatus);
        bean.setCourse_name(courseName);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        // When no view is attached, the reply is dropped.
        if (view == null) return;
        // Replies for any other webapi path fall through to default and are ignored.
        switch (webapi) {
            default:
                break;
            case "/V3/course/myLessonRecommend.json":
                if (rsp instanceof Ans4mycourselist2Bean) {
                    Ans4mycourselist2Bean data = (Ans4mycourselist2Bean) rsp;
                    view.onCourseListLoaded(data.getRlt_data());
                } else {
                    // A reply of another type, including a null one, shows an error, with an empty
                    // message when no error bean came back.
                    view.showError(e == null ? "" : e.msg);
                }
                break;
        }
    }
}
