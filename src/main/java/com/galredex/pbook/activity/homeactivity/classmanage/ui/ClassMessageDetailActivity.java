/*
 * Shows one class message: sender name, send time, avatar and text. onCreate sets up the binding
 * and header, then initData reads classId and messageId from the intent and asks the presenter to
 * load the message. The presenter answers through showClassMessage. The message body is a JSON
 * string parsed into an upload bean, and the first non-empty text entry is shown; if parsing
 * throws, the raw string is shown instead.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.classmanage.ClassMessageView;
import app.util2.CommonUtils;
import classmanage.ClassMessageDetailPresenter;
import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.classmanage.ClassMessageDetailResultBean;
import com.galredex.pbook.bean.classmanage.ClassMessageDetailResultInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityClassMessageDetailBinding;

import java.util.List;

/**
 * 消息详情
 */
public class ClassMessageDetailActivity extends MvpBaseActivity<ClassMessageDetailPresenter, ClassMessageView> implements ClassMessageView {

    public ActivityClassMessageDetailBinding binding;

    public String messageId;
    public String classId;
    public Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityClassMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.header.title.setText(R.string.message_detail);

        // Created before initData starts loading, so it exists when showClassMessage parses the
        // result.
        gson = new Gson();
        statusBarView(binding.view);
        initData();

        binding.header.back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initData() {
        // Without an intent both ids stay null, and loadDetail is still called with them.
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            messageId = getIntent().getStringExtra("messageId");
        }
        loadDetail();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showClassMessage(ClassMessageDetailResultBean bean) {
        ClassMessageDetailResultInfo rlt_data = bean.getRlt_data();

        if (rlt_data != null) {
            binding.tvName.setText(rlt_data.getLeader_name());
            binding.tvTime.setText(rlt_data.getSend_date());
            try {
                // Any exception in this block, such as malformed JSON or a null entry list, falls
                // back to showing the raw message string.
                CreateQuestionOrReplyUploadBean upLoadBean = gson.fromJson(rlt_data.getMessage_info(),
                        CreateQuestionOrReplyUploadBean.class);
                if (upLoadBean != null) {
                    String txt = "";
                    List<QuestionOrReplyUploadInfo> rlt_data1 = upLoadBean.getData();

                    // Keeps the first non-empty txt: for entries "", null, "Hi", "Bye" it shows
                    // "Hi".
                    for (int i = 0; i < rlt_data1.size(); i++) {
                        QuestionOrReplyUploadInfo uploadInfo = rlt_data1.get(i);
                        if (TextUtils.isEmpty(txt)) {
                            txt = uploadInfo.getTxt();
                        }
                    }

                    if (!TextUtils.isEmpty(txt)) {
                        binding.tvContent.setVisibility(View.VISIBLE);
                        binding.tvContent.setText(txt);
                    } else {
                        // INVISIBLE keeps the text view's space in the layout.
                        binding.tvContent.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                binding.tvContent.setText(rlt_data.getMessage_info());
            }

            // A null or empty photo URL gets the default drawable.
            if (!TextUtils.isEmpty(rlt_data.getLeader_photo())) {
                CommonUtils.loadImageWithSizes(this, binding.iv, rlt_data.getLeader_photo(), -1);
            } else {
                binding.iv.setImageResource(R.drawable.default_glide_load3);
            }
        }
    }


    @Override
    public ClassMessageDetailPresenter createPresenter() {
        return new ClassMessageDetailPresenter();
    }

    public final void loadDetail() {
        presenter.loadMessageDetail(messageId, classId);
    }
}
