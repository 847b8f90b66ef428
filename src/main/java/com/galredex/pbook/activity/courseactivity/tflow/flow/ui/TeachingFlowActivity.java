/*
 * Runs a paged lesson: step models loaded through StepViewModel become TeachingFlowBean pages,
 * each shown by a TeachingFlowFragment in a ViewPager. The learner moves forward through each
 * page's exercises and backward by explanation group. The current page index is saved in
 * ProgressCache under progressKey and offered for resume when the view is built. FlowHandler does
 * the timed work: message 88 auto-plays the current page's audio one second after a page is
 * selected, 99 shows the completion panel, and 100 cycles the audio icon every 200 ms until
 * playback stops. onCreate must create the handler before initData, because the load callback
 * reaches initView, which posts to it.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideInRightAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.AndroidOExerciseActivity;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseActivity;
import com.galredex.pbook.activity.courseactivity.tflow.flow.adapter.TeachingFlowPagerAdapter;
import com.galredex.pbook.activity.courseactivity.tflow.flow.bean.TeachingFlowBean;
import com.galredex.pbook.activity.courseactivity.tflow.flow.customer.ViewPagerScroller;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.databinding.ActivityTeacherFlowBinding;

import audio.player.OnPlaybackCompleteListener;
import progress.ProgressCache;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.course.steps.StepModelGrouper;
import app.teaching.TeachingFlowBuilder;
import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.ScreenUtils;
import app.util2.SingleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeachingFlowActivity extends ShortAudioBaseActivity implements StepHost, OnPlaybackCompleteListener {

    public ActivityTeacherFlowBinding binding;

    public TeachingFlowPagerAdapter pagerAdapter;

    public List<TeachingFlowBean> flowBeans;

    public Stepinfo stepinfo;

    public StepCompletePresenter playbackHelper;

    public FlowHandler handler;
    /**
     * Built in initData from the step's course, lesson and period ids; every save, read and
     * removal of saved progress uses this key.
     */
    public String progressKey;

    // 页面音频播放图标显示状态
    public int iconState = 3;

    // 完成提示音
    public SoundPool soundPool;
    public final int defaultCode = 100;

    /**
     * Holds one fragment per entry of flowBeans, in the same order, so a pager position indexes
     * both lists.
     */
    public final List<TeachingFlowFragment> fragments = new ArrayList<>();

    // 上次学习进度位置
    public int savedPosition = 0;

    /**
     * Key 1 maps to the SoundPool sample id of the completion sound loaded in initSounds.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();

    private void onBackClick(View view) {
        saveAndExit();
    }

    private void onRestartClick(View view) {
        binding.layoutComplete.setVisibility(View.GONE);
        // Jumping without animation still fires onPageSelected when the page changes, which queues
        // the auto-play of page 0.
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onPlaybackComplete(@Nullable String name) {
        // Dropping every pending message stops the self-repeating 100 icon loop, so the icon is
        // left on the resting icon_f3 frame that matches iconState 3.
        handler.removeCallbacksAndMessages(null);
        setAudioIcon(R.drawable.icon_f3);
        iconState = 3;
    }

    public final void saveProgress() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The page index is read when the background thread runs, not when saveProgress is
                // called.
                ProgressCache.getInstance().save(progressKey,
                        String.valueOf(getCurrentPosition()));
            }
        }.start();
    }

    public final void stopPlayback() {
        stopAudioIfPlaying();
        handler.removeCallbacksAndMessages(null);
        setAudioIcon(R.drawable.icon_f3);
        iconState = 3;
    }

    public void saveAndExit() {
        // Once the last page is done (completion shown or pending), its cleared progress stays
        // cleared.
        if (binding.layoutComplete.getVisibility() != View.VISIBLE && !handler.hasMessages(99)) {
            saveProgress();
        }
        finish();
    }

    /**
     * Returns without building pages when the load delivers null. Group "0" must exist and be
     * non-empty, since its first model supplies the title (model_text) and content (model_pic)
     * passed to the builder.
     */
    public final void onStepModelsLoaded(List<Stepmodelinfo> models) {
        if (models == null) {
            return;
        }
        HashMap<String, List<Stepmodelinfo>> modelGroups =
                StepModelGrouper.groupByModelGroup(models);
        // 文章内容与图片
        List<Stepmodelinfo> contents = modelGroups.get("0");
        String contentText = contents.get(0).getModel_pic();
        String contentTitle = modelGroups.get("0").get(0).getModel_text();

        flowBeans = TeachingFlowBuilder.buildTeachingFlows(modelGroups,
                contentTitle, contentText);

        for (int i = 0; i < flowBeans.size(); i++) {
            TeachingFlowBean bean = flowBeans.get(i);
            // Each bean's level is its page index.
            bean.setLevel(i);

            TeachingFlowFragment fragment = new TeachingFlowFragment();
            Bundle bundle = new Bundle();
            // TeachingFlowFragment.loadBean reads the bean back under this same key.
            bundle.putSerializable("TeachingFlowBean", bean);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // The adapter is created only after every fragment has been added, so the pager sees the
        // full page list.
        initView();
    }

    /**
     * Removes the saved progress on a background thread, so the next launch starts at page 0 with
     * no resume dialog.
     */
    public final void clearProgressAsync() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                ProgressCache.getInstance().remove(progressKey);
            }
        }.start();
    }

    public final void bindListeners() {
        binding.btnRestart.setOnClickListener(view -> onRestartClick(view));
        binding.btnBack.setOnClickListener(view -> onBackClick(view));

        // 退出流程=返回操作
        binding.btnExit.setOnClickListener(view -> onExitClick(view));

        binding.btnPrevious.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                previous();
            }
        });

        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the exercises of the page being shown, or moves on directly when that page
                // has none.
                openExercise(flowBeans.get(getCurrentPosition()));
            }
        });

        binding.layoutComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用于屏蔽下面界面点击事件
            }
        });

    }

    /**
     * Load results are ignored. Per SoundPool's documented behaviour, playing a sample that has
     * not finished loading produces no sound.
     */
    public static void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        // no operation
    }

    /**
     * Builds a two-stream pool on the music stream and loads pz_ok.mp3 from assets under key 1. A
     * missing asset throws, and onCreate catches it, leaving soundPool null.
     */
    public final void initSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(2);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        AssetFileDescriptor okSound = getAssets().openFd("pz_ok.mp3");
        soundIds.put(1, soundPool.load(okSound, 1));
        okSound.close();

        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            onSoundLoaded(pool, sampleId, status);
        });
    }

    public void openExercise(TeachingFlowBean teachingFlowBean) {
        // Audio is stopped before either branch, so nothing keeps playing behind the exercise
        // screen or the next page.
        stopPlayback();

        if (teachingFlowBean != null && teachingFlowBean.getExercises() != null && teachingFlowBean.getExercises().size() > 0) {
            Intent intent = new Intent();
            // On API level 26 exactly, AndroidOExerciseActivity is launched instead of
            // ExerciseActivity. Request code 1000 is matched in onActivityResult.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                intent.setClass(this, AndroidOExerciseActivity.class);
            } else {
                intent.setClass(this, ExerciseActivity.class);
            }
            intent.putExtra("TeachingFlowBean", teachingFlowBean);
            startActivityForResult(intent, 1000);
        } else {
            // On a page without exercises, the last page finishes at once. Any other page advances
            // with the pager's animated scroll.
            if (getCurrentPosition() == fragments.size() - 1) {
                showCompletion();
                playbackHelper.init();
                clearProgressAsync();
            } else {
                binding.viewPager.setCurrentItem(getCurrentPosition() +
                        1);
            }
        }
    }

    public void playOkSound() {
        try {
            // If initSounds failed, soundPool or the looked-up id is null. The exception this
            // raises is logged instead of thrown.
            soundPool.play(soundIds.get(1), 1, 1, 0, 0,
                    1.0f);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    // 音频图标宽高
    public final int[] iconSizes = new int[2];

    public final int initialState = 1;

    /**
     * Replaces the span tagged "AudioTextView" on the current page's text with the given frame,
     * drawn at iconSizes (17 by 12 dp, converted in onCreate).
     */
    public final void setAudioIcon(int iconId) {
        TeachingFlowFragment fragment =
                pagerAdapter.getItem(getCurrentPosition());
        SpanTextView textView = fragment.getTextView();

        textView.removeImageSpan("AudioTextView");

        textView.addImageSpan(iconId, 103, iconSizes,
                "AudioTextView");
    }

    /**
     * Plays the completion sound, then shows the panel with a one-second slide-in from the right.
     * The panel's own click listener swallows taps meant for the pager beneath it.
     */
    public final void showCompletion() {
        playOkSound();
        binding.layoutComplete.setVisibility(View.VISIBLE);
        YoYo.with(new SlideInRightAnimator())
                .duration(1000)
                .playOn(binding.layoutComplete);
    }

    public void stopAudioIfPlaying() {
        if (isPlaying()) {
            release();
        }
    }

    /**
     * A null or empty message from the view model falls back to the generic network error string.
     */
    public final void showToastOrError(String error) {
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent lacks a "stepinfo" extra, the key is built from a null step and the
            // lines below throw.
            stepinfo = (Stepinfo) intent.getSerializableExtra(
                    "stepinfo");
            progressKey = stepinfo.getCourse_id() +
                    stepinfo.getLesson_id() + stepinfo.getPeriod_id();
        }

        if (stepinfo != null) {
            StepViewModel viewModel =
                    getActivityScopeViewModel(StepViewModel.class);
            viewModel.getStepModels().observe(this, models ->
                    onStepModelsLoaded(models));

            viewModel.getMessage().observe(this, msg ->
                    showToastOrError(msg));

            // The models arrive through the getStepModels observer, which builds the pages via
            // onStepModelsLoaded.
            viewModel.loadStepModels(
                    stepinfo.getStep_id(), stepinfo.getStep_type());
        }

        if (ProgressCache.getInstance().get(progressKey) == null) {
            savedPosition = 0;
        } else {
            // The stored progress string is parsed as a non-negative page index. With no entry,
            // the lesson starts at page 0.
            savedPosition = FormatUtils.parseNonNegativeInt(ProgressCache.getInstance().get(progressKey).progress);
        }
    }

    public final void initView() {
        pagerAdapter = new TeachingFlowPagerAdapter(fragments,
                getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        //ViewPager滚动速度和动画
        try {
            // Replaces ViewPager's private mScroller through reflection so page changes use
            // ViewPagerScroller with an accelerating curve. If the field cannot be set, the stock
            // scroller stays and the error is only printed.
            Field field =
                    ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new
                    ViewPagerScroller(this, new AccelerateInterpolator());
            field.set(binding.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any saved page past 0 triggers the resume choice. "重新学习" deletes the saved entry and
        // stays on page 0. "继续学习" jumps to the saved page.
        if (savedPosition > 0) {
            displayDialog("提示！", "系统检测到您上次未完成学习", "重新学习",
                    view -> onRetryClick(view), "继续学习",
                    view -> onContinueClick(view));
        }

        binding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float
                            positionOffset, int positionOffsetPixels) {
                        // no operation
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // 切换页面后自动播放当前页音频
                        if (!handler.hasMessages(88)) {
                            handler.sendEmptyMessageDelayed(88,
                                    1000);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int
                                                                 state) {
                        // no operation
                    }
                });

        // Queues auto-play for the first page shown, since setting the adapter does not fire
        // onPageSelected for it.
        if (!handler.hasMessages(88)) {
            handler.sendEmptyMessageDelayed(88, 1000);
        }
    }

    private void onRetryClick(View view) {
        ProgressCache.getInstance().remove(progressKey);
    }

    private void onContinueClick(View view) {
        binding.viewPager.setCurrentItem(savedPosition, false);
    }

    private void onExitClick(View view) {
        saveAndExit();
    }

    public int getCurrentPosition() {
        return binding.viewPager.getCurrentItem();
    }

    /**
     * Any result for request 1000 counts as the exercise being finished, whatever resultCode says.
     * On the last page, progress is cleared and completion is shown 600 ms later through message
     * 99, which saveAndExit checks so it does not save over the cleared progress. Otherwise the
     * pager moves to the next page without animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (getCurrentPosition() == fragments.size() - 1) {
                    playbackHelper.init();
                    clearProgressAsync();
                    // 显示结课动效
                    handler.sendEmptyMessageDelayed(99, 600);
                } else {
                    binding.viewPager.setCurrentItem(getCurrentPosition() +
                            1, false);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherFlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addPlayListener(this);

        handler = new FlowHandler();
        playbackHelper = new StepCompletePresenter(this);
        // Icon size is 17 dp wide by 12 dp high, converted to pixels once and shared with the
        // fragments.
        iconSizes[0] = ScreenUtils.dpToPx(this, 17.0F);
        iconSizes[1] = ScreenUtils.dpToPx(this, 12.0F);
        initData();
        bindListeners();

        try {
            initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending auto-play, completion and icon-loop messages so none of them runs against
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        playbackHelper.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        playbackHelper.sendAnswerMode1();
    }

    /**
     * Runs on the thread that created it in onCreate. Its messages act on whatever page is current
     * when they fire, not when they were queued.
     */
    public class FlowHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 88:
                    TeachingFlowFragment fragment =
                            fragments.get(getCurrentPosition());
                    if (fragment != null) {
                        fragment.playAudio();
                    }
                    break;

                case 99:
                    showCompletion();
                    break;
                // The frames advance every 200 ms, starting from rest (state 3): icon_f1, icon_f2,
                // icon_f3, icon_f1, and so on. The message re-posts itself, so the loop only ends
                // when the handler's messages are removed.
                case 100:
                    switch (iconState) {
                        case initialState: {
                            setAudioIcon(R.drawable.icon_f2);
                            iconState = 2;
                            break;
                        }
                        case 2: {
                            setAudioIcon(R.drawable.icon_f3);
                            iconState = 3;
                            break;
                        }
                        case 3: {
                            setAudioIcon(R.drawable.icon_f1);
                            iconState = initialState;
                            break;
                        }
                    }
                    sendEmptyMessageDelayed(100, 200);
                    break;

            }
        }
    }

    /**
     * Sets the base class's audio source, then starts the icon loop only if it is not already
     * running, so repeated taps do not stack loops and speed up the animation.
     */
    public void playAudio(String audioName) {
        try {
            setSource(audioName);
            if (!handler.hasMessages(100)) {
                handler.sendEmptyMessage(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Going back from a page in a new explanation group jumps to the first page of the previous
     * group. With explanations A, A, B, B at pages 0 to 3, previous() goes from page 2 to page 0,
     * but from page 3 to page 2. Page 0 just stops audio.
     */
    public void previous() {
        stopPlayback();

        if (getCurrentPosition() == 0) {
            return;
        }

        TeachingFlowBean currentBean =
                flowBeans.get(getCurrentPosition());
        TeachingFlowBean previousBean =
                flowBeans.get(getCurrentPosition() - 1);

        if (!currentBean.getExplanation().equals(previousBean.getExplanation())) {
            int index = 0;
            for (int i = 0; i < flowBeans.size(); i++) {
                TeachingFlowBean bean = flowBeans.get(i);
                if (bean.getExplanation().equals(previousBean.getExplanation())) {
                    index = i;
                    break;
                }
            }
            binding.viewPager.setCurrentItem(index);
        } else {
            binding.viewPager.setCurrentItem(getCurrentPosition() - 1);
        }
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepinfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }
}
