/*
 * Shows the reading items of one course step as a list. Tapping an item highlights it and plays
 * its audio. The step comes from the "stepinfo" intent extra, and its models are loaded from the
 * server into stepList, which also backs the adapter. A single AudioPlayer is shared by every tap,
 * and a single Radiobgview is highlighted at a time. StudyRecorder logs a resume and a pause entry
 * with the activity lifecycle.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.PointreadAdapter;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.PointreadLayoutBinding;

import audio.player.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.TrainingCertificateFlow;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;
import app.util2.StringUtil;

import study.StudyRecorder;

public class PointreadActivity extends BaseActivity implements StepHost {

    public PointreadAdapter adapter;
    /**
     * Backing list given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public final List<Stepmodelinfo> stepList = new ArrayList<Stepmodelinfo>(5);
    public Stepinfo stepInfo;
    public String stepId;
    public AudioPlayer audioPlayer;
    public PointreadLayoutBinding binding;
    public StepCompletePresenter readHelper;
    /**
     * The row currently blinking; kept so the next tap and onDestroy can stop it.
     */
    public Radiobgview highlightView;
    public Ans4Stepmodel stepModelResult;
    public StudyRecorder stepLogger;

    @Override
    public void initLayout() {
        binding = PointreadLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        audioPlayer = new AudioPlayer();
        stepLogger = new StudyRecorder();
        // The "stepinfo" extra must be present, because the lines below read from stepInfo at
        // once.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        new TrainingCertificateFlow(getThis(), stepInfo).requestCertificate();
        stepId = stepInfo.getStep_id();
        binding.headerTitle.setText(stepInfo.getStep_name());
        binding.headerLeft.setOnClickListener(view -> clearResource());
        adapter = new PointreadAdapter(this, R.layout.ponitread_item_layout, stepList);
        binding.pointreadList.setAdapter(adapter);
        requestStepModel();
        readHelper = new StepCompletePresenter(this);
        // Each tap stops the previous highlight, resets readHelper, starts the tapped row's blink,
        // and hands that row's audio to the shared player.
        binding.pointreadList.setOnItemClickListener((parent, view, position, id) -> {
            if (highlightView != null) {
                highlightView.stop();
            }
            readHelper.init();
            highlightView = (Radiobgview) view.findViewById(R.id.pointread_img_bg);
            highlightView.start();
            audioPlayer.prepareSource(adapter.getList().get(position).getModel_audio());
        });
    }

    public final void requestStepModel() {
        Ask4Stepmodel stepModel = new Ask4Stepmodel();
        stepModel.setStep_id(stepId);
        CommonUtils.stringHelper.postJson(stepModel, (tag, ans, error, bean) -> {
            if (ans instanceof Ans4Stepmodel) {
                stepModelResult = (Ans4Stepmodel) ans;
            }
            // The first model's text becomes the header. If that first model also has no picture
            // and no audio, it is removed so it does not repeat as a list row. When the text is
            // empty, the header is hidden and the first model stays in the list.
            if (stepModelResult != null && stepModelResult.getRlt_data() != null && stepModelResult.getRlt_data().size() != 0) {
                String headInfo = stepModelResult.getRlt_data().get(0).getModel_text();
                if (StringUtil.isEmpty(headInfo)) {
                    binding.pointreadHeadInfo.setVisibility(View.GONE);
                } else {
                    binding.pointreadHeadInfo.setVisibility(View.VISIBLE);
                    binding.pointreadHeadInfo.setText(stepModelResult.getRlt_data().get(0).getModel_text());
                    String img = stepModelResult.getRlt_data().get(0).getModel_pic();
                    String audio = stepModelResult.getRlt_data().get(0).getModel_audio();
                    if (StringUtil.isBlank(img) && StringUtil.isBlank(audio)) {
                        stepModelResult.getRlt_data().remove(0);
                    }
                }
                stepList.clear();
                stepList.addAll(stepModelResult.getRlt_data());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (highlightView != null) {
            highlightView.stop();
        }
        // Releases the shared player after stopping the highlight, so no audio or blinking
        // outlives the page.
        audioPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        logPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        logResume();
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    public void logPause() {
        // Pause is recorded with code 2 and resume with code 1, one entry per lifecycle change for
        // the same step.
        stepLogger.record(stepInfo, 2);
    }

    public void logResume() {
        stepLogger.record(stepInfo, 1);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }
}
