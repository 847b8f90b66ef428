/*
 * Declares the callbacks a class-detail screen implements so a presenter can push results into it:
 * a task detail, period and step lists, a teacher detail, an empty state, and three kinds of
 * message string.
 */
package app.classmanage;

import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.course.Stepinfo;

import java.util.List;

import app.view.BaseView;

/**
 * 文件名：ClassDetailView
 */
public interface ClassDetailView extends BaseView{

    void showFailure(String msg);

    void showNetworkError(String msg);

    void showWarning(String msg);

    void showTaskDetail(LearnTaskDetailResultBean mTaskDetailBean);

    void showPeriods(List<Periodlistinfo> periodList);

    void showEmpty();

    void showTeacherDetail(ClassDetailForTeacherResultInfo bean);

    void showSteps(List<Stepinfo> stepinfos);
}
