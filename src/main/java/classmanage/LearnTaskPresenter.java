/*
 * Loads and publishes a single learning task for TaskDetailView. loadTaskDetail and publishTask
 * each fill a request bean and post it with this presenter as the listener. onAfterNet routes the
 * replies by URL path and shows the task detail, the empty state after a successful publish or
 * update, or an error text. No fields are kept between calls.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailRequestBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.TeacherTaskPublishRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.TaskDetailView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

public class LearnTaskPresenter extends BasePresenter<TaskDetailView> implements INetinfo2Listener {

    // 任务详情
    public void loadTaskDetail(String classId, String taskId) {
        // Matches the request built by ClassDetailPresenter.loadLearnTask, including the fixed "1"
        // constructor argument.
        LearnTaskDetailRequestBean requestBean = new LearnTaskDetailRequestBean("1");
        requestBean.setClass_id(classId);
        requestBean.setTask_id(taskId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 发布
    public void publishTask(String publishType, String taskId, String classId, String canReply, String leaderId,
                            String taskName, String taskDesc, String taskInfo, boolean isTrial) {
        // Unlike the ClassDetailPresenter version, the task content travels as one taskInfo
        // string, and no course, period or answer ids are set.
        TeacherTaskPublishRequestBean requestBean = new TeacherTaskPublishRequestBean(publishType);
        requestBean.setClass_id(classId);
        requestBean.setCan_reply(canReply);
        requestBean.setLeader_id(leaderId);
        requestBean.setTask_name(taskName);
        requestBean.setTask_desc(taskDesc);
        requestBean.setTask_info(taskInfo);
        requestBean.setTask_id(taskId);
        // Task type is fixed at "3"; ClassDetailPresenter sends "2".
        requestBean.setTask_type("3");
        // true becomes "1" and false becomes "0".
        requestBean.setTrial_status(isTrial ? "1" : "0");

        CommonUtils.stringHelper.postJson(requestBean, this);
    }


    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {

        switch (url) {
            case "/org/leader/publishtask.json":
            case "/org/leader/updatetask.json":
                // An rlt_code of "00" counts as success and shows the empty state; any other code
                // shows the server's rlt_msg.
                if (responseBean instanceof CommonResultBean) {
                    CommonResultBean resultBean3 = (CommonResultBean) responseBean;
                    if ("00".equals(resultBean3.getRlt_code())) {
                        view.showEmpty();
                    } else {
                        view.showNetworkError(resultBean3.getRlt_msg());
                    }
                } else {
                    view.showNetworkError(null != errorBean ? errorBean.msg : "");
                }
                break;
            case "/org/leader/gettaskdetail.json":
                // A null or unexpected bean triggers showFailure and returns before the cast, with
                // an empty message when errorBean is null.
                if (null == responseBean || !(responseBean instanceof LearnTaskDetailResultBean)) {
                    view.showFailure(null != errorBean ? errorBean.msg : "");
                    return;
                }

                LearnTaskDetailResultBean resultBean = (LearnTaskDetailResultBean) responseBean;
                view.showTaskDetail(resultBean);
                break;
        }
    }
}
