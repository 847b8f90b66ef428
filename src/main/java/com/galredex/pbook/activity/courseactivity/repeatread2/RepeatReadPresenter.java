/*
 * Drives the bottom action area of a repeat-reading step. It reads the step, homework and step
 * model from the host's data bean, picks one of two layouts, and sets the color and label of the
 * record-info and submit buttons. canGenerateAudio and canSubmit read that bean again on every
 * call, so the buttons follow whatever the host last stored. The class also acts as the view for a
 * homework step doer and a step-complete presenter: it answers their lookups from the same bean
 * and passes updateView on to the host's refreshView.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.galredex.pbook.bean.activity.repeatread.IRRA;
import com.galredex.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.GenSongWebViewBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.util.IGxtConstants;

import app.config.AppConstants;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.util2.CommonUtils;
import homework.HomeworkStepDoer;

public class RepeatReadPresenter implements IGxtConstants, AppConstants, IRRA, HomeworkStepDoer.StepHomeworkView , StepHost {

    public RepeatReadHost host;
    public HomeworkStepDoer audioPresenter;
    /**
     * Taken from the host once in the constructor and returned by onGetContext, while
     * openGenSongPage asks the host for its activity again.
     */
    public final Activity activity;

    public final StepCompletePresenter submitHelper;

    /**
     * Both helpers get this presenter as their view, so the host must already return its activity
     * when the presenter is built.
     */
    public RepeatReadPresenter(RepeatReadHost host) {
        this.host = host;
        this.activity = host.getActivity();
        audioPresenter = new HomeworkStepDoer(this);
        submitHelper = new StepCompletePresenter(this);
    }

    private void openGenSongPage(Stepinfo stepinfo, View view) {
        // The song page opens only once every step item has a recording; otherwise a toast says
        // audio cannot be generated.
        if (canGenerateAudio()) {
            Intent intent = new Intent(activity, GenSongWebViewActivity.class);
            GenSongWebViewBean data = new GenSongWebViewBean();
            data.customer_id = CommonUtils.fileHelper.getCustomerId();
            data.stepinfo = stepinfo;
            data.ans4Gethomework = (Ans4Gethomework) host.getRepeatreadData().get("Daa_Homework");
            data.ans4Stepmodel = (Ans4Stepmodel) host.getRepeatreadData().get("Daa_Stepmodel");
            intent.putExtra("INTENT_VALUE", data);
            host.getActivity().startActivity(intent);
            // The current activity is finished after the launch, so going back does not return to
            // this step screen.
            host.getActivity().finish();
        }else {
            CommonUtils.showToast("不可以生成音频");
        }
    }


    public void bindViewHolder(BaseViewHolder holder) {
        // A failed cast or a missing entry, such as a null step info or step type, ends up in the
        // catch below and is only logged, leaving the remaining views untouched.
        try {
            final Stepinfo stepinfo = (Stepinfo) host.getRepeatreadData().get("Daa_Stepinfo");
            View btnRecinfo = holder.getView(R.id.btn_recinfo);
            TextView btnRecinfo2 = (TextView) btnRecinfo;
            View lay1 = holder.getView(R.id.lay_nogenlay);
            RelativeLayout lay_nogenlay = (RelativeLayout) lay1;
            View lay2 = holder.getView(R.id.lay_genlay);
            RelativeLayout lay_genlay = (RelativeLayout) lay2;
            View lay_bottom_view = holder.getView(R.id.lay_bottom);

            RelativeLayout lay_bottom = (RelativeLayout) lay_bottom_view;
            // Only a submit-homework value of exactly "0" counts as finished; null, empty or any
            // other value leaves it false, and only the finished state initializes the
            // step-complete helper.
            boolean isSubmitFinish = false;
            String submit_homework = (String) host.getRepeatreadData().get("Daa_SubmitHomework");
            if (CommonUtils.isNotEmptyStr(submit_homework)) {

                if (submit_homework.equals("0")) {
                    isSubmitFinish = true;
                }
            }

            if (isSubmitFinish) {
                submitHelper.init();
            }

            // Step type "14" uses the layout with the listen-together button. Any other type uses
            // the plain submit layout, or hides the whole bottom bar and returns early when
            // submission is finished, so no click listeners are set in that case.
            if (stepinfo.getStep_type().equals("14")) {
                lay_genlay.setVisibility(View.VISIBLE);
                lay_nogenlay.setVisibility(View.GONE);
            } else {

                lay_genlay.setVisibility(View.GONE);

                if (isSubmitFinish) {
                    lay_bottom.setVisibility(View.GONE);
                    return;
                } else {
                    lay_nogenlay.setVisibility(View.VISIBLE);
                }

            }

            boolean isGenAudio = canGenerateAudio();
            boolean isSubmit = canSubmit();

            // The visibility set just above also serves as the branch flag: visible means the
            // step-type "14" path.
            if (lay_genlay.getVisibility() == View.VISIBLE) {

                TextView btnRecinfoView = (TextView) holder.getView(R.id.btn_recinfo);
                // The button turns green and offers to listen to everything together only when
                // canGenerateAudio holds; the click listener is attached either way, and
                // openGenSongPage checks again.
                if (isGenAudio) {
                    btnRecinfoView.setBackgroundResource(R.drawable.shape_fread_recinfo_green);
                    btnRecinfoView.setText("连起来听");
                } else {
                    btnRecinfoView.setText("未完成全部录音");
                    btnRecinfoView.setBackgroundResource(R.drawable.shape_fread_recinfo);
                }

                TextView btnSubmitView = (TextView) holder.getView(R.id.btn_submit);
                if (isSubmitFinish) {
                    btnSubmitView.setVisibility(View.GONE);
                } else {
                    btnSubmitView.setVisibility(View.VISIBLE);
                    // canSubmit only picks the background here; the click listener is attached
                    // whenever the button is visible.
                    btnSubmitView.setBackgroundResource(isSubmit ? R.drawable.shape_fread_recinfo_green
                            : R.drawable.shape_fread_recinfo);

                    btnSubmitView.setOnClickListener(v -> onSubmitClick(v));
                }

                btnRecinfo2.setOnClickListener(v -> openGenSongPage(stepinfo, v));

            } else {

                View btnNoGenSubmit = holder.getView(R.id.btn_nogen_submit);
                TextView btnNoSubmit = (TextView) btnNoGenSubmit;
                btnNoSubmit.setBackgroundResource(isSubmit ? R.drawable.shape_fread_recinfo_green
                        : R.drawable.shape_fread_recinfo);
                btnNoSubmit.setText(isSubmit ? "提交作业" : "未完成全部录音");

                String status = (String) host.getRepeatreadData().get("Daa_HomeworkStatus");
                // Status "3" or "4" forces the submit label, even though canSubmit returns false
                // for those statuses and so leaves the non-green background.
                if (CommonUtils.isNotEmptyStr(status) && (status.equals("3") || status.equals("4"))) {
                    btnNoSubmit.setText("提交作业");
                }
                btnNoSubmit.setOnClickListener(v -> onNoGenSubmitClick(v));

            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * True when the homework has at least as many recorded entries as the step model has items: 4
     * recordings against 5 items gives false, 5 or more gives true. Any missing bean, data or list
     * gives false.
     */
    public boolean canGenerateAudio() {
        Ans4Gethomework ans4Gethomework = (Ans4Gethomework) host.getRepeatreadData().get("Daa_Homework");
        Ans4Stepmodel stepModel = (Ans4Stepmodel) host.getRepeatreadData().get("Daa_Stepmodel");

        return stepModel != null && stepModel.getRlt_data() != null &&
                ans4Gethomework != null
                && ans4Gethomework.getRlt_data() != null
                && ans4Gethomework.getRlt_data().getList() != null
                && ans4Gethomework.getRlt_data().getList().size() >= stepModel.getRlt_data().size();

    }

    /**
     * Returns false when there is no homework, when submit_times has reached max_times (for
     * example 3 of 3), when not every item is recorded, or when the status is "3" or "4". Once the
     * homework exists, its rlt_data is read without a null check.
     */
    public boolean canSubmit() {
        Ans4Gethomework ans4Gethomework = (Ans4Gethomework) host.getRepeatreadData().get("Daa_Homework");

        if (ans4Gethomework == null) {
            return false;
        }

        String status = (String) host.getRepeatreadData().get("Daa_HomeworkStatus");
        int times = Integer.valueOf(ans4Gethomework.getRlt_data().getSubmit_times())
                .intValue();
        int maxTimes = Integer.valueOf(ans4Gethomework.getRlt_data().getMax_times())
                .intValue();

        if (times >= maxTimes) {
            return false;
        } else {
            // statuses "3" and "4" block submitting even when all items are recorded.
            return canGenerateAudio() && !"4".equals(status) && !"3".equals(status);
        }
    }

    /**
     * Both submit buttons do the same thing: they ask the homework step doer to reload its data.
     */
    private void onSubmitClick(View v) {
        audioPresenter.reloadData();
    }

    private void onNoGenSubmitClick(View v) {
        audioPresenter.reloadData();
    }

    @Override
    public void removeStepAt(int index) {

    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return (Ans4Stepmodel)host.getRepeatreadData().get("Daa_Stepmodel");
    }

    /**
     * currentStepInfo and getStepInfo return the same "Daa_Stepinfo" entry of the bean.
     */
    @Override
    public Stepinfo currentStepInfo() {
        return (Stepinfo) host.getRepeatreadData().get("Daa_Stepinfo");
    }

    @Override
    public Stepinfo getStepInfo() {
        return (Stepinfo) host.getRepeatreadData().get("Daa_Stepinfo");
    }

    @Override
    public Activity onGetContext() {
        return activity;
    }

    /**
     * The host supplies the activity, the shared data bean and a refresh hook. The presenter reads
     * the keys "Daa_Stepinfo", "Daa_Homework", "Daa_Stepmodel", "Daa_SubmitHomework" and
     * "Daa_HomeworkStatus" from that bean.
     */
    public interface RepeatReadHost {
        View onFindViewById(int viewId);
        Activity getActivity();
        void refreshView();

        RepeatreadActivityDataBean getRepeatreadData();
    }



    /**
     * Called back by the helpers; redrawing is left entirely to the host.
     */
    @Override
    public void updateView() {
        host.refreshView();
    }
}
