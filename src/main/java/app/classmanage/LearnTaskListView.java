/*
 * Callbacks for a learning task list screen: the loaded list, a list error, a success signal, and
 * a plain message string.
 */
package app.classmanage;

import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;

import app.view.BaseView;

/**
 * 文件名：LearnTaskListView
 */
public interface LearnTaskListView extends BaseView{
	void showTaskList(LearnTaskListResultBean task_list);

	void showListError(String msg);

	void showSuccess();

	void showMessage(String currentTaskTotal);
}
