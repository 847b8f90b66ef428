package presenter;

import android.content.Context;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

import app.course.flow.StepModelPresenter;
import study.StudyRecorder;

/**
 * Data of the flash card screen: the step's models from the server, one card per model_group
 * (stepModelLists), and the card shown (currentIndex). stepInfo must be set before loadData.
 */
public class FlashcardPresenter implements StepModelPresenter.StepListener {

    /** The flash card screen. */
    public interface ViewCallback {
        void showFirstStep();

        void showNetworkError(String desc);
    }

    public final ViewCallback callback;
    public final StepModelPresenter modelPresenter;
    public Stepinfo stepInfo;
    public List<List<Stepmodelinfo>> stepModelLists = new ArrayList<List<Stepmodelinfo>>();
    public int currentIndex = 0;

    public FlashcardPresenter(Context context, ViewCallback callback) {
        this.callback = callback;
        this.modelPresenter = new StepModelPresenter(context, this);
    }

    /** Asks the server for the step's models; the first card shows once they arrive. */
    public void loadData() {
        modelPresenter.currentStep = stepInfo;
        modelPresenter.requestStepModels();
    }

    /** Records that the step was started. */
    public void start() {
        new StudyRecorder().record(stepInfo, StudyRecorder.STATE_START);
    }

    @Override
    public void onStepsLoaded() {
        stepModelLists = modelPresenter.groupedModels;
        currentIndex = 0;
        callback.showFirstStep();
    }

    @Override
    public void onLoadFailed(String message) {
        callback.showNetworkError(message);
    }
}
