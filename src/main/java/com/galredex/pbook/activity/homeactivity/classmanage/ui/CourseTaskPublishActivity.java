/*
 * Lets a teacher create or edit a class learning task made of a title, a description, one course
 * and period, chosen steps, answer resources and a trial flag. initData reads the launch extras.
 * When isModify is "1" it loads the existing task; otherwise it loads the class's course list. The
 * ClassDetailView callbacks showTaskDetail, showTeacherDetail, showPeriods and showSteps then fill
 * the fields courseId, periodId and stepIds and the adapters. The course, period and step pickers
 * share those fields, and changing the course clears the period and steps below it. Publishing
 * goes through presenter.publishTask, and showEmpty treats the reply as success.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.steplist.StepListDialogHelper;
import app.util2.CommonUtils;
import classmanage.ClassDetailPresenter;
import app.classmanage.ClassDetailView;
import toast.ToastUtil;
import kotlin.Unit;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.AnswerListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.StepAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TaskCourseListAdapter;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.galredex.pbook.bean.classmanage.StepTaskInfo;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityCourseTaskBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程任务发布页面
 */
public class CourseTaskPublishActivity extends MvpBaseActivity<ClassDetailPresenter, ClassDetailView> implements ClassDetailView, PeriodListDialog.PeriodSelectListener, StepAdapter.StepActionListener {

    public ActivityCourseTaskBinding binding;
    public String leaderId;
    public String classId;
    // 课程id
    public String courseId;
    // 课程小节id
    public String periodId;
    // 任务id
    public String taskId;
    public StepAdapter stepAdapter;
    /**
     * "1" means edit an existing task. Any other value, including null from a missing extra, means
     * add a new one.
     */
    public String isModify = "0";
    /**
     * Comma-separated step ids taken from an existing task. showPeriods uses it to decide whether
     * to load steps, and showSteps uses it to decide which steps to keep. It is cleared when the
     * course changes.
     */
    public String stepIds;
    /**
     * Comma-joined ids of the chosen answer resources, rebuilt from answerAdapter before opening
     * the picker and before publishing.
     */
    public String answerIds;
    public AnswerListAdapter answerAdapter;
    // 是否试用
    public boolean trialSelected = false;
    /**
     * Set to true once the current courseId matches a course in the class's course list.
     */
    public boolean courseSelected = false;

    @Override
    public ClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCourseTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because initData calls answerAdapter, which initView creates.
        // Reversing the order would reach a null adapter.
        initView();
        initData();
    }

    public final void initData() {
        String taskName = "";
        String taskDesc = "";
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            periodId = getIntent().getStringExtra("periodId");
            courseId = getIntent().getStringExtra("courseId");
            taskId = getIntent().getStringExtra("taskId");
            taskName = getIntent().getStringExtra("taskName");
            taskDesc = getIntent().getStringExtra("taskDesc");
            // getStringExtra returns null when the extra is absent, so isModify may become null
            // here. The "1".equals checks below treat null as add mode.
            isModify = getIntent().getStringExtra("isModify");
        }
        if("1".equals(isModify)){
            binding.tvTitle.setText("修改任务");
            binding.tvTaskTitle.setText(taskName);
            binding.tvTaskDesc.setText(taskDesc);
            // In edit mode the title and description come straight from the extras. Course,
            // period, steps, answers and the trial flag arrive later through showTaskDetail.
            presenter.loadLearnTask(classId,taskId);
        }else{
            binding.tvTitle.setText("添加任务");
            presenter.loadClassDetail(classId, leaderId);
        }
        answerIds = "";
        // Passing null shows the answer list with only its add button. In edit mode showTaskDetail
        // later replaces this list.
        answerAdapter.setDataWithAddButton(null);

    }

    public final void initView() {
        statusBarView(binding.view);
        stepAdapter=new StepAdapter(this);
        // The step adapter's handler is this activity, so its add action reaches onAddStep.
        stepAdapter.setOnHandleListener(this);
        binding.gvStep.setAdapter(stepAdapter);
        answerAdapter = new AnswerListAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rv.setAdapter(answerAdapter);
        // The add button in the answer list opens ChooseAnswerActivity through openAnswerPicker.
        answerAdapter.setAddPictureListener(this::openAnswerPicker);
        /**点击事件*/
        binding.ivBack.setOnClickListener(this);
        binding.tvPublish.setOnClickListener(this);
        binding.llSelectCourse.setOnClickListener(this);
        binding.rlCourse.setOnClickListener(this);
        binding.ivSelectTry.setOnClickListener(this);

    }

    @Override
    public void showNetworkError(String message) {
        //网络错误
        if (TextUtils.isEmpty(message)) {
            showToast(this.getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

    @Override
    public void showFailure(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showEmpty() {
        // Used as the publish-success path: the list screens are told to refresh by this event
        // name before the page closes.
        postEvent("TeacherTaskOrMessageListRefresh");
        showToast("发布成功");
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger-down is checked. The event is always passed on afterwards, so touches
        // still reach the views underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                /**
                 * 点击屏幕失去焦点
                 */
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only an EditText counts. For any other view, including a null focus, it returns false and
     * the keyboard stays. The view's window rectangle is compared with the touch point using
     * strict bounds, so an exact edge counts as outside. Example: an EditText at (20, 100) sized
     * 200 by 50 spans x 20–220 and y 100–150, so a touch at (30, 160) is outside and hides the
     * keyboard.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    @Override
    public void bindClickView(int viewId) {
        super.bindClickView(viewId);
        // Handles the view ids that initView registered with this activity as click listener.
        switch (viewId) {
            case R.id.iv_back:
                /**返回**/
                finish();
                break;
            case R.id.iv_select_try:
                // Flips the trial flag and its icon. The flag is sent as the last argument of
                // publishTask.
                trialSelected=!trialSelected;
                // 试用选择
                if(trialSelected){
                    binding.ivSelectTry.setImageResource(R.drawable.icon_selected_green);
                }else{
                    binding.ivSelectTry.setImageResource(R.drawable.icon_no_select_green);
                }
                break;
            case R.id.ll_select_course:
            case R.id.rl_course:
                // The period dialog lists the periods of courseId, so a course has to be picked
                // first.
                if (TextUtils.isEmpty(courseId)) {
                    showToast("请先选择课程");
                    return;
                }
                //选择小节
                PeriodListDialog periodListDialog = new PeriodListDialog();
                periodListDialog.setData(courseId, periodId, isModify);
                if (!periodListDialog.isAdded()) {
                    periodListDialog.show(getSupportFragmentManager(), periodListDialog.getName());
                }
                // The chosen period comes back through onPeriodSelected.
                periodListDialog.setOnPeriodSelectedListener(this);
                break;
            case R.id.tv_publish:
                /**发布**/
                displayDialog("", "确认发布？", "取消", null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitPublish();
                    }
                });

                break;
            default:
                break;
        }
    }
    /**
     * 提交发布
     */
    public final void submitPublish() {
        // Checks title, then description, then course and period in that order. The first failure
        // shows a toast and stops without publishing.
        String name = binding.tvTaskTitle.getText().toString().trim();
        String desc = binding.tvTaskDesc.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(CourseTaskPublishActivity.this, "标题不可为空");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.show(CourseTaskPublishActivity.this, "描述不可为空");
            return;
        }
        if (TextUtils.isEmpty(periodId) || TextUtils.isEmpty(courseId)) {
            ToastUtil.show(CourseTaskPublishActivity.this, "请选择一门课程");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the step ids of every adapter item except the last, with commas and no trailing
        // comma. Example with ids a, b, c: i=0 adds "a,", i=1 equals size-2 and adds "b", and i=2
        // is skipped, giving "a,b". With a single item nothing is added.
        for (int i = 0; i < stepAdapter.getStepIds().size(); i++) {
            if (i == stepAdapter.getStepIds().size() - 2) {
                stringBuilder.append(stepAdapter.getStepIds().get(i).getStepId());
            } else if (i == stepAdapter.getStepIds().size() - 1) {
                //最后一项不拼接
            } else {
                stringBuilder.append(stepAdapter.getStepIds().get(i).getStepId());
                stringBuilder.append(",");
            }
        }
        // A null argument makes the adapter join the ids it already holds.
        answerIds = answerAdapter.joinResourceIds(null);
        // Course and period travel as one "courseId,periodId" string, the same form that
        // showTaskDetail splits when a task is edited.
        presenter.publishTask(isModify, taskId, classId, "0", leaderId, name, desc, courseId + "," + periodId, stringBuilder.toString(), answerIds,trialSelected);
    }

    @Override
    public void showTeacherDetail(ClassDetailForTeacherResultInfo data) {
        if (data != null) {
            // Marks the course that matches courseId as selected. If none matches, courseId and
            // periodId are cleared, so submitPublish asks for a course again.
            if (!TextUtils.isEmpty(courseId) && data.getCourse_list() != null) {
                for (int i = 0; i < data.getCourse_list().size(); i++) {
                    if (courseId.equals(data.getCourse_list().get(i).getCourse_id())) {
                        data.getCourse_list().get(i).setSelect(true);
                        courseSelected = true;
                    }
                }
                if (!courseSelected) {
                    courseId = "";
                    periodId = "";
                }
            }
            TaskCourseListAdapter adapter = new TaskCourseListAdapter(this, data.getCourse_list());
            binding.gridView.setAdapter(adapter);
            // Each course pick goes through setCourseId.
            adapter.setOnItemSelectListener(this::setCourseId);
        }
    }

    private void setCourseId(String courseId) {
        // Picking a different course clears the period, the step ids and the step list, and
        // switches back to the "select" row. Picking the same course again keeps them.
        if (!TextUtils.equals(this.courseId, courseId)) {
            periodId = "";
            stepIds = "";
            stepAdapter.setData(null);
            binding.llSelectCourse.setVisibility(View.VISIBLE);
            binding.rlCourse.setVisibility(View.GONE);
        }
        this.courseId = courseId;
    }

    @Override
    public void showTaskDetail(LearnTaskDetailResultBean data) {
        LearnTaskDetailResultInfo detial = data.getRlt_data();
        if (detial != null) {
            answerIds = detial.getAnswer_ids ();
            answerAdapter.setDataWithAddButton(detial.getAnswer_list());
            // Only "1" or "0" change the trial flag. Any other status leaves the current value.
            if("1".equals(detial.getTrial_status())){
                trialSelected=true;
            }else  if("0".equals(detial.getTrial_status())){
                trialSelected=false;
            }
            if(trialSelected){
                binding.ivSelectTry.setImageResource(R.drawable.icon_selected_green);
            }else{
                binding.ivSelectTry.setImageResource(R.drawable.icon_no_select_green);
            }
            String task_attrobj = detial.getTask_attrobj();
            stepIds=detial.getTask_attrsteps();
            if (!TextUtils.isEmpty(task_attrobj)) {
                // The first part becomes courseId and the second periodId; any further parts are
                // ignored. Example: "12,34" gives course "12" and period "34". "12" alone sets
                // only the course and leaves periodId as it was.
                String[] split = task_attrobj.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        courseId = split[i];
                    }
                    if (i == 1) {
                        periodId = split[i];
                    }
                }
                // The class detail is reloaded so the course list can mark this course. The period
                // list is requested only when a period id is present.
                presenter.loadClassDetail(classId, leaderId);
                if(!TextUtils.isEmpty(periodId)){
                    presenter.loadPeriodList(courseId);
                }
                
            }
        }
    }

    @Override
    public void onPeriodSelected(Periodlistinfo periodlistinfo) {
        // Shows the chosen period's card and stores its id. The step list is emptied because those
        // steps belonged to the previous period.
        if (periodlistinfo != null) {
            binding.llSelectCourse.setVisibility(View.GONE);
            binding.rlCourse.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(periodlistinfo.getPeriod_pic())) {
                CommonUtils.loadRoundedImage(this, binding.iv, periodlistinfo.getPeriod_pic(), -1, -1);
            } else {
                binding.iv.setImageResource(R.drawable.test_pic_bg);
            }
            binding.tvName.setText(periodlistinfo.getPeriod_name());
            binding.tvDesc.setText(periodlistinfo.getPeriod_desc());
            periodId = periodlistinfo.getPeriod_id();
            stepAdapter.setData(null);
        }
    }


    @Override
    public void showPeriods(List<Periodlistinfo> data) {
        // Looks for the period whose id equals periodId. If none is found it returns and the
        // "select" row stays visible. Steps are requested only when the task already had step ids;
        // otherwise the list is cleared.
        Periodlistinfo chosenPeriodInfo = null;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null) {
                    if (periodId.equals(data.get(i).getPeriod_id())) {
                        chosenPeriodInfo = data.get(i);
                        break;
                    }
                }
            }
            if(chosenPeriodInfo==null){
                return;
            }
            binding.llSelectCourse.setVisibility(View.GONE);
            binding.rlCourse.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(chosenPeriodInfo.getPeriod_pic())) {
                CommonUtils.loadRoundedImage(this, binding.iv, chosenPeriodInfo.getPeriod_pic(), -1, -1);
            } else {
                binding.iv.setImageResource(R.drawable.test_pic_bg);
            }
            binding.tvName.setText(chosenPeriodInfo.getPeriod_name());
            binding.tvDesc.setText(chosenPeriodInfo.getPeriod_desc());
            if (!TextUtils.isEmpty(stepIds)) {
                presenter.loadStepList(courseId, periodId);
            } else {
                stepAdapter.setData(null);
            }
        }
    }
    @Override
    public void showSteps(List<Stepinfo> data) {
        // 只保留任务中已选的步骤

        if (data != null) {
            // Keeps only the steps whose id appears in stepIds, in the order of the incoming list.
            // Each kept step is labelled by its type label from StepListDialogHelper.
            ArrayList<String> stepIdList = splitStepIds(stepIds);
            ArrayList<StepTaskInfo> datas=new ArrayList<StepTaskInfo>();
            for (Stepinfo stepinfo : data) {
                if (stepIdList.contains(stepinfo.getStep_id())) {
                    StepTaskInfo e = new StepTaskInfo();
                    e.setStepId(stepinfo.getStep_id());
                    e.setStepName(StepListDialogHelper.TypeLabelMapper.getTypeLabel(stepinfo.getStep_type()));
                    datas.add(e);
                }
            }
            stepAdapter.setData(datas);
        }
    }
    /**
     * 使用 String的split 方法把所有的关键字分割到一个数组里
     *
     * @param stepIds 逗号分隔的步骤id
     * @return 分割完成的集合
     */
    public final ArrayList<String> splitStepIds(String stepIds) {
        String[] split = stepIds.split(",");
        return new ArrayList<>(Arrays.asList(split));
    }


    /**
     * 选择答案资料
     */
    private void openAnswerPicker() {
        // answerIds is refreshed from the adapter so the chooser sees the current picks. Request
        // code 200 is matched in onActivityResult.
        answerIds = answerAdapter.joinResourceIds(null);
        Intent intent = new Intent(this, ChooseAnswerActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("leaderId", leaderId);
        intent.putExtra("answerIds", answerIds);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying data is used. Code 200 replaces both the answer ids
        // and the displayed list.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 200) {
                ArrayList selectAnswerList = data.getParcelableArrayListExtra("selectAnswerList");
                answerIds = answerAdapter.joinResourceIds(selectAnswerList);
                answerAdapter.setDataWithAddButton(selectAnswerList);
            }
        }
    }

    @Override
    public void onAddStep() {
        // The current step ids are passed so the dialog can show them as already chosen. The
        // dialog's result arrives in applyStepSelection.
        ArrayList<String> selectIds = new ArrayList<>();
        for (StepTaskInfo taskInfo : stepAdapter.getStepIds()) {
            selectIds.add(taskInfo.getStepId());
        }
        ChooseStepDialog stepListDialog = new ChooseStepDialog();
        stepListDialog.setCourseId(courseId);
        stepListDialog.setPeriodId(periodId);
        stepListDialog.setSelectedIds(selectIds);
        stepListDialog.show(getSupportFragmentManager(), stepListDialog.getName());
        stepListDialog.setListener(this::applyStepSelection);
    }

    /**
     * Replaces the step list with the dialog's selection. The Unit return type fits the dialog's
     * Kotlin-style listener.
     */
    private Unit applyStepSelection(ArrayList list) {
        stepAdapter.setData(list);
        return null;
    }

}
