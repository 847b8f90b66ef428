/*
 * Sends the group-list and group-order requests as JSON posts with itself as the listener, so both
 * replies come back through onAfterNet, which tells them apart only by the reply's type.
 */
package classmanage;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.TaskGroupListRequestBean;
import com.galredex.pbook.bean.classmanage.TaskGroupListResultBean;
import com.galredex.pbook.bean.classmanage.TaskGroupSortRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.classmanage.TaskGroupListView;
import app.core.BasePresenter;
import app.util2.CommonUtils;

/**
 * The task groups of a class and their order; a saved order ends with showGroupEmptyState.
 */
public class TaskGroupPresenter extends BasePresenter<TaskGroupListView> implements INetinfo2Listener {

    /**
     * The list request carries only the class id, and onAfterNet expects its reply as a
     * TaskGroupListResultBean.
     */
    public void loadGroups(String classId) {
        TaskGroupListRequestBean requestBean = new TaskGroupListRequestBean();
        requestBean.setClass_id(classId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    /** Saves the order, the group ids joined by commas. */
    public void updateOrder(String groupIds) {
        TaskGroupSortRequestBean requestBean = new TaskGroupSortRequestBean();
        requestBean.setTask_group_pos_str(groupIds);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response responseBean, NetErrorBean errorBean, Object extra) {
        // A reply that arrives after the view is detached is dropped without touching the view.
        if (view == null) {
            return;
        }
        // An error shows its msg, and a null reply with no error shows an empty message.
        if (errorBean != null || responseBean == null) {
            view.showMessage(errorBean != null ? errorBean.msg : "");
        } else if (responseBean instanceof TaskGroupListResultBean) {
            view.showGroupList(((TaskGroupListResultBean) responseBean).getRlt_data());
        } else {
            // Any other successful reply lands here, including the reply to the order save.
            view.showGroupEmptyState();
        }
    }
}
