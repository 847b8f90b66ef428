/*
 * Drives a step-based homework screen. It creates a HomeworkDoer with itself as both callback and
 * host, and reflects the fetched results on a StepHomeworkView. On init, a trial step closes the
 * screen; otherwise it starts a fetch for checking. An incomplete result removes the first step
 * whose model id is not in the returned homework list. hideWaiting then triggers the view refresh.
 */
package homework;

import android.app.Activity;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import app.homework.HomeworkDoer;
import app.homework.HomeworkHost;

public class HomeworkStepDoer extends BaseDoer implements HomeworkDoer.HomeworkCallback, HomeworkHost {
    public StepHomeworkView view;
    public HomeworkDoer presenter;

    public HomeworkStepDoer(StepHomeworkView view) {
        super(view);
        this.view = view;
        presenter = new HomeworkDoer(this, this);
    }

    @Override
    public void init() {
        // When istry() is true, the activity finishes without fetching anything.
        if (view.getStepInfo().istry())
            jjBaseContext.finish();
        else
            presenter.fetchHomeworkForCheck();
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return view.getStepModel();
    }

    @Override
    public void onExit() {
        jjBaseContext.finish();
    }

    @Override
    public void onIncomplete(Ans4Gethomework ans4Gethomework) {
        //移除不匹配的作业单元
        removeUnmatchedSteps(ans4Gethomework);
    }

    /**
     * Removes at most one step per call. For example, with steps A, B and C and homework listing A
     * and C, B is removed at index 1. The break stops the loop right after removeStepAt, so it
     * never keeps iterating over indices that the removal has shifted.
     */
    public final void removeUnmatchedSteps(Ans4Gethomework ans4Gethomework) {
        //移除一个不匹配的步骤
        for (int index = 0; index < view.getStepModel().getRlt_data().size(); index++) {
            if (!hasMatchingStep(view.getStepModel().getRlt_data().get(index), ans4Gethomework)) {
                view.removeStepAt(index);
                break;
            }
        }
    }

    /**
     * A linear scan comparing model ids with equals, called on the homework entry's id. Returns
     * false when the homework list is empty.
     */
    public final boolean hasMatchingStep(Stepmodelinfo stepmodelinfo, Ans4Gethomework ans4Gethomework) {
        for (Gethomeworkinfo gethomeworkinfo : ans4Gethomework.getRlt_data().getList()) {
            if (gethomeworkinfo.getModel_id().equals(stepmodelinfo.getModel_id())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Stepinfo getStepInfo() {
        return view.getStepInfo();
    }

    @Override
    public Activity onGetContext() {
        return view.onGetContext();
    }

    /**
     * Besides ending the wait, this is the point where the view refreshes with the latest data.
     */
    @Override
    public void hideWaiting() {
        view.updateView();
    }

    /**
     * Uses the presenter's submit fetch, whereas init uses fetchHomeworkForCheck.
     */
    public void reloadData() {
        presenter.fetchHomeworkForSubmit();
    }

    public interface StepHomeworkView extends IBaseListener {

        Stepinfo getStepInfo();

        void removeStepAt(int index);

        Ans4Stepmodel getStepModel();

        void updateView();
    }
}
