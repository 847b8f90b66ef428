/*
 * Runs one course step as a page-by-page point-read screen. onCreate reads the step from the
 * intent, prepares three short feedback sounds, and requests the step's data. When the response
 * has data, showPages puts the read adapter on the pager. The back, previous and next buttons page
 * within bounds according to pageMode. Study entry and exit are recorded on resume and pause.
 * Playback status changes for a program on the current page animate or clear that page's read
 * fragment.
 */
package com.galredex.pbook.activity.courseactivity.pointread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;
import com.galredex.pbook.activity.courseactivity.pointread.playmode.PointPlayAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import audio.player.OnPlayStatusListener;
import loader.DataLoader;
import study.StudyRecorder;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.util2.CommonUtils;

public class EnglishPointReadActivity extends ShortAudioBaseActivity
        implements StepHost, OnPlayStatusListener {

    /**
     * Records study progress for stepInfo; reportEnter passes 1 and reportLeave passes 2.
     */
    public StudyRecorder progressReporter;
    /**
     * The adapters are built with these same list objects, so clearing or filling them and then
     * calling notifyDataSetChanged changes what the pager shows.
     */
    public List<PointItemBean> readItems = new ArrayList<>(5);
    public List<PointItemBean> playItems = new ArrayList<>(5);

    /**
     * Starts as thirdMode, and prev/next only act in firstMode or secondMode, so the buttons do
     * nothing until a show method changes the mode.
     */
    public int pageMode = 3;// 1：播放模式 2：点读模式
    public final int firstMode = 1;
    public final int secondMode = 2;
    public final int thirdMode = 3;

    public NoScrollViewPager pager;
    public com.galredex.pbook.activity.courseactivity.pointread.PointReadAdapter readAdapter;
    public PointPlayAdapter playAdapter;
    public ImageView backButton, prevButton, nextButton;
    public RelativeLayout indicatorLayout;

    public WaitingDialoger waitingDialog;
    public StepCompletePresenter audioHelper;
    public DataLoader dataLoader;
    public Stepinfo stepInfo;
    public Ans4Stepmodel answerModel;

    public SoundPool soundPool;
    /**
     * Maps sound keys to SoundPool sample ids: 1 is the play cue, 2 the yes cue, 3 the no cue.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    public int maxStreams = 3;
    /**
     * Holds only the most recently started stream, so stopSound can stop just that one; it stays
     * null until a play method runs.
     */
    public Integer playingStreamId = null;

    public int screenWidth, screenHeight;
    public int statusBarHeight;

    /**
     * onCreate
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups below need the layout set first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_englishpointread_v2);
        pager = (NoScrollViewPager) findViewById(R.id.pager);
        backButton = (ImageView) findViewById(R.id.img1);
        prevButton = (ImageView) findViewById(R.id.img2);
        nextButton = (ImageView) findViewById(R.id.img3);
        indicatorLayout = (RelativeLayout) findViewById(R.id.indicator_lay);
        // Order matters: stepInfo must be read before loadSounds and loadData, which both read it,
        // and the adapters must exist before loadData, whose callback puts one on the pager. If
        // any step throws, it is logged and every later step is skipped.
        try {
            progressReporter = new StudyRecorder();
            waitingDialog = new WaitingDialoger(this);
            dataLoader = new DataLoader(this);
            // When start was given a null stepinfo the extra is missing, stepInfo stays null, and
            // loadSounds throws on it.
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            audioHelper = new StepCompletePresenter(this);
            audioHelper.init();
            loadSounds();
            addStateListener(this);
            readAdapter = new PointReadAdapter(readItems, getSupportFragmentManager());
            playAdapter = new com.galredex.pbook.activity.courseactivity.pointread.playmode.PointPlayAdapter(playItems, getSupportFragmentManager());
            readScreenSize();
            loadData();
            bindListeners();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Attaches the step only when it is non-null.
     */
    public static void start(Context context, Stepinfo stepinfo) {
        Intent intent = new Intent(context, EnglishPointReadActivity.class);
        if (stepinfo != null) {
            intent.putExtra("stepinfo", stepinfo);
        }
        context.startActivity(intent);
    }

    public final void readScreenSize() {
        // Falls back to 0 when the system dimension cannot be found.
        statusBarHeight = getStatusBarHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 for an unknown name, which the check below treats as not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees the SoundPool's native resources; any error is only logged.
            releaseSound();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportLeave();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            reportEnter();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void bindListeners() {
        backButton.setOnClickListener((v -> onBackClick(v)));
        prevButton.setOnClickListener((v -> prevPage(v)));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds are checked against the list of the active mode. For example, with 3 read
                // items on page 2, next is 3, which is more than 2, so a last-page toast is shown
                // and the pager stays put.
                if (pageMode == secondMode) {
                    int current = pager.getCurrentItem();
                    int next = current + 1;
                    if (next > readItems.size() - 1) {
                        CommonUtils.showToast("已经是最后页");
                    } else {
                        pager.setCurrentItem(next);
                    }
                }
                if (pageMode == firstMode) {
                    int current = pager.getCurrentItem();
                    int next = current + 1;
                    if (next > playItems.size() - 1) {
                        CommonUtils.showToast("已经是最后页");
                    } else {
                        pager.setCurrentItem(next);
                    }
                }
            }
        });
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * 上一页
     */
    private void prevPage(View v) {

        // Page 0 is the first page, so stepping back from it shows a toast instead of moving.
        if(pageMode == secondMode){
            // 点读模式
            int current = pager.getCurrentItem();
            int next = current - 1;
            if (next < 0) {
                CommonUtils.showToast("已经是第一页");
            } else {
                pager.setCurrentItem(next);
            }
        }
        if(pageMode == firstMode){
            // 播放模式
            int current = pager.getCurrentItem();
            int next = current - 1;
            if (next < 0) {
                CommonUtils.showToast("已经是第一页");
            } else {
                pager.setCurrentItem(next);
            }
        }
    }

    /**
     * Both show methods swap the adapter and select index 1, which is the second page, not the
     * first.
     */
    public void showPlayMode() {
        pageMode = firstMode;
        indicatorLayout.setVisibility(View.GONE);
        pager.setAdapter(this.playAdapter);
        this.playAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
    }

    public void showReadMode() {
        pageMode = secondMode;
        indicatorLayout.setVisibility(View.GONE);
        pager.setAdapter(this.readAdapter);
        this.readAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
    }

    /**
     * Both lists are emptied before dataLoader.loadItems runs. Whether or not play items exist
     * afterwards, the pager ends in point-read mode with the read adapter.
     */
    public final void showPages() {
        try {
            readItems.clear();
            playItems.clear();
            dataLoader.loadItems();
            if (this.hasPlayItems()) {
                pageMode = secondMode;
                indicatorLayout.setVisibility(View.GONE);
                pager.setAdapter(this.readAdapter);
                this.readAdapter.notifyDataSetChanged();
            } else {
                CommonUtils.logDebug("没有");
                pageMode = secondMode;
                indicatorLayout.setVisibility(View.GONE);
                pager.setAdapter(this.readAdapter);
                this.readAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Builds a pool that can play at most maxStreams sounds at once, routed as music, and queues
     * the three cue files for loading.
     */
    public final void loadSounds() throws Exception {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(this.maxStreams); // 声音可以同时播放
        AudioAttributes.Builder abb = new AudioAttributes.Builder();
        abb.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(abb.build());
        this.soundPool = spb.build();

        // isH stays true unless the step theme is "2". True selects the plain files and false
        // selects the "_h" files.
        boolean isH = true;
        if (CommonUtils.isNotEmptyStr(this.stepInfo.getStep_theme()) && this.stepInfo.getStep_theme().equals("2")) {
            isH = false;//这是H类型的声音
        }

        // 初始化时会加载准备好声音
        soundIds.put(2, loadAssetSound(isH ? "pryes.mp3" : "pryes_h.mp3"));
        soundIds.put(3, loadAssetSound(isH ? "prno.mp3" : "prno_h.mp3"));
        soundIds.put(1, loadAssetSound(isH ? "prplay.mp3" : "prplay_h.mp3"));
        // The listener only logs. Loading is asynchronous, so a play call made before a sample
        // finishes loading may be silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logDebug("加载完毕");
            }
        });
    }

    private int loadAssetSound(String name) throws Exception {
        // try-with-resources closes the descriptor once the load has been queued; load priority is
        // 1.
        try (AssetFileDescriptor afd = this.getAssets().openFd(name)) {
            return this.soundPool.load(afd, 1);
        }
    }

    public void playYesSound() {
        // Arguments are full left and right volume, priority 0, no looping and normal rate; the
        // stream id is kept for stopSound.
        this.playingStreamId = this.soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
    }

    public void playNoSound() {
        this.playingStreamId = this.soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
    }

    public void playPlaySound() {
        this.playingStreamId = this.soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
    }

    public void stopSound() {
        try {
            if (this.playingStreamId != null) {
                this.soundPool.stop(this.playingStreamId);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void loadData() {
        // The waiting dialog is dismissed in the callback on both the success and the error path.
        this.waitingDialog.show();
        Ask4Stepmodel m = new Ask4Stepmodel();
        m.setStep_id(this.stepInfo.getStep_id());
        CommonUtils.stringHelper.postJson(m, new INetinfo2Listener() {

            @Override
            public void onAfterNet(String url, Response rltmodel, NetErrorBean errmodel, Object rq) {
                waitingDialog.dismiss();
                // Success requires a non-null response with a non-empty rlt_data list; anything
                // else shows an incomplete-data toast and leaves the pager without an adapter.
                if (errmodel == null) {
                    answerModel = (Ans4Stepmodel) rltmodel;
                    if (answerModel != null && answerModel.getRlt_data() != null
                            && answerModel.getRlt_data().size() > 0) {

                        onDataLoaded(EnglishPointReadActivity.this);
                    } else {
                        CommonUtils.showToast("数据不完整");
                    }
                } else {
                    CommonUtils.showToast(errmodel.msg);
                }
            }

        });
    }

    public final void releaseSound() {
        // The pool is null when loadSounds failed before building it.
        if (this.soundPool != null) {
            this.soundPool.release();
        }
    }

    /**
     * 学习上报
     **/
    public void reportEnter() {
        this.progressReporter.record(this.stepInfo, 1);
    }

    public void reportLeave() {
        this.progressReporter.record(this.stepInfo, 2);
    }

    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    // 跳到下一页
    public void nextPage() {
        int current = pager.getCurrentItem();
        // Unlike the button handlers, this makes no bounds check.
        pager.setCurrentItem(current + 1);
    }

    public int getCurrentPage() {
        return this.pager.getCurrentItem();
    }

    public boolean hasPlayItems() {
        // True only when play items exist after showPages has cleared and reloaded the lists.
        if (this.playItems != null && this.playItems.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return this.stepInfo;
    }

    /**
     * Static bridge used by the network callback to reach showPages on the given activity.
     */
    public static void onDataLoaded(EnglishPointReadActivity act) {
        act.showPages();
    }

    // audio.player.OnPlayStatusListener
    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Reacts only when the current audio is a Program that belongs to the current page, and
        // only in point-read mode. Started plays the fragment's program animation,
        // PlaybackCompleted clears its image, and every other status is ignored.
        if (this.getAudioData() instanceof Program) {
            Program p = (Program) this.getAudioData();
            if (this.isProgramMatch(p) == false) {
                return;
            }
            if(this.pageMode == secondMode){
                FragmentPointRead4Read f = this.readAdapter.getFragmentAt(this.getCurrentPage());
                // The adapter may have no fragment for the current page, for example before any
                // page has been created, so the status is dropped.
                if (f == null) {
                    return;
                }
                if (status == ShortAudioPlayStatus.Started) {
                    f.playProgramAnimation(p);
                }
                else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
                    f.clearProgramImage(p);
                }
            }
        }
    }

    // 验证是程序是不是当前页播放的
    public final boolean isProgramMatch(Program program) {
        // Both tests must pass. With the pager on page 2, a program whose pagePos is 2 and
        // intentype is 6 matches; pagePos 1 or any other intentype does not.
        int current = this.getCurrentPage();
        boolean ret = false;
        if (current != program.pagePos) {
            return ret;
        }
        if (program.info.intentype == 6) {
            ret = true;
        }
        return ret;
    }

}
