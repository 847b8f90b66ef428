/*
 * Shows the outcome of a word-memory step and offers a retry. The screen reads a CyroVikResultBean
 * from the launching intent. If its total count is missing, it first fetches the step model to
 * work it out. It then colours three apples by the share of correct answers, plays a pass sound
 * once loaded, bounces the apples, and fills three progress bars one after another through Handler
 * messages. The next button posts a homework refresh; on success it deletes the saved process
 * record and reopens a memory activity chosen by step type.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik.wordmemrlt;

import app.analytics.UserCourseProcessDao;

import android.animation.Animator;
import android.app.Activity;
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
import com.galredex.pbook.activity.courseactivity.simplewordmem.SimpleCyroVikActivity;
import com.galredex.pbook.activity.courseactivity.cyrovik.WordMemoryActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityWordmemresultBinding;
import com.galredex.pbook.util.IGxtConstants;

import app.cyrovik.CyroVikDataHelper;

import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;

import app.util2.CommonUtils;

/**
 * Also receives network callbacks as an INetinfo2Listener, so both requests it posts report back
 * through onAfterNet.
 */
public class CyroVikResultActivity extends BaseActivity implements INetinfo2Listener{

    public UserCourseProcessDao processHelper;
    public CyroVikResultBean resultBean;

    public  ActivityWordmemresultBinding binding;
    /**
     * Despite its name, this deletes the cyrovik_process record keyed by course id, step id and
     * customer id. Any exception is only logged, so the navigation that follows still happens.
     */
    public final void uploadProcess() {
        try {
            processHelper.deleteByKeys(IGxtConstants.UserCourseProcessType.cyrovik_process, resultBean.m_stepinfo.getCourse_id(), resultBean.m_stepinfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * Launches with request code 10 and passes the result under "GEC_INTENT_KEY", the same key
     * initLayout reads back.
     */
    public static void start(Activity activity, CyroVikResultBean result) {
        Intent intent = new Intent(activity, CyroVikResultActivity.class);
        intent.putExtra("GEC_INTENT_KEY", result);
        activity.startActivityForResult(intent, 10);
    }
    public HashMap<Integer, Integer> soundIds=new HashMap<>();
    /**
     * Defaults to "22" when the step info has no type; only "25" changes which activity a retry
     * opens.
     */
    public String stepType="22";
    @Override
    public void initLayout() {
        binding=ActivityWordmemresultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        processHelper = new UserCourseProcessDao();

        resultBean = (CyroVikResultBean) getIntent().getSerializableExtra("GEC_INTENT_KEY");
        if(resultBean!=null){
            if(resultBean.m_stepinfo!=null&&resultBean.m_stepinfo.getStep_type()!=null){
                this.stepType=resultBean.m_stepinfo.getStep_type();
            }
        }

        CommonUtils.loadImageRes(this,binding.gifImg, R.drawable.memrlt_gif);

        // An allNum of -1 marks an unknown total, so drawing waits for onStepModelResult.
        // Otherwise the images and bars are set up right away.
        if (resultBean.allNum == -1) {
            //缺少总个数 向服务器请求一次
            Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
            ask4Stepmodel.setStep_id(resultBean.m_stepinfo.getStep_id());
            CommonUtils.stringHelper.postJson(ask4Stepmodel, this);
        } else {
            // The animation message that updateResultImages posts runs on the main looper only
            // after this method returns, so updateProgressBars has already set the bar targets by
            // then.
            updateResultImages();
            updateProgressBars();
        }

        try {
            // A sound failure, such as a missing asset, is only printed, and the rest of the
            // screen still works.
            initSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.closeImg.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);
    }
    public SoundPool soundPool;
    public int maxStreams = 1;
    /**
     * Builds a one-stream pool on the music stream and loads the pass sound, stored under key 1 in
     * soundIds. Playback is started from the load-complete listener, so the sound plays only once
     * the sample is ready.
     */
    public final void initSound() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        // 设置SoundPool的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetFileDescriptor sound1 = getAssets().openFd("wmem_pass.mp3");
        soundIds.put(1, soundPool.load(sound1, 1));
        sound1.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logDebug("加载完毕");
                playPassSound();
            }
        });

    }
    public void playPassSound() {
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    @Override
    protected void onDestroy() {
        // Releasing frees the pool's native resources. Nulling the field keeps the released pool
        // from being used again.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeimg) {
            finish();
        } else if (id == R.id.next_btn) {
            Ask4RefreshomeworkBean ask4RefreshomeworkBean = new Ask4RefreshomeworkBean();
            ask4RefreshomeworkBean.setCourse_id(resultBean.m_stepinfo.getCourse_id());
            ask4RefreshomeworkBean.setStep_id(resultBean.m_stepinfo.getStep_id());
            CommonUtils.stringHelper.postJson(ask4RefreshomeworkBean, this);
        }
    }

    /**
     * The exact cases come first: zero correct gives one red apple, and all correct gives three.
     * Otherwise the ratio is rounded by AppConfig.roundTo2Decimals and compared with inclusive
     * bounds. For example, 5 of 10 gives 0.5, which is at most 0.66, so two red apples and
     * memrlt_2.
     */
    public final void updateResultImages() {
        if (resultBean.yesNum == 0) {
            binding.apple1.setImageResource(R.drawable.memrlt_red1);
            binding.apple2.setImageResource(R.drawable.memrlt_gray2);
            binding.apple3.setImageResource(R.drawable.memrlt_gray3);
            binding.img1.setImageResource(R.drawable.memrlt_1);
        } else if (resultBean.yesNum == resultBean.allNum) {
            binding.apple1.setImageResource(R.drawable.memrlt_red1);
            binding.apple2.setImageResource(R.drawable.memrlt_red2);
            binding.apple3.setImageResource(R.drawable.memrlt_red3);
            binding.img1.setImageResource(R.drawable.memrlt_3);
        } else {
            double ans = (double) resultBean.yesNum / resultBean.allNum;
            ans =  AppConfig.roundTo2Decimals(ans);
            if (ans <= 0.33) {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_gray2);
                binding.apple3.setImageResource(R.drawable.memrlt_gray3);
                binding.img1.setImageResource(R.drawable.memrlt_1);
            } else if (ans <= 0.66) {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_red2);
                binding.apple3.setImageResource(R.drawable.memrlt_gray3);
                binding.img1.setImageResource(R.drawable.memrlt_2);
            } else {
                binding.apple1.setImageResource(R.drawable.memrlt_red1);
                binding.apple2.setImageResource(R.drawable.memrlt_red2);
                binding.apple3.setImageResource(R.drawable.memrlt_red3);
                binding.img1.setImageResource(R.drawable.memrlt_3);
            }
        }
        // Starts the animation chain: message 1 bounces the apples, and the end of apple3's bounce
        // leads into the bar phases.
        progressHandler.sendEmptyMessageDelayed(1, 10);
    }

    public final int animDuration = 1;
    public int bounceDuration = 800;

    /**
     * Each bar tick adds progressStep (10) every progressDelay (50 ms), so a bar reaching 50 takes
     * five ticks, about 250 ms.
     */
    public int progressDelay = 50;
    public int progressStep = 10;
    /**
     * Targets for yesBar, noBar and allBar in percent. The yes and all bars share the same value.
     */
    public int xTarget = 0;
    public int sTarget = 0;
    public int bTarget = 0;

    /**
     * 0 表示第一阶段 yesBar阶段
     * 1 表示第二阶段 noBar阶段
     * 2 表示三阶段 allBar阶段
     */
    public int animPhase = 0;


    /**
     * Converts the rounded ratio to a whole percent by truncation. For example, a rounded 0.5
     * gives oans 50, so the yes target is 50, the no target 50 and the all target 50. The bars
     * start at 0 and only count up later in the handler. The no bar's label shows the wrong-answer
     * count, but its bar uses the percent remainder.
     */
    public final void updateProgressBars() {
        double ans = (double) resultBean.yesNum / resultBean.allNum;
        ans = AppConfig.roundTo2Decimals(ans);
        ans = ans * 100;
        int oans = (int) ans;
        binding.yesBar.setMax(100);
        binding.noBar.setMax(100);
        binding.allBar.setMax(100);
        xTarget = oans;
        sTarget = 100 - oans;
        bTarget = oans;
        binding.yesBar.setProgress(0);
        binding.allBar.setProgress(0);
        binding.noBar.setProgress(0);
        binding.yesBarText.setText(resultBean.yesNum + "");
        binding.noBarText.setText((resultBean.allNum - resultBean.yesNum) + "");
        binding.allBarText.setText(oans + "");
    }

    /**
     * Runs on the main looper so its view updates happen on the UI thread. Any exception is logged
     * so one bad tick cannot crash the screen.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // All three apples bounce at once. Only apple3's end callback continues
                        // the chain, so the other two callbacks are left empty.
                        YoYo.with(Techniques.Bounce).duration(bounceDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                            }
                        }).playOn(binding.apple1);
                        YoYo.with(Techniques.Bounce).duration(bounceDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                            }
                        }).playOn(binding.apple2);
                        YoYo.with(Techniques.Bounce).duration(bounceDuration).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                progressHandler.sendEmptyMessageDelayed(2, 10);
                            }
                        }).playOn(binding.apple3);
                        break;
                    case 2:
                        // Fills the bars in order: yes, then no, then all. Each phase moves on as
                        // soon as its bar's progress reaches the target. A target of 0 is skipped
                        // on the first check.
                        switch (animPhase) {
                            case 0:
                                int diff = binding.yesBar.getProgress();
                                if (diff >= xTarget) {
                                    animPhase = 1;
                                    progressHandler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    // The step of 10 can overshoot a target that is not a multiple
                                    // of 10. A target of 35 ends at 40, and ProgressBar keeps
                                    // progress within its max of 100.
                                    binding.yesBar.setProgress(binding.yesBar.getProgress() + progressStep);
                                    progressHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }
                                break;
                            case 1:
                                diff = binding.noBar.getProgress();
                                if (diff >= sTarget) {
                                    animPhase = 2;
                                    progressHandler.sendEmptyMessageDelayed(2, 0);
                                } else {
                                    binding.noBar.setProgress(binding.noBar.getProgress() + progressStep);
                                    progressHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }
                                break;
                            case 2:
                                diff = binding.allBar.getProgress();
                                if (diff >= bTarget) {
                                    // Resets the phase and posts no further message, which ends
                                    // the animation until message 1 is sent again.
                                    animPhase = 0;
                                } else {
                                    binding.allBar.setProgress(binding.allBar.getProgress() + progressStep);
                                    progressHandler.sendEmptyMessageDelayed(2, progressDelay);
                                }
                                break;
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    @Override
    public void onAfterNet(String netTag, Response response, NetErrorBean netErrorBean, Object object) {
        // Routes responses by request path. Any other tag is ignored.
        switch (netTag) {
            case "/course/refreshhomework.json":
                //刷新作业
                onRefreshHomeworkResult(netErrorBean, response);
                break;
            case "/course/stepmodel.json":
                //获取步骤数据 计算总个数
                onStepModelResult(netErrorBean, response);
                break;
        }
    }


    /**
     * On error, only a toast is shown and the user stays on this screen.
     */
    public final void onRefreshHomeworkResult(NetErrorBean netErrorBean, Response response) {
        if (netErrorBean != null) {
            CommonUtils.showToast(netErrorBean.msg);
        } else {
            uploadProcess();
            //刷新完毕 重新进入记忆页面
            Intent intent = new Intent(getThis(), WordMemoryActivity.class);
            // Step type "25" opens SimpleCyroVikActivity; every other type opens
            // WordMemoryActivity. Either one gets the same step info.
            if (stepType.equals("25")) {
                intent = new Intent(getThis(), SimpleCyroVikActivity.class);
            }
            intent.putExtra("stepinfo", resultBean.m_stepinfo);
            startActivity(intent);
            // Finishing here removes the result screen, so back navigation from the memory page
            // skips it.
            finish();
        }
    }

    /**
     * Works out the missing total from the step model, then draws the results as initLayout would
     * have.
     */
    public final void onStepModelResult(NetErrorBean netErrorBean, Response response) {

        if (netErrorBean != null) {
            CommonUtils.showToast(netErrorBean.msg);
        } else {
            Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel) response;
            // An empty or missing result leaves allNum at -1, and no images or bars are drawn.
            if (ans4Stepmodel != null && ans4Stepmodel.getRlt_data() != null && ans4Stepmodel.getRlt_data().size() > 0) {
                int nums = 0;
                //计算allNums
                List<CyroVikPageBean> pages = CyroVikDataHelper.buildCyroVikPages(ans4Stepmodel.getRlt_data());

                // Counts the items of each page's group2Bean; pages without one add nothing. For
                // example, pages holding 4 items, none and 6 items give an allNum of 10.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).group2Bean != null) {
                        nums += pages.get(i).group2Bean.itemList.size();
                    }
                }
                resultBean.allNum = nums;
                //更新
                updateResultImages();
                updateProgressBars();
            }
        }
    }

}
