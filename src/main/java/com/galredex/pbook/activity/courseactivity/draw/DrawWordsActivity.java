/*
 * Runs a letter-tracing game: reads a Stepinfo from the intent, posts a step request, and in
 * onAfterNet pairs the returned model entries into DrawWordsInfo pages shown in a ViewPager moved
 * by arrow buttons. Each page's fragment reports back through playAudio, completeCurrentItem and
 * resetCurrentItem, and a row of apple icons mirrors every page's over flag. When a playback
 * reported to onPlaybackComplete ends while every page is over, the pass layer appears, a sound
 * plays and the StepCompletePresenter is started. The presenter is also notified on every pause
 * and resume. playSound drives its own MediaPlayer for asset sounds, while word audio goes through
 * setSource from the base activity.
 */
package com.galredex.pbook.activity.courseactivity.draw;

import image.ImageLoader2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.draw.adapter.DrawWordsPagerAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.drawwords.DrawWordsInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityDrawWordsBinding;

import audio.player.OnPlaybackCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

public class DrawWordsActivity extends ShortAudioBaseActivity implements INetinfo2Listener,StepHost,
        OnPlaybackCompleteListener {

    /**
     * The same list instance is given to the adapter; handleData appends to it and the over flags
     * are read and written in place.
     */
    public List<DrawWordsInfo> drawWordsList = new ArrayList<>();
    public DrawWordsPagerAdapter pagerAdapter;

    public MediaPlayer mediaPlayer;
    public Stepinfo stepInfo;
    public ActivityDrawWordsBinding binding;
    public StepCompletePresenter controller;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityDrawWordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers this activity so onPlaybackComplete is called when played audio ends.
        addPlayListener(this);

        // The presenter must exist before onResume, which calls it.
        controller = new StepCompletePresenter(this);
        initView();
        initData();
        setupListeners();
    }

    // 初始化视图
    public final void initView() {
        // 加载
        ImageLoader2.loadResource(this, R.drawable.puzzle_ani3,
                binding.ivAnim);
        binding.vpDraw.setNoScroll(true);
        // Keeps up to 20 pages on each side alive, so pages left behind keep their traced state
        // instead of being rebuilt.
        binding.vpDraw.setOffscreenPageLimit(20);
        // The adapter starts on the still empty list and is filled by handleData through setInfos.
        pagerAdapter = new DrawWordsPagerAdapter(getSupportFragmentManager(), drawWordsList);
        binding.vpDraw.setAdapter(pagerAdapter);
    }

    // 初始化数据
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the "stepinfo" extra no request is sent and the pager stays empty.
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        if (stepInfo != null) {
            // 发送请求
            Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
            ask4Stepmodel.setStep_id(stepInfo.getStep_id());
            ask4Stepmodel.setStep_type(stepInfo.getStep_type());
            // The answer comes back through onAfterNet, since this activity is the listener.
            CommonUtils.stringHelper.postJson(ask4Stepmodel, this);
        }
    }

    public final void setupListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.ivLeft.setOnClickListener(this);
        binding.passOk.setOnClickListener(this);
        binding.passRestart.setOnClickListener(this);

        binding.vpDraw.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Arrow visibility is updated while scrolling, including scrolls caused by
                // setCurrentItem. The left arrow hides on the first page and the right one on the
                // last: with 3 pages, position 2 hides the right arrow. An empty list gives -1,
                // which no position matches.
                if (position == 0) {
                    binding.ivLeft.setVisibility(View.GONE);
                } else {
                    binding.ivLeft.setVisibility(View.VISIBLE);
                }

                if ((drawWordsList.size() - 1) == position) {
                    binding.ivRight.setVisibility(View.GONE);
                } else {
                    binding.ivRight.setVisibility(View.VISIBLE);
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
    public void onAfterNet(String tag, Response basebean, NetErrorBean netErrorBean, Object formatjson) {
        // Only Ans4Stepmodel answers are used; a null response body does nothing.
        if (basebean != null) {
            if (basebean instanceof Ans4Stepmodel) {
                List<Stepmodelinfo> tmpList = ((Ans4Stepmodel) basebean).getRlt_data();
                handleData(tmpList);
            }
        }

    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    /**
     * Entries are taken in pairs (0,1), (2,3) and so on. The first of each pair supplies the
     * background picture, audio, stroke coordinates and color; the second supplies the curtain
     * picture. With 5 entries pages come from (0,1) and (2,3), and entry 4 is dropped. A pair
     * holding a null is skipped, and a later call appends after existing pages.
     */
    public final void handleData(List<Stepmodelinfo> tmpList) {
        if (tmpList == null) {
            return;
        }
        Stepmodelinfo wordPicInfo;
        Stepmodelinfo maskPicInfo;
        for (int i = 0; i < tmpList.size(); i++) {
            if ((i + 1) % 2 == 0) {
                wordPicInfo = tmpList.get(i - 1);
                maskPicInfo = tmpList.get(i);

                if (wordPicInfo != null && maskPicInfo != null) {
                    DrawWordsInfo info = new DrawWordsInfo();
                    info.setBgPic(wordPicInfo.getModel_pic());
                    info.setAudio(wordPicInfo.getModel_audio());
                    info.setCurtainPic(maskPicInfo.getModel_pic());
                    info.setWords(wordPicInfo.getModel_coordinate());
                    info.setColor(wordPicInfo.getModel_color());
                    drawWordsList.add(info);
                }
            }
        }
        pagerAdapter.setInfos(drawWordsList);
        refreshApples();
        // The start sound plays once the pages and apples are in place.
        playSound("trace_start.mp3");
    }


    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Called by the current page's fragment when its tracing is finished.
     */
    public void completeCurrentItem() {
        drawWordsList.get(binding.vpDraw.getCurrentItem()).setOver(true);
        refreshApples();

    }

    public void playAudio(String audio) {
        try {
            // Any failure in setSource is only logged, so a bad audio link leaves the game
            // running.
            setSource(audio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetCurrentItem() {
        drawWordsList.get(binding.vpDraw.getCurrentItem()).setOver(false);
        refreshApples();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the player created by playSound is released here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void refreshApples() {
        // Rebuilds every icon on each call: one inflated view per page in page order, red if that
        // page is over and gray if not.
        binding.appleView.removeAllViews();

        for (int i = 0; i < drawWordsList.size(); i++) {
            View child = View.inflate(this, R.layout.layout_apple_view, null);
            ImageView iv = child.findViewById(R.id.iv);
            if (drawWordsList.get(i).isOver()) {
                iv.setImageResource(R.drawable.icon_red_apple);
            } else {
                iv.setImageResource(R.drawable.icon_gray_apple);
            }
            binding.appleView.addView(child);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.pass_ok:
                finish();
                break;
            case R.id.iv_left:
                // The bounds checks keep the arrows from moving past the first or last page.
                if (binding.vpDraw.getCurrentItem() > 0) {
                    binding.vpDraw.setCurrentItem(binding.vpDraw.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_right:
                if (pagerAdapter != null && binding.vpDraw.getCurrentItem() < pagerAdapter.getCount() - 1) {
                    binding.vpDraw.setCurrentItem(binding.vpDraw.getCurrentItem() + 1);
                }
                break;
            case R.id.pass_restart:
                // 重玩
                for (int i = 0; i < drawWordsList.size(); i++) {
                    drawWordsList.get(i).setOver(false);
                }
                refreshApples();
                pagerAdapter = new DrawWordsPagerAdapter(getSupportFragmentManager(), drawWordsList);
                binding.vpDraw.setAdapter(pagerAdapter);
                binding.vpDraw.setCurrentItem(0);
                binding.layoutPass.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackComplete(@Nullable String audio) {
        // Completion is checked when audio ends rather than when a trace ends, so the pass layer
        // shows after the last page's word audio has played.
        if (isAllComplete()) {
            binding.layoutPass.setVisibility(View.VISIBLE);
            playSound("pryes.mp3");
            controller.init();
        }

    }

    /**
     * Stops at the first page not over; an empty list counts as complete.
     */
    public final boolean isAllComplete() {
        boolean isAllComplete = true;
        for (int i = 0; i < drawWordsList.size(); i++) {
            if (!drawWordsList.get(i).isOver()) {
                isAllComplete = false;
                break;
            }
        }

        return isAllComplete;
    }

    public final void playSound(String mp3) {
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = getAssets().openFd(mp3);
            // The previous player is released first, so only one asset sound plays at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }

            try {
                mediaPlayer.setDataSource(
                        fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
            } finally {
                // The descriptor is closed once setDataSource returns, even if that call throws.
                fileDescriptor.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            // A missing asset or a failed prepare is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with sendAnswerMode1 in onResume, so the presenter is told each time the screen
        // leaves or returns to the foreground.
        controller.sendAnswerMode2();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.sendAnswerMode1();

    }
}
