/*
 * Marks the host's current step as completed on the server when that is still needed, and tells a
 * callback once nothing more is pending. init inspects the step and either finishes at once or
 * posts a completion request with this object as listener. onAfterNet records success on the step
 * and in a global flag, otherwise shows an error toast, and then finishes. The callback must be
 * set before init to be notified on every path.
 */
package app.stepcomplete;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent;
import com.galredex.pbook.bean.course.StepCompleteRequest;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.controller.util.BaseDoer;

import app.config.AppConfig;
import study.StudyRecorder;
import toast.ToastUtil;
import app.util2.CommonUtils;

public class StepCompletePresenter extends BaseDoer implements INetinfo2Listener {

    public StepHost host;
    public StudyRecorder netRequester;
    public CompleteCallback callback;

    public StepCompletePresenter(StepHost u) {
        super(u);
        this.host = u;

        netRequester = new StudyRecorder();

    }

    @Override
    public void init() {

        Stepinfo s = host.currentStepInfo();
        if(s == null) {
            if(callback != null) {
                callback.onFinished();
            }
            return;
        }

        // A step that is single and not yet completed announces its task on the event bus. This
        // happens before the new-try and status checks, so those steps still post the event.
        if ((!s.getMultiple()) && (!s.isCompleted())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlanCompletedMessageEvent(s
                    .getTaskId()));
        }

        if (s.isNewTry()) {
            if(callback != null) {
                callback.onFinished();
            }
            return;
        }

        // Status "1" counts as already completed, the same value onAfterNet writes on success, so
        // no request is sent.
        if ("1".equals(s.getStep_status())) {
            if(callback != null) {
                callback.onFinished();
            }
            return;
        }

        StepCompleteRequest request = new StepCompleteRequest();
        request.setCourse_id(s.getCourse_id());
        request.setStep_id(s.getStep_id());
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean e, Object extra) {

        // Success needs a reply whose result code is "00". The step is read again from the host,
        // so the host must still point at the step that was sent.
        if (data != null && "00".equals(data.getRlt_code())) {

            host.currentStepInfo().setStep_status("1");

            AppConfig.stepStatusChanged = true;

        } else if (e != null) {
            ToastUtil.show(jjBaseContext, e.msg);
        } else {
            // When there is neither a reply nor an error object, a fixed network-error message is
            // shown.
            ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
        }

        if(callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Records the current step through StudyRecorder with mode 2; sendAnswerMode1 passes mode 1.
     */
    public void sendAnswerMode2() {
        netRequester.record(host.currentStepInfo(), 2);
    }

    public void setCallback(CompleteCallback callback) {
        this.callback = callback;
    }

    public static interface CompleteCallback {
        public void onFinished();
    }

    public void sendAnswerMode1() {
        netRequester.record(host.currentStepInfo(), 1);
    }
}
