/*
 * Builds three request beans: one for the class's ungrouped tasks, one to add a group and one to
 * change a group's name and tasks. Each is posted as JSON through CommonUtils.stringHelper with
 * this presenter as the listener, and onAfterNet handles the replies. onAfterNet tells replies
 * apart only by the type of the response, not by url.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.AddTaskGroupRequestBean;
import com.galredex.pbook.bean.classmanage.ModifyTaskGroupRequestBean;
import com.galredex.pbook.bean.classmanage.UnGroupTaskListRequestBean;
import com.galredex.pbook.bean.classmanage.UnGroupTaskListResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.OrgTaskListView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

/**
 * Adding or editing a task group of a class: the class's tasks not in a group yet, and saving the
 * group (its name and task ids); a saved group ends with showEmptyState.
 */
public class AddTaskPresenter extends BasePresenter<OrgTaskListView> implements INetinfo2Listener {

    public void loadTaskList(String classId) {
        UnGroupTaskListRequestBean requestBean = new UnGroupTaskListRequestBean();
        requestBean.setClass_id(classId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    public void addTaskGroup(String classId, String name, String taskIds) {
        AddTaskGroupRequestBean requestBean = new AddTaskGroupRequestBean();
        requestBean.setClass_id(classId);
        requestBean.setTask_group_name(name);
        // taskIds goes into the request exactly as the caller joined it. It is not split or
        // checked here.
        requestBean.setTask_ids(taskIds);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    public void modifyTaskGroup(String taskGroupId, String name, String taskIds) {
        ModifyTaskGroupRequestBean requestBean = new ModifyTaskGroupRequestBean();
        requestBean.setTask_group_id(taskGroupId);
        requestBean.setTask_group_name(name);
        requestBean.setTask_ids(taskIds);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {
        // A reply that arrives while view is null is dropped, so nothing is shown on a view that
        // is gone.
        if (view == null) {
            return;
        }
        if (errorBean != null || responseBean == null) {
            // An error, or no reply at all, shows the error's msg. With no error bean the message
            // is empty.
            view.showMessage(errorBean != null ? errorBean.msg : "");
        } else if (responseBean instanceof UnGroupTaskListResultBean) {
            view.showTaskList(((UnGroupTaskListResultBean) responseBean).getRlt_data());
        } else {
            // Adding and modifying both end here, since any successful reply other than the
            // ungrouped task list is taken as a saved group.
            view.showEmptyState();
        }
    }
}
