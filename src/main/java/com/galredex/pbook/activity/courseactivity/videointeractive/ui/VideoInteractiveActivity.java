/*
 * Runs a sequence of exercise pages built from the serialized "interactive" exercise list, shown
 * in a pager whose swiping is turned off so that pages change only in code. Each page's narration
 * goes through one AudioPlayer. Starting, stopping and finishing that audio toggles the speaker
 * animation on the page that is current at that moment. Short feedback effects come from a
 * SoundPool loaded from assets. Fragments drive the flow by calling the play and schedule methods,
 * which post delayed messages to MessageHandler. That handler plays feedback, advances or closes
 * the activity, and triggers animations on the current page, always indexing fragments by the
 * pager's current item.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.VideoInteractivePagerAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

import audio.player.AudioPlayer;
import audio.player.OnPlaybackCompleteListener;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoInteractiveActivity extends BaseActivity implements OnPlaybackCompleteListener {

    /**
     * Message codes dispatched by MessageHandler; the schedule methods and some handler cases post
     * them with delays to chain the steps of an exercise.
     */
    public static final int MSG_EXCELLENT = 0X003;
    public static final int MSG_TRY_AGAIN = 0X004;
    public static final int MSG_FLIP = 0X005;
    public static final int MSG_AUTO_PLAY = 0X006;
    public static final int MSG_SHOW_ZOOM = 0X007;
    public static final int MSG_SHOW_ANIM = 0X008;
    public static final int MSG_REFRESH = 0X009;
    public static final int MSG_CHECK = 0X010;

    /**
     * Created in onCreate after initData; onDestroy clears its whole queue so that no delayed step
     * runs after teardown.
     */
    public MessageHandler handler;

    /**
     * Pages in display order; index i here, index i in pageInfos and pager position i describe the
     * same exercise, because initData appends to both lists only when it creates a fragment.
     */
    public final List<VIFragment> fragments = new ArrayList<>();
    /**
     * Only entries that produced a page, so it can be shorter than exerciseList when some types
     * are empty or unmapped.
     */
    private final List<ExerciseInfo> pageInfos = new ArrayList<>();
    public ArrayList<ExerciseInfo> exerciseList;

    public NoScrollViewPager viewPager;
    public final int typeOne = 1;
    public final int typeTwo = 2;
    public final int typeThree = 3;
    public final int typeFour = 4;
    public final int typeFive = 5;

    public AudioPlayer audioPlayer;
    public VideoInteractivePagerAdapter pagerAdapter;
    public static final int MSG_NEXT_PAGE = 0X002;
    public SoundPool soundPool;
    /**
     * Passed to setMaxStreams, so at most two feedback effects sound at once.
     */
    public int maxStreams = 2;

    /**
     * Maps effect keys to SoundPool sample ids: 1 wmem_no, 2 reply_error, 3 excellent, 4
     * try_again, 5 flip; each play method looks up its fixed key.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();

    /**
     * Does nothing unless audio is currently playing, so it is harmless before any playback has
     * started.
     */
    public void stopAudio() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    public final void initData() {
        // The "interactive" extra must be present. A missing extra fails at size() below.
        exerciseList = (ArrayList<ExerciseInfo>) getIntent().getSerializableExtra("interactive");
        fragments.clear();
        pageInfos.clear();
        // The type string picks the page class: "3" and "4" share TextFragment, and "5" and "6"
        // share MixingFragment. For example, types "1", "x", "8" give two pages,
        // CombinationFragment then XXLeFragment, and "x" is skipped.
        for (int i = 0; i < exerciseList.size(); i++) {
            ExerciseInfo info = exerciseList.get(i);
            if (!TextUtils.isEmpty(info.getType())) {
                Fragment fragment = null;
                switch (info.getType()) {
                    case "1":
                        fragment = new CombinationFragment();
                        break;
                    case "2":
                        fragment = new ImageFragment();
                        break;
                    case "3":
                    case "4":
                        fragment = new TextFragment();
                        break;
                    case "5":
                    case "6":
                        fragment = new MixingFragment();
                        break;
                    case "7":
                        fragment = new DragCardFragment();
                        break;
                    case "8":
                        fragment = new XXLeFragment();
                        break;
                    case "9":
                        fragment = new ClickReadPlayFragment();
                        break;
                }
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    // Each page reads its exercise back from this "InteractiveInfo" argument.
                    bundle.putSerializable("InteractiveInfo", info);
                    fragment.setArguments(bundle);
                    // The cast requires every mapped page class to extend VIFragment.
                    fragments.add((VIFragment) fragment);
                    pageInfos.add(info);
                }
            }
        }

        pagerAdapter = new VideoInteractivePagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Selecting a page plays its own audio, and reaching a flip-card page schedules its zoom
        // entrance.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //到达翻动卡片大集合，播放动画
                if (i == viewPager.getCurrentItem() && pagerAdapter.fragments.get(i) instanceof XXLeFragment) {
                    // Each such callback posts another MSG_SHOW_ZOOM; the handler checks the page
                    // type again when the message runs 800 ms later.
                    handler.sendEmptyMessageDelayed(MSG_SHOW_ZOOM, 800);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // This never plays for position 0. The first page's audio comes from
                // MSG_AUTO_PLAY instead.
                if (i != 0) {//第一张的时候，音频不播放，调转去看第一张图的时候，手动调用播放一次
                    // Position i indexes pageInfos directly, because that list lines up with the
                    // adapter's pages.
                    ExerciseInfo info = pageInfos.get(i);
                    if (info != null && !TextUtils.isEmpty(info.getAudio())) {
                        // Stopping first matters because playAudio is a toggle: with audio still
                        // playing it would only stop it and never start the new page's clip.
                        stopAudio();
                        playAudio(info.getAudio());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Throws if any asset can't be opened. onCreate catches that, which can leave some keys
     * missing from soundIds; playing a missing key then fails inside the play method's catch and
     * is logged.
     */
    public final void initSoundPool() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
        builder2.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(builder2.build());
        soundPool = builder.build();
        //加载音效
        AssetFileDescriptor afd1 = getAssets().openFd("wmem_no.mp3");
        // Sample ids come back from load and are stored under fixed keys that the play methods
        // use.
        soundIds.put(1, soundPool.load(afd1, 1));
        afd1.close();
        AssetFileDescriptor afd3 = getAssets().openFd("reply_error.mp3");
        soundIds.put(2, soundPool.load(afd3, 1));
        afd3.close();
        AssetFileDescriptor afd4 = getAssets().openFd("excellent.mp3");
        soundIds.put(3, soundPool.load(afd4, 1));
        afd4.close();
        AssetFileDescriptor afd5 = getAssets().openFd("try_again.mp3");
        soundIds.put(4, soundPool.load(afd5, 1));
        afd5.close();
        AssetFileDescriptor afd7 = getAssets().openFd("flip.mp3");
        soundIds.put(5, soundPool.load(afd7, 1));
        afd7.close();

        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换横屏
        }
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_interactive);
        viewPager = findViewById(R.id.vp);
        // Pages now change only through setCurrentItem in MSG_NEXT_PAGE.
        viewPager.setNoScroll(true);
        // initData needs the viewPager found just above, so it must run after the lookup.
        initData();
        handler = new MessageHandler();
        audioPlayer = new AudioPlayer();
        // Completion comes back to onPlaybackComplete, which stops the current page's speaker
        // animation.
        audioPlayer.setOnPlaybackCompleteListener(this);
        try {
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After 1 s, this plays the first page's audio, which onPageSelected never plays.
        handler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, 1000);
    }

    @Override
    public void onDestroy() {
        // Releasing the player and pool and removing queued messages stops delayed steps from
        // touching released objects or detached pages.
        super.onDestroy();
        try {
            audioPlayer.release();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void closeActivity() {
        finish();
        // No enter animation; the closing screen leaves with anim_top_out.
        overridePendingTransition(0, R.anim.anim_top_out);
    }

    /**
     * Acts as a toggle. If anything is playing, it stops it and clears the speaker animation
     * without using the new source. Otherwise it hands the source to prepareSource and starts the
     * animation on the current page. Callers wanting a different clip must stop first.
     */
    public void playAudio(String audio) {
        try {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                updateFragmentPlaying(false);
            } else {
                audioPlayer.prepareSource(audio);
                updateFragmentPlaying(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playExcellentSound() {
        try {
            // Each effect plays at full volume on both channels, with priority 0, no loop and
            // normal rate. A missing key or a null pool ends up in the catch and is only logged.
            soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playTryAgainSound() {
        try {
            soundPool.play(soundIds.get(4), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playFlipSound() {
        try {
            soundPool.play(soundIds.get(5), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playErrorSound() {
        try {
            soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Starts the correct-answer path: the key 1 effect now, MSG_EXCELLENT 800 ms later, then
     * MSG_NEXT_PAGE 1800 ms after that. The page changes about 2.6 s after this call.
     */
    public void playNoSoundDelayed() {
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        handler.sendEmptyMessageDelayed(MSG_EXCELLENT, 800);
    }

    /**
     * Same effect as playNoSoundDelayed, but nothing is scheduled, so the page stays put.
     */
    public void playNoSound() {
        try {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Built with the no-argument constructor in onCreate, so it runs on the main thread's looper
     * and may touch views directly.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    int currentItem = viewPager.getCurrentItem();
                    // With three pages, item 2 is the last, so the activity closes; otherwise it
                    // moves one page without smooth scrolling. That fires onPageSelected, which
                    // plays the new page's audio.
                    if (currentItem == fragments.size() - 1) {
                        closeActivity();
                    } else {
                        viewPager.setCurrentItem(currentItem + 1, false);
                    }
                    break;
                case MSG_EXCELLENT:
                    playExcellentSound();
                    // Chains to the page advance 1.8 s after the excellent sound starts.
                    handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, 1800);
                    break;
                case MSG_TRY_AGAIN:
                    playTryAgainSound();
                    // The try-again path: scheduleTryAgain waits 800 ms, the sound plays, and
                    // MSG_FLIP runs 1 s later.
                    handler.sendEmptyMessageDelayed(MSG_FLIP, 1000);
                    break;
                case MSG_FLIP:
                    VIFragment fragment1 = pagerAdapter.fragments.get(viewPager.getCurrentItem());
                    // Only CombinationFragment reacts to the flip step; other page types ignore
                    // it.
                    if (fragment1 instanceof CombinationFragment) {
                        ((CombinationFragment) fragment1).hideRankIcon();
                    }
                    break;
                case MSG_AUTO_PLAY:
                    // This always uses the first page's entry, whatever page is current.
                    ExerciseInfo info = pageInfos.isEmpty() ? null : pageInfos.get(0);
                    if (info != null && !TextUtils.isEmpty(info.getAudio())) {
                        playAudio(info.getAudio());
                    }
                    break;
                case MSG_SHOW_ZOOM:
                    // The page type is checked again when the message runs, because the current
                    // page may have changed since it was posted. The same check guards
                    // MSG_SHOW_ANIM, MSG_REFRESH and MSG_CHECK.
                    if (pagerAdapter.fragments.get(viewPager.getCurrentItem()) instanceof XXLeFragment) {
                        XXLeFragment zoomFragment = (XXLeFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
                        if (zoomFragment != null) {
                            zoomFragment.animateZoomIn();
                        }
                    }
                    break;
                case MSG_SHOW_ANIM:
                    if (pagerAdapter.fragments.get(viewPager.getCurrentItem()) instanceof XXLeFragment) {
                        XXLeFragment zoomFragment = (XXLeFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
                        if (zoomFragment != null) {
                            zoomFragment.animateShow();
                        }
                    }
                    break;
                case MSG_REFRESH:
                    if (pagerAdapter.fragments.get(viewPager.getCurrentItem()) instanceof XXLeFragment) {
                        XXLeFragment zoomFragment = (XXLeFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
                        if (zoomFragment != null) {
                            zoomFragment.refreshHolders();
                        }
                    }
                    break;
                case MSG_CHECK:
                    if (pagerAdapter.fragments.get(viewPager.getCurrentItem()) instanceof XXLeFragment) {
                        XXLeFragment zoomFragment = (XXLeFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
                        if (zoomFragment != null) {
                            // MSG_CHECK flips the stored answer cards back and clears the
                            // adapter's selection.
                            zoomFragment.resetHolders();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Targets whichever page is current when called, which after a page change may differ from the
     * page whose audio started.
     */
    public final void updateFragmentPlaying(boolean playing) {
        pagerAdapter.fragments.get(viewPager.getCurrentItem()).setSpeakerAnimating(playing);
    }

    @Override
    public void onPlaybackComplete(@Nullable String source) {
        // Playback end only stops the speaker animation; it posts no message and does not move the
        // page.
        updateFragmentPlaying(false);
    }

    public void scheduleCheckAnswers() {
        // The 800 ms delays in these schedule methods are fixed; scheduleRefresh and
        // scheduleNextPage take their delay from the caller.
        handler.sendEmptyMessageDelayed(MSG_CHECK, 800);
    }

    public void scheduleFragmentAnimation() {
        handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 800);
    }

    public void scheduleRefresh(int delayMillis) {
        handler.sendEmptyMessageDelayed(MSG_REFRESH, delayMillis);
    }

    public void scheduleNextPage(long msecond) {
        handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, msecond);
    }

    public void playProgramAudio(Program program) {
        // Unlike playAudio, this neither checks whether audio is playing nor changes the speaker
        // animation.
        audioPlayer.prepareSource(program.url);
    }

    public void scheduleTryAgain() {
        handler.sendEmptyMessageDelayed(MSG_TRY_AGAIN, 800);
    }
}
