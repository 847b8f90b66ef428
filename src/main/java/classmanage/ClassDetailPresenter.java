/*
 * Drives the teacher's class detail screen. Each load or publish method fills one request bean and
 * posts it as JSON through CommonUtils.stringHelper, passing this presenter as the listener.
 * Replies come back to onAfterNet, which tells them apart only by URL path. It hands the parsed
 * bean, or an error text, to the attached ClassDetailView. The methods hold no fields of their
 * own, so they can be called in any order, and each reply is handled on its own.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherRequestBean;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultBean;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailRequestBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.PeriodListRequestBean;
import com.galredex.pbook.bean.classmanage.TeacherTaskPublishRequestBean;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Ans4PeriodlistRltdataBean;
import com.galredex.pbook.bean.course.Ans4Steplist;
import com.galredex.pbook.bean.course.StepListRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.ClassDetailView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

public class ClassDetailPresenter extends BasePresenter<ClassDetailView> implements INetinfo2Listener {

    // 班级的详情
    public void loadClassDetail(String classID, String leaderId) {
        // Both ids are copied onto the bean as given, with no check here.
        ClassDetailForTeacherRequestBean requestBean = new ClassDetailForTeacherRequestBean();
        requestBean.setClass_id(classID);
        requestBean.setLeader_id(leaderId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 课程包下的课程
    public void loadPeriodList(String packageId) {
        PeriodListRequestBean requestBean = new PeriodListRequestBean();
        // The package id goes into course_id; loadStepList fills the same course_id field from its
        // packageId.
        requestBean.setCourse_id(packageId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 课程的（任务）列表
    public void loadStepList(String packageId, String periodId) {
        // The false constructor argument is passed as is; packageId and periodId fill course_id
        // and period_id.
        StepListRequestBean requestBean = new StepListRequestBean(false);
        requestBean.setCourse_id(packageId);
        requestBean.setPeriod_id(periodId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 任务详情
    public void loadLearnTask(String classId, String taskId) {
        // Builds the same request as LearnTaskPresenter.loadTaskDetail, including the fixed "1"
        // constructor argument.
        LearnTaskDetailRequestBean requestBean = new LearnTaskDetailRequestBean("1");
        requestBean.setClass_id(classId);
        requestBean.setTask_id(taskId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 发布
    public void publishTask(String publishType, String taskId, String classId, String canReply, String leaderId,
                            String taskName, String taskDesc, String courseId, String periodId,
                            String answerId, boolean isTrial) {

        // publishType goes to the constructor, while each other argument maps to one field;
        // courseId becomes task_attrobj and periodId becomes task_attrsteps.
        TeacherTaskPublishRequestBean requestBean = new TeacherTaskPublishRequestBean(publishType);
        requestBean.setClass_id(classId);
        requestBean.setCan_reply(canReply);
        requestBean.setLeader_id(leaderId);
        requestBean.setTask_name(taskName);
        requestBean.setTask_desc(taskDesc);
        requestBean.setTask_attrobj(courseId);
        requestBean.setTask_attrsteps(periodId);
        requestBean.setTask_id(taskId);
        // Task type is fixed at "2" here, while LearnTaskPresenter sends "3" from its own
        // publishTask.
        requestBean.setTask_type("2");
        requestBean.setAnswer_ids(answerId);
        // The boolean becomes a flag string: true gives "1" and false gives "0".
        requestBean.setTrial_status(isTrial ? "1" : "0");

        CommonUtils.stringHelper.postJson(requestBean, this);
    }


    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {

        // Replies are routed by URL path; a path not listed matches no case and is ignored.
        switch (url) {
            case "/org/leader/publishtask.json":
            case "/org/leader/updatetask.json":
                // Publish and update replies are handled alike. An rlt_code of "00" counts as
                // success and shows the empty state, and any other code shows the server's
                // rlt_msg.
                if (responseBean instanceof CommonResultBean) {
                    CommonResultBean resultBean3 = (CommonResultBean) responseBean;
                    if ("00".equals(resultBean3.getRlt_code())) {
                        view.showEmpty();
                    } else {
                        view.showNetworkError(resultBean3.getRlt_msg());
                    }
                } else {
                    // Without a parsed bean, the error message is shown, or an empty string when
                    // errorBean is null as well.
                    view.showNetworkError(null != errorBean ? errorBean.msg : "");
                }
                break;
            case "/org/leader/gettaskdetail.json":
                if (responseBean instanceof LearnTaskDetailResultBean) {
                    LearnTaskDetailResultBean resultBean = (LearnTaskDetailResultBean) responseBean;
                    view.showTaskDetail(resultBean);
                } else {
                    view.showFailure(null != errorBean ? errorBean.msg : "");
                }
                break;
            case "/course/trialperiodlist.json":
                // A missing or unexpected bean, or null rlt_data, leads to no view call here, so
                // the screen gets no failure notice.
                if (responseBean instanceof Ans4Periodlist) {
                    Ans4PeriodlistRltdataBean resultBean = ((Ans4Periodlist) responseBean).getRlt_data();
                    if (null != resultBean) {
                        view.showPeriods(resultBean.getList());
                    }
                }
                break;
            case "/course/steplist.json":
                // As with the period list, only a matching bean reaches the view, and its rlt_data
                // is passed on without a null check.
                if (responseBean instanceof Ans4Steplist) {
                    Ans4Steplist resultBean2 = (Ans4Steplist) responseBean;
                    view.showSteps(resultBean2.getRlt_data());
                }
                break;
            case "/org/leader/classdetail.json":
                if (responseBean instanceof ClassDetailForTeacherResultBean) {
                    ClassDetailForTeacherResultBean resultBean = (ClassDetailForTeacherResultBean) responseBean;
                    // rlt_data goes to showTeacherDetail unchecked, so the view receives null when
                    // the server sends none.
                    ClassDetailForTeacherResultInfo resultInfo = resultBean.getRlt_data();
                    view.showTeacherDetail(resultInfo);
                } else {
                    view.showWarning(null != errorBean ? errorBean.msg : "");
                }
                break;
        }
    }
}
