package homework;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import app.homework.HomeworkDoer;
import app.homework.HomeworkHost;
import app.util2.FormatUtils;
import toast.ToastUtil;

/**
 * Shared logic of the picture homework screen. In simple mode (the step's submit_homework is "0")
 * nothing goes to a teacher: saved pictures are kept and the screen leaves without asking. In the
 * other mode a saved homework is then submitted through HomeworkDoer (remaining-times dialog,
 * submithomework, step completion), and leaving unsubmitted work asks first.
 */
public class HomeworkPageHelper implements HomeworkHost, HomeworkDoer.HomeworkCallback {

    public final HomeworkPicListener host;
    /** Created by init, once the screen has its step. */
    public HomeworkDoer homeworkDoer;
    public boolean simpleMode;
    public boolean paused;

    public HomeworkPageHelper(HomeworkPicListener host) {
        this.host = host;
    }

    /** Reads the mode from the step; must run after the screen has its step info. */
    public void init() {
        Stepinfo step = host.getCurrentStep();
        simpleMode = step != null && "0".equals(step.getSubmit_homework());
        homeworkDoer = new HomeworkDoer(this, this);
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    /**
     * True when a submit must not start: the homework is being reviewed ("3"), or no submission
     * is left (submit_times >= max_times) for a homework that is not reviewed yet. A toast says
     * why.
     */
    public boolean shouldBlockSubmit() {
        Ans4Gethomework homework = host.getHomework();
        if (homework == null || homework.getRlt_data() == null) {
            return false;
        }
        GethomeworkRltData data = homework.getRlt_data();
        if ("3".equals(data.getStatus())) {
            ToastUtil.show(host.onGetContext(), "老师正在批阅中哦，等老师批完再来修改吧");
            return true;
        }
        if (!simpleMode && !TextUtils.isEmpty(data.getMax_times())
                && FormatUtils.parseNonNegativeInt(data.getSubmit_times())
                >= FormatUtils.parseNonNegativeInt(data.getMax_times())) {
            ToastUtil.show(host.onGetContext(), "亲,提交次数超过最大次数，不再允许提交~");
            return true;
        }
        return false;
    }

    /**
     * The pictures are saved (or were already). The screen reloads its state; outside simple
     * mode the homework is then submitted to the teacher.
     */
    public void onHomeworkSubmitted() {
        host.onSaveSuccess();
        if (!simpleMode && homeworkDoer != null) {
            homeworkDoer.fetchHomeworkForSubmit();
        }
    }

    /**
     * Leaving with unchanged work: the homework state is checked and the user is asked to submit
     * when it is not submitted yet; otherwise the screen closes.
     */
    public void showExitDialog() {
        Stepinfo step = host.getCurrentStep();
        if (homeworkDoer == null || step == null || step.istry()) {
            host.finishPage();
            return;
        }
        homeworkDoer.fetchHomeworkForCheck();
    }

    /** Shows the text of each step model (the homework task) in the given layout. */
    public void bindStepModel(ViewGroup layout, Ans4Stepmodel stepModel) {
        if (layout == null || stepModel == null || stepModel.getRlt_data() == null) {
            return;
        }
        layout.removeAllViews();
        for (Stepmodelinfo model : stepModel.getRlt_data()) {
            if (model == null || TextUtils.isEmpty(model.getModel_text())) {
                continue;
            }
            TextView text = new TextView(layout.getContext());
            text.setText(model.getModel_text());
            layout.addView(text);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Styles the submit button from the homework state: active while neither reviewed ("4") nor
     * under review ("3") and submissions remain; "重做" when reviewed with submissions left.
     */
    public void updateSubmitButton(TextView button, Ans4Gethomework homework) {
        if (button == null || homework == null || homework.getRlt_data() == null) {
            return;
        }
        GethomeworkRltData data = homework.getRlt_data();
        String status = data.getStatus();
        boolean timesLeft = FormatUtils.parseNonNegativeInt(data.getSubmit_times())
                < FormatUtils.parseNonNegativeInt(data.getMax_times());
        if (!"4".equals(status) && !"3".equals(status) && timesLeft) {
            button.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
        } else {
            button.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
        if ("4".equals(status) && timesLeft) {
            button.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
            button.setText("重做");
        }
    }

    // HomeworkHost

    @Override
    public Ans4Stepmodel getStepModel() {
        return host.getStepModel();
    }

    @Override
    public Stepinfo getStepInfo() {
        return host.getCurrentStep();
    }

    @Override
    public Activity onGetContext() {
        return host.onGetContext();
    }

    // HomeworkDoer.HomeworkCallback

    @Override
    public void onExit() {
        host.finishPage();
    }

    @Override
    public void onIncomplete(Ans4Gethomework result) {
        // HomeworkDoer has already told the user what is missing.
    }

    @Override
    public void hideWaiting() {
        // The homework was submitted; the screen shows the new state.
        host.onSaveSuccess();
    }
}
