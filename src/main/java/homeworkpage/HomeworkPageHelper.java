package homeworkpage;

import android.app.Activity;

import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.net.FileUploadRequest;
import com.galredex.pbook.bean.wiki.UploadFileResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.entity.LoginBackVo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.homework.HomeworkDoer;
import app.homework.HomeworkHost;
import app.training.TrainingStepParams;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import toast.ToastUtil;

/**
 * Shared logic of the video homework screen. In auto-upload mode (the step's submit_homework is
 * "0") the recorded video is only uploaded, on leaving the screen, and nothing goes to a teacher.
 * Otherwise an upload started from the submit dialog is followed by submithomework through
 * HomeworkDoer, and the screen then refreshes its state.
 */
public class HomeworkPageHelper implements HomeworkHost, HomeworkDoer.HomeworkCallback, INetinfo2Listener {

    public static final String UPLOAD_PATH = "/course/dohomework.json";

    public final HomeworkPicListener host;
    /** Created by init, on the UI thread. */
    public HomeworkDoer homeworkDoer;
    public boolean autoUploadMode;
    /** True from the start of an upload until its reply. */
    public volatile boolean busy;
    /** Whether the running upload came from the submit dialog (and is then submitted). */
    public boolean submitAfterUpload;
    public boolean resumed;

    public HomeworkPageHelper(HomeworkPicListener host) {
        this.host = host;
    }

    /** Reads the mode from the step; must run after the screen has its step info. */
    public void init() {
        Stepinfo step = host.getStepInfo();
        autoUploadMode = step != null && "0".equals(step.getSubmit_homework());
        homeworkDoer = new HomeworkDoer(this, this);
        homeworkDoer.setPromptEnabled(true);
    }

    public boolean isAutoUploadMode() {
        return autoUploadMode;
    }

    public boolean isBusy() {
        return busy;
    }

    /** The refresh button: the homework state is requested again unless an upload runs. */
    public void reset() {
        if (busy) {
            return;
        }
        host.onRetry();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Uploads the recorded video as the step's homework. May be called off the UI thread. With
     * submit true (the submit dialog) the homework is submitted to the teacher once the upload
     * succeeds; with false (leaving in auto-upload mode) only the file is sent.
     */
    public void upload(File videoFile, boolean submit) {
        Stepinfo step = host.getStepInfo();
        if (videoFile == null || step == null || busy) {
            return;
        }
        busy = true;
        submitAfterUpload = submit;
        try {
            HttpParams params = new HttpParams();
            LoginBackVo user = GxtCacheHelper.getLoginInfo();
            if (user != null && user.getCustomer_id() != null) {
                params.put("customer_id", user.getCustomer_id());
            }
            params.put("course_id", step.getCourse_id());
            params.put("step_id", step.getStep_id());
            Ans4Stepmodel stepModel = host.getStepModel();
            if (stepModel != null && stepModel.getRlt_data() != null && !stepModel.getRlt_data().isEmpty()) {
                params.put("model_id", stepModel.getRlt_data().get(0).getModel_id());
            }
            params.put("homework_ids", "");
            params.put("homework_desc", "");
            TrainingStepParams.addTrainingParams(params, step);
            List<File> files = new ArrayList<>();
            files.add(videoFile);
            FileUploadRequest request = new FileUploadRequest(UPLOAD_PATH, params, "file", files);
            CommonUtils.stringHelper.uploadFile(request, UploadFileResultBean.class, this);
        } catch (Exception e) {
            busy = false;
            CommonUtils.logException(e);
            runOnUi(() -> {
                hideUploadProgress();
                ToastUtil.show(host.onGetContext(), "上传异常");
            });
        }
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean error, Object tag) {
        if (!UPLOAD_PATH.equals(api)) {
            return;
        }
        busy = false;
        boolean submit = submitAfterUpload;
        submitAfterUpload = false;
        runOnUi(() -> {
            hideUploadProgress();
            if (data == null || !"00".equals(data.getRlt_code())) {
                if (submit) {
                    String msg = error != null && error.msg != null && !error.msg.isEmpty() ? error.msg : "视频上传失败，请稍后再试";
                    ToastUtil.show(host.onGetContext(), msg);
                }
                return;
            }
            if (submit && homeworkDoer != null) {
                homeworkDoer.submitHomeworkDirect();
            } else {
                host.onRetry();
            }
        });
    }

    public final void hideUploadProgress() {
        Activity activity = host.onGetContext();
        if (activity instanceof HomeworkVideoActivity) {
            ((HomeworkVideoActivity) activity).hideProgressDialog();
        }
    }

    public final void runOnUi(Runnable action) {
        Activity activity = host.onGetContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(action);
    }

    // HomeworkHost

    @Override
    public Ans4Stepmodel getStepModel() {
        return host.getStepModel();
    }

    @Override
    public Stepinfo getStepInfo() {
        return host.getStepInfo();
    }

    @Override
    public Activity onGetContext() {
        return host.onGetContext();
    }

    // HomeworkDoer.HomeworkCallback

    @Override
    public void onExit() {
        host.closeActivity();
    }

    @Override
    public void onIncomplete(Ans4Gethomework result) {
        // HomeworkDoer has already told the user what is missing.
    }

    @Override
    public void hideWaiting() {
        // The homework was submitted; the screen shows the new state and counts.
        host.onRetry();
    }
}
