/*
 * Shows the student count passed from the school screen and opens the student list for the same
 * channel. onCreate binds the listeners first, then showStudentCount reads both extras, so
 * channelId is set before any tap can forward it.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.ActivityStudentManageBinding;

public class StudentManageActivity extends Activity implements View.OnClickListener {

    public String channelId;
    public ActivityStudentManageBinding binding;

    public final void showStudentCount() {
        // Starts empty so that a missing intent still reaches the 0人 branch.
        String studentCount = "";
        Intent intent = getIntent();
        if (null != intent) {
            studentCount = intent.getStringExtra("studentCount");
            channelId = intent.getStringExtra("channelId");
        } //if : 获取从上一页面传送的数据
        // A null or empty count shows 0人; otherwise the unit is appended, so "12" becomes 12人.
        binding.tvStudentCount.setText(TextUtils.isEmpty(studentCount) ? "0人" : (studentCount + "人"));
    }

    public final void bindListeners() {
        binding.rl.setOnClickListener(this);
        binding.layoutTitle.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl:
                // channelId is forwarded under the key MyStudentActivity reads in readIntent.
                Intent intent = new Intent(StudentManageActivity.this, MyStudentActivity.class);
                intent.putExtra("channelId", channelId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(R.string.student_manage);
        bindListeners();
        showStudentCount();
    }
}
