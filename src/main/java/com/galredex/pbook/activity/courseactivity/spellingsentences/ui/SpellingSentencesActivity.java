/*
 * Runs the spelling-sentences exercise: it reads a step from the launching intent, loads that
 * step's models through a view model, groups them into one page bean per model group, and shows
 * the beans in a pager. When next() is called, it either ends the run on the last page or uses
 * handler messages 1, 11 and 12 to zoom a correct-answer panel in, zoom it out, and jump to the
 * following page. Short effect sounds come from a SoundPool loaded from assets, while each page's
 * prompt audio plays through the inherited setSource once the pager settles on that page.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.ui;

import android.animation.Animator;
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
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.spellingsentences.adapter.SpellingSentencesPagerAdapter;
import com.galredex.pbook.activity.courseactivity.spellingsentences.bean.SpellingSentencesBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.databinding.ActivitySpellingSentencesBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoader2;

import com.daimajia.androidanimations.library.zooming_exits.ZoomOutAnimator;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;
import app.util2.DisplayHelper;

/**
 * 拼句子 （Spelling Sentences）
 */
public class SpellingSentencesActivity extends ShortAudioBaseActivity implements StepHost {

    public ActivitySpellingSentencesBinding binding;

    /**
     * Read from the intent's "stepinfo" extra and returned by currentStepInfo; it stays null when
     * the extra is missing, and then nothing is loaded.
     */
    public Stepinfo stepInfo;

    /**
     * Holds one bean per model group, in the order each group first appears; the pager adapter is
     * built on this same list, so the list is cleared and refilled in place rather than replaced.
     */
    public final List<SpellingSentencesBean> beans = new ArrayList<>();

    public SpellingSentencesPagerAdapter pagerAdapter;

    public StepCompletePresenter stepCompletePresenter;

    public SoundPool soundPool;

    /**
     * This field and hideAnimation are kept so that a new show or hide can stop the animation
     * still running before it starts.
     */
    public YoYo.YoYoString showAnimation;

    public YoYo.YoYoString hideAnimation;

    /**
     * Milliseconds used for both the panel zoom-in and the zoom-out.
     */
    public int animationDuration = 800;

    /**
     * Maps the fixed keys below (2 to 5) to the sample ids that SoundPool returns when each asset
     * is loaded.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap();

    public final int okSoundId = 2;

    public final int errorSoundId = 3;

    public final int passSoundId = 4;

    public final int mbSoundId = 5;

    public final String[] symbols = new String[]{
            "$", "(", ")", "*", "+", ".", "[", "]", "?", "\\", "^", "{", "}", "|", "'", "\""
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpellingSentencesBinding.inflate(getLayoutInflater());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayHelper.INSTANCE.enableCutoutFullscreen(this);
        }
        setContentView(binding.getRoot());

        stepCompletePresenter = new StepCompletePresenter(this);

        // onModelsLoaded calls notifyDataSetChanged on pagerAdapter, so the adapter is created
        // before initData subscribes to the models.
        setupViewPager();

        setupListeners();

        initData();

        // Sound loading runs last, and a failure is only printed, so the screen still opens when
        // an asset cannot be read.
        try {
            loadSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
        // Removing all pending messages keeps the delayed panel and page-advance steps queued by
        // next() from running after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        stepCompletePresenter.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        stepCompletePresenter.sendAnswerMode1();
    }

    public final void setupListeners() {
        binding.i.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This holds once the pager rests on the current page with no offset, which also
                // happens after the unanimated jump of message 12; the bean's prompt audio then
                // plays if it has one.
                if (position == binding.i.getCurrentItem() && positionOffsetPixels == 0) {
                    SpellingSentencesBean spellingSentencesBean = beans.get(binding.i.getCurrentItem());
                    if (spellingSentencesBean != null) {
                        if (!TextUtils.isEmpty(spellingSentencesBean.getAudio())) {
                            playAudio(spellingSentencesBean.getAudio());
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 2 with five beans shows "3/5".
                binding.h.setText((position + 1) + "/" + beans.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.c.setOnClickListener(this::onCloseClick);
        binding.e.setOnClickListener(this::onFinishClick);
        binding.f.setOnClickListener(this::resetPractice);
    }

    public final void setupViewPager() {
        // Keeps up to six pages on each side of the current one in memory instead of destroying
        // them.
        binding.i.setOffscreenPageLimit(6);
        binding.i.setNoScroll(true);
        pagerAdapter = new SpellingSentencesPagerAdapter(this.beans, getSupportFragmentManager());
        binding.i.setAdapter(pagerAdapter);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onFinishClick(View v) {
        finish();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    private void onSoundLoaded(SoundPool pool, int sampleId, int status) {

    }

    /**
     * Groups models by getModel_group(), keeps the order in which each group first appears, and
     * skips null entries; titles maps a group key to its index in groups. For keys A, B, A the
     * result is [[first A, third A], [B]].
     */
    public final List<List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> models) {
        List<List<Stepmodelinfo>> groups = new ArrayList<>();
        Map<Object, Integer> titles = new HashMap<>();
        for (int i = 0; i < models.size(); i++) {
            Stepmodelinfo smi = models.get(i);
            if (smi == null) {
                continue;
            }

            if (titles.containsKey(smi.getModel_group())) {
                groups.get(titles.get(smi.getModel_group())).add(smi);
            } else {
                titles.put(smi.getModel_group(), groups.size());
                List<Stepmodelinfo> list = new ArrayList<>();
                list.add(smi);
                groups.add(list);
            }
        }
        return groups;
    }

    public final void buildBeans(List<List<Stepmodelinfo>> list) {

        // The list is cleared first, so a second delivery of models replaces the pages instead of
        // appending to them.
        this.beans.clear();

        for (List<Stepmodelinfo> models : list) {
            SpellingSentencesBean bean = new SpellingSentencesBean();

            // 选项列表
            List<SpellingSentencesBean.OptionsInfo> optionsInfo = new ArrayList<>();

            // 1. 填充Bean数据
            for (int i = 0; i < models.size(); i++) {
                Stepmodelinfo model = models.get(i);
                // A model's position within its group decides its role: model 0 gives only the
                // picture, model 1 gives the prompt text and audio, and every later model becomes
                // an option. A group of five models yields one picture, one prompt and three
                // options; a group of one yields a bean with a picture and no options.
                if (i == 0) {
                    // 0 为图片
                    bean.setPic(model.getModel_pic());
                } else if (i == 1) {
                    // 1 为文字
                    bean.setText(model.getModel_text());
                    bean.setAudio(model.getModel_audio());
                } else {
                    // 2-x 为选项列表
                    SpellingSentencesBean.OptionsInfo info = new SpellingSentencesBean.OptionsInfo();
                    info.setAudio(model.getModel_audio());
                    info.setText(model.getModel_text());
                    info.setPic(model.getModel_pic());
                    info.setSelected(false);
                    optionsInfo.add(info);
                }
            }

            // 选项列表随机处理
            Collections.shuffle(optionsInfo);

            // The shuffle runs before the list is stored, so option order can differ from model
            // order on each load.
            bean.setOptions(optionsInfo);

            // 2. 添加到Beans列表
            this.beans.add(bean);
        }
    }

    /**
     * Stops any show animation still running, makes the panel visible and plays its sound before
     * zooming it in. Float.MAX_VALUE on both axes is YoYo's center-pivot marker, so the panel
     * grows from its middle.
     */
    public void showCorrectPanel() {
        ZoomInAnimator panelShowAnimator = new ZoomInAnimator();
        binding.d.setVisibility(View.VISIBLE);

        if (this.showAnimation != null) {
            this.showAnimation.stop(true);
        }
        playMbSound();
        showAnimation = YoYo.with(panelShowAnimator)
                .duration(animationDuration)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onEnd(this::onShowPanelEnd)
                .playOn(binding.d);
    }

    private void onShowPanelEnd(Animator animator) {
        // Queues message 11 with no delay, so the panel starts hiding as soon as it has fully
        // appeared.
        handler.sendEmptyMessageDelayed(11, 0);
    }

    /**
     * Builds a pool that plays up to five sounds at once on the music stream type and loads four
     * asset clips. SoundPool.load returns before decoding finishes, so the ids are stored at once
     * and the clips become playable later.
     */
    public final void loadSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(5);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attributesBuilder.build());
        soundPool = builder.build();

        // 加载音频文件
        soundIds.put(
                this.okSoundId,
                loadSound("pz_ok.mp3"));
        soundIds.put(
                this.errorSoundId,
                loadSound("pz_error.mp3"));
        soundIds.put(
                this.passSoundId,
                loadSound("pz_pass.mp3"));
        soundIds.put(
                this.mbSoundId,
                loadSound("pz_mb.mp3"));
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);

    }

    private int loadSound(String asset) throws Exception {
        // Opens the asset from the app's assets and loads it at priority 1; the descriptor is
        // closed after load returns the sample id.
        AssetFileDescriptor descriptor = getAssets().openFd(asset);
        int soundId = soundPool.load(descriptor, 1);
        descriptor.close();
        return soundId;
    }

    public void playOkSound() {
        soundPool.play(soundIds.get(okSoundId), 1, 1, 0, 0, 1);
    }

    public void playErrorSound() {
        soundPool.play(soundIds.get(errorSoundId), 1, 1, 0, 0, 1);
    }

    public final void playPassSound() {
        try {
            // Unlike the other play methods, this one logs a failure instead of passing it to the
            // caller.
            soundPool.play(soundIds.get(passSoundId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playMbSound() {
        soundPool.play(soundIds.get(mbSoundId), 1, 1, 0, 0, 1);
    }

    public final void releaseSoundPool() {
        soundPool.release();
    }

    /**
     * Runs when the step models are delivered; a null list is ignored and leaves the current pages
     * as they are. The counter total uses the group count, which equals beans.size() because
     * buildBeans adds one bean per group.
     */
    public final void onModelsLoaded(List<Stepmodelinfo> models) {
        if (models == null) {
            return;
        }

        // 按组处理
        List<List<Stepmodelinfo>> list = groupByModelGroup(models);

        // 创建Beans
        buildBeans(list);

        // 通知更改
        pagerAdapter.notifyDataSetChanged();

        binding.h.setText("1/" + list.size());
    }

    /**
     * Stops any hide animation still running, then zooms the panel out over animationDuration and
     * sets it to GONE when done.
     */
    public final void hidePanel() {
        if (hideAnimation != null) {
            hideAnimation.stop(true);
        }

        hideAnimation = YoYo.with(new ZoomOutAnimator())
                .duration(animationDuration)
                .onEnd(this::onHidePanelEnd)
                .playOn(binding.d);
    }

    private void onHidePanelEnd(Animator animator) {
        binding.d.setVisibility(View.GONE);
    }

    /**
     * Message codes: 1 shows the correct panel, 11 hides it, and 12 moves the pager one page
     * forward without animation; any other code is ignored.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showCorrectPanel();
                    break;
                case 11:
                    hidePanel();
                    break;
                case 12:
                    binding.i.setCurrentItem(binding.i.getCurrentItem() + 1, false);
                    break;
            }
        }
    };

    private void resetPractice(View v) {
        // Hides the completion view that next() shows on the last page, asks each fragment held by
        // the adapter to reset, then goes back to the first page.
        binding.g.setVisibility(View.GONE);
        for (Integer position : pagerAdapter.fragments.keySet()) {
            pagerAdapter.fragments.get(position).resetState();
        }
        binding.i.setCurrentItem(0);
    }

    public final void initData() {
        // Without a step in the intent the method returns before any observer is added, so the
        // pager stays empty. Otherwise the view model's models go to onModelsLoaded and its
        // messages go to showMessage.
        Intent intent = getIntent();
        if (intent != null) {
            this.stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }

        if (this.stepInfo == null) {
            return;
        }

        // 加载数据
        StepViewModel stepViewModel = getActivityScopeViewModel(StepViewModel.class);
        stepViewModel.getStepModels().observe(this, this::onModelsLoaded);
        stepViewModel.getMessage().observe(this, this::showMessage);
        stepViewModel.loadStepModels(this.stepInfo.getStep_id(), "");

    }

    public final void showMessage(String message) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

    public void playAudio(String audio) {
        try {
            // Errors from setSource are printed and swallowed, so a bad audio source does not
            // break the page.
            setSource(audio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void next() {
        try {
            // On the last page the presenter is initialized, the completion view and its animation
            // are shown, and the pass sound plays. On any earlier page the correct panel is
            // scheduled at 800 ms and the page advance at 1300 ms; with an 800 ms zoom-in, the
            // jump happens while the panel is still growing.
            if (binding.i.getCurrentItem() == beans.size() - 1) {

                // 答对完成
                stepCompletePresenter.init();

                binding.g.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(this, R.drawable.puzzle_ani3, binding.b);

                playPassSound();
            } else {

                // 答对
                handler.sendEmptyMessageDelayed(1, 800);

                // 答完增加指定延时
                handler.sendEmptyMessageDelayed(12, 1300);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
