/*
 * Shows one class's detail screen, titled with the class name taken from the launching intent, and
 * passes the leader and class ids it received on to two follow-up screens when their rows are
 * tapped.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityTeacherClassDetailBinding;

public class TeacherClassDetailActivity extends BaseActivity {
    /**
     * These three values come from the launching intent and are only stored and forwarded, never
     * changed here.
     */
    private String leaderId;
    private String classId;
    private String className;
    private ActivityTeacherClassDetailBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherClassDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            className = getIntent().getStringExtra("className");
        }
        // If the intent carried no "className" extra, the field stays null and TextView shows an
        // empty title.
        binding.titleBar.tvTitle.setText(className);
    }

    private void initView() {
        statusBarView(binding.statusBar);
        binding.llLearnTask.setOnClickListener(this);
        binding.llTaskGroup.setOnClickListener(this);
        binding.titleBar.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the click listener registered in initView, so every tap is told
        // apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_learn_task:

                Intent learnTaskIntent = new Intent(this, TeacherTaskOrMessageListActivity.class);
                // The task list screen gets the source flag "0" plus both ids, while the
                // task-group screen below gets only the class id.
                learnTaskIntent.putExtra("curSource", "0");
                learnTaskIntent.putExtra("leaderId", leaderId);
                learnTaskIntent.putExtra("classId", classId);
                startActivity(learnTaskIntent);

                break;
            case R.id.ll_task_group:

                Intent taskGroupIntent = new Intent(this, TaskGroupManageActivity.class);
                taskGroupIntent.putExtra("classId", classId);
                startActivity(taskGroupIntent);
                break;

        }

    }
}
