/*
 * Displays four tuition amounts that the school screen hands over as ready strings, and links to
 * the scholarship list for the same channel. onCreate binds the listeners, then showAmounts reads
 * channelId along with the amounts, so the detail tap forwards the id taken from the intent.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipListActivity;
import com.galredex.pbook.databinding.ActivityTuitionManageBinding;

public class TuitionManageActivity extends Activity implements View.OnClickListener {

    public String channelId;
    public ActivityTuitionManageBinding binding;

    public final void showAmounts() {
        // Defaults to empty so that a missing intent falls through to the 0.00 placeholders below.
        String allAmount = "", canWithdraw = "", cantWithdraw = "", alreadyWithdraw = "";
        Intent intent = getIntent();
        if (null != intent) {
            channelId = intent.getStringExtra("channelId");
            allAmount = intent.getStringExtra("allAmount");
            canWithdraw = intent.getStringExtra("canWithdraw");
            cantWithdraw = intent.getStringExtra("cantWithdraw");
            alreadyWithdraw = intent.getStringExtra("alreadyWithdraw");
        } //if : 获取传递的数据

        // Each value is shown as received, with null or empty replaced by 0.00; no parsing or
        // reformatting happens here.
        binding.tvAllAmount.setText(TextUtils.isEmpty(allAmount) ? "0.00" : allAmount);
        binding.tvCanWithdraw.setText(TextUtils.isEmpty(canWithdraw) ? "0.00" : canWithdraw);
        binding.tvCantWithdraw.setText(TextUtils.isEmpty(cantWithdraw) ? "0.00" : cantWithdraw);
        binding.tvAlreadyWithdraw.setText(TextUtils.isEmpty(alreadyWithdraw) ? "0.00" : alreadyWithdraw);
    }

    public final void bindListeners() {
        binding.layoutTitle.llBack.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_detail:
                Intent intent = new Intent(TuitionManageActivity.this, MyScholarshipListActivity.class);
                // The scholarship list receives sourceType and channelId from this screen;
                // channelId is null if the school screen passed none.
                intent.putExtra("sourceType", "1");
                intent.putExtra("channelId", channelId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTuitionManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(R.string.tuition_manage);
        bindListeners();
        showAmounts();
    }
}
