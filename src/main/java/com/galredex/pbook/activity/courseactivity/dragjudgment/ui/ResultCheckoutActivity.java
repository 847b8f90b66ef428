/*
 * Shows the score of a finished exercise with star images, three animated progress bars for
 * correct, wrong and percentage, and a sound once its sample has loaded. Counts arrive through the
 * launching intent; when the total is the -1 sentinel it is first fetched from the server by step
 * and resource type. initLayout reads the extras, wires the buttons, builds the sound pool and
 * then fills the view. updateResultImages posts the first handler message, the last star bounce
 * posts the next, and the handler then steps the bars one after another through animPhase. The
 * retry button asks the server to reset the homework and, on success, reopens the exercise screen
 * that matches the resource code and closes this page.
 */
package com.galredex.pbook.activity.courseactivity.dragjudgment.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.galredex.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.galredex.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceActivity;
import com.galredex.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivitySyllablerltBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;

import app.syllable.DataKeys;

import app.util2.CommonUtils;

/**
 * 可以被各种resource（拼写、听音）共用的结果页面
 */
public class ResultCheckoutActivity extends BaseActivity implements DataKeys {
    /**
     * Number of questions; a value of -1 read from the bean makes initResultView fetch the count
     * from the server instead of drawing straight away.
     */
    public int totalNum;
    /**
     * Correct answers from the bean; the server fetch changes only totalNum, never this.
     */
    public int correctNum;

    /**
     * Step passed back to whichever exercise screen onCheckoutResult opens.
     */
    public Stepinfo stepInfo;
    /**
     * Resource type code that decides both how loadStepModels counts totalNum and which screen the
     * retry opens.
     */
    public String resource;

    // 用于刷新
    public String stepId;
    /**
     * Together with stepId, identifies the homework to reset in requestRefresh and the step models
     * to fetch.
     */
    public String courseId;

    public ActivitySyllablerltBinding binding;
    /**
     * Built in initSoundPool, released and set to null in onDestroy.
     */
    public SoundPool soundPool;
    public int maxStreams = 1;// 最多可容纳的流数（播放的声音总数）
    public final int initialStage = 1;
    /**
     * Maps key 1 to the sample id returned by SoundPool.load, which playSound reads back.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    /**
     * Percent targets for the correct bar (A), the wrong bar (W) and the rate bar (B);
     * updateProgressBars sets A and B to the same value and W to the rest of 100.
     */
    public int progressTargetA = 0;
    public int progressTargetW = 0;
    public int progressTargetB = 0;
    /**
     * Length in milliseconds of each star bounce.
     */
    public int animDuration = 800;
    /**
     * Milliseconds between two progress ticks.
     */
    public int frameDelay = 50;
    /**
     * Percentage points added to a bar on each tick.
     */
    public int progressStep = 10;
    public int animPhase = 0; // 0=正确进度条,1=错误进度条,2=比率进度条

    public ResultCheckoutActivity() { }

    /**
     * 显示资源成绩计算结果页面
     * 
     * @param ctx
     *            上下文
     * @param bean
     *            资源传递过来的信息（是否通过等）
     * @param resource
     *            资源类型
     */
    public static void start(Context ctx, CyroVikResultBean bean, String resource) {
        // A null bean is left out of the intent; the resource code is always added.
        Intent it = new Intent(ctx, ResultCheckoutActivity.class);
        if (bean != null) {
            it.putExtra("bean", bean);
        }
        it.putExtra("resource", resource);
        ctx.startActivity(it);
    }

    @Override
    public void initLayout() {
        binding = ActivitySyllablerltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final CyroVikResultBean bean = (CyroVikResultBean) getIntent().getSerializableExtra("bean");
        resource = getIntent().getStringExtra("resource");

        // Without a bean, totalNum and correctNum stay 0 and stepInfo, stepId and courseId stay
        // null.
        if (bean != null) {
            totalNum = bean.allNum;
            correctNum = bean.yesNum;
            stepInfo = bean.m_stepinfo;
            stepId = stepInfo.getStep_id();
            courseId = bean.m_stepinfo.getCourse_id();
        }

        // Buttons are wired and the sound starts loading before the results are drawn; drawing
        // either posts animation messages at once or waits on a server reply.
        bindListeners();
        initResources();
        initResultView();

    }

    public final void bindListeners() {
        // 点击关闭并清理资源
        binding.btnClose.setOnClickListener(this::onCloseClick);
        // The retry button resets the homework on the server before reopening the exercise.
        binding.btnRetry.setOnClickListener(this::requestRefresh);
    }

    private void onCloseClick(View view) {
        clearResource();
    }

    /**
     * Fetches the step models for this step and resource, derives totalNum from them, then draws
     * the results; correctNum keeps the value the bean gave.
     */
    public final void loadStepModels() {
        // 请求stepmodel
        final List<String> stepmodelIds = new ArrayList<>();
        final Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
        ask4Stepmodel.setStep_id(stepId);
        ask4Stepmodel.setStep_type(resource);
        CommonUtils.stringHelper.postNoDialog(ask4Stepmodel, (res, token) -> {
            Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel) res;
            // A null or empty response draws nothing, so the page keeps its layout defaults.
            if (ans4Stepmodel != null && ans4Stepmodel.getRlt_data() != null
                    && ans4Stepmodel.getRlt_data().size() > 0) {
                for (int i = 0; i < ans4Stepmodel.getRlt_data().size(); i++) {
                    Stepmodelinfo stepmodelinfo = ans4Stepmodel.getRlt_data().get(i);
                    if (stepmodelinfo != null) {
                        // Collects distinct model groups; for example, six records in groups a, a,
                        // b, b, c, c give three ids.
                        if (!stepmodelIds.contains(stepmodelinfo.getModel_group())) {
                            stepmodelIds.add(stepmodelinfo.getModel_group());
                        }
                    }
                }

                // For "31" and "39" two records count as one question, so ten records give 5; for
                // "32" and "35" the distinct group count is used; any other code counts every
                // record.
                switch (resource) {
                    case "31":
                    case "39":
                        totalNum = ans4Stepmodel.getRlt_data().size() / 2;
                        break;
                    case "32":
                    case "35":
                        totalNum = stepmodelIds.size();
                        break;
                    default:
                        totalNum = ans4Stepmodel.getRlt_data().size();
                        break;
                }

                updateResultImages();
                updateProgressBars();
            }
        });
    }

    /**
     * Sends the course and step ids so the server resets the homework; the reply goes to
     * onCheckoutResult.
     */
    private void requestRefresh(View view) {
        // 刷新作业
        Ask4RefreshomeworkBean bean = new Ask4RefreshomeworkBean();
        bean.setCourse_id(courseId);
        bean.setStep_id(stepId);
        CommonUtils.stringHelper.postJson(bean, this::onRefreshResult);
    }

    private void onRefreshResult(String action, Response res, NetErrorBean bean, Object token) {
        onCheckoutResult(bean);
    }

    /**
     * A non-null error bean means the reset failed: its message is shown as a toast and the page
     * stays open.
     */
    public final void onCheckoutResult(NetErrorBean bean) {
        if (bean != null) {
            CommonUtils.showToast(bean.msg);
        } else {
            // Opens the exercise screen for the resource code with the same stepInfo; a code not
            // listed opens nothing, but the page still finishes.
            switch (resource) {
                case "34":
                    Intent it = new Intent(getThis(), SpellWordsActivity.class);
                    it.putExtra("stepinfo", stepInfo);
                    startActivity(it);
                    break;
                case "30":
                    it = new Intent(getThis(), DragJudgmentActivity.class);
                    it.putExtra("stepinfo", stepInfo);
                    startActivity(it);
                    break;
                case "35":
                    it = new Intent(getThis(), HearingActivity.class);
                    it.putExtra("stepinfo", stepInfo);
                    startActivity(it);
                    break;
                case "31":
                case "39":
                    it = new Intent(getThis(), FillInTheBlankActivity.class);
                    it.putExtra("stepinfo", stepInfo);
                    startActivity(it);
                    break;
                case "32":
                    it = new Intent(getThis(), MultipleChoiceActivity.class);
                    it.putExtra("stepinfo", stepInfo);
                    startActivity(it);
                    break;
            }
            // Finishing here keeps the old score page off the back stack once the exercise is
            // reopened.
            finish();
        }
    }

    /**
     * Loads the banner and sets up the sound; any exception is logged rather than thrown, and one
     * from the image load also skips the sound setup.
     */
    public final void initResources() {
        try {
            image.ImageLoader2.load(ResultCheckoutActivity.this, R.drawable.qa_rlt_gg, binding.ivBanner);
            initSoundPool();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending bounce and progress messages so no tick touches the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Builds a one-stream pool on the music stream, loads the pass sound from assets under key 1
     * and plays it once loading completes.
     */
    public final void initSoundPool() throws Exception {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(maxStreams);
        AudioAttributes.Builder attr = new AudioAttributes.Builder();
        attr.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attr.build());
        soundPool = spb.build();
        AssetFileDescriptor passSound = getAssets().openFd("wmem_pass.mp3");
        soundIds.put(1, soundPool.load(passSound, 1));
        passSound.close();
        // Loading is asynchronous, so the sound plays from this listener rather than right after
        // load.
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);

    }

    /**
     * The status argument is not checked; playSound runs on each completed load, and only one
     * sample is loaded here.
     */
    private void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        playSound();
    }

    public final void initResultView() {
        // A value of -1 means the count must come from the server first; loadStepModels then calls
        // the same two update methods.
        if (totalNum == -1) {
            loadStepModels();
        } else {
            updateResultImages();
            updateProgressBars();
        }
    }

    /**
     * Turns the correct ratio into a whole percent; for example, 3 of 4 gives 0.75 and 75, so the
     * correct and rate bars aim at 75 and the wrong bar at 25. The bars are reset to 0 so the
     * handler can grow them, while the count and percent texts are set at once.
     */
    @SuppressLint("SetTextI18n")
    public final void updateProgressBars() {
        double percentage = AppConfig.roundTo2Decimals((double) correctNum / (double) totalNum);
        int percent = (int) (percentage * 100);
        binding.progressCorrect.setMax(100);
        binding.progressWrong.setMax(100);
        binding.progressRate.setMax(100);
        progressTargetA = percent;
        progressTargetW = 100 - percent;
        progressTargetB = percent;
        binding.progressCorrect.setProgress(0);
        binding.progressRate.setProgress(0);
        binding.progressWrong.setProgress(0);
        binding.tvCorrectNum.setText("" + correctNum);
        binding.tvWrongNum.setText("" + (totalNum - correctNum));
        binding.tvRate.setText("" + percent);
    }

    /**
     * Picks the star images and result picture: no correct answers gives one red star and all
     * correct gives three. Otherwise the ratio decides; for example, 2 of 5 (0.4) gives two stars
     * and 4 of 5 (0.8) gives three. The first star is red in every case.
     */
    public final void updateResultImages() {
        if (correctNum == 0) {
            binding.ivStar1.setImageResource(R.drawable.memrlt_red1);
            binding.ivStar2.setImageResource(R.drawable.memrlt_gray2);
            binding.ivStar3.setImageResource(R.drawable.memrlt_gray3);
            binding.ivResult.setImageResource(R.drawable.memrlt_1);
        } else if (correctNum == totalNum) {
            binding.ivStar1.setImageResource(R.drawable.memrlt_red1);
            binding.ivStar2.setImageResource(R.drawable.memrlt_red2);
            binding.ivStar3.setImageResource(R.drawable.memrlt_red3);
            binding.ivResult.setImageResource(R.drawable.memrlt_3);
        } else {
            double percentage = AppConfig.roundTo2Decimals((double) correctNum / (double) totalNum);
            if (percentage <= 0.33) {
                binding.ivStar1.setImageResource(R.drawable.memrlt_red1);
                binding.ivStar2.setImageResource(R.drawable.memrlt_gray2);
                binding.ivStar3.setImageResource(R.drawable.memrlt_gray3);
                binding.ivResult.setImageResource(R.drawable.memrlt_1);
            } else if (percentage <= 0.66) {
                binding.ivStar1.setImageResource(R.drawable.memrlt_red1);
                binding.ivStar2.setImageResource(R.drawable.memrlt_red2);
                binding.ivStar3.setImageResource(R.drawable.memrlt_gray3);
                binding.ivResult.setImageResource(R.drawable.memrlt_2);
            } else {
                binding.ivStar1.setImageResource(R.drawable.memrlt_red1);
                binding.ivStar2.setImageResource(R.drawable.memrlt_red2);
                binding.ivStar3.setImageResource(R.drawable.memrlt_red3);
                binding.ivResult.setImageResource(R.drawable.memrlt_3);
            }
        }

        // Starts the animation chain: message 1 bounces the stars, and the end of that bounce
        // leads on to the progress ticks.
        handler.sendEmptyMessageDelayed(1, 10);
    }

    /**
     * 播放音频
     */
    public void playSound() {
        try {
            // Plays sample key 1 at full volume on both channels, priority 0, no loop, normal
            // rate; a null pool or a missing sample throws, which is caught and logged.
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 结果动画的逻辑处理
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {

        // Message 1 bounces all three stars together, and only the third star's end schedules
        // message 2; each message 2 runs a single progress tick.
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        YoYo
                            .with(Techniques.Bounce)
                            .duration(animDuration)
                            .playOn(binding.ivStar1);
                        YoYo
                            .with(Techniques.Bounce)
                            .duration(animDuration)
                            .playOn(binding.ivStar2);
                        YoYo
                            .with(Techniques.Bounce)
                            .duration(animDuration)
                            .onEnd(animator -> {
                                this.scheduleNextTick(animator);
                            })
                            .playOn(binding.ivStar3);
                        break;

                    case 2:
                        // animPhase walks 0, 1 and 2 across the correct, wrong and rate bars; each
                        // phase adds progressStep every frameDelay ms until its bar reaches the
                        // target, then moves on with no delay.
                        switch (animPhase) {
                            case 0:
                                // The test is for at least the target, so with a step of 10 a
                                // target of 75 ends at 80, and a target of 0 moves straight to the
                                // next phase.
                                if (binding.progressCorrect.getProgress() >= progressTargetA) {
                                    animPhase = 1;
                                    handler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    binding.progressCorrect.setProgress(binding.progressCorrect.getProgress() + progressStep);
                                    handler.sendEmptyMessageDelayed(2, frameDelay);
                                }
                                break;
                            case 1:
                                if (binding.progressWrong.getProgress() >= progressTargetW) {
                                    animPhase = 2;
                                    handler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    binding.progressWrong.setProgress(binding.progressWrong.getProgress() + progressStep);
                                    handler.sendEmptyMessageDelayed(2, frameDelay);
                                }
                                break;
                            case 2:
                                if (binding.progressRate.getProgress() >= progressTargetB) {
                                    // Resetting to 0 without posting ends the chain and leaves the
                                    // state ready to run again if message 2 is posted later.
                                    animPhase = 0;
                                } else {
                                    binding.progressRate.setProgress(binding.progressRate.getProgress() + progressStep);
                                    handler.sendEmptyMessageDelayed(2, frameDelay);
                                }
                                break;
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }

        // Starts the progress phase 10 ms after the last star bounce ends; the animator argument
        // is not used.
        private void scheduleNextTick(Animator animator) {
            handler.sendEmptyMessageDelayed(2, 10);
        }
    };
}
