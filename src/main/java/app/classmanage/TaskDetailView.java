/*
 * Callbacks through which a presenter shows one task's detail, an empty state, a general failure
 * or a network error.
 */
package app.classmanage;

import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;

import app.view.BaseView;

/**
 * 文件名：TaskDetailView
 */
public interface TaskDetailView extends BaseView {
    void showFailure(String msg);

    void showNetworkError(String msg);

    void showTaskDetail(LearnTaskDetailResultBean taskDetail);

    void showEmpty();
}
