/*
 * Shows the result of a syllable step: correct, missed and rate counts, three stars, animated
 * progress bars and a pass sound. initLayout creates the binding, a result UI and a result
 * controller used as the data store. It then calls initPage to seed keys and load the sound,
 * handleBusFlows to bind buttons for the flows the DataBean lists, and loadResult to draw from the
 * stored totals or fetch the total first. updateStars picks the star images and posts message 1,
 * which bounces the stars and then fills the three bars one after another through message 2. The
 * refresh button posts a refresh request and, when no error comes back, reopens SyllableActivity
 * for the same step and closes this page.
 */
package com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt;

import app.analytics.UserCourseProcessDao;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.databinding.ActivitySyllablerltBinding;
import com.galredex.pbook.util.IGxtConstants;

import java.util.HashMap;

import app.syllable.DataKeys;

import app.syllable.result.SyllableResultController;
import app.syllable.result.SyllableResultUi;

import app.util2.CommonUtils;

import app.config.AppConfig;

import image.ImageLoader2;

public class SyllableRltActivity extends BaseActivity implements DataKeys {
    public SyllableResultUi titleBar;
    public SyllableResultController dataStore;
    public DataBean dataBean;

    public ActivitySyllablerltBinding binding;
    public SoundPool soundPool;
    /**
     * One stream is enough for the single pass sound. initialCount is passed to SoundPool.load as
     * its priority.
     */
    public int maxStreams = 1;
    public final int initialCount = 1;
    /**
     * Maps a local key to a SoundPool sample id. Key 1 is the pass sound loaded in initSoundPool.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public UserCourseProcessDao progressReporter;

    /**
     * 启动结果页面
     */
    public static void start(Context c, CyroVikResultBean bean) {
        // The bean extra is added only when the bean is not null.
        Intent i = new Intent(c, SyllableRltActivity.class);
        if (bean != null) {
            i.putExtra("bean", bean);
        }
        c.startActivity(i);
    }

    @Override
    public void initLayout() {
        // Order matters here. The binding and helpers must exist before initPage loads the image
        // and seeds keys, and DA_Rlt_AllNum goes through ensureKey before loadResult casts it to
        // Integer.
        binding = ActivitySyllablerltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressReporter = new UserCourseProcessDao();
        dataBean = new DataBean();
        titleBar = new SyllableResultUi(this);
        dataStore = new SyllableResultController(this);
        initPage();
        handleBusFlows();
        loadResult();

    }

    /**
     * Message 1 bounces all three stars at once, and only the third star's end callback posts
     * message 2, 10 ms later. Message 2 steps animPhase through 0, 1 and 2: okBar, then missBar,
     * then rateBar grows by stepSize every stepDelay ms until it reaches its target. The phase
     * then moves on with no delay, and after rateBar it resets to 0 and posts nothing more.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           try{
               int index = msg.what;
               switch (index) {
                case 1:
                    YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                        }
                    }).playOn(binding.star1);
                    YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {

                        }
                    }).playOn(binding.star2);
                    YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            handler.sendEmptyMessageDelayed(2, 10);
                        }
                    }).playOn(binding.star3);
                    break;
                case 2:
                    if (animPhase == 0) {
                        // Progress is compared before the step is added, so a bar can end above
                        // its target. With okPercent 67 and stepSize 10, the bar goes 0, 10, … 60,
                        // 70 and stops at 70.
                        if (binding.okBar.getProgress() < okPercent) {
                            binding.okBar.setProgress(
                                    binding.okBar.getProgress()
                                            + stepSize);
                            handler.sendEmptyMessageDelayed(2, stepDelay);
                        } else {
                            animPhase = 1;
                            handler.sendEmptyMessageDelayed(2, 0);
                        }
                    } else if (animPhase == 1) {
                        if (binding.missBar.getProgress() < missPercent) {
                            binding.missBar.setProgress(
                                    binding.missBar.getProgress()
                                            + stepSize);
                            handler.sendEmptyMessageDelayed(2, stepDelay);
                        } else {
                            animPhase = 2;
                            handler.sendEmptyMessageDelayed(2, 0);
                        }
                    } else if (animPhase == 2) {
                        if (binding.rateBar.getProgress() < barPercent) {
                            binding.rateBar.setProgress(
                                    binding.rateBar.getProgress()
                                            + stepSize);
                            handler.sendEmptyMessageDelayed(2, stepDelay);
                        } else {
                            animPhase = 0;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
};


    /**
     * 处理业务流
     */
    public final void handleBusFlow(String busFlow) {
        try {
            dataBean.resBusFlow(busFlow);

            switch (busFlow) {
                case "Bus_ClosePage":
                    bindCloseButton();
                    break;
                //刷新课程
                case "Bus_RefreshHomework":
                    bindRefreshButton();
                    break;
                default:
                    CommonUtils.logError("存在未实现的业务流 ： " + busFlow);
                    break;
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Deletes the saved syllable-process record keyed by the step's course id, step id and the
     * current customer id. A missing step info or any other failure is only logged.
     */
    public final void reportProgress() {
        try {
            Stepinfo stepinfo = (Stepinfo) dataStore.getData("DA_StepInfo");
            progressReporter.deleteByKeys(IGxtConstants.UserCourseProcessType.syllable_process, stepinfo.getCourse_id(), stepinfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    /**
     * A network error only shows its message in a toast and leaves this page open. Otherwise saved
     * progress is deleted, SyllableActivity starts with the same step info, and this page
     * finishes.
     */
    public final void navigateToSyllable(NetErrorBean netErrorBean, Response response) {
        if (null != netErrorBean) {
            CommonUtils.showToast(netErrorBean.msg);
        } else {
            reportProgress();
            Intent intent = new Intent(getThis(), SyllableActivity.class);
            Stepinfo stepinfo = (Stepinfo) dataStore.getData("DA_StepInfo");
            intent.putExtra("stepinfo", stepinfo);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks for step model data with step type 24 for the stored step id. Only a non-empty rlt_data
     * list stores its size as the total and then draws stars and bars; otherwise nothing is drawn.
     */
    public final void fetchRltData() {
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id((String) dataStore.getData("DA_StepId"));
        ask.setStep_type("24");
        CommonUtils.stringHelper.postNoDialog(ask, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response response, Object tag) {
                Ans4Stepmodel ans = (Ans4Stepmodel) response;
                if (null != ans && ans.getRlt_data() != null && ans.getRlt_data().size() > 0) {
                    dataStore.putData("DA_Rlt_AllNum", ans.getRlt_data().size());
                    SyllableRltActivity.this.updateStars();
                    SyllableRltActivity.this.setupProgressBars();
                }
            }
        });
    }

    /**
     * A stored total of -1 makes the page fetch it from the server first. Any other value is drawn
     * at once.
     */
    public final void loadResult() {
        if (((Integer) dataStore.getData("DA_Rlt_AllNum")).intValue() == -1) {
            fetchRltData();
        } else {
            updateStars();
            setupProgressBars();
        }
    }

    /**
     * okNum 0 gives one red star and title image 1, and okNum equal to allNum gives three red
     * stars and image 3. Between those, the ratio rounded by roundTo2Decimals picks the count: up
     * to 0.33 gives one star, up to 0.66 gives two, and anything higher gives three. For example,
     * 1 of 4 gives 0.25 and one star, 1 of 2 gives 0.5 and two, and 3 of 4 gives 0.75 and three.
     */
    public final void updateStars() {
        int okNum = (int) dataStore.getData("DA_Rlt_OKNum");
        int allNum = (int) dataStore.getData("DA_Rlt_AllNum");
        if (okNum == 0) {
            binding.star1.setImageResource(R.drawable.memrlt_red1);
            binding.star2.setImageResource(R.drawable.memrlt_gray2);
            binding.star3.setImageResource(R.drawable.memrlt_gray3);
            titleBar.img(1).imageView().setImageResource(R.drawable.memrlt_1);
        } else if (okNum == allNum) {
            binding.star1.setImageResource(R.drawable.memrlt_red1);
            binding.star2.setImageResource(R.drawable.memrlt_red2);
            binding.star3.setImageResource(R.drawable.memrlt_red3);
            titleBar.img(1).imageView().setImageResource(R.drawable.memrlt_3);
        } else {
            double ratio = AppConfig.roundTo2Decimals((double) okNum / (double) allNum);
            if (ratio <= 0.33D) {
                binding.star1.setImageResource(R.drawable.memrlt_red1);
                binding.star2.setImageResource(R.drawable.memrlt_gray2);
                binding.star3.setImageResource(R.drawable.memrlt_gray3);
                titleBar.img(1).imageView().setImageResource(R.drawable.memrlt_1);
            } else if (ratio <= 0.66D) {
                binding.star1.setImageResource(R.drawable.memrlt_red1);
                binding.star2.setImageResource(R.drawable.memrlt_red2);
                binding.star3.setImageResource(R.drawable.memrlt_gray3);
                titleBar.img(1).imageView().setImageResource(R.drawable.memrlt_2);
            } else {
                binding.star1.setImageResource(R.drawable.memrlt_red1);
                binding.star2.setImageResource(R.drawable.memrlt_red2);
                binding.star3.setImageResource(R.drawable.memrlt_red3);
                titleBar.img(1).imageView().setImageResource(R.drawable.memrlt_3);
            }
        }
        // Posted after the images are set, so the bounce plays on the final star images.
        handler.sendEmptyMessageDelayed(1, 10);
    }

    /**
     * Runs each flow the DataBean created in initLayout lists through handleBusFlow.
     */
    public final void handleBusFlows() {
        for (String flow : dataBean.busFlows) {
            handleBusFlow(flow);
        }
    }

    /**
     * Sets the bar targets from the same rounded ratio: the ok and rate bars both get percent, and
     * the miss bar gets the rest, so okPercent plus missPercent is 100. For 3 of 4, percent is 75,
     * missPercent is 25, and the texts read 3, 1 and 75. The bars are reset to 0 here, and the
     * fill waits for message 2.
     */
    public final void setupProgressBars() {
        int okNum = (int) dataStore.getData("DA_Rlt_OKNum");
        int allNum = (int) dataStore.getData("DA_Rlt_AllNum");
        int percent = (int) (AppConfig.roundTo2Decimals((double) okNum / (double) allNum) * 100.0D);
        binding.okBar.setMax(100);
        binding.missBar.setMax(100);
        binding.rateBar.setMax(100);
        okPercent = percent;
        missPercent = 100 - percent;
        barPercent = percent;
        binding.okBar.setProgress(0);
        binding.rateBar.setProgress(0);
        binding.missBar.setProgress(0);
        binding.okText.setText(okNum + "");
        binding.missText.setText((allNum - okNum) + "");
        binding.rateText.setText(percent + "");
    }


    /**
     * Builds a one-stream pool on STREAM_MUSIC and loads the pass asset once under key 1. The
     * load-complete listener plays the sound as soon as loading finishes. Exceptions, such as an
     * asset that cannot be opened, go up to initPage, which logs them.
     */
    public final void initSoundPool() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(this.maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetFileDescriptor passSound = getAssets().openFd("wmem_pass.mp3");
        soundIds.put(1, soundPool.load(passSound, initialCount));
        passSound.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logDebug("加载完毕");
                playPassSound();
            }
        });
    }


    /**
     * Fill targets for the three bars, set in setupProgressBars, measured against the bars' max of
     * 100.
     */
    public int okPercent = 0;
    public int missPercent = 0;
    public int barPercent = 0;
    /**
     * Bounce length in ms for each star. The bars grow stepSize points every stepDelay ms, so a
     * full 100-point bar takes 10 steps, about 500 ms.
     */
    public int animDuration = 800;
    public int stepDelay = 50;
    public int stepSize = 10;
    public int animPhase = 0;//0 ok  1 miss 2 bar

    /**
     * Seeds the result keys and the refresh flow on the store, binds UI unit 201 to the close
     * flow, loads the result image and prepares the sound. A failure at any step is logged, and
     * the steps after it are skipped.
     */
    public final void initPage() {
        try {
            dataStore.ensureKey("DA_Rlt_OKNum");
            dataStore.ensureKey("DA_Rlt_AllNum");
            dataStore.ensureKey("DA_CourseId");
            dataStore.addBusFlow("Bus_RefreshHomework");
            titleBar.bindUi(201).addBusFlow("Bus_ClosePage").setDescription("关闭页面");
            ImageLoader2.load(this, R.drawable.qa_rlt_gg, binding.resultImage);
            initSoundPool();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * Releasing the pool frees its native resources. A later playPassSound call then fails inside
     * its try block and is only logged.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * Plays sample key 1 at full volume on both channels, with priority 0, no loop and normal
     * rate.
     */
    public void playPassSound() {
        try {
            soundPool.play(soundIds.get(1).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Has no body; this page's messages go through its own handler field.
     */
    @Override
    public void initHandler(Message message) {
    }

    /**
     * UI unit 201 is the one bound to Bus_ClosePage in initPage, and a tap on it calls
     * clearResource.
     */
    public final void bindCloseButton() {
        titleBar.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyllableRltActivity.this.clearResource();
            }
        });
    }

    /**
     * Posts the course and step ids read from the store. The callback passes any error to
     * navigateToSyllable, which either shows a toast or reopens the step.
     */
    public final void bindRefreshButton() {
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ask4RefreshomeworkBean ask = new Ask4RefreshomeworkBean();
                ask.setCourse_id((String) dataStore.getData("DA_CourseId"));
                ask.setStep_id((String) dataStore.getData("DA_StepId"));
                CommonUtils.stringHelper.postJson(ask, new INetinfo2Listener() {
                    @Override
                    public void onAfterNet(String result, Response response, NetErrorBean errorBean, Object tag) {
                        SyllableRltActivity.this.navigateToSyllable(errorBean, response);
                    }
                });
            }
        });
    }
}
