/*
 * Bottom-anchored dialog for choosing which kind of task to publish for a class. Each of the four
 * choices opens its own publish activity with classId and leaderId, plus courseId and periodId for
 * course tasks, and then dismisses. setTaskParams supplies the ids before the dialog is shown;
 * they are written in onSaveInstanceState and read back in onCreateDialog so a recreated dialog
 * still has them.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;

public class TaskPublishDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Returned by getName, which callers can use as the fragment tag.
     */
    public static final String NAME = "TaskPublishDialog";
    public String classId;
    public String leaderId;
    public String courseId;
    public String periodId;

    /**
     * The four task options and the close icon all use this dialog as their click listener.
     */
    public final void initViews(View view) {
        LinearLayout llPageTask = view.findViewById(R.id.ll_page_task);
        LinearLayout llMusicTask = view.findViewById(R.id.ll_music_task);
        LinearLayout llCourseTask = view.findViewById(R.id.ll_course_task);
        LinearLayout llEvaluationTask = view.findViewById(R.id.ll_evaluation_task);
        ImageView ivDismiss = view.findViewById(R.id.iv_dissmiss);


        llPageTask.setOnClickListener(this);
        llMusicTask.setOnClickListener(this);
        llCourseTask.setOnClickListener(this);
        ivDismiss.setOnClickListener(this);
        llEvaluationTask.setOnClickListener(this);
    }

    /**
     * Every option except the close icon starts its activity before dismissing, and the close icon
     * only dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_page_task:
                Intent intent = new Intent(getContext(), TaskPublishEditActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("leaderId", leaderId);
                startActivity(intent);
                dismiss();
                break;

            case R.id.ll_music_task:
                Intent intent1 = new Intent(getContext(), MusicTaskPublishActivity.class);
                intent1.putExtra("classId", classId);
                intent1.putExtra("leaderId", leaderId);
                startActivity(intent1);
                dismiss();
                break;

            case R.id.ll_course_task:
                Intent intent2 = new Intent(getContext(), CourseTaskPublishActivity.class);
                intent2.putExtra("classId", classId);
                intent2.putExtra("leaderId", leaderId);
                intent2.putExtra("courseId", courseId);
                intent2.putExtra("periodId", periodId);
                startActivity(intent2);
                dismiss();
                break;

            case R.id.iv_dissmiss:
                dismiss();
                break;

            case R.id.ll_evaluation_task:
                Intent intent3 = new Intent(getContext(), EvaluationTaskPublishActivity.class);
                intent3.putExtra("classId", classId);
                intent3.putExtra("leaderId", leaderId);
                startActivity(intent3);
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 设置无标题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
        // Restores the ids that onSaveInstanceState stored when the fragment is recreated.
        if (savedInstanceState != null) {
            classId = savedInstanceState.getString("classId");
            leaderId = savedInstanceState.getString("leaderId");
            courseId = savedInstanceState.getString("courseId");
            periodId = savedInstanceState.getString("periodId");
        }
        // Called after setStyle, so the dialog built here uses that style.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_publish, container, false);
        initViews(view);
        return view;
    }

    /**
     * 设置弹框的大小
     */
    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside the panel closes it.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        //获取屏幕尺寸,单位像素
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        // The window exists by onStart, so this is where it is pinned to the bottom at full width
        // with a height that wraps the content.
        window.setGravity(Gravity.BOTTOM);
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    /**
     * Call this before showing the dialog; the ids are only copied into the next activity's intent
     * when an option is clicked.
     */
    public void setTaskParams(String classId, String leaderId, String courseId, String periodId) {
        this.classId = classId;
        this.leaderId = leaderId;
        this.courseId = courseId;
        this.periodId = periodId;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the four ids are saved, under the same keys onCreateDialog reads.
        super.onSaveInstanceState(outState);
        outState.putString("classId", classId);
        outState.putString("leaderId", leaderId);
        outState.putString("courseId", courseId);
        outState.putString("periodId", periodId);
    }

    public String getName() {
        return NAME;
    }
}
