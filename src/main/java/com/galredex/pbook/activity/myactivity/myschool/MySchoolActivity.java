/*
 * Shows a school's name, fetches its tuition figures and student count from the server, and
 * forwards those values as intent extras to the student and tuition screens. start() packs
 * channelId and channelName, and onCreate inflates the binding. initData then reads the extras
 * back and posts the info request with this activity as listener, and onAfterNet stores the
 * formatted figures in fields. The click handler forwards whatever the fields hold at tap time, so
 * a tap before the response arrives passes nulls, which both next screens show as zero.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.myschool.MySchoolInfoRequestBean;
import com.galredex.pbook.bean.activity.myschool.MySchoolInfoResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityMySchoolBinding;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class MySchoolActivity extends BaseActivity implements View.OnClickListener, INetinfo2Listener {

    public String channelId, channelName;
    /**
     * Only onAfterNet fills these, and only from a MySchoolInfoResultBean with data; otherwise
     * they stay null.
     */
    public String allFee, alreadyPickupFee, canPickupFee, cannotPickupFee, studentCount;
    public ActivityMySchoolBinding binding;

    /**
     * Entry point that sets the two extras initData reads back under the same keys.
     */
    public static void start(Context context, String channelId, String channelName) {
        Intent intent = new Intent(context, MySchoolActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        context.startActivity(intent);
    }

    public final void bindListeners() {
        binding.layoutTitle.llBack.setOnClickListener(this);
        binding.rlStudentManage.setOnClickListener(this);
        binding.rlTuitionManage.setOnClickListener(this);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            channelId = intent.getStringExtra("channelId");
            channelName = intent.getStringExtra("channelName");
        }

        binding.tvSchoolName.setText(channelName);

        MySchoolInfoRequestBean requestBean = new MySchoolInfoRequestBean();
        requestBean.setChannel_id(channelId);
        // The request is asynchronous: the reply comes back through onAfterNet on this same
        // activity.
        CommonUtils.stringHelper.postJson(requestBean, MySchoolActivity.this);
    }

    @Override
    public void onAfterNet(String newAskTag, Response response, NetErrorBean error, Object listener) {
        if (null != response && response instanceof MySchoolInfoResultBean) {
            MySchoolInfoResultBean result = (MySchoolInfoResultBean) response;
            MySchoolInfoResultBean.MySchoolInfo info = result.getRlt_data();
            if (null != info) {
                // Each amount goes through FormatUtils.formatCents before it is stored, so the
                // tuition screen receives display strings rather than raw numbers.
                allFee = FormatUtils.formatCents(info.getAll_fee());
                alreadyPickupFee = FormatUtils.formatCents(info.getAlready_pickup_fee());
                canPickupFee = FormatUtils.formatCents(info.getCan_pickup_fee());
                cannotPickupFee = FormatUtils.formatCents(info.getCannot_pickup_fee());
                studentCount = info.getGroup_customer_count();
            }
        }
        // The content is shown even when the response is null or of another type, with the fields
        // left at their previous values.
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_student_manage:
                Intent intentStudent = new Intent(MySchoolActivity.this, StudentManageActivity.class);
                // studentCount may still be null here; StudentManageActivity shows 0人 for a null
                // or empty value.
                intentStudent.putExtra("studentCount", studentCount);
                intentStudent.putExtra("channelId", channelId);
                startActivity(intentStudent);
                break;
            case R.id.rl_tuition_manage:
                Intent intent = new Intent(MySchoolActivity.this, TuitionManageActivity.class);
                // These keys must match the ones TuitionManageActivity reads, where a null amount
                // falls back to 0.00.
                intent.putExtra("allAmount", allFee);
                intent.putExtra("canWithdraw", canPickupFee);
                intent.putExtra("cantWithdraw", cannotPickupFee);
                intent.putExtra("alreadyWithdraw", alreadyPickupFee);
                intent.putExtra("channelId", channelId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData runs, because initData writes the school name
        // into it.
        binding = ActivityMySchoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(findViewById(R.id.bar));
        binding.layoutTitle.tvTitle.setText(R.string.my_school);

        initData();
        bindListeners();
    }
}
