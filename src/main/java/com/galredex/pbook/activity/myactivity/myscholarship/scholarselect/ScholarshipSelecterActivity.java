/*
 * Shows the fee passed in by the caller and lets the user choose whether to apply a scholarship.
 * The choice is stored in a static field before the activity finishes. Because initLayout resets
 * that field on every open, the header button leaves scholar as the answer.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.scholarselect;

import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityScholarshipselectorLayoutBinding;
import com.galredex.pbook.util.IGxtConstants;

import app.config.AppConfig;

public class ScholarshipSelecterActivity extends BaseActivity {

    /**
     * 奖学金使用选择
     */

    public static IGxtConstants.ScholarSelecter scholarSelecter = IGxtConstants.ScholarSelecter.scholar;

    public Double fee;

    public ActivityScholarshipselectorLayoutBinding binding;

    @Override
    public void initLayout() {
        binding = ActivityScholarshipselectorLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reset on each open because the static field outlives earlier instances, so a none chosen
        // last time does not carry over.
        scholarSelecter = IGxtConstants.ScholarSelecter.scholar;
        statusBarView(binding.avv);

        // The fee arrives in cents. When the extra is absent the fallback is -1, which lands in
        // the zero branch below.
        fee = getIntent().getDoubleExtra(IGxtConstants.IntentTypeName.fee.name(), -1d);
        // 依据上个页面是否包含该参数，选择显示方式
        if (fee > 0) {
            // Cents to yuan: for example, 1250 becomes 12.5 before it goes through
            // AppConfig.roundTo2Decimals.
            double feeDouble = AppConfig.roundTo2Decimals(fee / 100d);
            binding.txt3.setText("¥" + feeDouble + "元");
        } else {
            binding.txt3.setText("¥ 0.00元");
        }
        binding.headerLeft.setOnClickListener(this);
        binding.lay1.setOnClickListener(this);
        binding.lay2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.lay1:
                scholarSelecter = IGxtConstants.ScholarSelecter.none;
                finish();
                break;
            case R.id.lay2:
                // 使用奖学金
                scholarSelecter = IGxtConstants.ScholarSelecter.scholar;
                finish();
                break;
            default:
                break;
        }

    }
}
