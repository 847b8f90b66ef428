package app.mvp.view;

import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;

import app.view.BaseView;

/**
 * View contract for making a study plan (MakingPlansActivity): the class found, its task list,
 * and the result of submitting the plan.
 */
public interface ClassPlanView extends BaseView {
    void onSearchClassLoaded(SearchClassResultBean responseinfo);

    void onSearchClassFailed(String message);

    void onError(String message);

    void onTaskListLoaded(LearnTaskListResultBean bean);

    void onPlanSubmitted();

    void onSubmitFailed(String message);
}
