/*
 * Runs a timed true/false drill: the step in the intent is used to fetch a list of cards, and the
 * user swipes or taps each card toward one of two sides. onSwipeProgress records the direction of
 * the current drag. onSwipe reads that direction to judge the top card against its model_validity,
 * plays a sound, counts first-try answers and advances the progress text. A Handler ticks an
 * elapsed-time label every second, and a SoundPool holds the two feedback sounds. When the stack
 * is empty the score is posted, then the result screen opens and this one closes.
 */
package com.galredex.pbook.activity.courseactivity.dragjudgment.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.dragjudgment.adapter.CardAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.customer.cardswipelayout.StackCardsView;
import com.galredex.pbook.databinding.ActivityDragJudgmentBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import app.util2.CommonUtils;

public class DragJudgmentActivity extends BaseActivity implements StackCardsView.SwipeListener, StepHost, INetinfo2Listener {
    public ActivityDragJudgmentBinding binding;
    public CardAdapter adapter;
    public int elapsedSeconds = 0;
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("mm:ss");

    public int currentIndex = 1;   // 当前第几道题
    public int totalCount;         // 总共多少题
    public int correctCount = 0;   // 答对多少道

    public StepCompletePresenter soundHelper;

    public final List<Stepmodelinfo> items = new ArrayList<>();   // 全部卡片
    /**
     * Direction last reported by onSwipeProgress: 1 is the side the error button swipes to, 2 is
     * the correct button's side, and 0 means no drag has been reported yet.
     */
    public int swipeDirection = 0;
    public static final int TIMER_MSG_WHAT = 1;
    public TimerHandler timerHandler;

    public SoundPool soundPool;
    /**
     * Maps the fixed keys defaultSoundId and errorSoundId to the sample ids SoundPool returns on
     * load.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public final int defaultSoundId = 1;
    public final int errorSoundId = 2;

    public Stepinfo stepInfo;

    /**
     * 标记当前这一题是否已经答错过（一题只算一次错误）
     */
    public boolean wrongPending = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDragJudgmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        timerHandler = new TimerHandler();
        // UTC keeps the local offset out of the mm:ss output, so 75 seconds shows as 01:15; mm is
        // minutes within the hour, so 3675 seconds also shows 01:15.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        soundHelper = new StepCompletePresenter(this);
        // initView must run before initData because the network reply fills the adapter and
        // progress label created there; initData also sets stepInfo, which the certificate check
        // below needs.
        initView();
        initData();
        if (stepInfo != null) {
            TrainingCertificateFlow trainingCertificateFlow = new TrainingCertificateFlow(this, stepInfo);
            trainingCertificateFlow.requestCertificate();
        }

        startTimer();
        // 加载音效
        try {
            initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        if (stepInfo != null) {
            Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
            ask4Stepmodel.setStep_id(stepInfo.getStep_id());
            ask4Stepmodel.setStep_type(stepInfo.getStep_type());
            CommonUtils.stringHelper.postJson(ask4Stepmodel, this);
        }

    }

    public final void initView() {

        binding.cardsView.addSwipeListener(this);
        adapter = new CardAdapter(this);
        binding.cardsView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this);
        binding.ivError.setOnClickListener(this);
        binding.ivCorrect.setOnClickListener(this);

    }

    public final void startTimer() {
        // Clearing first keeps a single pending tick, so calling this twice does not double the
        // speed.
        timerHandler.removeMessages(TIMER_MSG_WHAT);
        timerHandler.sendEmptyMessageDelayed(TIMER_MSG_WHAT, 1000);
    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER_MSG_WHAT) {
                // Each tick removes any other queued tick and schedules the next one, keeping
                // exactly one message in flight.
                timerHandler.removeMessages(TIMER_MSG_WHAT);
                elapsedSeconds++;
                String showTime = timeFormat.format(new Date(elapsedSeconds * 1000));
                binding.tvTime.setText(showTime);
                timerHandler.sendEmptyMessageDelayed(TIMER_MSG_WHAT, 1000);
            }
        }
    }

    /**
     * 初始化音效
     *
     * @throws Exception
     */
    public final void initSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        // One stream means at most one feedback sound plays at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetManager assetManager = getAssets();
        AssetFileDescriptor descriptor = assetManager.openFd("shua.mp3");
        int soundID = soundPool.load(descriptor, 1);
        descriptor.close();
        soundIds.put(defaultSoundId, soundID);
        descriptor = assetManager.openFd("reply_error.mp3");
        soundID = soundPool.load(descriptor, 1);
        descriptor.close();
        soundIds.put(errorSoundId, soundID);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * 播放默认音效
     */
    public void playCorrectSound() {
        try {
            // If initSounds failed, soundPool or the map entry is null, and the resulting
            // exception is logged instead of crashing the swipe handler.
            soundPool.play(soundIds.get(defaultSoundId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * 播放错误音效
     */
    public void playErrorSound() {
        try {
            soundPool.play(soundIds.get(errorSoundId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_correct) {
            // Tapping a button swipes the top card in code; onSwipe then expects model_validity
            // "1" for side 2 and "0" for side 1.
            binding.cardsView.swipeTopCard(2);
        } else if (id == R.id.iv_error) {
            binding.cardsView.swipeTopCard(1);
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onSwipe(int position) {
        if (items != null) {
            // items is a separate list that is never shrunk, so currentIndex - 1 addresses the
            // card now on top, while the adapter's own list loses its head with each
            // removeItem(0).
            if (swipeDirection == 1) {
                // 方向1：判断当前题是否为错误项
                if (!"0".equals(items.get(currentIndex - 1).getModel_validity())) {
                    // 滑错了：以 0 为准，不计分
                    playErrorSound();
                    // The card is not removed, so the same card stays on top and must be swiped
                    // again.
                    adapter.notifyDataSetChanged();
                    wrongPending = true;
                    return;
                }
                // 判断正确
                playCorrectSound();
                // 删除当前卡片
                adapter.removeItem(0);
                // A card answered wrongly first and rightly later still leaves the stack but adds
                // nothing: a card with validity "1" swiped to side 1 and then to side 2 leaves
                // correctCount unchanged, and the flag resets for the next card.
                if (!wrongPending) {
                    correctCount++;
                }
                wrongPending = false;
            } else if (swipeDirection == 2) {
                // 方向2：判断当前题是否为正确项
                if (!"1".equals(items.get(currentIndex - 1).getModel_validity())) {
                    // 滑错了：以 1 为准，不计分
                    playErrorSound();
                    adapter.notifyDataSetChanged();
                    wrongPending = true;
                    return;
                }
                // 判断正确
                playCorrectSound();
                adapter.removeItem(0);
                if (!wrongPending) {
                    correctCount++;
                }
                wrongPending = false;
            }
            // 更新进度
            if (currentIndex < totalCount) {
                // currentIndex stops at totalCount: with 3 cards it goes 1, 2, 3, and the third
                // correct swipe leaves it at 3 while the adapter count drops to 0.
                currentIndex++;
                binding.tvProgress.setText(currentIndex + "/" + totalCount);
            }
        }
        // 所有卡片都完成了，提交结果
        if (adapter.getCount() == 0) {
            // Submission happens once the adapter list is empty; wrong swipes return earlier and
            // never reach this check.
            submitResult();
        }

    }

    @Override
    public void onSwipeProgress(View v, float progress, int swipeDirection) {
        // Only stores the direction; onSwipe relies on this being called during the drag that
        // precedes it.
        this.swipeDirection = swipeDirection;
    }

    /**
     * 全部完成，提交训练结果
     */
    public final void submitResult() {
        soundHelper.init();
        // 1. 拼接分数
        String scoreStr = correctCount + "";
        // Copied into a final local so the callback reports the score as it was at submission.
        final int yesNum = correctCount;
        // 2. 组装提交参数
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepInfo.getCourse_id());
        ask.setStep_id(stepInfo.getStep_id());
        // Sends the step's properties and the score joined by a colon; for example, properties P
        // and 4 right answers give "P:4".
        ask.setStep_properties_scores(stepInfo.getStep_properties() + ":" + scoreStr);
        CommonUtils.stringHelper.postJson(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String fromWhat, Response response, NetErrorBean errorBean, Object obj) {
                // 处理提交结果
                if (errorBean != null) {
                    // On a network error only a toast is shown, and the activity stays open with
                    // an empty stack.
                    CommonUtils.showToast(errorBean.msg);
                    return;
                }
                CyroVikResultBean cyroVikResultBean = new CyroVikResultBean();
                cyroVikResultBean.allNum = totalCount;
                cyroVikResultBean.yesNum = yesNum;
                cyroVikResultBean.m_stepinfo = stepInfo;

                ResultCheckoutActivity.start(DragJudgmentActivity.this, cyroVikResultBean,
                        "30");
                finish();
            }
        });
    }

    @Override
    public void onAfterNet(String s, Response response, NetErrorBean netErrorBean, Object o) {
        // Only the card-list reply is handled; any other response or an error is ignored here.
        if (response instanceof Ans4Stepmodel) {
            Ans4Stepmodel ans4Stepmodel = (Ans4Stepmodel) response;
            List<Stepmodelinfo> list = ans4Stepmodel.getRlt_data();
            handleData(list);
        }
    }

    /**
     * 处理卡片
     *
     * @param list
     */
    public final void handleData(List<Stepmodelinfo> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The activity keeps its own list for judging, while the adapter receives the
                // original list and removes from it.
                items.add(list.get(i));
            }
            // totalCount is the card count of this reply; currentIndex starts at 1, so 4 cards
            // show "1/4".
            totalCount = list.size();
            binding.tvProgress.setText(currentIndex + "/" + totalCount);
            adapter.setItems(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除通知消息
        timerHandler.removeCallbacksAndMessages(null);
        // Dropping pending ticks stops the handler from updating the label after destroy;
        // soundPool is still null if building it threw.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        soundHelper.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        soundHelper.sendAnswerMode1();
    }

    /**
     * StepHost callbacks: the presenter and certificate flow created with this activity read its
     * context and step through these.
     */
    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }
}
