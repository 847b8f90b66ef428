/*
 * Runs the submit flow for a course step's homework. It fetches homework state from the server
 * and, from the reply, decides whether to prompt, leave the step or submit, reporting back to the
 * host through HomeworkCallback. Every request goes through NetAskAnsDoer. gethomework requests
 * add checkTag or submitTag as their last argument, and the reply handlers compare the extra value
 * against these tags to route to handleCheckResult or handleSubmitResult. A non-null submit reply
 * starts StepCompletePresenter, whose onFinished callback shows the success prompt. homeworkResult
 * holds the latest gethomework reply and is what showRemainingTimesDialog reads.
 */
package app.homework;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import toast.ToastUtil;
import app.util2.FormatUtils;
import app.util2.StringUtil;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业处理类
 */
public class HomeworkDoer extends BaseDoer implements INetinfoListener, StepHost, StepCompletePresenter.CompleteCallback {

    // view
    public HomeworkHost view;

    // callback
    // @on exit
    // @on incomplete
    public interface HomeworkCallback {
        /**
         * Called whenever the flow decides the step can be left. This includes backing out of a
         * prompt and a failed check request.
         */
        void onExit();

        /**
         * Receives the fetched homework on the submit path when fewer items were answered than the
         * step model holds.
         */
        void onIncomplete(Ans4Gethomework result);

        /**
         * Called just before the success prompt so the host can close its own waiting state. This
         * class's WaitingDialoger is dismissed elsewhere.
         */
        void hideWaiting();

    }

    public HomeworkCallback callback;

    // loader
    public StepCompletePresenter loader;

    // 网络交互
    public NetAskAnsDoer netDoer;

    // 等待
    public WaitingDialoger waitingDialog;

    // 结果
    public Ans4Gethomework homeworkResult;

    // check结果标识
    public final String checkTag = "HOMEWORK_CHECK";

    // submit结果标识
    public final String submitTag = "HOMEWORK_SUBMIT";

    // 是否显示提示
    public boolean promptEnabled = true;

    // 作业类型
    public String homeworkType = "";

    /**
     * constructor
     */
    public HomeworkDoer(HomeworkHost view, HomeworkCallback callback) {
        // jjBaseContext, which every dialog and toast here uses, is not declared in this class and
        // is inherited from BaseDoer.
        super(view);

        // init field
        this.view = view;
        this.callback = callback;
        // Passing this makes the class the listener, so the results of its requests arrive in
        // onSuccessAfterNet and onFailuerAfterNet.
        this.netDoer = new NetAskAnsDoer(this);

        this.loader = new StepCompletePresenter(this);
        // The presenter gets this both as its StepHost and as its completion callback, which is
        // how onFinished is reached after a submit.
        this.loader.setCallback(this);

        // waiting
        waitingDialog = new WaitingDialoger(view.onGetContext());
    }

    /**
     * dialog: on not finished back
     */
    private void onNotFinishedBack(DialogInterface dia, int btn) {

        // Both "back" buttons close the dialog and leave the step. The "go" buttons below only
        // close the dialog and keep the user on the step.
        dia.dismiss();

        // callback
        callback.onExit();
    }

    /**
     * dialog: on not submit back
     */
    private void onNotSubmitBack(DialogInterface dia, int btn) {

        dia.dismiss();

        // callback
        callback.onExit();
    }

    /**
     * dialog: on success ok
     */
    public static void onSuccessDialogOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * dialog: on success dismiss
     */
    public static void onSuccessDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * dialog: on go submit
     */
    public static void onGoSubmitClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * dialog: on go complete
     */
    public static void onGoCompleteClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * dialog: on cancel remaining
     */
    public static void onCancelRemaining(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * dialog: 提交机会
     */
    public final void showRemainingTimesDialog() {

        // 剩余提交次数
        int remainingTimes = FormatUtils.parseNonNegativeInt(homeworkResult.getRlt_data().getMax_times()) -
                FormatUtils.parseNonNegativeInt(homeworkResult.getRlt_data().getSubmit_times());

        // Example: max_times "3" and submit_times "1" give 2 remaining. The counts come from
        // homeworkResult, so a gethomework reply must already have arrived.
        String msg = "当前还剩" + remainingTimes + "次提交机会" + "\n你可以在下方的历史作业记录中查看你所有的作业记录";
        msg.replace("\\n", "\n");

        // dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);
        builder.setTitle(R.string.prompt);
        builder.setMessage(msg);
        // Confirm is the path from this prompt to the server. Cancel only closes the dialog.
        builder.setPositiveButton(R.string.confirm, (dia, btn) -> onConfirmSubmit(dia, btn));
        builder.setNegativeButton(R.string.cancel, (dia, btn) -> onCancelRemaining(dia, btn));
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * dialog: 当前未提交，是否提交
     */
    public final void showSubmitFirstDialog() {

        // dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);
        builder.setTitle("");
        builder.setMessage("建议您先提交作业！");
        builder.setPositiveButton("去提交", (dia, btn) -> onGoSubmitClick(dia, btn));
        builder.setNegativeButton("返回", (dia, btn) -> onNotSubmitBack(dia, btn));
        builder.create().show();
    }

    /**
     * dialog: 未完成作业，是否去完成
     */
    public final void showNotFinishedDialog() {

        // dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);
        builder.setTitle("");
        builder.setMessage("您还没有完成作业哟！");
        builder.setPositiveButton("去完成", (dia, btn) -> onGoCompleteClick(dia, btn));
        builder.setNegativeButton("返回", (dia, btn) -> onNotFinishedBack(dia, btn));
        builder.create().show();
    }

    /**
     * dialog: 成功
     */
    public final void showSubmitSuccessDialog() {

        // 隐藏等待
        callback.hideWaiting();

        // With prompts disabled, the submit ends silently once the host has hidden its waiting
        // state.
        if (promptEnabled) {

            // dialog
            CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);
            builder.setTitle(R.string.prompt);
            builder.setMessage("您已成功提交作业，请等待老师批阅");
            builder.setPositiveButton(R.string.confirm, (dia, btn) -> onSuccessDialogOk(dia, btn));
            builder.setNegativeButton(null, (dia, btn) -> onSuccessDialogDismiss(dia, btn));
            builder.create().show();
        }
    }

    /**
     * 检查后，提交
     */
    public final void submitAfterCheck() {

        // With prompts disabled, the request goes out at once with no remaining-times dialog and
        // no waiting dialog. With prompts enabled, the user must confirm first.
        if (!promptEnabled) {

            // The arguments are the course id and step id, plus custom_avagescore only when it is
            // non-empty. That gives two or three arguments, and no tag is added for submit
            // requests.
            List<Object> args = new ArrayList<>();
            args.add(view.getStepInfo().getCourse_id());
            args.add(view.getStepInfo().getStep_id());

            // 附加分数
            if (StringUtil.isNotEmpty(view.getStepInfo().custom_avagescore)) {
                args.add(view.getStepInfo().custom_avagescore);
            }

            // 网络处理
            netDoer.netInfo(args, "/course/submithomework.json");
            return;
        }

        showRemainingTimesDialog();
    }

    /**
     * 获取作业数据
     */
    public void fetchHomeworkForSubmit() {

        // 试用课程
        if (view.getStepInfo().istry()) {
            // Trial courses stop here with a toast, and no request is sent.
            ToastUtil.show(jjBaseContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }

        List<Object> args = new ArrayList<>();
        args.add(view.getStepInfo().getCourse_id());
        args.add(view.getStepInfo().getStep_id());
        // submitTag routes the reply to handleSubmitResult.
        args.add(submitTag);

        // 网络任务
        netDoer.netInfo(args, "/course/gethomework.json");
    }

    /**
     * 提交作业
     */
    public void submitHomeworkDirect() {

        // 试用课程
        if (view.getStepInfo().istry()) {
            ToastUtil.show(jjBaseContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }

        // Skips the gethomework checks entirely. It sends the same arguments as onConfirmSubmit,
        // but without showing the waiting dialog.
        List<Object> args = new ArrayList<>();
        args.add(view.getStepInfo().getCourse_id());
        args.add(view.getStepInfo().getStep_id());

        // 附加分数
        if (StringUtil.isNotEmpty(view.getStepInfo().custom_avagescore)) {
            args.add(view.getStepInfo().custom_avagescore);
        }

        // 网络处理
        netDoer.netInfo(args, "/course/submithomework.json");
    }

    /**
     * 获取作业数据
     */
    public void fetchHomeworkForCheck() {

        // 试用课程
        if (view.getStepInfo().istry()) {
            // Trial courses return silently here with no exit callback, unlike the submit paths,
            // which show a toast.
            return;
        }

        List<Object> args = new ArrayList<>();
        args.add(view.getStepInfo().getCourse_id());
        args.add(view.getStepInfo().getStep_id());
        // checkTag routes the reply to handleCheckResult. If the request fails, it also makes the
        // step exit.
        args.add(checkTag);

        // 网络处理
        netDoer.netInfo(args, "/course/gethomework.json");
    }

    /**
     * 网络: 失败
     */
    @Override
    public void onFailuerAfterNet(final String url, String error_code, String error_msg, Object extra) {

        // hide waiting
        waitingDialog.dismiss();

        // url
        switch (url) {

            // 提交作业
            case "/course/submithomework.json":
                break;

        }

        // The server's message is shown when present. Otherwise a generic network-error toast
        // appears.
        if (StringUtil.isNotEmpty(error_msg)) {
            ToastUtil.show(jjBaseContext, error_msg);
        } else {
            ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
        }

        // check
        if (extra != null && extra.equals(checkTag)) {
            // Only a failed check leaves the step. A failed fetch-for-submit or submit keeps the
            // user on the step so they can try again.
            callback.onExit();
        }
    }

    /**
     * 网络: 成功
     */
    @Override
    public void onSuccessAfterNet(String url, Object result, Object extra) {

        switch (url) {

            // 作业结果
            case "/course/gethomework.json":
                // Stored before dispatch so that showRemainingTimesDialog, reached later through
                // handleSubmitResult, reads this same reply.
                this.homeworkResult = (Ans4Gethomework) result;
                // extra is expected to be checkTag or submitTag. Any other string matches no case
                // in dispatchHomework and nothing happens.
                dispatchHomework((Ans4Gethomework) result, (String) extra);
                break;

            // 提交作业
            case "/course/submithomework.json":
                onSubmitResult((Ans4submithomework) result);
                break;
        }
    }

    /**
     * 分发作业
     */
    public final void dispatchHomework(Ans4Gethomework result, String extra) {

        // checkTag and submitTag are final fields initialised with string constants, which makes
        // them constant variables usable as case labels. The switch compares with equals.
        switch (extra) {

            // 检查
            case checkTag:
                handleCheckResult(result);
                break;

            // 提交作业
            case submitTag:
                handleSubmitResult(result);
                break;
        }
    }

    /**
     * 检查作业结果
     */
    public final void handleCheckResult(Ans4Gethomework result) {

        // 空判断
        boolean isEmpty = (result == null
                || result.getRlt_data() == null
                || result.getRlt_data().getList() == null
                || result.getRlt_data().getList().size() == 0);

        // No answered items means the homework is not done, so the user is prompted to complete it
        // instead of leaving.
        if (isEmpty) {
            showNotFinishedDialog();
            return;
        }

        if (result.getRlt_data().getStatus() != null
                && result.getRlt_data().getStatus().equals("0")) {

            int maxTimes = FormatUtils.parseNonNegativeInt(result.getRlt_data().getMax_times());
            int submitTimes = FormatUtils.parseNonNegativeInt(result.getRlt_data().getSubmit_times());

            // Example: max_times "2" and submit_times "2" leave no submissions, so the step exits.
            // With submit_times "1", the submit-first prompt is shown.
            if (submitTimes >= maxTimes) {
                callback.onExit();
                return;
            }

            showSubmitFirstDialog();
            return;
        }

        if (result.getRlt_data().getStatus() != null
                && (result.getRlt_data().getStatus().equals("1")
                || result.getRlt_data().getStatus().equals("2")
                || result.getRlt_data().getStatus().equals(("4"))
                || result.getRlt_data().getStatus().equals(("3")))) {

            // Statuses "1" to "4" all leave the step without looking at item counts.
            callback.onExit();
            return;
        }

        boolean isRead = StringUtil.isNotEmpty(homeworkType)
                && homeworkType.equals("2");

        // homeworkType "2" (the isRead case) leaves without comparing item counts.
        if (isRead) {
            callback.onExit();
            return;
        }

        // 作业未完成, 去提交
        if (result.getRlt_data().getList() != null
                && view.getStepModel().getRlt_data() != null
                && view.getStepModel().getRlt_data().size() > 0
                && result.getRlt_data().getList().size() < view.getStepModel().getRlt_data().size()) {
            // Example: 3 answered items against 5 step-model items suggests submitting. 5 of 5, or
            // an empty step model, falls through to exit.
            showSubmitFirstDialog();
            return;
        }

        callback.onExit();
    }

    /**
     * 处理作业
     */
    public final void handleSubmitResult(Ans4Gethomework result) {

        // 空判断
        boolean isEmpty = (result == null
                || result.getRlt_data() == null
                || result.getRlt_data().getList() == null
                || result.getRlt_data().getList().size() == 0);

        // An empty reply blocks the submit with a toast but does not leave the step.
        if (isEmpty) {
            ToastUtil.show(jjBaseContext, "还有作业未完成，您检查下哦！");
            return;
        }

        // Statuses "4" and "3" each block the submit with their own toast.
        String statusStr = result.getRlt_data().getStatus();
        if (StringUtil.isNotEmpty(statusStr)
                && statusStr.equals("4")) {
            Toast.makeText(jjBaseContext, "再次提交重新完成作业哦!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtil.isNotEmpty(statusStr)
                && statusStr.equals("3")) {
            Toast.makeText(jjBaseContext, "该作业已在批阅中...", Toast.LENGTH_SHORT).show();
            return;
        }

        int maxTimes = FormatUtils.parseNonNegativeInt(result.getRlt_data().getMax_times());
        int submitTimes = FormatUtils.parseNonNegativeInt(result.getRlt_data().getSubmit_times());

        // Example: max_times "3" with submit_times "3" blocks the submit. With submit_times "2",
        // the checks continue.
        if (submitTimes>=maxTimes){
            Toast.makeText(jjBaseContext, "亲,提交次数超过最大次数，不再允许提交~", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isRead = StringUtil.isNotEmpty(homeworkType)
                && homeworkType.equals("2");

        // homeworkType "2" goes to submit without the item-count comparison.
        if (isRead) {
            // 提交作业
            submitAfterCheck();
            return;
        }

        // 作业列表
        if (result.getRlt_data().getList() != null
                && view.getStepModel().getRlt_data() != null
                && view.getStepModel().getRlt_data().size() > 0
                && result.getRlt_data().getList().size() < view.getStepModel().getRlt_data().size()) {
            // Fewer answered items than step-model items stops the submit and hands the reply to
            // onIncomplete.
            ToastUtil.show(jjBaseContext, "还有作业未完成，您检查下哦！");

            // 不完整
            callback.onIncomplete(result);
            return;
        }

        // 提交作业
        submitAfterCheck();
    }

    /**
     * 提交: 请求
     */
    private void onConfirmSubmit(DialogInterface dia, int btn) {

        // The waiting dialog shown here is dismissed by onSubmitResult or onFailuerAfterNet when
        // the reply arrives.
        waitingDialog.show();

        List<Object> args = new ArrayList<>();
        args.add(view.getStepInfo().getCourse_id());
        args.add(view.getStepInfo().getStep_id());

        // 附加分数
        if (StringUtil.isNotEmpty(view.getStepInfo().custom_avagescore)) {
            args.add(view.getStepInfo().custom_avagescore);
        }

        // 网络处理
        netDoer.netInfo(args, "/course/submithomework.json");

        // 关闭弹层
        dia.dismiss();
    }

    /**
     * 提交完成
     */
    public final void onSubmitResult(Ans4submithomework params) {

        // 隐藏等待
        waitingDialog.dismiss();

        // 空判断
        if (params == null) {
            // A null reply returns before the presenter runs, so no success prompt follows.
            return;
        }

        // 处理完成
        loader.init();
    }

    /**
     * Required override with no work to do in this class.
     */
    @Override
    public void init() {

    }

    /**
     * 作业结果
     */
    @Override
    public void onFinished() {
        // Called back by the presenter that onSubmitResult starts.
        showSubmitSuccessDialog();
    }

    /**
     * Read each time a gethomework reply is handled, so a change applies from the next reply.
     */
    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    /**
     * Read when submitAfterCheck and showSubmitSuccessDialog run, so it decides both whether the
     * user confirms and whether success is announced.
     */
    public void setPromptEnabled(boolean promptEnabled) {
        this.promptEnabled = promptEnabled;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    @Override
    public Stepinfo currentStepInfo() {
        // Exposes the host's current step to StepCompletePresenter.
        return view.getStepInfo();
    }

    @Override
    public Activity onGetContext() {
        // Gives the presenter the activity inherited from BaseDoer.
        return jjBaseContext;
    }
}
