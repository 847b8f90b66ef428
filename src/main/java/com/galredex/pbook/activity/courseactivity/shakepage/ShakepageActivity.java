/*
 * Hosts one shake step of a course. initLayout builds the screen, reads the step from the intent
 * and wires a ShakeListener whose callback posts MSG_SHAKE to the handler; the handler runs the
 * presenter and then ShakepageDoer.onShake. The activity acts as the doer's view, exposing its
 * bound widgets, vibrator, audio manager and step. Resume and pause bind or release the audio
 * manager and record study progress. Destruction drops pending handler work before stopping the
 * sensor.
 */
package com.galredex.pbook.activity.courseactivity.shakepage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ShakepageLayoutBinding;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

import app.user.DensityUtil;
import logging.ErrorLogger;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import study.StudyRecorder;
import app.util2.ScreenUtils;

/**
 * 描述： 摇一摇页面
 */
public class ShakepageActivity extends BaseActivity implements ShakepageDoer.ShakepageView, StepHost{

    public ShakepageLayoutBinding binding;

    public Stepinfo stepInfo;

    public Vibrator vibrator;

    public ShakepageDoer doer;

    public ShakeListener shakeListener = null;
    public static final int MSG_SHAKE = 10;

    /**
     * Shake work runs here as a message, and any exception from the presenter or the doer is
     * logged instead of propagating.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SHAKE:
                    try {
                        ErrorLogger.log("检测到摇晃，执行操作！");
                        // The presenter is initialised again on every shake, before the doer
                        // reveals the next image.
                        courseController.init();
                        doer.onShake();
                    }catch (Exception e){
                        ErrorLogger.log(e);
                    }
                    break;
                default:break;
            }
        }
    };

    @Override
    public void initLayout() {
        binding = ShakepageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v->onBackClick(v));
        // The content block gets wrap-content, horizontally centred params with a 180 dp top
        // margin only when a navigation bar is present; otherwise the layout's own params stay.
        if(ScreenUtils.getNavigationBarHeight(this)>0){
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params4.setMargins(0,DensityUtil.dpToPx(this,180.0F),0,0);
            params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.contentLayout.setLayoutParams(params4);
        }

        audioBtnManager = new AudioBtnManager(this);
        // Must be read before the doer is created, because doer.init sends this step's id in its
        // request; the certificate flow also takes it.
        stepInfo =  (Stepinfo)getIntent().getSerializableExtra("stepinfo");
        new TrainingCertificateFlow(getThis(),stepInfo).requestCertificate();
        courseController = new StepCompletePresenter(this);

        binding.audioImage.rightImageView.setImageResource(R.drawable.shake_sound_hide);
        binding.audioImage.bindManager(audioBtnManager);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //开始执行 数据操作
        doer = new ShakepageDoer(this);

        //摇一摇
        shakeListener = new ShakeListener(this);
        // Each detected shake sends one message, then stops the sensor and registers it again
        // after 1000 ms, so one motion yields at most one message per second.
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                Message msg = new Message();
                msg.what = MSG_SHAKE;
                handler.sendMessage(msg);
                shakeListener.unregisterSensor();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shakeListener.registerSensor();
                    }
                },1000);
            }
        });

        // Starts the network load; until it succeeds, doer.onShake returns without doing anything.
        doer.init();
        // reportResume and reportPause use this recorder, so it must exist before the first
        // onResume.
        studyRecorder = new StudyRecorder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks first also drops a pending re-register runnable, which would
        // otherwise restart the sensor after it is unregistered below.
        handler.removeCallbacksAndMessages(null);
        if (shakeListener != null) {
            // 取消传感器监听
            shakeListener.unregisterSensor();
        }
        // Id 6 is the id the doer plays clip audio with.
        if(audioBtnManager!=null)
            audioBtnManager.stopIfPlayingId(6);

    }

    @Override
    public void onPause() {
        super.onPause();
        if(audioBtnManager!=null)
            audioBtnManager.unbindAndUnregister();
        reportPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.bindAndRegister();
        reportResume();
    }

    public StudyRecorder studyRecorder;

    /**
     * Pause is recorded with code 2 and resume with code 1 for the same step.
     */
    public void reportPause(){
        studyRecorder.record(stepInfo,2);
    }

    public void reportResume(){
        studyRecorder.record(stepInfo,1);
    }


    @Override
    public void initHandler(Message paramMessage) {

    }

    public StepCompletePresenter courseController;

    public AudioBtnManager audioBtnManager;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public ImageView getLeftImageView(){
        return binding.leftImage;
    }

    @Override
    public ImageView getRightImageView(){
        return binding.rightImage;
    }

    @Override
    public AudioImageView getAudioImageView() {
        return binding.audioImage;
    }

    @Override
    public LinearLayout getContainer() {
        return binding.contentLayout;
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public Stepinfo currentStepInfo() {
        return  stepInfo;
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Vibrator getVibrator() {
        return vibrator;
    }

    @Override
    public AudioBtnManager getAudioBtnManager(){
        return audioBtnManager;
    }

    @Override
    public TextView getHintText() {
        return binding.hintText;
    }

}
