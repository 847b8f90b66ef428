/*
 * Lets a user add or edit an evaluation task, which has a title, a description, a test URL and a
 * trial flag, and sends it through the presenter. Intent extras set the ids and the mode. In edit
 * mode the screen first shows the passed name and description, then asks the presenter for the
 * task detail, and showTaskDetail overwrites the fields with server values, including the URL read
 * from the JSON task_info. Publishing goes through a confirm dialog, then input checks, then JSON
 * serialization of the URL. On success the screen posts a refresh event on EventBus and closes. A
 * touch outside the focused EditText hides the keyboard.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityEvaluationTaskPulishBinding;

import app.classmanage.TaskDetailView;
import classmanage.LearnTaskPresenter;
import toast.ToastUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EvaluationTaskPublishActivity extends MvpBaseActivity<LearnTaskPresenter, TaskDetailView> implements TaskDetailView {


    public ActivityEvaluationTaskPulishBinding binding;
    public String classId;
    public String leaderId;
    public String taskId;
    /**
     * Edit mode is on only when this equals "1". It is overwritten from the intent extras whenever
     * an intent exists, so the default only applies without one.
     */
    public String isModify = "0";
    /**
     * Trial flag that the icon toggles and that the server trial_status restores. It is sent
     * unchanged with the publish call.
     */
    public boolean isTry = false;

    /**
     * Writes into binding, so it must run after inflation. onCreate calls it last for that reason.
     */
    public final void initData() {
        Intent intent = getIntent();
        String title = "";
        String describe = "";
        if (intent != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            taskId = getIntent().getStringExtra("taskId");
            title = getIntent().getStringExtra("taskName");
            describe = getIntent().getStringExtra("taskDesc");
            isModify = getIntent().getStringExtra("isModify");
        }
        // In edit mode the intent values are only a first fill. The loadTaskDetail response later
        // replaces title and description with server values.
        if ("1".equals(isModify)) {
            binding.tvTitle.setText("修改任务");
            binding.etTitle.setText(title);
            binding.etDesc.setText(describe);
            presenter.loadTaskDetail(classId, taskId);
        } else {
            binding.tvTitle.setText("添加任务");
        }
    }

    public final void bindClickListeners() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnPublish.setOnClickListener(this::showPublishDialog);
        binding.ivTrial.setOnClickListener(this::onTrialToggle);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onTrialToggle(View v) {
        // Only the local flag and the icon change here. The value reaches the server only when the
        // task is published.
        isTry = !isTry;
        if (isTry) {
            binding.ivTrial.setImageResource(R.drawable.icon_selected_green);
        } else {
            binding.ivTrial.setImageResource(R.drawable.icon_no_select_green);
        }
    }

    private void showPublishDialog(View v) {
        // The negative button gets no callback, so cancelling just closes the dialog. Only the
        // positive button leads to submitTask.
        displayDialog("", "确认发布？", "取消", null, "确定", this::onConfirmPublish);
    }

    private void onConfirmPublish(View v) {
        submitTask();
    }

    public final void submitTask() {
        String titleStr = binding.etTitle.getText().toString().trim();
        String descStr = binding.etDesc.getText().toString().trim();
        String urlStr = binding.etUrl.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            ToastUtil.show(this, "标题不可为空");
            return;
        }
        if (TextUtils.isEmpty(descStr)) {
            ToastUtil.show(this, "描述不可为空");
            return;
        }
        if (TextUtils.isEmpty(urlStr)) {
            ToastUtil.show(this, "请输入评量链接");
            return;
        }
        if (!urlStr.startsWith("http")) {
            ToastUtil.show(this, "请输入合法的评量链接");
            return;
        }
        // task_info is JSON with a one-element data list that holds the test URL. showTaskDetail
        // reads the same shape back and takes element 0.
        CreateQuestionOrReplyUploadBean uploadBean = new CreateQuestionOrReplyUploadBean();

        List<QuestionOrReplyUploadInfo> data = new ArrayList<>();
        QuestionOrReplyUploadInfo questionOrReplyUploadInfo = new QuestionOrReplyUploadInfo();
        questionOrReplyUploadInfo.setTest_url(urlStr);
        data.add(questionOrReplyUploadInfo);
        uploadBean.setData(data);
        String task_info = new Gson().toJson(uploadBean);
        presenter.publishTask(isModify, taskId, classId, "0", leaderId, titleStr, descStr, task_info, isTry);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindClickListeners and initData, because both dereference
        // it.
        binding = ActivityEvaluationTaskPulishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.statusBar);
        bindClickListeners();
        initData();
    }

    @Override
    public LearnTaskPresenter createPresenter() {
        return new LearnTaskPresenter();
    }

    @Override
    public void showTaskDetail(LearnTaskDetailResultBean resultBean) {
        LearnTaskDetailResultInfo rlt_data = resultBean.getRlt_data();
        if (rlt_data != null) {
            Gson gson = new Gson();
            // A task_info that fails to parse is caught and logged here, so the trial flag, title
            // and description below are still applied.
            try {
                CreateQuestionOrReplyUploadBean taskInfo = gson.fromJson(rlt_data.getTask_info(), CreateQuestionOrReplyUploadBean.class);
                if (taskInfo != null) {
                    List<QuestionOrReplyUploadInfo> data = taskInfo.getData();
                    if (data != null) {
                        if (data.size() > 0) {
                            String test_url = data.get(0).getTest_url();
                            binding.etUrl.setText(test_url);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A trial_status other than "1" or "0" leaves isTry as it was. The icon is still
            // redrawn so it matches the flag.
            if ("1".equals(rlt_data.getTrial_status())) {
                isTry = true;
            } else if ("0".equals(rlt_data.getTrial_status())) {
                isTry = false;
            }
            if (isTry) {
                binding.ivTrial.setImageResource(R.drawable.icon_selected_green);
            } else {
                binding.ivTrial.setImageResource(R.drawable.icon_no_select_green);
            }
            binding.etTitle.setText(rlt_data.getTask_name());
            binding.etDesc.setText(rlt_data.getTask_desc());
        } else {
            // A null rlt_data is treated as failure. The server message is shown if there is one,
            // otherwise the generic network error text.
            if (TextUtils.isEmpty(resultBean.getRlt_msg())) {
                showToast(getString(R.string.net_error));
            } else {
                showToast(resultBean.getRlt_msg());
            }
        }
    }

    @Override
    public void showFailure(String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showNetworkError(String err) {
        if (TextUtils.isEmpty(err)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(err);
        }
    }

    /**
     * Serves as the publish success path. The posted String is seen by EventBus subscribers of
     * String events so task lists can reload before this screen closes.
     */
    @Override
    public void showEmpty() {
        EventBus.getDefault().post("TeacherTaskOrMessageListRefresh");
        showToast("发布成功");
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a drag does not re-hide the keyboard. The event is
        // always passed on to super, so views still receive the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(getCurrentFocus(), event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Because the comparisons are strict, a touch exactly on an edge counts as outside.
     * Example: left 40, top 200, width 300, height 50 gives the box 40..340 by 200..250, so a
     * touch at (100, 260) returns true.
     */
    public final boolean isTouchOutsideEditText(View focusedView, MotionEvent event) {
        if (focusedView instanceof EditText) {
            int[] location = {0, 0};
            focusedView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + focusedView.getWidth();
            int bottom = top + focusedView.getHeight();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
