/*
 * Runs a timed word quiz. It builds one quiz page for each word the presenter delivers, skips
 * words that already have a stored learning record, and shows the pages in a pager. Answer
 * handling comes from outside through addResult, markCurrentError, onCorrectAnswer and
 * scheduleFinishCheck. The last of these posts a delayed message, and the handler then either
 * moves the pager forward or, on the last page, ends the session. Results collect in `results`,
 * which initData seeds from stored records and addResult saves one by one. A trial session counts
 * them locally; otherwise they are submitted through the presenter, whose showEmpty or showMessage
 * reply closes the screen or reopens the session.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.adapter.WordLearnPagerAdapter;
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;
import com.galredex.pbook.bean.dbbean.WordLearningRecordTableBean;
import com.galredex.pbook.bean.event.WordLearningResultMessageEvent;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityWordLearnBinding;

import audio.player.AudioPlayer;
import audio.player.OnPlaybackCompleteListener;

import app.mvp.CompletedWordsPresenter;
import app.schedule.WordLearningRecordManager;
import app.util2.CommonUtils;
import app.view.WordReviewView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.HashMap;
import java.util.List;

public class WordLearnActivity extends MvpBaseActivity<CompletedWordsPresenter, WordReviewView> implements WordReviewView, OnPlaybackCompleteListener {
    /**
     * Message codes for WordLearnHandler. MSG_TIMER re-posts itself once a second for the
     * activity's whole life.
     */
    public static final int MSG_TIMER = 1;
    /**
     * MSG_NEXT is posted 800 ms after each scheduleFinishCheck call, to advance the pager or
     * finish the session.
     */
    public static final int MSG_NEXT = 2;
    /**
     * Read from the "isTrial" extra in initData and false by default. It selects a local tally and
     * the trial finish screen instead of a presenter submission, and it makes exit skip the
     * confirm dialog.
     */
    public boolean isTrial;
    public ActivityWordLearnBinding binding;
    /**
     * Holds one entry per pager page in arrival order, so a pager position is an index into this
     * list. The handler, markCurrentError and onPageScrolled all depend on that.
     */
    public List<WordLearnBean> learnWords = new ArrayList<>();
    /**
     * Holds the word ids from stored records, filled in initData before any words arrive so
     * showReviewWords can skip them. addResult does not add to it.
     */
    public List<String> learnedWordIds = new ArrayList<>();
    public WordLearnHandler handler;
    public WordLearnPagerAdapter pagerAdapter;
    public String thesaurusId;
    public SoundPool soundPool;
    public AudioPlayer audioPlayer;
    /**
     * Counts MSG_TIMER ticks since onCreate. It only feeds the time label.
     */
    public int elapsedSeconds = 0;
    /**
     * Holds the last page whose audio was auto-played. The value -1 lets page 0 qualify the first
     * time it settles.
     */
    private int autoPlayedPosition = -1;

    /**
     * Formats elapsed milliseconds as minutes and seconds. For example, 75 seconds becomes
     * Date(75000), which formats to "01:15". Because mm is minute-of-hour, 3600 seconds shows
     * "00:00" again.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // The UTC zone stops the local offset from shifting the epoch-based Date and breaking the
        // minutes field.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Maps soundCorrectKey and soundErrorKey to the sample ids that SoundPool.load returns. The
     * map is empty if initSoundPool fails before loading.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();


    //最大同时播放音频个数
    public int maxStreams = 2;

    /**
     * These are the keys into soundIds; they are not SoundPool ids.
     */
    public final int soundCorrectKey = 1;
    public final int soundErrorKey = 2;

    //学习记录
    public List<LearnReusltBean> results = new ArrayList<>();
    //是否已经学习完成
    public boolean finished = false;

    @Override
    public CompletedWordsPresenter createPresenter() {
        return new CompletedWordsPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initViewPager run, because both read its
        // views.
        binding = ActivityWordLearnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading view starts hidden; it is only made visible while a submission is in
        // progress.
        binding.loadingView.setText("正在保存学习记录,请稍后...");

        handler = new WordLearnHandler();
        audioPlayer = new AudioPlayer();
        audioPlayer.setOnPlaybackCompleteListener(this);
        // initData asks the presenter for words, and the reply lands in showReviewWords, which
        // needs the pagerAdapter that initViewPager creates next.
        initData();
        initViewPager();
        startTimer();

        // A failure here, for example a missing asset, is only logged. The session runs without
        // feedback sounds, and both play methods catch their own exceptions.
        try {
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.ivClose.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed so the timer and MSG_NEXT do not fire against a destroyed
        // activity. soundPool is nulled after release so it is not released twice.
        super.onDestroy();
        try {
            audioPlayer.release();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * 回退按钮点击事件
     *
     * @param view 视图控件
     */
    private void onBackButtonClick(View view) {
        showExitDialog();
    }

    /**
     * Toggles playback. If anything is playing, it stops it and clears the current page's flag,
     * ignoring audioUrl. Otherwise it prepares audioUrl and marks the current page as playing.
     * onPlaybackComplete clears the flag again.
     */
    public void playAudio(String audioUrl) {
        try {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                setCurrentItemPlaying(false);
            } else {
                audioPlayer.prepareSource(audioUrl);
                setCurrentItemPlaying(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startTimer() {
        // Removing any queued tick first keeps a single tick chain. Without it, a repeated call
        // would make the clock count twice as fast.
        handler.removeMessages(MSG_TIMER);
        handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
    }

    public void onCorrectAnswer() {
        // Only plays the feedback sound. The answer itself is recorded separately through
        // addResult.
        playCorrectSound();
    }

    public void addResult(LearnReusltBean result) {
        // Results are kept in memory and also saved right away, so a later initData reload turns
        // them back into skip ids and preloaded results. The same word added twice gives two
        // entries.
        results.add(result);
        //保存学习记录到本地
        WordLearningRecordManager.getInstance().saveRecord(result.getWord_id(), result.getIs_review(), result.getLexicon_status());
    }

    public void markCurrentError() {
        // Flags the word at the current pager position and plays the error sound. It records no
        // result.
        learnWords.get(binding.vp.getCurrentItem()).setError(true);
        playErrorSound();
    }

    public void scheduleFinishCheck() {
        // Each call posts its own MSG_NEXT with no de-duplication, so it should run once per
        // answered page. Two calls within 800 ms would advance two pages.
        handler.sendEmptyMessageDelayed(MSG_NEXT, 800);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to showExitDialog. On a finished non-trial session no dialog
        // appears, so back does nothing.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A non-static inner handler on the creating thread's looper. It reaches the outer activity's
     * handler, binding and session fields directly.
     */
    public class WordLearnHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMER:
                    // Clearing before re-posting keeps exactly one tick pending.
                    handler.removeMessages(MSG_TIMER);
                    elapsedSeconds++;
                    // For example, after 61 ticks this formats Date(61000) as "01:01".
                    String time = timeFormat.format(new Date(elapsedSeconds * 1000));
                    binding.tvTime.setText(time);
                    handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
                    break;
                case MSG_NEXT:
                    int index = binding.vp.getCurrentItem();
                    // If learnWords is empty, size() - 1 is -1 and never matches the current item,
                    // so the else branch runs.
                    if (index == learnWords.size() - 1) {
                        finished = true;
                        //学习完成，上传成绩
                        // With no results, nothing more happens: finished is set but the activity
                        // stays open.
                        if (results.size() > 0) {
                            if (isTrial) {
                                int errorCount = 0;
                                int correctCount = 0;
                                for (LearnReusltBean learnReusltBean : results) {
                                    // A lexicon_status of "1" counts as correct, and any other
                                    // value, including null, counts as an error. For example,
                                    // statuses "1", "0", "1" give 2 correct and 1 error.
                                    if ("1".equals(learnReusltBean.getLexicon_status())) {
                                        correctCount++;
                                    } else {
                                        errorCount++;
                                    }
                                }
                                //清空本地数据
                                WordLearningRecordManager.getInstance().clearRecords();
                                //试用版
                                postEvent(new WordLearningResultMessageEvent(correctCount, errorCount));
                                // Stored records are cleared before the result event is posted.
                                // The trial finish screen then opens and this activity closes.
                                startActivity(new Intent(WordLearnActivity.this, TrialFinishActivity.class));
                                finish();
                            } else {
                                // The overlay stays up until the presenter replies through
                                // showEmpty or showMessage.
                                binding.loadingView.setVisibility(View.VISIBLE);
                                presenter.submitCompleted(thesaurusId, results);
                            }
                        }
                    } else {
                        // Moves to the next quiz page, which starts onPageScrolled's auto-play for
                        // it.
                        binding.vp.setCurrentItem(index + 1);
                    }
                    break;
            }
        }
    }

    public void playErrorSound() {
        try {
            // The arguments are full left and right volume, priority 0, no loop and normal rate.
            // If no id is stored for the key, the exception is caught and logged.
            soundPool.play(soundIds.get(soundErrorKey), 1f, 1f, 0,
                    0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playCorrectSound() {
        try {
            soundPool.play(soundIds.get(soundCorrectKey), 1f, 1f, 0,
                    0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 初始化initSoundPool
     */
    public final void initSoundPool() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        // With two streams, a correct sound and an error sound can overlap.
        builder.setMaxStreams(maxStreams);

        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        // The legacy music stream type routes these sounds through the media volume.
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attributesBuilder.build());
        soundPool = builder.build();
        // Each descriptor is closed right after its load call. Loading finishes asynchronously,
        // and the empty listener means nothing waits for it.
        AssetFileDescriptor correctSound = getAssets().openFd("wmem_no.mp3");
        soundIds.put(soundCorrectKey, soundPool.load(correctSound, 1));
        correctSound.close();
        AssetFileDescriptor errorSound = getAssets().openFd("reply_error.mp3");
        soundIds.put(soundErrorKey, soundPool.load(errorSound, 1));
        errorSound.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {

            }
        });

    }

    /**
     * 初始化成功，显示数据
     *
     * @param list 复习word数组
     */
    @Override
    public void showReviewWords(List<TodayLearnWordBean> list) {
        // A bean or learnWord that is null is skipped. show_type picks the prompt and the answer
        // kind: 1 is word to pictures, 2 is audio to words, 3 is picture to words, 4 is word to
        // explanations, 5 is audio to pictures and 6 is explanation to words. Any other value
        // gives a page with no prompt and no answers. Each present distractor adds one wrong
        // answer, so a page has at most four options. For example, type "3" with disturbWord2 null
        // gives three text answers.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TodayLearnWordBean bean = list.get(i);
                if (bean != null) {
                    String showType = bean.getShow_type();
                    TodayLearnWordBean.LearnWordBean learnWord = bean.getLearnWord();
                    TodayLearnWordBean.DisturbWord1Bean disturbWord1 = bean.getDisturbWord1();
                    TodayLearnWordBean.DisturbWord2Bean disturbWord2 = bean.getDisturbWord2();
                    TodayLearnWordBean.DisturbWord3Bean disturbWord3 = bean.getDisturbWord3();
                    if (learnWord != null) {
                        WordLearnBean wordBean = new WordLearnBean();
                        List<WordLearnBean.AnswerBean> answers = new ArrayList<>();
                        wordBean.setWordId(learnWord.getWord_id());
                        wordBean.setWordType(bean.getIs_review());
                        // Every new page starts with its click flag cleared.
                        wordBean.setCLick(false);
                        if ("1".equals(showType)) {
                            wordBean.setWord(learnWord.getWord_key());
                            //看词选图
                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerPic(learnWord.getWord_pic_url());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord1.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord2.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord3.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                        } else if ("2".equals(showType)) {
                            wordBean.setWordAudio(learnWord.getWord_audio_url());
                            //听音选词
                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerText(learnWord.getWord_key());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord1.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord2.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord3.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }

                        } else if ("3".equals(showType)) {
                            wordBean.setWordPic(learnWord.getWord_pic_url());
                            //看图选词

                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerText(learnWord.getWord_key());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord1.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord2.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord3.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }

                        } else if ("4".equals(showType)) {
                            wordBean.setWord(learnWord.getWord_key());
                            //看词选意
                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerText(learnWord.getWord_explanation());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord1.getWord_explanation());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord2.getWord_explanation());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord3.getWord_explanation());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }

                        } else if ("5".equals(showType)) {
                            wordBean.setWordAudio(learnWord.getWord_audio_url());
                            //听音选图
                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerPic(learnWord.getWord_pic_url());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord1.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord2.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerPic(disturbWord3.getWord_pic_url());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }

                        } else if ("6".equals(showType)) {
                            wordBean.setWord(learnWord.getWord_explanation());
                            //看意选词
                            WordLearnBean.AnswerBean answerBean = new WordLearnBean.AnswerBean();
                            answerBean.setAnswerText(learnWord.getWord_key());
                            answerBean.setCorrect(true);
                            answers.add(answerBean);
                            if (disturbWord1 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord1.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord2 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord2.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }
                            if (disturbWord3 != null) {
                                answerBean = new WordLearnBean.AnswerBean();
                                answerBean.setAnswerText(disturbWord3.getWord_key());
                                answerBean.setCorrect(false);
                                answers.add(answerBean);
                            }

                        }
                        //集合随机排序，保证正确答案的位置随机
                        Collections.shuffle(answers);
                        // Correctness is stored on each AnswerBean, so an answer's position after
                        // shuffling carries no meaning.
                        wordBean.setAnswerList(answers);
                        //未在已学习列表中
                        if (!learnedWordIds.contains(wordBean.getWordId())) {
                            learnWords.add(wordBean);
                        }
                    }
                }
            }
            // setData runs even when every word was skipped, giving the adapter an empty list. A
            // null list leaves the adapter untouched.
            pagerAdapter.setData(learnWords);
        }
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        // Up to six pages on each side of the current one stay alive.
        binding.vp.setOffscreenPageLimit(6);
        binding.vp.setNoScroll(true);
        // The adapter starts with null data; showReviewWords supplies the real list later.
        pagerAdapter = new WordLearnPagerAdapter(null, getSupportFragmentManager());
        binding.vp.setAdapter(pagerAdapter);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //播放音频的卡片自动播放音频
                if (positionOffset != 0 || position >= learnWords.size() || position == autoPlayedPosition) {
                    return;
                }
                autoPlayedPosition = position;
                WordLearnBean data = learnWords.get(position);
                // Pages with no audio prompt are passed over, while autoPlayedPosition still moves
                // to them.
                if (data != null) {
                    String wordAudio = data.getWordAudio();
                    if (!TextUtils.isEmpty(wordAudio)) {
                        playAudio(wordAudio);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
        binding.loadingView.setVisibility(View.GONE);
        finished = false;
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Without an intent, thesaurusId stays null and isTrial stays false.
        Intent intent = getIntent();
        if (intent != null) {
            thesaurusId = intent.getStringExtra("thesaurusId");
            isTrial = intent.getBooleanExtra("isTrial", false);
        }
        // The reset check runs before records are read, so the list read next reflects it.
        WordLearningRecordManager.getInstance().checkDateAndReset();
        List<WordLearningRecordTableBean> records = WordLearningRecordManager.getInstance().getRecords();
        // Each stored record becomes both a skip id and a preloaded result, so the next submission
        // also includes words answered in earlier visits.
        for (int i = 0; i < records.size(); i++) {
            WordLearningRecordTableBean record = records.get(i);
            learnedWordIds.add(record.wordId);
            LearnReusltBean learnReusltBean = new LearnReusltBean();
            learnReusltBean.setWord_id(record.wordId);
            learnReusltBean.setIs_review(record.wordType);
            learnReusltBean.setLexicon_status(record.learnResult);
            results.add(learnReusltBean);
        }
        // The request goes out before initViewPager has run, so the reply must arrive after
        // onCreate has created the adapter.
        presenter.loadTodayWords(thesaurusId, isTrial);
    }


    /**
     * 保存结果并退出
     *
     * @param view 视图控件
     */
    private void saveResultsAndExit(View view) {
        // results includes preloaded records, so exiting early can still submit earlier answers.
        // The presenter's reply closes or reopens the screen.
        if (results.size() > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);
            presenter.submitCompleted(thesaurusId, results);
        } else {
            finish();
        }
    }

    /**
     * 显示退出对话框
     */
    public final void showExitDialog() {
        // A trial session closes at once without submitting; the records saved by addResult stay
        // stored. A finished non-trial session shows nothing, since its submission is already
        // under way or done.
        if (isTrial) {
            finish();
        } else {
            if (!finished) {
                // The cancel button has no action, and confirm submits through saveResultsAndExit.
                displayDialog("提示！", "您还未完成本次学习，是否现在退出?",
                        getString(R.string.cancel), null, getString(R.string.confirm1), this::saveResultsAndExit);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Stored records are cleared only when the session reached the last page. On the
        // exit-dialog path finished is false, so the records survive for the next visit.
        binding.loadingView.setVisibility(View.GONE);
        if (finished) {
            //清空本地数据
            WordLearningRecordManager.getInstance().clearRecords();
        }
        int index = binding.vp.getCurrentItem();
        // The result page opens only from the last page. Either way the activity then closes.
        if (index == learnWords.size() - 1) {
            //跳转结果页
            startActivity(new Intent(this, WordLearnResultActivity.class));
        }
        finish();
    }

    /**
     * 设置当前位置音频播放状态
     *
     * @param playing 是否正在播放
     */
    public final void setCurrentItemPlaying(boolean playing) {
        // Looks up the fragment for the current pager position in the adapter's map and sets its
        // playing state.
        pagerAdapter.fragmentsByPosition.get(binding.vp.getCurrentItem()).setPlaying(playing);
    }


    @Override
    public void onPlaybackComplete(@Nullable String url) {
        // Playback ended on its own, so the current page's playing state is cleared to match.
        setCurrentItemPlaying(false);
    }
}
