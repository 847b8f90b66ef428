/*
 * Lists a class's tasks and saves a new task order for LearnTaskListView. loadTaskPage and
 * updateTaskPosition post request beans with this presenter as the listener. onAfterNet routes the
 * replies by URL path: it shows the list or a list error, and for a reorder it shows success or a
 * message.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.galredex.pbook.bean.classmanage.TaskListQueueRequestBean;
import com.galredex.pbook.bean.classmanage.TeacherTaskListRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.LearnTaskListView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

public class TaskListPresenter extends BasePresenter<LearnTaskListView> implements INetinfo2Listener {

    // 班级任务列表
    public void loadTaskPage(String leaderId, String classId) {
        TeacherTaskListRequestBean requestBean = new TeacherTaskListRequestBean();
        // The page id is fixed at "1", so only the first page is ever requested.
        requestBean.setPage_id("1");
        requestBean.setLeader_id(leaderId);
        requestBean.setClass_id(classId);

        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    // 任务排序
    public void updateTaskPosition(String leaderID, String classId, String taskIdQueue) {
        TaskListQueueRequestBean requestBean = new TaskListQueueRequestBean();
        requestBean.setLeader_id(leaderID);
        requestBean.setClass_id(classId);
        // taskIdQueue is sent unchanged as task_pos_str; its format is set by the caller.
        requestBean.setTask_pos_str(taskIdQueue);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {
        switch (url) {
            case "/org/leader/updatetaskpos.json":
                // Only an rlt_code of "00" counts as success. Other codes show the server's
                // rlt_msg, and a missing or unexpected bean shows the error text, or an empty
                // string when errorBean is null.
                if (responseBean instanceof CommonResultBean) {
                    CommonResultBean resultBean = (CommonResultBean) responseBean;
                    if ("00".equals(resultBean.getRlt_code())) {
                        view.showSuccess();
                    } else {
                        view.showMessage(resultBean.getRlt_msg());
                    }
                } else {
                    view.showMessage(null != errorBean ? errorBean.msg : "");
                }
                break;
            case "/org/leader/gettaskpage.json":
                // A list failure goes to showListError, which is kept apart from the showMessage
                // calls used for reorder results.
                if (responseBean instanceof LearnTaskListResultBean) {
                    LearnTaskListResultBean resultBean = (LearnTaskListResultBean) responseBean;
                    view.showTaskList(resultBean);
                } else {
                    view.showListError(null != errorBean ? errorBean.msg : "");
                }
                break;
        }
    }

}
